/*
 * Logs failed list-page requests after the base error callback has run; the owning fragment is
 * stored but not used here.
 */
package wang.xiaop.ycu_mini.act;

import com.android.volley.VolleyError;

import wang.xiaop.ycu_mini.network.request.ContentErrorCallback;
import wang.xiaop.ycu_mini.util.Logger;

/**
 * 列表资源请求失败接口监听。
 */
class ContentErrorListener extends ContentErrorCallback {

    final NewsListFragment owner;

    ContentErrorListener(NewsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The base class handles the error first, and only then is the message logged.
        super.onErrorResponse(volleyError);
        //记录刷新资源失败
        Logger.error("网络请求失败了:  " + volleyError.getMessage());
    }
}
