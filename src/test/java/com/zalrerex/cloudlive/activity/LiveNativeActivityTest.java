/*
 * Opens LiveNativeActivity the way its callers do, through the static start helper, and builds it
 * from the intent that the helper queued on a plain caller activity. The room is then checked
 * through the HtSdk singleton's state and the activity's own views. The checks cover chat input,
 * the orientation sensor across the pause and resume lifecycle, and the OrientationManager tied to
 * the room.
 */
package com.zalrerex.cloudlive.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.HtSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import playerui.OrientationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school tab opens a live class: the room plays, and a message typed in the input bar shows
 * in the chat page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveNativeActivityTest {

    @Test
    public void liveRoomPlaysAndShowsSentChatMessage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveNativeActivity.start(caller, "class-1", "a1", "live");
        // start only queues the intent on the caller's shadow; taking it back gives the room the
        // extras that start put in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LiveNativeActivity activity = Robolectric.buildActivity(LiveNativeActivity.class, intent).setup().get();

        assertEquals(HtSdk.STATE_PLAYING, HtSdk.getInstance().getState());
        assertEquals("class-1", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The loading view must be gone once the room is playing.
        assertEquals(View.GONE, activity.progressView.getVisibility());

        // The input panel is read by position, with child 0 as the text field and child 2 as the
        // send control, so reordering the panel's children breaks these lookups.
        EditText input = (EditText) activity.inputPanel.getChildAt(0);
        input.setText("hello teacher");
        activity.inputPanel.getChildAt(2).performClick();
        // Idling runs anything the send queued on the main looper before the chat list is counted.
        ShadowLooper.idleMainLooper();

        // The chat list is looked up inside the pager's first page.
        ListView chat = (ListView) activity.viewPager.getChildAt(0).findViewById(R.id.chat_lv);
        assertEquals(1, chat.getAdapter().getCount());
        // An emptied field shows that the message was taken from the input bar.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void liveRoomStopsTheOrientationSensorWhilePaused() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveNativeActivity.start(caller, "class-1", "a1", "live");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<LiveNativeActivity> room = Robolectric.buildActivity(LiveNativeActivity.class, intent).setup();
        SensorManager sensors = (SensorManager) room.get().getSystemService(Context.SENSOR_SERVICE);

        // Setup must leave the orientation sensor listened to; pause must remove every listener
        // and resume must register one again.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        room.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        room.resume();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void turningTheRoomToLandscapeReportsLandscape() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LiveNativeActivity.start(caller, "class-1", "a1", "live");
        LiveNativeActivity room = Robolectric.buildActivity(LiveNativeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        OrientationManager orientation = OrientationManager.getInstance(room);

        // Toggling from the starting state must both switch to landscape and lock it there.
        orientation.toggleOrientation();
        assertTrue(orientation.isLandscape());
        assertTrue(orientation.isLandscapeLocked());
    }
}
