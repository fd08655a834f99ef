/*
 * Shows a full-screen splash with the status bar hidden and the navigation bar hidden. It hands
 * the background image to SplashImageRunnable and plays a three-word text animation. Navigation is
 * handed to StartMainRunnable after a fixed delay. Both runnables receive the activity, and
 * onDestroy sets the destroyed flag on it. ShareSDK is also initialized here.
 */
package wang.xiaop.ycu_mini.act;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;

import su.levenetc.android.textsurface.Text;
import su.levenetc.android.textsurface.TextBuilder;
import su.levenetc.android.textsurface.TextSurface;
import su.levenetc.android.textsurface.animations.ChangeColor;
import su.levenetc.android.textsurface.animations.Delay;
import su.levenetc.android.textsurface.animations.Parallel;
import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.animations.ShapeReveal;
import su.levenetc.android.textsurface.animations.SideCut;
import su.levenetc.android.textsurface.animations.Slide;
import su.levenetc.android.textsurface.animations.TransSurface;
import su.levenetc.android.textsurface.contants.Align;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.act.fragment.BaseActivity;

public class SplashAct extends BaseActivity {
    ImageView splashBg;
    /**
     * Example: the animation's visible steps take 900 + 1300 + 500 + 750 = 3450 ms, so at 3500 ms
     * navigation fires during the final 500 ms delay.
     */
    private final int delayMillis = 3500;
    /**
     * Set to true only in onDestroy, after the superclass call.
     */
    boolean destroyed = false;

    private void initBackground() {
        splashBg = (ImageView) findViewById(R.id.splash_bg);
        // Hides the navigation bar through the image view's system UI flags.
        splashBg.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The runnable runs later on the UI thread rather than inside onCreate.
        splashBg.post(new SplashImageRunnable(this));
    }

    private void playTextAnimation() {
        TextSurface textSurface = (TextSurface) findViewById(R.id.splash_text);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Each text starts at alpha 0 and stays invisible until its reveal step runs.
        Text text1 = TextBuilder.create("简单").setPaint(paint).setSize(50).setAlpha(0).setColor(0xddff6666).setPosition(Align.SURFACE_CENTER).build();
        // text2 is placed below text1 and text3 to the right of text2, so the texts are built in
        // this order.
        Text text2 = TextBuilder.create("方便..").setPaint(paint).setSize(35).setAlpha(0).setColor(0xdd666666).setPosition(Align.BOTTOM_OF, text1).build();
        Text text3 = TextBuilder.create("快捷").setPaint(paint).setSize(45).setAlpha(0).setColor(0xffffffff).setPosition(Align.RIGHT_OF, text2).build();
        // Timeline: 300 ms delay, then a 600 ms reveal of text1; a parallel 1300 ms reveal of
        // text2; a 500 ms pause; text3 slides, moves and changes colour over 750 ms; and a 500 ms
        // tail, for 3950 ms in total.
        textSurface.play(
                new Sequential(
                        new Parallel(
                                new Sequential(
                                        Delay.duration(300),
                                        ShapeReveal.create(text1, 600, SideCut.show(1), false))
                        ), new Parallel(
                        new TransSurface(500, text2, 32),
                        ShapeReveal.create(text2, 1300, SideCut.show(1), false)
                ), Delay.duration(500),
                        new Parallel(
                                new TransSurface(750, text3, 32),
                                Slide.showFrom(1, text3, 750),
                                ChangeColor.to(text3, 750, 0xdd99cc66)
                        ),
                        Delay.duration(500))

        );
    }

    private void scheduleNavigation() {
        // The Handler is created on the main thread here, so StartMainRunnable runs on it.
        new Handler().postDelayed(new StartMainRunnable(this), delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);        //隐藏状态栏
        setContentView(R.layout.act_splash);
        initBackground();
        // Navigation is scheduled before the animation starts, so both are timed from onCreate.
        scheduleNavigation();
        playTextAnimation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
