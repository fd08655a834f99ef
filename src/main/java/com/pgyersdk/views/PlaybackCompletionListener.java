/*
 * When playback ends, cancels the owner's play timer and its task, sets voiceTimeView to state 3
 * and enables the play button again, which PlayerPreparedListener disabled.
 */
package com.pgyersdk.views;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener
{
    final VoiceRecordPanel owner;

    PlaybackCompletionListener(VoiceRecordPanel owner)
    {
        this.owner = owner;
    }

    public void onCompletion(MediaPlayer player)
    {
        owner.playTimer.cancel();
        owner.playTask.cancel();
        owner.voiceTimeView.setState(3);
        owner.playButton.setEnabled(true);
    }
}
