// Stand-in for TalkingData's ApiLevel: compares with the running SDK level.
package com.tendcloud.tenddata;

import android.os.Build;

public class ApiLevel {
    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
