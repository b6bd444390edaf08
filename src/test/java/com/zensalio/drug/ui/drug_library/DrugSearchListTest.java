/*
 * Three Robolectric tests drive the drug search screens with the CircleSession rule in place and
 * the main looper paused, so queued work runs only when a test idles it. Each test starts an
 * activity and then polls. In each round it idles the main looper, sleeps 20 ms so work off the
 * main thread can advance, and fails once 10 seconds pass without the awaited state. Only after
 * that state appears does it check counts, order and titles.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Intent;
import android.widget.ListAdapter;

import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.PostParamsSearchRequestModel;
import com.zensalio.api.model.SearchBean;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A keyword search lists the server's drugs whose names hold the keyword; typing one shows the server's suggestions; each hot-search tab gets a width; each hot keyword page is titled by its group. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrugSearchListTest {

    @Rule
    public final CircleSession session = new CircleSession();

    @Test
    public void keywordSearchListsTheMatchingDrugs() throws Exception {
        // The bean asks for item_type 1 with the name fragment tinib and search type 1, and is
        // handed to the filter list activity under the searchBean extra.
        SearchBean bean = new SearchBean();
        bean.item_type = 1;
        bean.postParamsSearchRequestModel = new PostParamsSearchRequestModel();
        bean.postParamsSearchRequestModel.name = "tinib";
        bean.postParamsSearchRequestModel.type = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PtrMyFilterListActivity.class);
        // The cast selects the Serializable overload of putExtra. It throws ClassCastException at
        // run time if SearchBean does not implement Serializable.
        intent.putExtra("searchBean", (java.io.Serializable) bean);
        PtrMyFilterListActivity activity = Robolectric.buildActivity(PtrMyFilterListActivity.class, intent).setup().get();
        // The result list is the fragment placed in id_list_holder. The cast assumes that
        // container holds a PtrDrugListFragment.
        PtrDrugListFragment list = (PtrDrugListFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.zensalio.drug.R.id.id_list_holder);
        long end = System.currentTimeMillis() + 10000;
        // A missing adapter and an empty one both count as not loaded. The count of 2 is checked
        // only after the loop, so a first partial list of one row would end the wait and fail the
        // assertion.
        while (list.getListAdapter() == null || list.getListAdapter().getCount() == 0) {
            assertTrue("no search result", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        ListAdapter adapter = list.getListAdapter();
        assertEquals(2, adapter.getCount());
        // Rows are DrugModel objects, and the titles must come in the server's order, Imatinib
        // before Osimertinib.
        assertEquals("Imatinib", ((DrugModel) adapter.getItem(0)).title);
        assertEquals("Osimertinib", ((DrugModel) adapter.getItem(1)).title);
    }

    @Test
    public void typingShowsTheServersSuggestions() throws Exception {
        YDDrugSearchActivity activity = Robolectric.buildActivity(YDDrugSearchActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(com.zensalio.drug.R.id.et_auto)).setText("tinib");
        // Setting the text is the only trigger the test gives. The list is then awaited until it
        // is both visible and has an adapter.
        android.widget.ListView suggestions = activity.findViewById(com.zensalio.drug.R.id.search_list);
        long end = System.currentTimeMillis() + 10000;
        while (suggestions.getVisibility() != android.view.View.VISIBLE || suggestions.getAdapter() == null) {
            assertTrue("no suggestions", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        ListAdapter adapter = suggestions.getAdapter();
        assertEquals(2, adapter.getCount());
        // Suggestion items are plain strings, so they are compared to the names directly rather
        // than through DrugModel.
        assertEquals("Imatinib", adapter.getItem(0));
        assertEquals("Osimertinib", adapter.getItem(1));
    }

    @Test
    public void hotSearchPagesAreTitledByTheirGroupAndEachTabGetsAWidth() throws Exception {
        YDDrugSearchActivity activity = Robolectric.buildActivity(YDDrugSearchActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = activity.findViewById(com.zensalio.drug.R.id.viewpager);
        // The pager is expected to hold three hot keyword groups, and the title of page index 2
        // names the third group.
        DrugListFilterTest.waitFor(() -> pager.getAdapter().getCount() == 3);
        assertEquals("Indication", pager.getAdapter().getPageTitle(2).toString());
        // The tab views are the children of the first child of hot_search_tabs, not direct
        // children of hot_search_tabs.
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(com.zensalio.drug.R.id.hot_search_tabs)).getChildAt(0);
        long end = System.currentTimeMillis() + 10000;
        // A view's width stays 0 until a layout pass has run, so the loop waits for at least two
        // tabs and a laid-out first tab. The loop after it then requires every tab, not just the
        // first, to be wider than 0.
        while (tabs.getChildCount() < 2 || tabs.getChildAt(0).getWidth() == 0) {
            assertTrue("no hot search tabs", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertTrue("tab " + i + " has no width", tabs.getChildAt(i).getWidth() > 0);
        }
    }
}
