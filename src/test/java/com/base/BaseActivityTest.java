/*
 * Checks what the base screen gives a bare subclass. mRepository holds a RequestExecutorImpl, and
 * subscriptions added through addSubscription are unsubscribed once the screen is destroyed. The
 * NoNetDialog appears on a lost connection once the shadow activity manager reports this screen as
 * the top task. Its self-dismissal leaves work posted through UiThreadUtils to run.
 */
package com.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

import java.time.Duration;
import java.util.Collections;

import app.runner.RequestExecutorImpl;
import com.android.common.util.UiThreadUtils;
import rx.Subscription;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen gets from its base: a request executor, its requests cancelled when it
 * closes, and the no-network notice when the connection drops while it is on top.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Empty subclass, so BaseActivity runs under Robolectric with nothing overridden.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void aScreenGetsItsRequestExecutorAndDropsItsRequestsWhenClosed() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        assertTrue(screen.mRepository instanceof RequestExecutorImpl);

        // A PublishSubject never completes on its own, so this subscription stays live until
        // something unsubscribes it.
        Subscription request = PublishSubject.create().subscribe();
        screen.addSubscription(request);
        // The controller closes the screen in lifecycle order; after destroy, the added
        // subscription must be unsubscribed.
        controller.pause().stop().destroy();
        assertTrue(request.isUnsubscribed());
    }

    @Test
    public void aLostConnectionIsShownOnlyByTheTopScreen() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        // No task list has been set yet, so the screen is not reported as top and no dialog is
        // added.
        screen.onConnected(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("NoNetDialog"));

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(screen, Screen.class);
        ShadowActivityManager manager = shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE));
        // A single running task whose top activity is this screen's component makes the screen the
        // top one.
        manager.setTasks(Collections.singletonList(top));

        screen.onConnected(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("NoNetDialog"));
    }

    /** The no-network notice closing on its own leaves the screen's pending work in place. */
    @Test
    public void theNoNetworkNoticeClosingKeepsTheScreensPendingWork() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        boolean[] ran = new boolean[1];
        // The 1500 ms task is posted before the dialog opens and falls inside the two seconds the
        // looper is advanced.
        UiThreadUtils.postDelayed(() -> ran[0] = true, 1500L);
        NoNetDialog.show(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the dialog has closed itself, and the earlier task has still run, so
        // dismissing did not remove pending work.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("NoNetDialog"));
        assertTrue(ran[0]);
    }
}
