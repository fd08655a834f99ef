/*
 * Sink that Logger sends tagged messages to instead of android.util.Log when one is set.
 */
package wang.xiaop.ycu_mini.util;

/**
 * Customize log
 */
public interface LogDelegate {

    void debug(String tag, String message);
    void error(String tag, String message);
    void info(String tag, String message);
}
