/*
 * Pull-to-refresh always reloads the first page, and that response replaces the whole list.
 */
package wang.xiaop.ycu_mini.act;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听。
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NewsListFragment owner;

    RefreshListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadPage(owner.pageUrl);
    }
}
