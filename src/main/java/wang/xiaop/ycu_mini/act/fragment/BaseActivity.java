/*
 * Base screen that listens for connectivity broadcasts only while it is in the foreground: it
 * registers in onResume and unregisters in onPause. Subclasses react by overriding
 * onNetworkStateChanged.
 */
package wang.xiaop.ycu_mini.act.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有界面的基类：界面可见时监听网络状态的变化。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One receiver per activity, so the same object is both registered and unregistered.
     */
    private final NetworkStateReceiver networkReceiver = new NetworkStateReceiver(this);

    /**
     * 网络状态变化了。没有可用网络时state为null。
     */
    protected void onNetworkStateChanged(NetworkInfo.State state, NetworkInfo info) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws an IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        super.onPause();
    }
}
