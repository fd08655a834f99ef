/*
 * Shows a toast for each pinterest-style menu event on the test screen, including the clicked
 * item's position.
 */
package wang.xiaop.ycu_mini.act;

import android.widget.Toast;

import wang.xiaop.ycu_mini.view.pinterestView.MenuClickListener;

class MenuItemListener implements MenuClickListener {

    final TestAct activity;

    MenuItemListener(TestAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPreViewClick() {
        Toast.makeText(activity, "onPreViewClick", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMenuItemClick(int position) {
        Toast.makeText(activity, "onMenuItemClick" + position, Toast.LENGTH_SHORT).show();

    }
}
