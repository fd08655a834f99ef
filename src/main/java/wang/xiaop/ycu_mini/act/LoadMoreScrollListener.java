/*
 * Loads the next news page when scrolling stops at the last row. It remembers the last visible
 * position on each scroll and checks it when the list settles.
 */
package wang.xiaop.ycu_mini.act;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多监听。
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    int lastVisiblePosition = 0;
    final NewsListFragment owner;
    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(NewsListFragment owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // For example, with 20 rows the load starts when the list settles with position 19
        // visible. The count check stops an empty list from matching, since a NO_POSITION value of
        // -1 plus 1 equals 0. The refreshing flag blocks loads after the last page.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                &&
                (lastVisiblePosition + 1) == owner.adapter.getItemCount()
                &&
                !owner.adapter.isLoading()
                &&
                owner.adapter.getItemCount() > 0
                &&
                !owner.refreshing) {
            owner.loadPage(owner.currentUrl);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    }
}
