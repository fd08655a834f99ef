/*
 * Disables the owner's play button once the player is prepared; PlaybackCompletionListener enables
 * it again when playback ends.
 */
package com.pgyersdk.views;

import android.media.MediaPlayer;

class PlayerPreparedListener implements android.media.MediaPlayer.OnPreparedListener
{
    final VoiceRecordPanel owner;

    PlayerPreparedListener(VoiceRecordPanel owner)
    {
        this.owner = owner;
    }

    public void onPrepared(MediaPlayer player)
    {
        owner.playButton.setEnabled(false);
    }
}
