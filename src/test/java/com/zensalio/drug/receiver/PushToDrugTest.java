/*
 * Broadcasts an opened notification whose extra JSON names a drug by pmpid and waits for an
 * activity to start. It then builds that activity from the started intent and waits for its title
 * view to show the drug's name. In paused looper mode nothing posted to the main thread runs until
 * the test idles it, so each loop idles, sleeps and looks again.
 */
package com.zensalio.drug.receiver;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push naming a drug (pmpid) opens that drug's details, loaded from the session.server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushToDrugTest {
    /**
     * A per-test rule, so this test gets its own server setup.
     */
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void openedPushWithAPmpidOpensThatDrug() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pmpid\":\"3002\"}"));

        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        // Both loops share one ten-second deadline, so the whole path from broadcast to shown
        // details must finish within it.
        while (started == null) {
            assertTrue("nothing opened", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(DrugDetailsActivity.class.getName(), started.getComponent().getClassName());
        DrugDetailsActivity details = Robolectric.buildActivity(DrugDetailsActivity.class, started).setup().get();
        // The title view is only found once looper work the loop keeps running has put it in the
        // activity's views.
        while (details.findViewById(R.id.drug_title) == null) {
            assertTrue("no drug details", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Osimertinib", ((TextView) details.findViewById(R.id.drug_title)).getText().toString());
    }
}
