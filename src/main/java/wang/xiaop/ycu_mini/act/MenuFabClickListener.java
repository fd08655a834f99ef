/*
 * On a click, expands the detail screen's bottom sheet. It reads activity.bottomSheet at click
 * time, so that field must be set by then.
 */
package wang.xiaop.ycu_mini.act;

import android.view.View;

/**
 * 底部面板的点击监听。
 */
class MenuFabClickListener implements View.OnClickListener {

    final YCU_Detail_act activity;

    MenuFabClickListener(YCU_Detail_act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bottomSheet.expandFab();
    }
}
