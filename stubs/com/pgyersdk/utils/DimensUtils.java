// Stand-in for Pgyer SDK's DimensUtils (not served by any registry): dp to pixels.
package com.pgyersdk.utils;

import android.content.Context;

public class DimensUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
