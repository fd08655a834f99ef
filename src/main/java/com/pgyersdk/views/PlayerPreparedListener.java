package com.pgyersdk.views;

import android.media.MediaPlayer;

class PlayerPreparedListener implements android.media.MediaPlayer.OnPreparedListener
{
    final VoiceRecordPanel owner;

    PlayerPreparedListener(VoiceRecordPanel paramVoiceRecordPanel)
    {
        owner = paramVoiceRecordPanel;
    }

    public void onPrepared(MediaPlayer paramMediaPlayer)
    {
        // The play button stays disabled while the prepared clip plays; completion enables it
        // again.
        owner.playButton.setEnabled(false);
    }
}
