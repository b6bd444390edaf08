/*
 * Menu placed in a corner or at the bottom center. Its first child is the center ImageView button,
 * and the other children are items that fan out along an arc. Attributes set the position, the arc
 * radius and the edge margin. onLayout puts the button at its spot and each item, hidden, at its
 * open place on the arc. A button click rotates the button and runs animateMenuItems, which slides
 * the items between the arc and the button's corner and then flips status; picking an item runs
 * onItemClicked, which animates the pick and flips status back.
 */
package com.android.customviews.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.pelroza.android.customviews.R;

/**
 * 弧形按钮
 */
public class ArcMenu extends ViewGroup implements View.OnClickListener {

    OnItemClickListener onItemClickListener;
    private static final String TAG = "ArcMenu";
    private Position position = Position.LEFT_TOP;

    /**
     * The default of 100 is in dp and becomes pixels in the constructor before the radius
     * attribute is read.
     */
    private int radius = 100;

    /**
     * Gap in pixels between the container edges and the button and items; it defaults to 0.
     */
    private int margin = 0;

    private OnStatusChangeListener onStatusChangeListener;

    /**
     * Menu status enumeration
     */
    public enum Status {
        OPEN, CLOSE
    }

    Status status = Status.CLOSE;

    public enum Position {
        LEFT_TOP, RIGHT_TOP, RIGHT_BOTTOM, LEFT_BOTTOM, CENTER_BOTTOM
    }

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Converting first makes the converted 100 dp the fallback for getDimensionPixelSize
        // below; on a screen with density 3 that is 300 px.
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics());

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcMenu, defStyle, 0);

        int indexCount = typedArray.getIndexCount();

        for (int i = 0; i < indexCount; i++) {

            int attr = typedArray.getIndex(i);

            if (attr == R.styleable.ArcMenu_position) {

                int val = typedArray.getInt(attr, 0);

                // Values 0 to 4 map to the enum in declaration order; any other value keeps the
                // current position, LEFT_TOP at first.
                switch (val) {

                    case 0:
                        position = Position.LEFT_TOP;
                        break;
                    case 1:
                        position = Position.RIGHT_TOP;
                        break;
                    case 2:
                        position = Position.RIGHT_BOTTOM;
                        break;
                    case 3:
                        position = Position.LEFT_BOTTOM;
                        break;
                    case 4:
                        position = Position.CENTER_BOTTOM;
                        break;
                }
            } else if (attr == R.styleable.ArcMenu_radius) {

                radius = typedArray.getDimensionPixelSize(attr, radius);

            } else if (attr == R.styleable.ArcMenu_margin) {

                margin = typedArray.getDimensionPixelSize(attr, margin);
            }

        }

        typedArray.recycle();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);

            // A spec of 0 means UNSPECIFIED with size 0, so each child takes its own preferred
            // size, which onLayout and layoutCenterButton read back.
            child.measure(0, 0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are computed only when the bounds change, so later setPosition or setRadius
        // calls reach the layout only on the next changed pass.
        if (changed) {

            layoutCenterButton();

            int childCount = getChildCount();

            // Items are children 1 onward and i is the 0-based item index, so childCount - 1 items
            // are placed.
            for (int i = 0; i < childCount - 1; i++) {

                View childView = getChildAt(i + 1);

                // Items start hidden at their open places; animateMenuItems makes them visible
                // when the menu opens.
                childView.setVisibility(View.GONE);

                int childW = childView.getMeasuredWidth();
                int childH = childView.getMeasuredHeight();

                int cl = 0;
                int ct = 0;

                if (position == Position.CENTER_BOTTOM) {
                    // Bottom-center items split a half circle into childCount equal steps and skip
                    // both ends. With 3 children (2 items) the angles are 60 and 120 degrees, so
                    // cos gives +radius/2 and -radius/2 sideways.
                    ct = (int) (radius * Math.sin(Math.PI / childCount * (i + 1)));
                    cl = (int) (radius * Math.cos(Math.PI / childCount * (i + 1)));
                } else {
                    // Quarter circle from 0 to 90 degrees over childCount - 2 steps; 3 items give
                    // 0, 45 and 90. With a single item the step count is taken as 1, so the item
                    // sits at 0 degrees.
                    cl = (int) (radius * Math.sin(Math.PI / 2 / Math.max(childCount - 2, 1) * i));
                    ct = (int) (radius * Math.cos(Math.PI / 2 / Math.max(childCount - 2, 1) * i));
                }

                // Arc offsets run away from the chosen corner: at LEFT_TOP the first item's top
                // lies radius below the button's top. The branches below mirror whichever axes
                // touch the right or bottom edge.
                if (position == Position.LEFT_TOP) {
                    cl = cl + margin;
                    ct = ct + margin;
                }

                if (position == Position.LEFT_BOTTOM) {

                    ct = getMeasuredHeight() - childH - ct - margin;
                    cl = cl + margin;
                }

                if (position == Position.RIGHT_BOTTOM) {

                    ct = getMeasuredHeight() - childH - ct - margin;
                    cl = getMeasuredWidth() - childW - cl - margin;
                }

                if (position == Position.RIGHT_TOP) {

                    cl = getMeasuredWidth() - childW - cl - margin;
                    ct = ct + margin;
                }

                if (position == Position.CENTER_BOTTOM) {

                    // Subtracting cl puts items with a positive cosine left of center and those
                    // with a negative cosine right of it; the margin applies only at the bottom.
                    cl = getMeasuredWidth() / 2 - childW / 2 - cl;

                    ct = getMeasuredHeight() - childH - ct - margin;
                }

                childView.layout(cl, ct, cl + childW, ct + childH);
            }
        }
    }

    private ImageView centerButton;

    private void layoutCenterButton() {

        // Child 0 must exist and be an ImageView, or this fails on every changed layout.
        centerButton = (ImageView) getChildAt(0);

        // The container is the button's click listener, so each button click runs onClick.
        centerButton.setOnClickListener(this);

        int w = centerButton.getMeasuredWidth();
        int h = centerButton.getMeasuredHeight();

        int l = 0, t = 0;
        switch (position) {
            case LEFT_TOP:
                l = t = margin;
                break;
            case LEFT_BOTTOM:
                l = margin;
                t = getMeasuredHeight() - h - margin;
                break;

            case RIGHT_TOP:
                l = getMeasuredWidth() - w - margin;
                t = margin;
                break;

            case RIGHT_BOTTOM:
                l = getMeasuredWidth() - w - margin;
                t = getMeasuredHeight() - h - margin;
                break;
            // The button is centered horizontally, and the margin applies only below it.
            case CENTER_BOTTOM:
                l = getMeasuredWidth() / 2 - w / 2;
                t = getMeasuredHeight() - h - margin;
                break;
        }

        Log.e(TAG, l + " , " + t + " , " + (l + w) + " , " + (t + h));

        centerButton.layout(l, t, l + w, t + h);
    }

    @Override public void onClick(View v) {

        // Both calls read status before animateMenuItems flips it at its end, so a CLOSE status
        // leads to the opening animations.
        rotateCenterButton(status);
        animateMenuItems(300);
    }

    public void rotateCenterButton(Status status) {

        // The button turns 135 degrees while opening and back to 0 while closing; fillAfter holds
        // the end angle.
        if (status == Status.OPEN) {
            rotateView(centerButton, 45f + 90f, 0, 300);
        } else {
            rotateView(centerButton, 0, 45f + 90f, 300);
        }
    }

    private void rotateView(View view, float start, float end, int duration) {

        RotateAnimation rotateAnimation =
                new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(duration);

        rotateAnimation.setFillAfter(true);

        rotateAnimation.setAnimationListener(new RotateAnimationListener(this, view));

        view.startAnimation(rotateAnimation);
    }

    public void animateMenuItems(int duration) {

        int childCount = getChildCount();

        for (int i = 0; i < childCount - 1; i++) {

            View childView = getChildAt(i + 1);

            // Items made GONE by onLayout become visible here on each run.
            childView.setVisibility(View.VISIBLE);

            int cl = 0;
            int ct = 0;

            int xFlag = 1;
            int yFlag = 1;

            // The flags give each offset the sign that cancels how onLayout applied it, so the
            // slide point is the item's spot without its arc offset, next to the button's corner;
            // for CENTER_BOTTOM both stay 1, adding back what onLayout subtracted.
            if (position == Position.LEFT_TOP || position == Position.LEFT_BOTTOM) {
                xFlag = -1;
            }

            if (position == Position.LEFT_TOP || position == Position.RIGHT_TOP) {
                yFlag = -1;
            }

            // These are the same angles as in onLayout, so the slide distance matches the laid-out
            // offset exactly.
            if (position == Position.CENTER_BOTTOM) {
                ct = (int) (radius * Math.sin(Math.PI / childCount * (i + 1)));
                cl = (int) (radius * Math.cos(Math.PI / childCount * (i + 1)));
            } else {
                cl = (int) (radius * Math.sin(Math.PI / 2 / Math.max(childCount - 2, 1) * i));
                ct = (int) (radius * Math.cos(Math.PI / 2 / Math.max(childCount - 2, 1) * i));
            }

            AnimationSet animSet = new AnimationSet(true);
            Animation transAnim = null;

            // A closed menu opens here: items slide from the corner to their arc spot with an
            // overshoot and become clickable. An open menu closes: items slide back to the corner
            // and stop taking clicks.
            if (status == Status.CLOSE) {

                animSet.setInterpolator(new OvershootInterpolator(2f));
                transAnim = new TranslateAnimation(xFlag * cl, 0, yFlag * ct, 0);
                childView.setClickable(true);
                childView.setFocusable(true);
            } else {
                transAnim = new TranslateAnimation(0, xFlag * cl, 0, yFlag * ct);
                childView.setClickable(false);
                childView.setFocusable(false);
            }

            transAnim.setAnimationListener(new ItemAnimationListener(this, childView));

            // fillAfter keeps each item drawn at its end point, since a view animation moves only
            // the drawing, not the layout bounds.
            transAnim.setFillAfter(true);
            transAnim.setDuration(duration);

            RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            rotateAnim.setDuration(duration);
            rotateAnim.setFillAfter(true);

            animSet.addAnimation(rotateAnim);
            animSet.addAnimation(transAnim);

            childView.startAnimation(animSet);

            // Each run replaces the item listeners, giving each the child index i + 1.
            childView.setOnClickListener(ItemClickListenerFactory.create(this, childView, i + 1));
        }

        // Status flips only after every item animation has started, so the loop above always reads
        // the old status.
        toggleStatus();
    }

    /**
     * Handles a click on a menu item; {@code pos} counts the center button as 0.
     */
    static void onItemClicked(ArcMenu menu, View itemView, int pos, View clickedView) {
        if (menu.onItemClickListener != null) {
            // Listeners get the 0-based item index: the first item, child 1, is reported as 0.
            menu.onItemClickListener.onItemClick(itemView, pos - 1);
        }
        // This closes without animateMenuItems: items shrink or fade in place, the button rotates
        // by the current status, and toggleStatus then flips it.
        menu.animateSelection(pos - 1);
        menu.rotateCenterButton(menu.status);
        menu.toggleStatus();
    }

    final void toggleStatus() {
        if (status == Status.CLOSE) {
            // On opening, the whole container gets a click listener from
            // StatusClickListenerFactory; on closing, container clicks are turned off.
            this.setOnClickListener(StatusClickListenerFactory.create(this));
        } else {
            this.setClickable(false);
        }

        status = (status == Status.CLOSE ? Status.OPEN : Status.CLOSE);

        if (onStatusChangeListener != null) {
            onStatusChangeListener.onStatusChanged(status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnStatusChangeListener {
        void onStatusChanged(Status status);
    }

    /**
     * skipIndex is a 0-based item index. That item grows to 4x while fading out, and the rest
     * shrink to nothing, all over 100 ms and held by fillAfter.
     */
    final void animateSelection(int skipIndex) {
        for (int currentIndex = 0; currentIndex < getChildCount() - 1; currentIndex++) {
            View childView = this.getChildAt(currentIndex + 1);

            if (currentIndex == skipIndex) {
                childView.startAnimation(createExpandFadeAnimation(100));
            } else {
                childView.startAnimation(createShrinkAnimation(100));
            }
            childView.setClickable(false);
            childView.setFocusable(false);
        }
    }

    private Animation createShrinkAnimation(int duration) {

        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(duration);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    private Animation createExpandFadeAnimation(int duration) {

        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnim =
                new ScaleAnimation(1f, 4f, 1f, 4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);

        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);

        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    public Position getPosition() {
        return position;
    }

    /**
     * Neither this nor setRadius requests a layout. onLayout applies the new value only on its
     * next changed pass, while animateMenuItems uses it at once, so slides and laid-out spots can
     * differ until then.
     */
    public void setPosition(Position position) {
        this.position = position;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Sets status directly, without animating items, rotating the button or notifying the status
     * listener.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCenterButtonImage(int drawableId) {
        // centerButton is assigned in layoutCenterButton, so this needs a completed layout pass
        // first.
        centerButton.setImageResource(drawableId);
    }

    public OnStatusChangeListener getOnStatusChangeListener() {
        return onStatusChangeListener;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener onStatusChangeListener) {
        this.onStatusChangeListener = onStatusChangeListener;
    }
}
