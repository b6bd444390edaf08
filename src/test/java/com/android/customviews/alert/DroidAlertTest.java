/*
 * Shows a DroidAlert from an AppCompat activity, finds it in the fragment manager by its tag, and
 * clicks the positive button of its AlertDialog. It then checks that this button's listener ran
 * and the other did not. In paused looper mode, fragment transactions and click work run only when
 * the test idles the main looper.
 */
package com.android.customviews.alert;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An alert's buttons reach the listeners given to its builder.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DroidAlertTest {

    @Test
    public void buttonsCallTheirListeners() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, because AppCompat dialogs need an
        // AppCompat theme.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        // Atomic counters let the button lambdas change a count captured from the enclosing
        // method.
        AtomicInteger confirmed = new AtomicInteger();
        AtomicInteger cancelled = new AtomicInteger();
        DroidAlert.show(activity, new DroidAlert.Builder()
                .setTitle("title")
                .setMessage("message")
                .setPositiveButton("yes", (dialog, which) -> confirmed.incrementAndGet())
                .setNegativeButton("no", (dialog, which) -> cancelled.incrementAndGet())
                .build());
        // Idling runs the pending fragment transaction, so the alert and its dialog exist before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // The lookup uses the tag DroidAlert; it only finds the alert if show adds the fragment
        // under that tag.
        DroidAlert alert = (DroidAlert) activity.getSupportFragmentManager().findFragmentByTag("DroidAlert");
        AlertDialog dialog = (AlertDialog) alert.getDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so any listener work posted by the click has run before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, confirmed.get());
        assertEquals(0, cancelled.get());
    }
}
