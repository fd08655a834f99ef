// Stand-in for TalkingData's ContextHolder: the application context TCAgent.init keeps.
package com.tendcloud.tenddata;

import android.content.Context;

public class ContextHolder {
    static Context context;

    public static Context getContext() {
        return context;
    }
}
