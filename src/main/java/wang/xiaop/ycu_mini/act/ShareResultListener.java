/*
 * Shows the outcome of a share action as a short toast on MainActivity: success, failure or
 * cancel. A failure is also passed to ErrorReporter.
 */
package wang.xiaop.ycu_mini.act;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

import wang.xiaop.ycu_mini.util.ErrorReporter;

/**
 * 分享结果监听。
 */
class ShareResultListener implements PlatformActionListener {

    final MainActivity activity;

    ShareResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Neither the platform nor the result map is inspected, so any completed action counts as
        // a success.
        Toast.makeText(activity, "分享成功了！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The error is reported before the toast is shown.
        ErrorReporter.reportError(activity, throwable);
        Toast.makeText(activity, "分享失败了！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Toast.makeText(activity, "分享取消了！", Toast.LENGTH_SHORT).show();
    }
}
