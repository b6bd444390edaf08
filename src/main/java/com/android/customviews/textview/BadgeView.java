/*
 * A small centred white count on a badge background that starts hidden. setBadgeCount shows it
 * only for positive counts, and setTargetView moves it over another view, wrapping that view in a
 * FrameLayout when its parent is not one.
 */
package com.android.customviews.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

/**
 * Red count on the upper right corner of another view; hidden while the count is 0.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.badge_view_bg);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // The text is always updated, but a count of 0 or less hides the badge.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the badge over the target: into the target's FrameLayout parent, else into a new
     * FrameLayout that takes the target's place.
     */
    public void setTargetView(View target) {
        // Detaching first lets a badge move to a new target, since a view can have only one
        // parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target just removes the badge from where it was.
        if (target == null) {
            return;
        }
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Added with end-top gravity, so it sits in the corner of the FrameLayout, which is
            // the target's corner only when the target fills it.
            parent.addView(this, badgeParams);
        } else if (parent != null) {
            // The wrapper takes the target's index and layout params, so siblings and the parent's
            // layout are not disturbed.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The target must leave its parent before the wrapper can hold it.
            parent.removeView(target);
            FrameLayout wrapper = new FrameLayout(getContext());
            parent.addView(wrapper, index, targetParams);
            wrapper.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrapper.addView(this, badgeParams);
        }
    }
}
