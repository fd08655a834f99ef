package wang.xiaop.ycu_mini.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Shows an alert asking whether to open the network settings. "设置" opens them through
 * NetworkSettingsListener, and "取消" only closes the alert.
 */
public class DialogUtil {

    /**
     * 提示网络不可用，可以打开系统的网络设置。
     */
    public static void showDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("网络不可用")
                .setMessage("没有检测到网络连接，是否打开网络设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new NetworkSettingsListener(activity))
                .show();
    }
}
