/*
 * Static front for one Volley RequestQueue. init must run before any request, because sendRequest
 * throws a NullPointerException while the queue is null. Each call wraps the method, URL, headers,
 * params and callbacks in an HttpRequest, tags it with its URL, logs it and queues it. get is the
 * GET form, sending no params.
 */
package wang.xiaop.ycu_mini.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Map;

import wang.xiaop.ycu_mini.network.request.ContentErrorCallback;
import wang.xiaop.ycu_mini.network.request.HttpRequest;
import wang.xiaop.ycu_mini.network.request.ResponseListener;
import wang.xiaop.ycu_mini.util.Logger;

public class HttpClient {

    private static RequestQueue requestQueue;

    public static void init(Context context){

        requestQueue = Volley.newRequestQueue(context);
    }

    public static void sendRequest(String url, int method, Map<String, String> headers, Map<String, String> params,
                                    ResponseListener listener, ContentErrorCallback errorListener) {
        HttpRequest request;

        if (requestQueue == null){
            throw new NullPointerException("RequestQueue没有初始化！！");
        }

        request = new HttpRequest(method, url, listener, errorListener);
        request.setHeaders(headers);
        request.setParams(params);

        // Using the URL as the tag lets every queued request for that address be cancelled
        // together with RequestQueue.cancelAll.
        request.setTag(url);
        Logger.debug("网络请求开始：\n请求地址：" + url + "\n请求参数："+(params == null ? "null" : params.toString()));
        requestQueue.add(request);
    }

    public static void get(String url,Map<String, String> headers, ResponseListener listener,ContentErrorCallback errorListener){
        sendRequest(url, Request.Method.GET, headers, null, listener, errorListener);
    }
}
