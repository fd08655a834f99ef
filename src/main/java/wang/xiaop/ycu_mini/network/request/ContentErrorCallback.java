package wang.xiaop.ycu_mini.network.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import wang.xiaop.ycu_mini.util.Logger;

/**
 * Records a failed request; subclasses override onErrorResponse to react as well.
 */
public class ContentErrorCallback implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("网络请求出错了：" + error);
    }
}
