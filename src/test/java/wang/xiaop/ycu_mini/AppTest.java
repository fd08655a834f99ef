/*
 * Checks that the application installs CrashHandler as the default uncaught-exception handler, and
 * that App.exitApp finishes every running activity, tested with two different activities.
 */
package wang.xiaop.ycu_mini;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wang.xiaop.ycu_mini.act.About_act;
import wang.xiaop.ycu_mini.act.TestAct;
import wang.xiaop.ycu_mini.crash.CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void installsTheCrashHandlerWhichCanFinishEveryActivity() {
        // Robolectric creates the application before each test, so the handler is in place before
        // any activity is built.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        About_act about = Robolectric.buildActivity(About_act.class).setup().get();
        TestAct test = Robolectric.buildActivity(TestAct.class).setup().get();
        App.getInstance().exitApp();
        assertTrue(about.isFinishing() && test.isFinishing());
    }
}
