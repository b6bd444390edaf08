/*
 * Opens PlaybackNativeActivity through its start helper and checks it against the HtSdk singleton.
 * After setup and an idle of the main looper, the player reports playing and the loading dialog is
 * hidden. Picking the third entry in the speed popup sets 1.5X on both the label and the player
 * and clears the popup field. A seek bar released at 125 out of 600 seeks the player to 125 and
 * shows 02:05.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.zalrerex.sdk.HtSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school tab opens a class's playback: the loading dialog goes once the video plays, a chosen
 * speed reaches the player and the label, and a released seek bar seeks the player.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackNativeActivityTest {

    @Test
    public void playbackPlaysAndTakesSpeedAndSeek() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackNativeActivity.start(caller, "video-1", "room-1", "a1", "playback");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PlaybackNativeActivity activity = Robolectric.buildActivity(PlaybackNativeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(HtSdk.STATE_PLAYING, HtSdk.getInstance().getState());
        assertFalse(activity.progressDialog.isShowing());

        activity.speedText.performClick();
        ListView speeds = (ListView) activity.speedPopup.getContentView();
        // Position 2 picks the third speed, 1.5X; the null view and id 2 are only the
        // click-listener arguments.
        speeds.performItemClick(null, 2, 2);
        assertEquals("1.5X", activity.speedText.getText().toString());
        assertEquals(1.5F, HtSdk.getInstance().getPlaybackSpeed(), 0.001F);
        assertNull(activity.speedPopup);

        activity.seekBar.setMax(600);
        activity.seekBar.setProgress(125);
        // The listener is built directly, and only the release callback is called; 125 seconds
        // formats as 02:05.
        new PlaybackSeekBarListener(activity).onStopTrackingTouch(activity.seekBar);
        assertEquals(125, HtSdk.getInstance().getPosition());
        assertEquals("02:05", activity.currentTimeText.getText().toString());
    }
}
