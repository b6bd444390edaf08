package com.zensalio.drug.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zensalio.drug.ui.newsdetail.YDNewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push SDK's broadcast reaches the manifest's receiver: an opened notification with a web
 * address opens the article.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushBroadCastReceiverTest {

    @Test
    public void openedNotificationWithAnAddressOpensTheArticle() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"weburl\":\"http://127.0.0.1/news/5001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(YDNewsDetailActivity.class.getName(), started.getComponent().getClassName());
    }
}
