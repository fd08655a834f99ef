// Stand-in for Pgyer SDK's DensityHelper (not served by any registry): the screen's density bucket.
package com.pgyersdk.helper;

import android.content.Context;

public class DensityHelper {
    public static String getDensity(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        return dpi <= 120 ? "ldpi" : dpi <= 160 ? "mdpi" : dpi <= 240 ? "hdpi"
                : dpi <= 320 ? "xhdpi" : dpi <= 480 ? "xxhdpi" : "xxxhdpi";
    }
}
