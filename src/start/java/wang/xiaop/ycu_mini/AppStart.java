/*
 * Robolectric test that drives the real start-up path against a local sample site. It starts the
 * site server, launches the splash screen and advances the main looper. It then checks that the
 * splash started the next activity and is finishing. Next it builds MainActivity from that same
 * intent and waits until the first tab's list has rows. Screenshots are taken of both screens.
 */
package wang.xiaop.ycu_mini;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import wang.xiaop.ycu_mini.act.MainActivity;
import wang.xiaop.ycu_mini.act.SplashAct;

/**
 * Starts the app here: the launcher activity, then the screen it opens, against the sample site.
 * Run with `mvn test -Dtest=AppStart`; screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        SiteServer.start();
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        // Advances the paused main looper's clock by 3 s, so posts delayed up to then are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        SiteServer.screenshot(splash, "splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Returns the intent recorded by the shadow when the splash called startActivity, or null
        // if it started none.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue("splash opens the main screen and finishes", next != null && splash.isFinishing());

        // Building from the recorded intent gives the main screen the same extras the splash sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment1_recyclerview);
        // Fails the test unless the first tab's adapter reports at least one row within the wait
        // done by SiteServer.await.
        assertTrue("first tab loads from the site", SiteServer.await(() -> list.getAdapter().getItemCount() > 0));
        // Lets pending layout and image work run before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SiteServer.screenshot(main, "main");
        System.out.println("screens: target/screens/splash.png, target/screens/main.png; rows: " + list.getAdapter().getItemCount());
    }
}
