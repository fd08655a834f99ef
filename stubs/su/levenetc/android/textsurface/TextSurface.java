// Stand-in for TextSurface's view: draws the texts its animation plays and redraws as each step ends.
package su.levenetc.android.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TextSurface extends View {
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<Text> texts = new ArrayList<>();

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SurfaceAnimation animation) {
        animation.schedule(this, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each text is drawn straight onto the canvas with no camera transform, unlike the
        // library's TextSurface, which applies its surface camera before drawing, so camera moves
        // such as TransSurface have no visible effect here.
        for (Text text : texts) {
            text.draw(canvas, getWidth(), getHeight());
        }
    }
}
