package com.pgyersdk.views;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the clip's length in seconds; while playing it counts up in red.
 */
class VoiceTimeView extends TextView
{
    VoiceTimeView(Context context)
    {
        super(context);
        setState(3);
    }

    /**
     * 2 playing, 3 stopped.
     */
    void setState(int state)
    {
        setTextColor(state == 2 ? 0xffe04040 : 0xff666666);
    }
}
