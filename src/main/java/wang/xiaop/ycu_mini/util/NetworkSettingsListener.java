/*
 * Dialog button listener that opens the system wireless settings from the given activity. Which
 * button was pressed is ignored.
 */
package wang.xiaop.ycu_mini.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统的网络设置。
 */
class NetworkSettingsListener implements DialogInterface.OnClickListener {

    final Activity activity;

    NetworkSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
