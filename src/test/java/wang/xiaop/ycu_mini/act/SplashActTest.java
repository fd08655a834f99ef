/*
 * Checks under Robolectric that the splash activity runs full screen, opens MainActivity after
 * exactly 3500 ms of main-looper time and finishes itself. It also checks that destroying the
 * activity before that time means nothing is opened.
 */
package wang.xiaop.ycu_mini.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    // Not made visible: Robolectric would run the window's pan animation to its end, clock included.
    final ActivityController<SplashAct> controller = Robolectric.buildActivity(SplashAct.class).create().start().resume();
    /**
     * JUnit builds a new test-class instance for each test method, so each test gets its own
     * resumed activity and controller.
     */
    final SplashAct splash = controller.get();

    @Test
    public void opensMainAfterThreeAndAHalfSecondsAndFinishes() {
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Idling 3499 ms runs every message due by then; nothing may be started yet, which puts
        // the delay at 3500 ms or more.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // One more millisecond reaches 3500 ms, so the launch and finish must happen exactly at
        // that tick.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensNothingOnceDestroyed() {
        // Tearing the activity down before the delay passes must keep the pending launch from
        // showing up as a started activity.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
