/*
 * Builds one equal-width tab per title and keeps exactly one of them checked: the first when
 * built, then whichever tab was tapped last. The checked state switches each tab's text colour
 * through a shared colour list.
 */
package com.pelroza.android.filter.view;

import android.content.Context;
import android.graphics.Color;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row of tabs sharing the width equally; the tapped tab is shown checked.
 */
public class FixedTabIndicator extends LinearLayout {

    /**
     * A checked tab takes the first colour. The empty state set matches any state, so it must come
     * last.
     */
    private static final ColorStateList TEXT_COLORS = new ColorStateList(
            new int[][]{{android.R.attr.state_checked}, {}},
            new int[]{0xFF39CCD3, Color.DKGRAY});

    public FixedTabIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(List<String> titles) {
        // Removes the old tabs first; a null or empty list leaves the row empty.
        removeAllViews();
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TabView tab = new TabView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(TEXT_COLORS);
            tab.setChecked(i == 0);
            // Each tap walks all the children and checks only the tapped view; the cast requires
            // every child to be a TabView.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        ((TabView) getChildAt(j)).setChecked(getChildAt(j) == v);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row equally, so three tabs each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
