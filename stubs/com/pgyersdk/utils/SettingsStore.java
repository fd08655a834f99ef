// Stand-in for Pgyer SDK's SettingsStore (not served by any registry): settings kept in SharedPreferences "pgyer".
package com.pgyersdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private static SharedPreferences prefs;

    /** Called by PgyFeedback before the voice panel is shown. */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("pgyer", Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static String get(String key) {
        return prefs.getString(key, null);
    }
}
