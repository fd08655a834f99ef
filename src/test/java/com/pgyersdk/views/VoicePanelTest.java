/*
 * Drives the voice panel inside the feedback dialog that the main activity opens from its menu.
 * Without the audio permission, a press shows a no-permission toast and keeps nothing. With the
 * permission, holding the button for over a second records a clip, swaps in the play controls and
 * stores the file path and a 1" length in SettingsStore. Playing the clip disables the play button
 * until the time label counts down to 0". A quick press on the panel's first child then drops the
 * clip as too short.
 */
package com.pgyersdk.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pgyersdk.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import wang.xiaop.ycu_mini.R;
import wang.xiaop.ycu_mini.SiteServer;
import wang.xiaop.ycu_mini.act.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class VoicePanelTest {

    /**
     * Dispatches one event at (5,5) through dispatchTouchEvent, so the view's touch listeners run
     * as they would for a real finger.
     */
    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    /**
     * Depth-first search that returns the first LayoutVariantView in the tree, or null; the loop
     * stops as soon as a child subtree yields a match.
     */
    static View find(View view) {
        View found = view instanceof LayoutVariantView ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void holdRecordsAClipThatPlaysAndAShortOneIsDropped() throws Exception {
        // The main activity fetches its pages over HTTP, so the server and proxy must be set up
        // before it is built.
        SiteServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        LayoutVariantView panel = (LayoutVariantView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // RECORD_AUDIO has not been granted yet, so this press and release must fail, leaving no
        // file and the indicator hidden.
        press(panel.recordButton, MotionEvent.ACTION_DOWN);
        press(panel.recordButton, MotionEvent.ACTION_UP);
        assertEquals("没有录音权限", ShadowToast.getTextOfLatestToast());
        assertNull(panel.voiceFile);
        assertEquals(View.GONE, panel.extraView.getVisibility());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(panel.recordButton, MotionEvent.ACTION_DOWN);
        assertEquals("松开结束", panel.recordButton.getText().toString());
        assertEquals(View.VISIBLE, panel.extraView.getVisibility());
        // Holding for just over a second makes the clip long enough to keep, and its length is
        // stored as 1".
        Thread.sleep(1050);
        press(panel.recordButton, MotionEvent.ACTION_UP);
        assertEquals("按住说话", panel.recordButton.getText().toString());
        assertEquals(View.GONE, panel.extraView.getVisibility());
        assertEquals(View.GONE, panel.recordButton.getVisibility());
        assertEquals(View.VISIBLE, panel.playLayout.getVisibility());
        assertEquals(panel.voiceFile.getAbsolutePath(), SettingsStore.get("voicefile"));
        assertEquals("1\"", SettingsStore.get("voiceTime"));

        // Registers a 1000 ms duration for the clip's path so the shadow media player can prepare
        // and play that file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(panel.voiceFile.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        panel.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.playButton.isEnabled());
        // await pumps the main looper in 20 ms steps until the label reaches 0".
        assertTrue(SiteServer.await(() -> "0\"".equals(panel.voiceTimeView.getText().toString())));
        // One more second of looper time must pass before the play button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(panel.playButton.isEnabled());

        // The panel's first child is pressed directly. A press this short ends with the too-short
        // toast, clears voiceFile, and brings back the record button in place of the play
        // controls.
        View layout = panel.getChildAt(0);
        press(layout, MotionEvent.ACTION_DOWN);
        press(layout, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertNull(panel.voiceFile);
        assertEquals(View.VISIBLE, panel.recordButton.getVisibility());
        assertEquals(View.GONE, panel.playLayout.getVisibility());
    }
}
