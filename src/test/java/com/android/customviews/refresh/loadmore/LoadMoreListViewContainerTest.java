/*
 * Builds a container around a ListView with the default footer and a handler that counts requests.
 * It then drives tryLoadMore together with the finish and error calls to check when a new request
 * goes out.
 */
package com.android.customviews.refresh.loadmore;

import android.content.Context;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The load-more state: one request at a time, none after the last page, again after an error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewContainerTest {

    private LoadMoreListViewContainer container;
    private int requests;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        container = new LoadMoreListViewContainer(context);
        ListView listView = new ListView(context);
        container.addView(listView);
        container.setListView(listView);
        container.useDefaultFooter();
        // The handler only counts calls, so requests is the number of load-more requests made.
        container.setLoadMoreHandler(loadMoreContainer -> requests++);
    }

    @Test
    public void asksOnceWhileLoadingAndNotAfterTheLastPage() {
        container.tryLoadMore();
        // The second call comes while the first is still loading, so it sends nothing.
        container.tryLoadMore();
        assertEquals(1, requests);

        // With true as the second argument another request goes out; with false none does, as the
        // asserts below show.
        container.loadMoreFinish(false, true);
        container.tryLoadMore();
        assertEquals(2, requests);

        container.loadMoreFinish(false, false);
        container.tryLoadMore();
        assertEquals(2, requests);
    }

    @Test
    public void asksAgainAfterAnError() {
        container.tryLoadMore();
        // After an error a new try is allowed again, so the request count reaches 2.
        container.loadMoreError(0, "");
        container.tryLoadMore();
        assertEquals(2, requests);
    }
}
