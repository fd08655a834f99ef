/*
 * When the connection-failed banner of MainActivity is clicked, opens the network-unavailable
 * dialog from DialogUtil.
 */
package wang.xiaop.ycu_mini.act;

import android.view.View;

import wang.xiaop.ycu_mini.util.DialogUtil;

/**
 * 网络连接失败横幅的点击监听。
 */
class ConnFailedClickListener implements View.OnClickListener {

    final MainActivity activity;

    ConnFailedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showDialog(activity);
    }
}
