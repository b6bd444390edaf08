package com.android.customviews.divider;

import android.content.Context;

/**
 * A one-pixel grey line under each row of a vertical list.
 */
public class DividerDecoration extends HorizontalDividerItemDecoration {

    public DividerDecoration(Context context) {
        super(new Builder(context));
    }
}
