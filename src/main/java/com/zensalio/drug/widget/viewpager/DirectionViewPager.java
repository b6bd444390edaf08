package com.zensalio.drug.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager that tells which way the user drags: once a drag passes the touch slop, and again each
 * time it turns, the listener hears isNext (dragging towards the next page) with type
 * DIRECTION_DRAGGING. It also hears each page selected and each scroll step.
 */
public class DirectionViewPager extends ViewPager {

    public static final int DIRECTION_DRAGGING = 1;

    private final int touchSlop;
    private float downX;
    private int lastDirection;
    private DirectionPageListener directionPageListener;
    private OnPageChangeListener pageChangeListener;

    public DirectionViewPager(Context context) {
        this(context, null);
    }

    public DirectionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDirectionPageListener(DirectionPageListener listener) {
        directionPageListener = listener;
        removeOnPageChangeListener(pageChangeListener);
        if (listener == null) return;
        addOnPageChangeListener(pageChangeListener = new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                directionPageListener.onPageSelected(position);
            }

            /**
             * toRight: the pages move to the right, towards the previous page (the scrolled
             * position lies left of the current item).
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                directionPageListener.onPageScrolled(position < getCurrentItem(), position,
                        positionOffset, positionOffsetPixels);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    int direction = dx < 0 ? 1 : -1;
                    if (direction != lastDirection) {
                        lastDirection = direction;
                        if (directionPageListener != null) {
                            directionPageListener.onDirectionChanged(direction > 0, DIRECTION_DRAGGING);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface DirectionPageListener {
        void onDirectionChanged(boolean isNext, int directionType);

        void onPageSelected(int position);

        void onPageScrolled(boolean toRight, int relativePosition, float positionOffset, int positionOffsetPixels);
    }
}
