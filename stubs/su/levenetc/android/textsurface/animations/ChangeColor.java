// Stand-in for TextSurface's ChangeColor: at its end the text has the new colour.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.Text;

public class ChangeColor extends SurfaceAnimation {
    private ChangeColor(Text text, long duration, int color) {
        super(text, duration, -1, color);
    }

    public static ChangeColor to(Text text, int duration, int color) {
        return new ChangeColor(text, duration, color);
    }
}
