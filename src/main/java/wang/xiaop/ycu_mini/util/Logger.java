/*
 * Static logger that prefixes each message with the calling class, method and line number. It then
 * writes through delegate when one is set, or through android.util.Log otherwise. A message is
 * written only when the master enabled flag, false by default, and the matching per-level flag are
 * both true. All settings are public static fields that any code can change at runtime.
 */
package wang.xiaop.ycu_mini.util;

import android.text.TextUtils;
import android.util.Log;

public class Logger  {

    public static LogDelegate delegate;

    public static boolean enabled = false;
    public static String tag = "YCU";

    public static boolean verboseEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean debugEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean wtfEnabled = true;


    /**
     * Must be called directly from a logging method. Any extra wrapper frame moves index 4 away
     * from the real caller.
     */
    public static StackTraceElement getCallerElement() {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        // Index 4 skips the stack-walking frames, this method and the logging method.
        return elements[4];
    }

    private static String formatTag(StackTraceElement caller) {
        String className = caller.getClassName();
        // Keeps the part after the last dot, so "wang.xiaop.ycu_mini.act.Foo" becomes "Foo". The
        // result is then a tag such as "YCU:Foo.bar(L:12)".
        className = className.substring(className.lastIndexOf(".") + 1);
        String outTag = String.format("%s.%s(L:%d)", className,
                caller.getMethodName(), caller.getLineNumber());
        // With a null or empty tag, the caller part is used alone without a prefix.
        if (!TextUtils.isEmpty(tag)) {
            outTag = tag + ":" + outTag;
        }
        return outTag;
    }

    public static void debug(String message) {
        // Both flags are checked first, so the stack walk is skipped when output is off.
        if (enabled && debugEnabled) {
            String outTag = formatTag(getCallerElement());
            if (delegate != null) {
                delegate.debug(outTag, message);
            } else {
                Log.d(outTag, message);
            }
        }
    }

    public static void error(String message) {
        if (enabled && errorEnabled) {
            String outTag = formatTag(getCallerElement());
            if (delegate != null) {
                delegate.error(outTag, message);
            } else {
                Log.e(outTag, message);
            }
        }
    }

    public static void info(String message) {
        if (enabled && infoEnabled) {
            String outTag = formatTag(getCallerElement());
            if (delegate != null) {
                delegate.info(outTag, message);
            } else {
                Log.i(outTag, message);
            }
        }
    }


}
