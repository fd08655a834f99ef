/*
 * Drawable that paints a 6 px high progress bar along the bottom of its bounds. The bar's length
 * follows the drawable's level.
 */
package wang.xiaop.ycu_mini.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 图片加载的进度条：Fresco通过level（0到10000）给出进度，在底部画出对应长度的进度条。
 */
public class LoadingProgressView extends Drawable {

    private final Paint paint = new Paint();

    public LoadingProgressView() {
        paint.setColor(0xFF1E88E5);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Multiplying before dividing keeps integer precision. With bounds 1000 wide and level
        // 2500, the width is 250.
        int width = bounds.width() * getLevel() / 10000;
        // Drawn from the left edge, from 6 px above the bottom edge down to it.
        canvas.drawRect(bounds.left, bounds.bottom - 6, bounds.left + width, bounds.bottom, paint);
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Redraws on every level change. Returning true tells Drawable that its look changed.
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
