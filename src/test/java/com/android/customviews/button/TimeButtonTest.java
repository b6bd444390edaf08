/*
 * Drives a TimeButton through a three-second countdown on a paused main looper. idleFor advances
 * fake time, and the label, the enabled state and isCounting are checked at each step.
 */
package com.android.customviews.button;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The countdown: disabled and counting the seconds down, then enabled with the finish text.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TimeButtonTest {

    @Test
    public void countsDownThenOffersToResend() {
        TimeButton button = new TimeButton(RuntimeEnvironment.getApplication());
        // The setters chain by returning the button. A duration of 3000 ms starts the label at 3.
        button.setSecondText("秒").setFinishText("重新发送").setDuration(3000L);

        button.start();
        // start shows the first count at once and disables the button, without waiting for a tick.
        assertEquals("3秒", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2秒", button.getText().toString());
        assertTrue(button.isCounting());

        // Two more seconds bring the total to 3000 ms, when the finish text replaces the count and
        // the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isEnabled());
        assertFalse(button.isCounting());
    }
}
