// Stand-in for TextSurface's TransSurface: takes its time; the camera move to the text is not modelled.
package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.SurfaceAnimation;
import su.levenetc.android.textsurface.Text;

public class TransSurface extends SurfaceAnimation {
    public TransSurface(int duration, Text text, int gravity) {
        super(text, duration, -1, null);
    }
}
