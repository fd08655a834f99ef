package com.pgyersdk.views;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, so each tick count (0, 1, 2, …) goes through the owner's handler rather
 * than touching views.
 */
class CounterTask extends TimerTask
{
    int count = 0;
    final VoiceRecordPanel owner;

    CounterTask(VoiceRecordPanel paramVoiceRecordPanel)
    {
        owner = paramVoiceRecordPanel;
    }

    public void run()
    {
        Message localMessage = new Message();
        localMessage.what = 20003;
        localMessage.obj = Integer.valueOf(this.count);
        owner.handler.sendMessage(localMessage);
        this.count = (1 + this.count);
    }
}
