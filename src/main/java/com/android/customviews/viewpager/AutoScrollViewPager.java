/*
 * Turns the pager one page forward on a timer through a self-reposting task on the main-thread
 * Handler. The task runs only while autoScroll is true, and from the last page it goes back to the
 * first. A touch down stops the timer and the lift or cancel restarts it, but only if the touch
 * was what stopped it. Detaching from the window cancels the task but keeps autoScroll, so
 * attaching again restarts it. At construction, reflection swaps ViewPager's private scroller for
 * a DurationScroller whose factor stretches the page-turn animation. If that swap fails, scroller
 * is null and the factor settings have no effect.
 */
package com.android.customviews.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Banner pager that turns to the next page every interval once started, from the last page back
 * to the first. A touch holds it until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds between page turns.
     */
    private long interval = 1500;
    private boolean autoScroll;
    private boolean stoppedByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DurationScroller scroller;
    /**
     * 0 unless set, and then the turn back to the first page is a jump.
     */
    private double borderFactor;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!autoScroll) {
                return;
            }
            PagerAdapter adapter = getAdapter();
            // With zero or one page there is nothing to turn, but the task still reposts so it
            // keeps running if pages are added later.
            if (adapter != null && adapter.getCount() > 1) {
                int next = nextItem(getCurrentItem(), adapter.getCount());
                if (next == 0 && borderFactor > 0 && scroller != null) {
                    turnBackToFirst();
                } else {
                    // Smooth scrolling is used for every step except the wrap to page 0, which
                    // jumps.
                    setCurrentItem(next, next != 0);
                }
            }
            // Each run schedules the next, so one post keeps the loop going until removeCallbacks
            // or autoScroll being false ends it.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setUpScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpScroller();
    }

    /**
     * The page after current, the first page after the last.
     */
    static int nextItem(int current, int count) {
        // current 4 of 5 pages gives 0; no pages gives 0.
        return count <= 0 ? 0 : (current + 1) % count;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any pending run first keeps repeated starts from running two loops at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Stretches the page-turn animation by this factor (1 keeps the pager's own speed).
     */
    public void setScrollFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    /**
     * With a factor above 0 the turn from the last page back to the first is animated, stretched
     * by it; without one that turn is a jump.
     */
    public void setBorderFactor(double factor) {
        // Read only when the task wraps from the last page to the first.
        borderFactor = factor;
    }

    private void turnBackToFirst() {
        // The duration is read when the scroller starts during setCurrentItem, so the normal
        // factor is put back right after and affects later turns only.
        double factor = scroller.factor;
        scroller.factor = borderFactor;
        setCurrentItem(0, true);
        scroller.factor = factor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only a pager that is actually running is stopped, and stoppedByTouch records that, so
        // lifting the finger does not start a pager the caller had stopped.
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            stoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
            stoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending run so nothing is posted for a detached view; autoScroll stays true
        // for the restart on reattach.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    private void setUpScroller() {
        try {
            // Uses ViewPager's private scroller and interpolator fields by name; the new scroller
            // reuses the same interpolator, so only the duration changes.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            // Leaves scroller null, so setScrollFactor does nothing and the border turn falls back
            // to a jump.
            scroller = null;
        }
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Every page-turn duration is scaled: 600 ms with factor 2 becomes 1200 ms, and the
            // result is truncated to an int.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
