package com.pgyersdk.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.pgyersdk.conf.ResourceStrings;
import com.pgyersdk.utils.PermissionUtils;
import com.pgyersdk.utils.SettingsStore;

import java.util.Date;

class RecordTouchListener implements android.view.View.OnTouchListener
{
    final VoiceRecordPanel owner;

    RecordTouchListener(VoiceRecordPanel paramVoiceRecordPanel)
    {
        owner = paramVoiceRecordPanel;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // Without the audio permission nothing is recorded: a short toast is shown and the touch
        // is not consumed.
        if (!PermissionUtils.getInstance().hasPermission(owner.context, "android.permission.RECORD_AUDIO"))
        {
            Toast.makeText(owner.context, ResourceStrings.get(1074), 0).show();
            return false;
        }
        
            // Press starts recording. Release and cancel both end it, so a gesture taken over by a
            // parent still stops the recorder.
            switch (paramMotionEvent.getAction()) {
            case 0:
                owner.startRecording();
                owner.recordButton.setText(ResourceStrings.get(1073));
                break;
            case 1:
            case 3:
            owner.recordEndTime = new Date().getTime();
            owner.recordButton.setText(ResourceStrings.get(1072));
            owner.stopRecording();
            // recordings shorter than one second are discarded
            if (owner.recordEndTime - owner.recordStartTime < 1000L)
            {
                Toast.makeText(owner.context, ResourceStrings.get(1075), 0).show();
                // A clip under one second is dropped, and the record button comes back in place of
                // the playback controls.
                owner.voiceFile = null;
                owner.recordButton.setVisibility(0);
                owner.playLayout.setVisibility(8);
            }
            else
            {
                owner.recordButton.setVisibility(8);
                owner.playLayout.setVisibility(0);
                // The path and displayed duration are saved only when a file exists.
                if (owner.voiceFile != null)
                {
                    SettingsStore.put("voicefile", owner.voiceFile.getAbsolutePath());
                    SettingsStore.put("voiceTime", owner.voiceTimeView.getText().toString());
                }
            }
            owner.finishRecordTouch(paramView);
            break;
        default:
            break;
        }
        // The event is never consumed here, so the view's own touch handling still runs.
        return false;
    }
}
