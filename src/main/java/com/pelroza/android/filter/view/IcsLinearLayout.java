package com.pelroza.android.filter.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row that holds the page indicator's tabs.
 */
class IcsLinearLayout extends LinearLayout {

    IcsLinearLayout(Context context) {
        super(context);
    }
}
