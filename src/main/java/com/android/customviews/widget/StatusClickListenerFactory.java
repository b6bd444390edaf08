package com.android.customviews.widget;

import android.view.View;

/**
 * Click listener of the open menu's background: a tap beside the items closes the menu.
 */
final class StatusClickListenerFactory {

    private StatusClickListenerFactory() {
    }

    static View.OnClickListener create(final ArcMenu menu) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu.status == ArcMenu.Status.OPEN) {
                    menu.onClick(v);
                }
            }
        };
    }
}
