/*
 * Turns a tap on a badge's action view into a normal menu selection on the activity, letting an
 * optional interceptor consume it first.
 */
package com.android.customviews.badge;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

final class BadgeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final MenuItem item;
    private final BadgeUtils.MenuItemInterceptor interceptor;

    private BadgeClickListener(BadgeUtils.MenuItemInterceptor menuItemInterceptor, MenuItem menuItem, Activity activity) {
        this.interceptor = menuItemInterceptor;
        this.item = menuItem;
        this.activity = activity;
    }

    public static View.OnClickListener create(BadgeUtils.MenuItemInterceptor menuItemInterceptor, MenuItem menuItem, Activity activity) {
        return new BadgeClickListener(menuItemInterceptor, menuItem, activity);
    }

    @Override
    public void onClick(View view) {
        // The item is forwarded unless an interceptor exists and its intercept returns true; with
        // no interceptor every tap reaches the activity.
        boolean bool = true;
        if (interceptor != null) {
            bool = !interceptor.intercept(item);
        }
        if (bool) {
            // Feature id 0 is passed with the menu item.
            activity.onMenuItemSelected(0, item);
        }
    }
}
