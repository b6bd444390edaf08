package com.zensalio.drug.ui.drug_library;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zensalio.drug.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import stubs.server.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drug details screen: the server's drug fills the detail page, and the synthesis page stands
 * under the pager tag the screen looks it up by (the pinned pager id).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugDetailsActivityTest {

    @After
    public void clearServer() {
        System.clearProperty("zensalio.server");
    }

    @Test
    public void detailsOfTheServersDrugWithTheSynthesisPageUnderItsTag() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        System.setProperty("zensalio.server", server.url());
        try {
            android.content.Intent intent = new android.content.Intent(
                    org.robolectric.RuntimeEnvironment.getApplication(), DrugDetailsActivity.class);
            intent.putExtra("nid", "3001");
            ActivityController<DrugDetailsActivity> controller =
                    Robolectric.buildActivity(DrugDetailsActivity.class, intent).setup();
            DrugDetailsActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.pager);
            long end = System.currentTimeMillis() + 10000;
            while (pager.getAdapter() == null || activity.findViewById(R.id.drug_title) == null) {
                assertTrue("no drug details", System.currentTimeMillis() < end);
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals("Imatinib", ((TextView) activity.findViewById(R.id.drug_title)).getText().toString());
            Fragment make = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131689699:1");
            assertTrue(make instanceof DrugMakeFragment);
        } finally {
            server.stop();
        }
    }
}
