// Stand-in for TalkingData's TCAgent analytics: keeps the context, starts SensorCollector and logs what it gets.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
        SensorCollector.getInstance(ContextHolder.context).registerSensors();
    }

    /**
     * Only logs the page name; TalkingData's agent records it for its analytics reports.
     */
    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, String> map) {
        Log.i(TAG, "onEvent " + eventId + " " + label + " " + map);
    }

    public static void onError(Context context, Throwable error) {
        Log.e(TAG, "onError " + error, error);
    }
}
