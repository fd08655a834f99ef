// Stand-in for TextSurface's Sequential: runs its steps one after another.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.TextSurface;

public class Sequential extends SurfaceAnimation {
    private final SurfaceAnimation[] steps;

    public Sequential(SurfaceAnimation... steps) {
        super(null, 0, -1, null);
        this.steps = steps;
    }

    @Override
    public long schedule(TextSurface surface, long start) {
        for (SurfaceAnimation step : steps) {
            start = step.schedule(surface, start);
        }
        return start;
    }
}
