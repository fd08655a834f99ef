/*
 * Volley success listener whose onResponse does nothing. Subclasses override it to handle the
 * result.
 */
package wang.xiaop.ycu_mini.network.request;

import com.android.volley.Response;

public class ResponseListener<T> implements Response.Listener<T> {

    @Override
    public void onResponse(T result) {

    }
}
