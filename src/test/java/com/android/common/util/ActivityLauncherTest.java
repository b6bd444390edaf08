/*
 * Checks two launch helpers under Robolectric: start opens a target screen with a bundle of
 * extras, and restart finishes the calling screen and opens the target in a fresh task. Both tests
 * read the launched intent back from the caller's shadow, which records started activities rather
 * than running them.
 */
package com.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * How one screen opens another, and how the language switch restarts the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    /**
     * Empty screen whose class name is the expected component of each launched intent.
     */
    public static class Target extends Activity {
    }

    @Test
    public void startCarriesTheExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("nid", "42");

        ActivityLauncher.start(from, Target.class, extras);

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(Target.class.getName(), started.getComponent().getClassName());
        assertEquals("42", started.getStringExtra("nid"));
    }

    @Test
    public void restartClosesTheScreenAndStartsTheTargetAsANewTask() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityLauncher.restart(from, Target.class);
        // Runs the main looper's queued work, so anything restart posts instead of doing at once
        // has happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(from.isFinishing());
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(Target.class.getName(), started.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks that both are set and ignores any other flag restart
        // adds. If both bits are present, the AND gives back exactly flags.
        assertEquals(flags, started.getFlags() & flags);
    }
}
