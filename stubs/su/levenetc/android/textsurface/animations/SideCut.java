// Stand-in for TextSurface's SideCut reveal effect: only names the effect; the reveal just shows the text.
package su.levenetc.android.textsurface.animations;

public class SideCut {
    private SideCut() {
    }

    public static SideCut show(int side) {
        return new SideCut();
    }
}
