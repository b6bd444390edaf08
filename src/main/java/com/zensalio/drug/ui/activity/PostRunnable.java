package com.zensalio.drug.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * The home drawer's listener: hands each drawer event on to the listener a page has set on the
 * screen (setOnDrawerListener), while there is one.
 */
final class PostRunnable implements DrawerLayout.DrawerListener {

    private final HomeActivity activity;

    PostRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (activity.drawerListener != null) {
            activity.drawerListener.onDrawerSlide(drawerView, slideOffset);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (activity.drawerListener != null) {
            activity.drawerListener.onDrawerOpened(drawerView);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (activity.drawerListener != null) {
            activity.drawerListener.onDrawerClosed(drawerView);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (activity.drawerListener != null) {
            activity.drawerListener.onDrawerStateChanged(newState);
        }
    }
}
