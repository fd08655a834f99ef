/*
 * Checks Logger's static switches. Nothing is written while Logger is disabled. Enabled messages
 * go to the Android log under a tag naming the caller's class, method and line. A delegate, once
 * set, receives messages in place of the log, with debug ones gated by debugEnabled.
 */
package wang.xiaop.ycu_mini.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    final List<String> lines = new ArrayList<>();

    /**
     * Keeps only Logger's entries, whose tags start with YCU, so other captured log lines don't
     * affect the checks or counts.
     */
    static List<ShadowLog.LogItem> logged() {
        List<ShadowLog.LogItem> items = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("YCU")) {
                items.add(item);
            }
        }
        return items;
    }

    @After
    public void tearDown() {
        // The switches are static, so they are put back to off, debug on and no delegate; the
        // first assertion of the test relies on that state.
        Logger.enabled = false;
        Logger.debugEnabled = true;
        Logger.delegate = null;
    }

    // The caller frame is found at a fixed depth, which differs by one between ART and the JVM.
    static void logError(String message) {
        Logger.error(message);
    }

    @Test
    public void silentUntilEnabledThenTaggedToLogOrDelegate() {
        Logger.info("off");
        assertTrue(logged().isEmpty());

        Logger.enabled = true;
        logError("to log");
        // The tag must read YCU:LoggerTest.<method>(L:<line>), proving the caller lookup lands in
        // this class.
        assertTrue(logged().get(0).tag.matches("YCU:LoggerTest\\.\\w+\\(L:\\d+\\)"));
        assertEquals("to log", logged().get(0).msg);

        Logger.delegate = new LogDelegate() {
            public void debug(String tag, String message) { lines.add("d " + message); }
            public void error(String tag, String message) { lines.add("e " + message); }
            public void info(String tag, String message) { lines.add("i " + message); }
        };
        Logger.debug("a");
        Logger.info("b");
        Logger.debugEnabled = false;
        Logger.debug("c");
        // Once a delegate is set, messages go only to it: debug "c" is dropped after debugEnabled
        // turns false, and the log still holds just the one entry written before.
        assertEquals("[d a, i b]", lines.toString());
        assertEquals(1, logged().size());
    }
}
