/*
 * Tests a channel's NewsListFragment paging against the session server. The fragment sits in a
 * bare Host activity that adds it and marks it user-visible. Each test first grows the seeded
 * channel 4 through addArticles and opens Host with a channel type. It then drives looper time and
 * scrolling until loading settles, and compares the adapter's titles and the fragment's
 * currentPage, totalPages and hasLoadedAllItems. Pages are counted from 0 at ten articles a page:
 * 22 articles fill pages 0 to 2, 16 fill pages 0 and 1, and an empty channel stays at page 0 with
 * 0 total pages.
 */
package com.zensalio.drug.ui.newslist;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.base.BaseActivity;
import com.google.gson.JsonObject;
import com.zensalio.api.model.NewsListModel;
import com.zensalio.drug.R;
import com.zensalio.drug.start.Screens;
import com.zensalio.drug.start.StartRunner;
import com.zensalio.drug.ui.main.drug_circle.CircleSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A channel's list pages through the server's articles to the last page, each page once and in
 * order, and stops there, also after a pull-to-refresh; a channel without articles asks for no
 * page past the first.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewsPagingTest {

    /** Shows one channel's list, as the news tab's pager does once the page is the current one. */
    public static class Host extends BaseActivity {
        /**
         * Set in onCreate; the tests reach the list, the adapter and the paging fields through it.
         */
        NewsListFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The fragment transaction adds into R.id.container, so the container must carry that
            // id.
            container.setId(R.id.container);
            setContentView(container);
            // The channel comes from the intent's "type" extra; the title "Channel" and the 2 are
            // passed unchanged.
            fragment = NewsListFragment.newInstance(getIntent().getStringExtra("type"), "Channel", 2);
            // commitNow attaches the fragment synchronously, so its view exists before the
            // visibility hint is set and before setup() returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
            fragment.setUserVisibleHint(true);
        }
    }

    /**
     * addArticles writes into this server's data before open is called, so the fragment's first
     * request already sees the larger list.
     */
    @Rule
    public final CircleSession replacement = new CircleSession();

    @Test
    public void scrollingPagesThroughAllArticlesOnceAndStops() {
        // 22 articles: three pages of ten.
        JsonObject first = addArticles(21);
        Host host = open("4");
        RecyclerView list = host.fragment.mRecyclerView;
        // Forty rounds of 100 ms idling, each followed by a jump to the last row, give the list
        // repeated chances to reach its end and ask for the next page. The rounds that run after
        // the last page has arrived check that no page is requested again.
        for (int round = 0; round < 40; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        List<String> titles = titles(host);
        // 1 seeded plus 21 added gives 22; a page loaded twice would make the count higher, and a
        // skipped page would make it lower.
        assertEquals(22, titles.size());
        // The added articles carry earlier release times, so the seeded one is newest and comes
        // first.
        assertEquals(first.get("informationTitle").getAsString(), titles.get(0));
        for (int i = 1; i <= 21; i++) {
            assertEquals("Research note " + i, titles.get(i));
        }
        // Pages 0, 1 and 2 hold 10, 10 and 2 articles.
        assertEquals(2, host.fragment.currentPage);
        assertTrue(host.fragment.hasLoadedAllItems());
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void afterARefreshEachPageIsAskedOnceInOrder() {
        // 16 articles: two pages of ten.
        JsonObject first = addArticles(15);
        Host host = open("4");
        RecyclerView list = host.fragment.mRecyclerView;
        // The refresh starts only after the first load has finished, so it never overlaps a page
        // request that is still running.
        Screens.waitFor(() -> host.fragment.dataLoaded && !host.fragment.loading);
        // A pull at the list's top runs its refresh handler (the frame's own scroll animation never ends under a paused looper).
        new NewsListRefreshHandler(host.fragment).onRefreshBegin(host.fragment.mPtrLayout);
        // Each check scrolls to the end again, which keeps asking for the next page until all
        // items are loaded and no request is running.
        Screens.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return !host.fragment.loading && host.fragment.hasLoadedAllItems();
        });
        // Gives any further request time to land, so a page fetched twice would show up as extra
        // titles in the comparison.
        StartRunner.settle(500);
        List<String> expected = new ArrayList<>();
        expected.add(first.get("informationTitle").getAsString());
        for (int i = 1; i <= 15; i++) {
            expected.add("Research note " + i);
        }
        // Exact match: the seeded article plus 15 added ones, each exactly once and newest first,
        // even though the refresh started over.
        assertEquals(expected, titles(host));
        assertEquals(1, host.fragment.currentPage);
    }

    @Test
    public void aChannelWithoutArticlesHasLoadedAll() {
        // Channel "9" has no articles in the server data.
        Host host = open("9");
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // With nothing to load, both the page index and the page count stay at 0, and
        // hasLoadedAllItems is still true.
        assertEquals(0, host.fragment.currentPage);
        assertEquals(0, host.fragment.totalPages);
        assertTrue(host.fragment.hasLoadedAllItems());
    }

    /** seed.json: channel 4 holds one article; adds that many older ones. The one it held. */
    private JsonObject addArticles(int count) {
        // The first channel 4 article is the template; get(0) needs the seed to hold at least one
        // article there.
        JsonObject first = replacement.server.data().where("articles", "typeId", "4").get(0);
        for (int i = 1; i <= count; i++) {
            // deepCopy leaves the template untouched while each copy overrides its id, title and
            // release time.
            JsonObject article = first.deepCopy();
            // Ids 6001, 6002 and upward keep the added articles distinct from each other.
            article.addProperty("informationId", String.valueOf(6000 + i));
            article.addProperty("informationTitle", "Research note " + i);
            // The day number drops by one for each added article (22 - i), so note 1 is the newest
            // added and note 21 the oldest. count must stay at 21 or below for the day to stay at
            // 01 or higher.
            article.addProperty("releaseTime", String.format("2026-11-%02d 10:00:00", 22 - i));
            replacement.server.data().list("articles").add(article);
        }
        return first;
    }

    private static List<String> titles(Host host) {
        List<String> titles = new ArrayList<>();
        // Each row is cast to BookMarkInformation; a row of any other type would throw
        // ClassCastException.
        for (Object row : host.fragment.adapter.getData()) {
            titles.add(((NewsListModel.BookMarkInformation) row).information.informationTitle);
        }
        return titles;
    }

    private static Host open(String type) {
        // The "type" extra is read by Host.onCreate to pick the channel.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("type", type);
        return Robolectric.buildActivity(Host.class, intent).setup().get();
    }
}
