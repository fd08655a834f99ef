// Stand-in for ShareSDK's entry point (the share service cannot be had here): hands out one Platform per name.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    /** Nothing to set up: the stand-in reaches no server. */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
        platforms.clear();
    }

    public static Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
