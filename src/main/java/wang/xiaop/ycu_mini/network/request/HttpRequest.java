/*
 * Volley request that returns the raw response body bytes as its result and lets callers supply
 * headers and form params. Success and error callbacks are skipped when they are null or once the
 * request has been cancelled. Headers and params that were not set fall back to the base Request
 * values.
 */
package wang.xiaop.ycu_mini.network.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class HttpRequest<T> extends Request<T> {

    protected Map<String, String> params = null;
    protected Map<String, String> headers = null;
    protected ResponseListener<T> listener = null;
    protected ContentErrorCallback errorListener = null;

    public HttpRequest(int method, String url, ResponseListener listener, ContentErrorCallback errorListener) {

        super(method, url, errorListener);

        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void setHeaders(Map<String, String> headers){
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {

        this.params = params;
    }

    @Override
    public int compareTo(Request<T> requestFuture) {

        return super.compareTo(requestFuture);
    }

    @Override
    public void deliverError(VolleyError error) {

        if (this.errorListener != null && !isCanceled()) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    protected void deliverResponse(T response) {

        if (listener != null && !isCanceled()) {
            listener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {

        // A null map means none were set, so the base class value is used.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        return params != null ? params : super.getParams();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {

        Response result;

        // A null body becomes an error result, which Volley passes to deliverError.
        if(response.data == null){
            result = Response.error(new VolleyError(response));
        }
        else {
            // The success value is always the byte array, whatever T is declared as, so listeners
            // only get a matching type when T is byte[]. The cache entry is built from the
            // response headers.
            result = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        return result;
    }
}
