package wang.xiaop.ycu_mini.act;

import android.view.View;

import wang.xiaop.ycu_mini.util.DialogUtil;

/**
 * 活动点击监听。
 */
class ActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showDialog(activity);
    }
}
