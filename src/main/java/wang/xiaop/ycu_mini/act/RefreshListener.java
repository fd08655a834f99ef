package wang.xiaop.ycu_mini.act;

import android.support.v4.widget.bj;

/**
 * 刷新监听。
 */
class RefreshListener implements bj {

    final NewsListFragment owner;

    RefreshListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.loadPage(owner.pageUrl);
    }
}
