/*
 * On each run, sends a message with what 20003 and the current count (boxed) to the owner's
 * handler, then increments the count, so the first message carries 0. It runs on the Timer's
 * thread, and the handler delivers each message on its own looper.
 */
package com.pgyersdk.views;

import android.os.Message;

import java.util.TimerTask;

class CounterTask extends TimerTask
{
    int count = 0;
    final VoiceRecordPanel owner;

    CounterTask(VoiceRecordPanel owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        Message message = new Message();
        message.what = 20003;
        message.obj = this.count;
        owner.handler.sendMessage(message);
        this.count++;
    }
}
