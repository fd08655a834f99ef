// Stand-in for TextSurface's Slide: at its end the text is shown in its place.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.Text;

public class Slide extends SurfaceAnimation {
    private Slide(Text text, long duration) {
        super(text, duration, 255, null);
    }

    public static Slide showFrom(int side, Text text, int duration) {
        return new Slide(text, duration);
    }
}
