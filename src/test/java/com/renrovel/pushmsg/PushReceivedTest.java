/*
 * Drives the push client end to end against the replacement server run by the CircleSession rule.
 * Starting push launches NotificationService, whose KeepSocketThread connects to the server. The
 * tests poll the server's pushSend and pushServer endpoints, whose JSON replies carry the count of
 * clients a message was sent to and the count of deliveries acknowledged. Polling continues until
 * those counts reach the expected value or a 10-second deadline passes. Notifications are read
 * from Robolectric's shadow NotificationManager, and a dropped or destroyed connection shows up as
 * the sent count falling to 0.
 */
package com.renrovel.pushmsg;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrovel.apptrack.AppTrack;
import com.renrovel.apptrack.TrackerFacade;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import sdk.common.SdkState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push client: once the app is counted open, starting push runs the notification service,
 * whose socket thread connects to the push server; a message the server pushes is shown as a
 * notification, acknowledged, and not shown twice.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceivedTest {

    /**
     * The rule is applied around each test, and its server supplies the base URL for every request
     * made here.
     */
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void pushedMessageBecomesANotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker is initialised before startPush, matching the rule that push starts only
        // once the app is counted open.
        TrackerFacade.init(app);
        PushManager.startPush(app);
        // Under Robolectric, startPush only records the service intent; the test checks its
        // target, then builds and starts the service itself with that same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        // The title and message are URL-encoded, so each %20 must arrive as a space in the
        // notification text.
        String push = "/replacement/pushSend?taskId=7&title=New%20label&message=Dosage%20changed"
                + "&largeicon=com.zensalio.drug.R$mipmap.icon&smallicon=com.zensalio.drug.R$mipmap.icon";
        // This one deadline is shared by every wait below, so the whole exchange must finish
        // within 10 seconds of this point.
        long end = System.currentTimeMillis() + 10000;
        // The socket thread may not have connected yet, so the same task is pushed again until the
        // server reports it sent to one client; the single notification asserted later shows the
        // repeats are not shown twice.
        while (!get(push).contains("\"sent\":1") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The notification and the server's acknowledgement arrive independently, so the loop
        // waits for both and fetches the shadow list again on each pass.
        while ((shown.isEmpty() || !get("/replacement/pushServer").contains("\"delivered\":1"))
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shown = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, shown.size());
        assertEquals("New label", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dosage changed", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertTrue(get("/replacement/pushServer").contains("\"delivered\":1"));

        // The same task again is acknowledged but not shown a second time.
        get(push);
        while (!get("/replacement/pushServer").contains("\"delivered\":2") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        // Reaching the second acknowledgement does not by itself rule out a late notification, so
        // a short pause lets one appear before the count is checked.
        Thread.sleep(500);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aDroppedConnectionIsOpenedAgainWhenTheServiceStartsAgain() throws Exception {
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        service.startCommand(0, 1);
        assertTrue(awaitSent(1));
        // Finds the service's socket thread among all live threads by its connection to the
        // primary push port, closes that socket from outside to simulate a dropped link, and waits
        // up to 5 seconds for the thread to end.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof KeepSocketThread && ((KeepSocketThread) thread).socket != null
                    && ((KeepSocketThread) thread).socket.getPort() == SdkState.getPrimaryPort()) {
                ((KeepSocketThread) thread).socket.close();
                thread.join(5000);
            }
        }
        // A sent count of 0 shows the server no longer holds the client; the second start command
        // must then open a fresh connection.
        assertTrue(awaitSent(0));
        service.startCommand(0, 2);
        assertTrue(awaitSent(1));
    }

    @Test
    public void destroyingTheServiceClosesItsConnection() throws Exception {
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create();
        service.startCommand(0, 1);
        assertTrue(awaitSent(1));
        // Destroying the service must close its socket, which the server then reflects as a sent
        // count of 0 within the 10-second limit.
        service.destroy();
        assertTrue(awaitSent(0));
    }

    /** Pushes a message until the server has sent it to that many clients; false after 10 seconds. */
    private boolean awaitSent(int clients) throws Exception {
        // Task 9 is pushed on each pass; the reply text is searched for the given client count.
        long end = System.currentTimeMillis() + 10000;
        while (!get("/replacement/pushSend?taskId=9").contains("\"sent\":" + clients)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(100);
        }
        return true;
    }

    private String get(String path) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole reply
        // body in one token.
        try (InputStream in = new URL(session.server.url() + path).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
