/*
 * Row holder for attachment rows; it keeps the adapter that created it.
 */
package wang.xiaop.ycu_mini.act;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 菜单ViewHolder。
 */
class MenuViewHolder extends RecyclerView.ViewHolder {

    final MenuAdapter adapter;

    public MenuViewHolder(MenuAdapter adapter, View container) {
        super(container);
        this.adapter = adapter;
    }
}
