package com.android.customviews.widget;

import android.view.View;

/**
 * Click listeners for the menu's items; pos counts the center button as 0.
 */
final class ItemClickListenerFactory {

    private ItemClickListenerFactory() {
    }

    static View.OnClickListener create(final ArcMenu menu, final View itemView, final int pos) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArcMenu.onItemClicked(menu, itemView, pos, v);
            }
        };
    }
}
