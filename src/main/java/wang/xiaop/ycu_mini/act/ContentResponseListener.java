/*
 * Handles a downloaded news list page. It parses the page into the fragment's shared items list
 * and then either replaces the shown list and caches it, or appends to it. It also records where
 * the next page comes from. Whether it replaces or appends depends on whether this request's url
 * is the fragment's first-page url.
 */
package wang.xiaop.ycu_mini.act;

import java.util.ArrayList;

import wang.xiaop.ycu_mini.network.request.ResponseListener;
import wang.xiaop.ycu_mini.util.HtmlParser;

/**
 * 请求下来的新闻内容监听
 */
class ContentResponseListener extends ResponseListener {

    final String url;
    final NewsListFragment owner;

    ContentResponseListener(NewsListFragment owner, String url) {
        super();
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onResponse(Object o) {
        super.onResponse(o);
        try {
            // A non-byte[] response throws ClassCastException here and is caught below, so the
            // list keeps its old contents.
            byte[] bytes = (byte[]) o;
            //设置停止刷新
            owner.setRefreshing(false);

            //先移除上次解析的资源的内容
            owner.items.clear();
            //进行解析
            String nextPage = HtmlParser.parseSearchPage(new String(bytes, "gb2312"), owner.items, "http://www.ycu.edu.cn/");
            // A response for the first page comes from a refresh, so it replaces everything and
            // becomes the new cache. Any later page is appended.
            if (url.equals(owner.pageUrl)) {
                //移除已经存在的数据
                owner.adapter.getItems().clear();
                owner.adapter.addItems(owner.items);
                //保存内存文件到硬盘
                ArrayList mm = new ArrayList<>();
                // The items are copied into a separate list because owner.items is cleared a few
                // lines below, and the list handed to saveCache must keep them.
                mm.addAll(owner.items);
                owner.saveCache(mm, owner.cacheFile);

            } else {
                //展示加载几条新闻
                owner.adapter.addItems(owner.items);
            }
            //清除内存
            owner.items.clear();

            // An empty next-page link means this was the last page. Setting refreshing to true
            // makes LoadMoreScrollListener stop asking for more pages until a refresh.
            if (nextPage.length() < 1) { //已经没有更多了
                owner.refreshing = true;
                //禁止刷新
                //清空url
                owner.currentUrl = "";
            } else {
                //设置下一页的url
                owner.currentUrl = nextPage;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
