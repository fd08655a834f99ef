/*
 * Passes a throwable and its context to the TCAgent analytics SDK's error reporting. Used by the
 * click listeners and by the crash handler.
 */
package wang.xiaop.ycu_mini.util;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

public class ErrorReporter {

    public static void reportError(Context context, Throwable error) {
        TCAgent.onError(context, error);
    }
}
