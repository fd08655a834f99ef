// Stand-in for TextSurface's ShapeReveal: at its end the text is shown (or hidden when hideOnEnd).
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.Text;

public class ShapeReveal extends SurfaceAnimation {
    private ShapeReveal(Text text, long duration, boolean hideOnEnd) {
        super(text, duration, hideOnEnd ? 0 : 255, null);
    }

    public static ShapeReveal create(Text text, int duration, SideCut effect, boolean hideOnEnd) {
        return new ShapeReveal(text, duration, hideOnEnd);
    }
}
