/*
 * Handles touches on the owner's record button. A press starts recording. A release or cancel
 * stops it, then either discards a clip shorter than one second or shows the play row and saves
 * the file path and the shown duration in SettingsStore. It returns false in every case, so the
 * event is not consumed and the view's own touch handling still runs.
 */
package com.pgyersdk.views;

import android.Manifest;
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

    RecordTouchListener(VoiceRecordPanel owner)
    {
        this.owner = owner;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        // The permission is checked on every event, so without it each touch shows the toast and
        // nothing is recorded.
        if (!PermissionUtils.getInstance().hasPermission(owner.context, Manifest.permission.RECORD_AUDIO))
        {
            Toast.makeText(owner.context, ResourceStrings.get(1074), Toast.LENGTH_SHORT).show();
            return false;
        }
        
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.startRecording();
                owner.recordButton.setText(ResourceStrings.get(1073));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // The end time is taken before stopRecording. A recordStartTime of 1000 and an end of
            // 1800 give 800ms, so that clip is thrown away.
            owner.recordEndTime = new Date().getTime();
            owner.recordButton.setText(ResourceStrings.get(1072));
            owner.stopRecording();
            // recordings shorter than one second are discarded
            if (owner.recordEndTime - owner.recordStartTime < 1000L)
            {
                Toast.makeText(owner.context, ResourceStrings.get(1075), Toast.LENGTH_SHORT).show();
                // Clearing voiceFile and bringing back the record button lets the user try again.
                owner.voiceFile = null;
                owner.recordButton.setVisibility(View.VISIBLE);
                owner.playLayout.setVisibility(View.GONE);
            }
            else
            {
                owner.recordButton.setVisibility(View.GONE);
                owner.playLayout.setVisibility(View.VISIBLE);
                // The saved duration is whatever text voiceTimeView shows at this moment.
                if (owner.voiceFile != null)
                {
                    SettingsStore.put("voicefile", owner.voiceFile.getAbsolutePath());
                    SettingsStore.put("voiceTime", owner.voiceTimeView.getText().toString());
                }
            }
            // This is called after both the discard branch and the keep branch.
            owner.finishRecordTouch(view);
            break;
        default:
            break;
        }
        return false;
    }
}
