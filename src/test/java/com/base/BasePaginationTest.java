/*
 * Tests BasePagination through a Pager subclass that serves pages from an in-memory list, records
 * each requested page number and counts onEmpty calls. Each test builds the views from a fresh
 * AppCompat activity, calls init and then settle to let the loads finish. It checks the adapter's
 * items, hasLoadedAllItems, isEmpty and the requested numbers. Page numbers are indexes into the
 * pages list, starting at 0.
 */
package com.base;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.customviews.refresh.PtrCustomLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paging of the circle's lists: pages come in order, add to the list, and stop at the last page
 * or at an empty one.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePaginationTest {

    /** One page of the server's answer: the page count and this page's items. */
    static final class Page {
        /**
         * The total page count the server reports, repeated in each page.
         */
        final int pageCount;
        final List<String> items;

        Page(int pageCount, String... items) {
            this.pageCount = pageCount;
            this.items = Arrays.asList(items);
        }
    }

    /**
     * Its state is package-visible, so the tests fill pages and read requested and emptyCalls
     * directly.
     */
    static final class Pager extends BasePagination<Page, String> {
        final List<Page> pages = new ArrayList<>();
        final List<Integer> requested = new ArrayList<>();
        /**
         * The number of onEmpty calls.
         */
        int emptyCalls;

        @Override
        protected Observable<Page> requestPage(int page) {
            requested.add(page);
            // pages.get runs when requestPage is called, before subscription, so a number past the
            // list end throws IndexOutOfBoundsException instead of emitting.
            return Observable.just(pages.get(page));
        }

        @Override
        protected PageResolver<Page, String> createPageResolver() {
            return new PageResolver<Page, String>() {
                @Override public int getPageCount(Page result) {
                    return result.pageCount;
                }

                @Override public List<String> getItems(Page result) {
                    // Returns a copy, so any change to the returned list leaves the page's
                    // fixed-size Arrays.asList list alone.
                    return new ArrayList<>(result.items);
                }

                @Override public int getItemCount(Page result) {
                    return result.items.size();
                }

                @Override public boolean hasMore(Page result) {
                    // hasMore is true for every page, so the stop at the last page in these tests
                    // rests on the page count and on hasData.
                    return true;
                }

                @Override public boolean hasData(Page result) {
                    // An empty page counts as no data, which is how the empty-reload test reaches
                    // onEmpty.
                    return !result.items.isEmpty();
                }
            };
        }

        @Override
        protected AdapterItem<String> createViewHolder(int viewType, @Nullable ItemBinder<String> itemBinder) {
            // Item views bind nothing, because the tests only read the adapter's item list.
            return new AdapterItem<String>() {
                @Override public int getLayoutId() {
                    return android.R.layout.simple_list_item_1;
                }

                @Override public void bindView(View itemView) {
                }

                @Override public void bindData(String s) {
                }

                @Override public void bindDataAt(String s, int position) {
                }
            };
        }

        @Override
        protected void onEmpty() {
            emptyCalls++;
        }
    }

    private AppCompatActivity activity;
    private RecyclerView list;
    private PtrCustomLayout refresh;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is applied after setup but before the views below are built with this activity
        // as their context.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        list = new RecyclerView(activity);
        // Neither view is attached to a window; init receives them directly.
        refresh = new PtrCustomLayout(activity);
    }

    /**
     * Idles the main looper fifty times with 10 ms sleeps, about half a second, so work that moves
     * to another thread and back to the main thread has time to finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void pagesAddUpUntilTheLastOne() throws Exception {
        Pager pager = new Pager();
        pager.pages.add(new Page(2, "a", "b"));
        pager.pages.add(new Page(2, "c"));
        // init starts the first load, which asks for page 0.
        pager.init(list, refresh, activity);
        settle();

        assertEquals(Arrays.asList("a", "b"), pager.getAdapter().getItems());
        // The page count is 2 and only page 0 has arrived, so more pages remain.
        assertFalse(pager.hasLoadedAllItems());

        // Asks for page 1, whose single item is appended after a and b.
        pager.onLoadMore();
        settle();
        assertEquals(Arrays.asList("a", "b", "c"), pager.getAdapter().getItems());
        assertTrue(pager.hasLoadedAllItems());

        // Past the last page nothing more is asked for.
        pager.onLoadMore();
        settle();
        // Indexes 0 and 1 are the only ones asked for; a request for 2 would have thrown from
        // pages.get.
        assertEquals(Arrays.asList(0, 1), pager.requested);
    }

    @Test
    public void anEmptyReloadClearsTheListAndSaysSo() throws Exception {
        Pager pager = new Pager();
        // A page count of 1 with no items makes the first page both the last one and empty.
        pager.pages.add(new Page(1));
        pager.init(list, refresh, activity);
        settle();

        assertTrue(pager.isEmpty());
        // onEmpty ran once, and the single empty page also counts as everything loaded.
        assertEquals(1, pager.emptyCalls);
        assertEquals(0, pager.getAdapter().getItemCount());
        assertTrue(pager.hasLoadedAllItems());
    }

    @Test
    public void aReloadAfterCancelLoadingStillLoads() throws Exception {
        Pager pager = new Pager();
        pager.pages.add(new Page(1, "a"));
        pager.init(list, refresh, activity);
        settle();
        // cancelLoading comes after a completed load, and page 0 is then changed, to show that a
        // later loadData is not blocked by the cancel.
        pager.cancelLoading();
        pager.pages.set(0, new Page(1, "b"));

        pager.loadData(false);
        settle();
        // Only b is left, so the reload replaced the earlier a instead of appending to it.
        assertEquals(Arrays.asList("b"), pager.getAdapter().getItems());
    }
}
