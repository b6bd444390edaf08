/*
 * Tests the drug list screen reached from the data page. openFromDataPage hosts
 * OverScrollMainSearchFragment in a bare BaseActivity, taps an entry image and builds
 * PtrMyFilterListActivity from the intent it started. titles reads the drug titles from the list
 * fragment's adapter. waitFor, which DrugDetailsActivityTest also uses, idles the paused looper
 * with 20 ms sleeps until a condition holds. Filtering goes through the tabs row, the
 * FilterFragment's option list and its confirm button, and the list shrinks from 5 titles to 2.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BaseActivity;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.data_tab.OverScrollMainSearchFragment;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data page's drug lists: the antibody entry lists the server's antibodies; a chosen filter condition narrows a list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugListFilterTest {
    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void antibodyEntryListsTheAntibodiesInResearch() throws Exception {
        PtrMyFilterListActivity list = openFromDataPage(R.id.main_search_mabs_image);
        // The antibody entry's list holds a single title.
        assertEquals("[Zanidatamab]", titlesOnceShown(list).toString());
    }

    @Test
    public void choosingAnIndicationAndConfirmingFiltersTheList() throws Exception {
        PtrMyFilterListActivity list = openFromDataPage(R.id.main_search_showall_image);
        // Five drugs are listed before any filter is applied.
        assertEquals(5, titlesOnceShown(list).size());
        ViewGroup tabs = list.findViewById(R.id.tabs);
        waitFor(() -> tabs.getVisibility() == View.VISIBLE);
        int indication = -1;
        // Each tab's first child is its label; indication ends as the last tab labelled
        // Indication, or stays -1 if there is none.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if ("Indication".equals(((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0)).getText().toString())) {
                indication = i;
            }
        }
        assertTrue("no indication tab", indication >= 0);
        tabs.getChildAt(indication).performClick();
        shadowOf(getMainLooper()).idle();
        // The tab click puts FilterFragment into fliter_container; the idle above lets that
        // transaction run.
        FilterFragment filter = (FilterFragment) list.getSupportFragmentManager().findFragmentById(R.id.fliter_container);
        ListView options = filter.getView().findViewById(android.R.id.list);
        int her2 = -1;
        // Adapter items are compared as plain strings; her2 keeps the last matching position.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if ("HER2-positive breast cancer".equals(options.getAdapter().getItem(i))) {
                her2 = i;
            }
        }
        assertTrue("no HER2 option", her2 >= 0);
        // Selects the option through the ListView's item click path, passing the position as both
        // position and id.
        options.performItemClick(null, her2, her2);
        filter.getView().findViewById(R.id.bt_confirm).performClick();
        // The 5 titles drop to 2 once the chosen indication is applied.
        waitFor(() -> titles(list).size() == 2);
        assertEquals("[Trastuzumab, Zanidatamab]", titles(list).toString());
    }

    @Test
    public void searchIconOpensTheDrugSearch() throws Exception {
        PtrMyFilterListActivity list = openFromDataPage(R.id.main_search_showall_image);
        list.mBarView.getRightImage().performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        assertEquals(YDDrugSearchActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /** Taps the data page's entry and opens the list screen it starts. */
    private PtrMyFilterListActivity openFromDataPage(int entry) throws Exception {
        // A bare BaseActivity is enough to host the data page fragment; commitNow adds it at once
        // instead of waiting for the looper.
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OverScrollMainSearchFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();
        main.findViewById(entry).performClick();
        Intent[] started = new Intent[1];
        // The lambda takes the started intent off the queue and stores it in the array, so it is
        // read only once.
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PtrMyFilterListActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(PtrMyFilterListActivity.class, started[0]).setup().get();
    }

    private List<String> titlesOnceShown(PtrMyFilterListActivity list) throws Exception {
        waitFor(() -> !titles(list).isEmpty());
        return titles(list);
    }

    private static List<String> titles(PtrMyFilterListActivity list) {
        PtrDrugListFragment fragment = (PtrDrugListFragment) list.getSupportFragmentManager().findFragmentById(R.id.id_list_holder);
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = fragment.getListAdapter();
        // Before the fragment has an adapter, titles returns an empty list instead of failing,
        // which lets titlesOnceShown wait on it.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((DrugModel) adapter.getItem(i)).title);
        }
        return titles;
    }

    /** Runs the main looper until the condition holds (10 s at most); the drug library's screen tests share it. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s wall-clock limit; the assert below fails the test once it has passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs every due main-looper task, then sleeps 20 ms so background threads
            // can post their answers.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
