/*
 * Draws a round item in three layers: a filled circle over the whole view, then the image clipped
 * to a circle shrunk by the border width, then a white ring of that width on top when the width is
 * positive. Either setter triggers a redraw.
 */
package wang.xiaop.ycu_mini.view.pinterestView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * 圆形菜单项：先画填充色的圆，再把图片裁成圆形画在上面，最后画白色边框。
 */
public class PinterestItemView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;
    private int fillColor;

    public PinterestItemView(Context context) {
        super(context);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so in a 100x80 view the circle has radius 40 and is
        // centered.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(cx, cy, r, paint);
        clip.reset();
        // Shrinking the clip by the border width keeps the image inside the ring.
        clip.addCircle(cx, cy, r - borderWidth, Path.Direction.CW);
        // Save and restore keep the clip limited to the image, so the ring below is not cut off.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(Color.WHITE);
            // A stroke is centered on its path. With r = 40 and border 4 the path sits at 38, so
            // the ring covers 36 to 40, exactly the band outside the clip.
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, paint);
        }
    }
}
