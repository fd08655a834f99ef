// Stand-in for ProgressLayout (co.mobiwise, not served by any registry): a layout drawing a progress bar behind its children.
package co.mobiwise.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {
    private final Paint paint = new Paint();
    private int progress;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x552196F3);
    }

    /** Progress 0-100, drawn as that fraction of the width. */
    public void setCurrentProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /** Back to no progress. */
    public void cancel() {
        setCurrentProgress(0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        super.dispatchDraw(canvas);
    }
}
