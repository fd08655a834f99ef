/*
 * On a click, expands MainActivity's fab toolbar. It reads activity.fabToolbar at click time, so
 * that field must be set by then.
 */
package wang.xiaop.ycu_mini.act;

import android.view.View;

/**
 * 小icon点击时的工具条监听。
 */
class ShareFabClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShareFabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fabToolbar.expandFab();
    }
}
