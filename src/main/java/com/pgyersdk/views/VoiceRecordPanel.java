package com.pgyersdk.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pgyersdk.conf.ResourceStrings;
import com.pgyersdk.utils.DimensUtils;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Hold-to-talk voice panel: a record button, the recording overlay (extraView, a CountdownView)
 * and, once a clip is kept, a play row with the clip's length. Variant 0 builds the panel view,
 * any other the footer view.
 */
public abstract class VoiceRecordPanel extends FrameLayout
{
    Context context;
    View.OnTouchListener touchListener;
    Timer playTimer;
    CounterTask playTask;
    VoiceTimeView voiceTimeView;
    ImageButton playButton;
    RoundButton recordButton;
    LinearLayout playLayout;
    View extraView;
    long recordStartTime;
    long recordEndTime;
    File voiceFile;
    /** Shows the tick counts of CounterTask (message 20003) as seconds. */
    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 20003)
            voiceTimeView.setText(msg.obj + "\"");
        return true;
    });
    private MediaRecorder recorder;
    private MediaPlayer player;

    public VoiceRecordPanel(Context context)
    {
        this(context, 0);
    }

    public VoiceRecordPanel(Context context, int variant)
    {
        super(context);
        this.context = context;
        // RecordTouchListener never consumes, so the layouts it is set on are made clickable:
        // only a view that consumes the press gets the release that stops the recording.
        touchListener = new RecordTouchListener(this);
        View view = variant == 0 ? createPanelView(context) : createFooterView(context);
        view.setClickable(true);
        addView(view);
    }

    protected abstract View createPanelView(Context context);

    protected abstract View createFooterView(Context context);

    /** The footer's controls with a 16 dp padding. */
    protected void fillPanelView(Context context, LinearLayout layout)
    {
        int padding = DimensUtils.dp2px(context, 16.0F);
        layout.setPadding(padding, padding, padding, padding);
        fillFooterView(context, layout);
    }

    /** Adds the overlay, the record button and the hidden play row. */
    protected void fillFooterView(Context context, LinearLayout layout)
    {
        int size = DimensUtils.dp2px(context, 120.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        extraView = new CountdownView(context);
        layout.addView(extraView, params);

        recordButton = new RoundButton(context);
        recordButton.setText(ResourceStrings.get(1072));
        recordButton.setOnTouchListener(touchListener);
        layout.addView(recordButton);

        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> play());
        voiceTimeView = new VoiceTimeView(context);
        playLayout = new LinearLayout(context);
        playLayout.setGravity(Gravity.CENTER_VERTICAL);
        playLayout.addView(playButton);
        playLayout.addView(voiceTimeView);
        playLayout.setVisibility(GONE);
        layout.addView(playLayout);
    }

    /** Starts recording to a new file in the cache folder and shows the overlay. */
    void startRecording()
    {
        recordStartTime = System.currentTimeMillis();
        voiceFile = new File(context.getCacheDir(), "voice" + recordStartTime + ".amr");
        recorder = new MediaRecorder();
        try
        {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        }
        catch (IOException | RuntimeException e)
        {
            Log.w("VoiceRecordPanel", "recording failed", e);
        }
        extraView.setVisibility(VISIBLE);
    }

    /** Stops the recorder and shows the clip's length (recordEndTime is set by the caller). */
    void stopRecording()
    {
        try
        {
            recorder.stop();
        }
        catch (RuntimeException e)
        {
            // stop throws when nothing was recorded, e.g. right after start
        }
        recorder.release();
        recorder = null;
        voiceTimeView.setText((recordEndTime - recordStartTime) / 1000 + "\"");
    }

    /** Ends the UI of a record touch: hides the overlay. */
    void finishRecordTouch(View view)
    {
        extraView.setVisibility(GONE);
    }

    /** Plays voiceFile; the timer counts the seconds until the completion listener stops it. */
    private void play()
    {
        if (player != null)
            player.release();
        player = new MediaPlayer();
        player.setOnPreparedListener(new PlayerPreparedListener(this));
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        try
        {
            player.setDataSource(voiceFile.getAbsolutePath());
            player.prepare();
        }
        catch (IOException e)
        {
            Log.w("VoiceRecordPanel", "playback failed", e);
            return;
        }
        player.start();
        voiceTimeView.setState(2);
        playTimer = new Timer();
        playTask = new CounterTask(this);
        playTimer.schedule(playTask, 0, 1000);
    }
}
