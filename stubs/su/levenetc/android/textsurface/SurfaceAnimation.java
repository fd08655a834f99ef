// Stand-in for TextSurface's animation base: a step that, when its time is over, leaves its text in its end state.
package su.levenetc.android.textsurface;

public abstract class SurfaceAnimation {
    private final Text text;
    private final long duration;
    private final int alpha;
    private final Integer color;

    /** alpha -1 and color null leave the text's alpha and colour as they are. */
    protected SurfaceAnimation(Text text, long duration, int alpha, Integer color) {
        this.text = text;
        this.duration = duration;
        this.alpha = alpha;
        this.color = color;
    }

    /** Starts this step start ms after play; returns the time it ends. */
    public long schedule(final TextSurface surface, long start) {
        if (text != null) {
            if (!surface.texts.contains(text)) {
                surface.texts.add(text);
            }
            surface.handler.postDelayed(() -> {
                if (alpha >= 0) {
                    text.alpha = alpha;
                }
                if (color != null) {
                    text.color = color;
                }
                surface.invalidate();
            }, start + duration);
        }
        return start + duration;
    }
}
