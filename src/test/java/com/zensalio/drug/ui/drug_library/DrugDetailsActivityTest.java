/*
 * Opens DrugDetailsActivity for a drug id through openDetails. openDetails builds the activity
 * with the "nid" extra and waits until its pager has an adapter and the title view exists. The
 * tests then read the detail pager's pages, toggle the favourite for a signed-in session and check
 * the server-side record. They also follow buy samples into BuySampleActivity, fill its form and
 * check the order the stub server stored. With the looper paused, waitFor and explicit idle calls
 * are what let queued main-thread work and server answers land.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import stubs.server.Data;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static com.zensalio.drug.ui.drug_library.DrugListFilterTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drug details screen: the server's drug fills the detail page, and the synthesis page stands
 * under the pager tag the screen looks it up by (the pinned pager id); a signed-in user's favourite
 * is kept by the server; buy samples shows the server's offer and sends the order.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugDetailsActivityTest {
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void detailsOfTheServersDrugWithTheSynthesisPageUnderItsTag() throws Exception {
        DrugDetailsActivity activity = openDetails("3001");
        ViewPager pager = activity.findViewById(R.id.pager);
        // The detail pager holds three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Imatinib", ((TextView) activity.findViewById(R.id.drug_title)).getText().toString());
        // The tag has FragmentPagerAdapter's android:switcher:<view id>:<position> form, so this
        // finds the page at position 1 only while the pager's id matches the number written here.
        Fragment make = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131689699:1");
        assertTrue(make instanceof DrugMakeFragment);
    }

    @Test
    public void favouriteOfASignedInUserIsKeptByTheServer() throws Exception {
        session.login("alice", "alice123");

        DrugDetailsActivity activity = openDetails("3002");
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.drug_favorites_icon).performClick();
        // Waits, for 10 s at most, until the icon's selected state has flipped.
        waitFor(() -> activity.findViewById(R.id.drug_favorites_icon).isSelected());
        // Reads user 1001's stored favourites straight from the stub server's data: a JSON array
        // holding only this drug's id.
        assertEquals("[\"3002\"]", session.server.data().user("1001").get("drugFavorites").toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.drug_favorites_count)).getText().toString());
    }

    @Test
    public void buySamplesShowsTheOfferAndSendsTheOrder() throws Exception {
        DrugDetailsActivity details = openDetails("3001");
        DrugDetailFragment detail = null;
        // Keeps the last DrugDetailFragment the fragment manager holds.
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DrugDetailFragment) {
                detail = (DrugDetailFragment) fragment;
            }
        }
        // An effectively final copy, so the lambda below may read it.
        DrugDetailFragment shown = detail;
        // The buy button is tapped only after the fragment's goumaiModel field has been filled.
        waitFor(() -> shown.goumaiModel != null);
        shadowOf(getMainLooper()).idle();
        details.findViewById(R.id.btn_goumai).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it takes, so the intent is
        // removed from the queue by the same call that sees it.
        waitFor(() -> (started[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(BuySampleActivity.class.getName(), started[0].getComponent().getClassName());

        BuySampleActivity buy = Robolectric.buildActivity(BuySampleActivity.class, started[0]).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Eastern Pharma Co.", ((TextView) buy.findViewById(R.id.company_name)).getText().toString());
        ((EditText) buy.findViewById(R.id.goumai_company_edit)).setText("Clinic One");
        ((EditText) buy.findViewById(R.id.goumai_contact_pherson_edit)).setText("Dr. Wu");
        ((EditText) buy.findViewById(R.id.goumai_phone_edit)).setText("13800000009");
        ((EditText) buy.findViewById(R.id.goumai_email_edit)).setText("wu@clinic.example");
        ((EditText) buy.findViewById(R.id.goumai_sample_edit)).setText("Imatinib 10 mg");
        buy.findViewById(R.id.goumai_yangpin_tijiao).performClick();
        // A count of 1 in the server's sampleOrders list shows the submit reached the stub server.
        waitFor(() -> session.server.data().list("sampleOrders").size() == 1);
        JsonObject order = session.server.data().list("sampleOrders").get(0).getAsJsonObject();
        assertEquals("Dr. Wu", Data.str(order, "contactsPersonName"));
        assertEquals("13800000009", Data.str(order, "mobile"));
        assertEquals("Imatinib 10 mg", Data.str(order, "sampleNames"));
        // The test ends once the form has cleared the sample field again.
        waitFor(() -> ((EditText) buy.findViewById(R.id.goumai_sample_edit)).getText().length() == 0);
    }

    private DrugDetailsActivity openDetails(String nid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrugDetailsActivity.class);
        intent.putExtra("nid", nid);
        DrugDetailsActivity activity = Robolectric.buildActivity(DrugDetailsActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && activity.findViewById(R.id.drug_title) != null);
        return activity;
    }
}
