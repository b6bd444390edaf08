package com.android.customviews.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Page index maths of the round pagers: the copies at both ends of the loop pager stand for the
 * last and first real pages, and the banner pager goes from the last page back to the first.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingIndexTest {

    @Test
    public void loopCopiesMapToTheRealEnds() {
        LoopViewPager.LoopAdapter adapter = new LoopViewPager.LoopAdapter(pages(3));
        assertEquals(5, adapter.getCount());
        assertEquals(2, adapter.toRealPosition(0));
        assertEquals(0, adapter.toRealPosition(1));
        assertEquals(2, adapter.toRealPosition(3));
        assertEquals(0, adapter.toRealPosition(4));
    }

    @Test
    public void emptyLoopHasNoPages() {
        LoopViewPager.LoopAdapter adapter = new LoopViewPager.LoopAdapter(pages(0));
        assertEquals(0, adapter.getCount());
        assertEquals(0, adapter.toRealPosition(3));
    }

    @Test
    public void bannerWrapsFromTheLastPage() {
        assertEquals(1, AutoScrollViewPager.nextItem(0, 3));
        assertEquals(0, AutoScrollViewPager.nextItem(2, 3));
        assertEquals(0, AutoScrollViewPager.nextItem(0, 0));
    }

    private static PagerAdapter pages(final int count) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }
}
