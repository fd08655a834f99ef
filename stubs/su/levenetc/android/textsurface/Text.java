// Stand-in for TextSurface's Text: a string drawn with its paint, size, colour and alpha at its place.
package su.levenetc.android.textsurface;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import su.levenetc.android.textsurface.contants.Align;

public class Text {
    final String text;
    final Paint paint;
    final float size;
    final int align;
    final Text ref;
    int alpha;
    int color;

    Text(String text, Paint paint, float size, int alpha, int color, int align, Text ref) {
        this.text = text;
        this.paint = paint;
        this.size = size;
        this.alpha = alpha;
        this.color = color;
        this.align = align;
        this.ref = ref;
    }

    /** Left, top, width and height in a surface of w x h. */
    float[] place(int w, int h) {
        float[] r = ref == null ? null : ref.place(w, h);
        paint.setTextSize(size);
        float tw = paint.measureText(text);
        float th = paint.getFontSpacing();
        if (r == null) {
            return new float[]{(w - tw) / 2, (h - th) / 2, tw, th};
        }
        return align == Align.BOTTOM_OF ? new float[]{r[0], r[1] + r[3], tw, th}
                : new float[]{r[0] + r[2], r[1], tw, th};
    }

    void draw(Canvas canvas, int w, int h) {
        float[] p = place(w, h);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawText(text, p[0], p[1] - paint.ascent(), paint);
    }
}
