/*
 * Row of text tabs tied to a ViewPager. setTabs rebuilds one equal-width tab per title, each
 * switching the pager to its index when clicked, then colours the tabs for the pager's current
 * page. updateIndicator recolours them when the page changes.
 */
package com.zalrerex.cloudlive.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面标签条：每页一个标签，当前页的标签高亮，点标签切页
 */
public class PageTabView extends LinearLayout {
    private static final int COLOR_SELECTED = 0xFF2E8BE6;
    private static final int COLOR_NORMAL = 0xFF888888;

    public PageTabView(Context context) {
        this(context, null);
    }

    public PageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(String[] titles, final ViewPager pager) {
        // Clears the old tabs first, so calling setTabs again replaces them rather than appending.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateIndicator(pager.getCurrentItem());
    }

    /**
     * Also makes the row visible, and every child must be a TextView. With three tabs and position
     * 1, only the middle tab gets the selected colour; a position outside the tabs, such as -1,
     * leaves all of them normal.
     */
    public void updateIndicator(int position) {
        setVisibility(VISIBLE);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
