/*
 * Static helpers for menu items whose action view is a FrameLayout holding a MaterialBadgeTextView
 * with id menu_badge and an ImageView with id menu_badge_icon. setupMenuBadge styles those
 * children from a BadgeStyle, attaches the click and long-click listeners and makes the item
 * visible; the other helpers read the badge view, hide the item, convert dp or format counts.
 */
package com.android.customviews.badge;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelroza.android.customviews.R;

public class BadgeUtils {
    public static void setupMenuBadge(final Activity activity, final MenuItem menuItem,
                                      final BadgeStyle badgeStyle) {
        setupMenuBadge(activity, menuItem, badgeStyle, null);
    }

    /**
     * A null menu item does nothing; any other item must have a FrameLayout action view, or the
     * cast fails.
     */
    public static void setupMenuBadge(final Activity activity, final MenuItem menuItem,
                                      final BadgeStyle badgeStyle, final MenuItemInterceptor menuItemInterceptor) {
        if (menuItem == null) {
            return;
        }
        FrameLayout rootView = (FrameLayout) menuItem.getActionView();
        MaterialBadgeTextView tv = rootView.findViewById(R.id.menu_badge);
        ImageView iv = rootView.findViewById(R.id.menu_badge_icon);
        // With a null style neither child is touched; a null icon keeps the layout's image.
        if (iv != null && badgeStyle != null) {
            if (badgeStyle.icon != null) {
                iv.setImageDrawable(badgeStyle.icon);
            }
            // Zero means unset for each color here, so a color whose int value is 0 can never be
            // applied.
            if (badgeStyle.iconColorFilter != 0) {
                iv.setColorFilter(badgeStyle.iconColorFilter);
            }
        }
        if (tv != null && badgeStyle != null && badgeStyle.backgroundColor != 0) {
            tv.setBackgroundColor(badgeStyle.backgroundColor);
        }
        if (tv != null && badgeStyle != null && badgeStyle.textColor != 0) {
            tv.setTextColor(badgeStyle.textColor);
        }
        // Without an activity the badge is styled and shown but gets no click or long-click
        // handling.
        if (activity != null) {
            rootView.setOnClickListener(BadgeClickListener.create(menuItemInterceptor, menuItem, activity));
            rootView.setOnLongClickListener(BadgeLongClickListener.create(activity, menuItem));
        }
        // The item is made visible last; hideBadge is the reverse.
        menuItem.setVisible(true);
    }

    /**
     * Returns null for a null item, or when the action view has no menu_badge child.
     */
    public static MaterialBadgeTextView getBadgeView(final MenuItem menuItem) {
        if (menuItem == null) {
            return null;
        }
        FrameLayout rootView = (FrameLayout) menuItem.getActionView();
        return rootView.findViewById(R.id.menu_badge);
    }

    public static void hideBadge(final MenuItem menuItem) {
        menuItem.setVisible(false);
    }


    /**
     * Truncates rather than rounds: 10 dp at density 1.5 gives 15, while 7 dp gives 10.5, cut to
     * 10.
     */
    public static int dpToPx(final Context context, final float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static void setBackground(final View view, final Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }

    /**
     * Values up to 99 print as digits and anything larger as "99+". Negatives reuse the positive
     * form behind a minus sign, so -150 gives "-99+".
     */
    public static String formatCount(int count, boolean useLongForm) {
        if (count < 0) {
            return "-" + formatCount(-count, useLongForm);
        }
        String value;
        if (count < 100) {
            value = Long.toString(count);
        } else {
            value = "99+";
        }
        return value;
    }

    /**
     * Chained setters; a zero color or null icon tells setupMenuBadge to leave that property as it
     * is.
     */
    public static class BadgeStyle {
        public int backgroundColor;
        public int iconColorFilter;
        public int textColor;
        private Drawable icon;

        public BadgeStyle setBackgroundColor(final int p) {
            backgroundColor = p;
            return this;
        }

        public BadgeStyle setTextColor(final int p) {
            textColor = p;
            return this;
        }

        public BadgeStyle setIconColorFilter(final int p) {
            iconColorFilter = p;
            return this;
        }

        public BadgeStyle setIcon(final Drawable p) {
            icon = p;
            return this;
        }
    }

    public interface MenuItemInterceptor {
        boolean intercept(MenuItem menuItem);
    }
}
