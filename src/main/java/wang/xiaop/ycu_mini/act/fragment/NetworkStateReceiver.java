/*
 * On each connectivity broadcast, reads the current active network from ConnectivityManager and
 * hands its state and info to the owning BaseActivity.
 */
package wang.xiaop.ycu_mini.act.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态广播接收器，把当前的网络状态交给界面。
 */
class NetworkStateReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    NetworkStateReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. Both arguments are then
        // null.
        activity.onNetworkStateChanged(info == null ? null : info.getState(), info);
    }
}
