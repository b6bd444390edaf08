/*
 * One test adds the data tab fragment to a bare BaseActivity with commitNow. It then reads the
 * drug titles from the gv_drugTypes2 grid until the server's drugs fill it. Each round idles the
 * paused main looper, sleeps 20 ms and rebuilds the title list from scratch, so only the latest
 * adapter contents count.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.base.BaseActivity;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The native data tab fills its drug sections from the drugs the server holds. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OverScrollMainSearchFragmentTest {
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void drugSectionsShowTheServersDrugs() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OverScrollMainSearchFragment.newInstance()).commitNow();
        GridView chemistry = activity.findViewById(R.id.gv_drugTypes2);
        long end = System.currentTimeMillis() + 10000;
        List<String> names = new ArrayList<>();
        // An empty list means no adapter or no rows yet, and a blank title means a row not yet
        // filled; either keeps the wait going. After 10 seconds the error reports what was read.
        while (names.isEmpty() || names.contains("")) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no drugs from the server: " + names);
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
            names.clear();
            ListAdapter adapter = chemistry.getAdapter();
            // The null check in the loop condition turns a missing adapter into an empty list
            // instead of an exception.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                names.add(((DrugModel) adapter.getItem(i)).title);
            }
        }
        // Comparing the list's toString checks the three names and their order in one assertion.
        assertEquals("[Imatinib, Osimertinib, Levofloxacin]", names.toString());
    }
}
