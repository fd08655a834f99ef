// Stand-in for TextSurface's TextBuilder: collects a text's look and place, then builds the Text.
package su.levenetc.android.textsurface;

import android.graphics.Color;
import android.graphics.Paint;

import su.levenetc.android.textsurface.contants.Align;

public class TextBuilder {
    private final String text;
    private Paint paint;
    private float size;
    private int alpha = 255;
    private int color = Color.BLACK;
    private int align = Align.SURFACE_CENTER;
    private Text ref;

    private TextBuilder(String text) {
        this.text = text;
    }

    public static TextBuilder create(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public TextBuilder setPosition(int align) {
        return setPosition(align, null);
    }

    public TextBuilder setPosition(int align, Text ref) {
        this.align = align;
        this.ref = ref;
        return this;
    }

    public Text build() {
        return new Text(text, paint, size, alpha, color, align, ref);
    }
}
