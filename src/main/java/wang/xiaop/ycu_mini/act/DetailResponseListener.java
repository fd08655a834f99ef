/*
 * Fills the detail screen from the downloaded article page. The page is decoded as gb2312 and
 * parsed against the directory of the article url. Title, date, content, author and images are
 * shown, and any attachment links go to the menu adapter.
 */
package wang.xiaop.ycu_mini.act;

import android.view.View;

import wang.xiaop.ycu_mini.model.Article;
import wang.xiaop.ycu_mini.network.request.ResponseListener;
import wang.xiaop.ycu_mini.util.ErrorReporter;
import wang.xiaop.ycu_mini.util.HtmlParser;

/**
 * 响应监听。
 */
class DetailResponseListener extends ResponseListener {

    final YCU_Detail_act activity;

    DetailResponseListener(YCU_Detail_act activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        super.onResponse(o);
        try {
            String html = new String((byte[]) o, "gb2312");
            String base;
            String[] parts = activity.url.split("/");
            base = "";
            for (int k = 0; k < parts.length - 1; k++) {
                base += (parts[k] + "/");
            }
            Article article = HtmlParser.parseArticle(html, base);
            activity.titleView.setText(article.getTitle());
            activity.timeView.setText(article.getDate());
            activity.contentView.setText(article.getContent());
            activity.authorView.setText(article.getAuthor());
            activity.addImages(article.getImages());
            // The floating button appears only when the article has attachments, since it opens
            // the list they fill.
            if (article.getLinks().size() > 0) {
                activity.fab.setVisibility(View.VISIBLE);
                activity.menuAdapter.addItems(article.getLinks());
            }
            // The loading view is hidden only on success. On any exception it stays up and the
            // error is reported.
            activity.hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.reportError(activity, e);
        }
    }
}
