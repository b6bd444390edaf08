/*
 * Checks that a download the server cannot serve ends with a failure notice. The download is
 * started into the app's cache directory from a path the session server lacks. The test then polls
 * notification 113 until its title matches R.string.update_fail, for up to ten seconds. Each round
 * idles the main looper so that posted notification updates can run. Finally it checks that the
 * progress maximum is back to 0.
 */
package com.zensalio.drug.webviews;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A file a web page offers, downloaded with its progress in the download notification. */
@RunWith(RobolectricTestRunner.class)
public class OtherDownloadTest {
    @Rule
    public final CircleSession session = new CircleSession();

    /** A file the server does not have: the notification stops its bar and says the download failed. */
    @Test
    public void aFailedDownloadIsShownInItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OtherDownload.INSTANCE.startDownload(app.getCacheDir().getPath(), "insert.pdf",
                session.server.url() + "/zensalio-server/missing/insert.pdf");
        String failed = app.getString(R.string.update_fail);
        // The wait is capped at ten seconds, so a notice that never fails ends the loop and the
        // assert below reports the last title seen.
        long end = System.currentTimeMillis() + 10000;
        while (!failed.equals(title()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(failed, title());
        // A progress maximum of 0 means the notification no longer shows a progress bar.
        assertEquals(0, notification().extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null until a notification with id 113 has been posted.
        return shadowOf(manager).getNotification(113);
    }

    private static String title() {
        Notification notification = notification();
        // Returns null while nothing has been posted, so the wait loop keeps polling. Otherwise
        // String.valueOf turns the title CharSequence into a String for the comparison.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
