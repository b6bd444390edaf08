/*
 * One test first fetches the discover content into the shared DiscoverRequest singleton and waits
 * until it holds the server's data. It then shows DiscoverFragment in a bare BaseActivity and
 * reads back the entry titles it drew. The fetch has to finish first, because the fragment is
 * inspected after only one idle of the main looper.
 */
package com.zensalio.drug.ui.main.discover_tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The discover tab draws the categories and entries the server holds (seed.json "discover"). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiscoverFragmentTest {
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void showsTheServersEntries() throws Exception {
        DiscoverRequest.INSTANCE.fetchDiscover(ZensalioService.INSTANCE.getZensalioApi());
        long end = System.currentTimeMillis() + 10000;
        // The wait ends only when there are exactly two categories and the first entry of the
        // first category is not marked as mock. Content that is still mock keeps the loop going
        // until the 10 second deadline.
        while (DiscoverRequest.INSTANCE.getDiscover().getDiscover().size() != 2
                || DiscoverRequest.INSTANCE.getDiscover().getDiscover().get(0).getDatalist().get(0).isMock()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no discover content from the server");
            }
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DiscoverFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();

        List<String> titles = new ArrayList<>();
        // Titles are gathered depth first from discover_linearLayout, so their order follows the
        // view tree, which is the layout order of both categories' entries.
        collectTitles(activity.findViewById(com.zensalio.drug.R.id.discover_linearLayout), titles);
        assertEquals("[药圈, 书店, Drug data, Events]", titles.toString());
    }

    /**
     * Adds the text of every TextView whose id is title_item and otherwise recurses into a
     * ViewGroup's children in index order. Any other view is skipped, and a null view adds nothing
     * because instanceof is false for null.
     */
    private static void collectTitles(View view, List<String> titles) {
        if (view instanceof TextView && view.getId() == com.zensalio.drug.R.id.title_item) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }
}
