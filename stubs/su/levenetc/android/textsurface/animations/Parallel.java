// Stand-in for TextSurface's Parallel: runs its steps together; it ends with the longest.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.TextSurface;

public class Parallel extends SurfaceAnimation {
    private final SurfaceAnimation[] steps;

    public Parallel(SurfaceAnimation... steps) {
        super(null, 0, -1, null);
        this.steps = steps;
    }

    @Override
    public long schedule(TextSurface surface, long start) {
        long end = start;
        for (SurfaceAnimation step : steps) {
            end = Math.max(end, step.schedule(surface, start));
        }
        return end;
    }
}
