/*
 * Builds a three-page pager whose middle title is empty, attaches a PageIndicator to it, and then
 * checks the tab for the third page. The tab is found as the third child of the indicator's first
 * child, so the check expects one tab view for each page, even the untitled one. Clicking that tab
 * must move the pager to index 2, not to an index shifted by the empty title.
 */
package com.pelroza.android.filter.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Tabs built from a pager's page titles.
 */
@RunWith(RobolectricTestRunner.class)
public class PageIndicatorTest {

    @Test
    public void tabAfterAnUntitledPageOpensItsOwnPage() {
        Context context = RuntimeEnvironment.getApplication();
        // The empty middle title is the edge case, placed between two titled pages.
        final String[] titles = {"A", "", "C"};
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        PageIndicator indicator = new PageIndicator(context);
        indicator.setViewPager(pager);

        // The child at index 2 only holds "C" if the empty title still got its own tab view.
        TextView tab = (TextView) ((ViewGroup) indicator.getChildAt(0)).getChildAt(2);
        assertEquals("C", tab.getText().toString());
        tab.performClick();
        assertEquals(2, pager.getCurrentItem());
    }
}
