/*
 * Sends the broadcasts the push SDK would, limited to the app's package with its name as category,
 * and idles the main looper so the manifest's receivers handle them. One test expects an opened
 * notification whose extra JSON holds a weburl to start YDNewsDetailActivity. The other expects an
 * alias result that carries an error to be logged in a fixed form.
 */
package com.zensalio.drug.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push SDK's broadcasts reach the manifest's receivers: an opened notification with a web
 * address opens the article; an alias result is handed to the push operator handler.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushBroadCastReceiverTest {

    @Test
    public void openedNotificationWithAnAddressOpensTheArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to this app's receivers; the category is the app's package
        // name.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"weburl\":\"http://127.0.0.1/news/5001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YDNewsDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void failedAliasResultIsLogged() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_OPERATION, "alias")
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, new JPushMessage(3, 6002, "u7", null, null, false)));
        shadowOf(Looper.getMainLooper()).idle();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Scans every captured entry, and any one exact match is enough.
            logged |= item.msg.equals("push 3 alias u7: error 6002");
        }
        assertTrue(logged);
    }
}
