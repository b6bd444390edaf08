/*
 * Shows the menu item's title as a short toast near the top of the screen when its badge view is
 * long-pressed, as an action-bar hint.
 */
package com.android.customviews.badge;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

final class BadgeLongClickListener implements View.OnLongClickListener {

    private final Activity activity;

    private final MenuItem item;

    private BadgeLongClickListener(Activity activity, MenuItem menuItem) {
        this.activity = activity;
        item = menuItem;
    }

    public static View.OnLongClickListener create(Activity activity, MenuItem menuItem) {
        return new BadgeLongClickListener(activity, menuItem);
    }

    @Override
    public boolean onLongClick(View view) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // The display size in pixels sets the toast's x: a 1080 px wide screen gives 216.
        defaultDisplay.getSize(point);
        int width = point.x;
        Toast toast = Toast.makeText(activity, item.getTitle(), Toast.LENGTH_SHORT);
        // x is a fifth of the screen width and y is 48dp down.
        toast.setGravity(Gravity.TOP, width / 5, BadgeUtils.dpToPx(activity, 48.0F));
        toast.show();
        // Returning true consumes the long press, so the view does not go on to treat it as a
        // click.
        return true;
    }
}
