// Stand-in for TextSurface's Delay: a pause.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;

public class Delay extends SurfaceAnimation {
    private Delay(long duration) {
        super(null, duration, -1, null);
    }

    public static Delay duration(long duration) {
        return new Delay(duration);
    }
}
