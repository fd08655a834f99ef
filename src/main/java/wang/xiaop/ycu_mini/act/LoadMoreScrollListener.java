package wang.xiaop.ycu_mini.act;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.bl;
import android.support.v7.widget.dc;

/**
 * 上拉加载更多监听。
 */
class LoadMoreScrollListener extends dc {

    /**
     * Updated on every scroll event and read when scrolling stops.
     */
    int lastVisiblePosition = 0;
    final NewsListFragment owner;
    final bl layoutManager;

    LoadMoreScrollListener(NewsListFragment owner, bl layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                &&
                (lastVisiblePosition + 1) == owner.adapter.a()
                &&
                !owner.adapter.isLoading()
                &&
                owner.adapter.a() > 0
                &&
                !owner.refreshing) {
            owner.loadPage(owner.currentUrl);
        }
    }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        lastVisiblePosition = layoutManager.i();
    }
}
