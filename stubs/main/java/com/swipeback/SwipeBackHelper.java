// Stand-in for the SwipeBackHelper library (not served): a drag from the screen's left edge slides the page away and closes it.
package com.swipeback;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Each activity's swipe settings live in a static map: onCreate registers a page, onPostCreate
 * wraps the window's first child in a SwipeLayout, and onDestroy drops the entry. getCurrentPage
 * and onPostCreate throw if onCreate did not run first. The drag takes over only when it starts
 * within edgePercent of the width and moves right past the touch slop, more sideways than down. On
 * release past a third of the width, the activity finishes with no exit animation; otherwise the
 * content snaps back to its place.
 */
public final class SwipeBackHelper {

    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(Activity activity) {
        PAGES.put(activity, new SwipeBackPage(activity));
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            throw new IllegalStateException("SwipeBackHelper.onCreate was not called for this activity");
        }
        return page;
    }

    /** Puts the swipe layer between the window and the page's content. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** The swipe settings of one page. */
    public static final class SwipeBackPage {
        final Activity activity;
        boolean enabled = true;
        float edgePercent = 0.1f;
        /** Kept for the library's API; the page below does not move along in this stand-in. */
        boolean relateEnabled;
        int relateOffset;

        SwipeBackPage(Activity activity) {
            this.activity = activity;
        }

        public SwipeBackPage setSwipeBackEnable(boolean enable) {
            this.enabled = enable;
            return this;
        }

        /** The part of the screen's width, from the left, where a drag may start. */
        public SwipeBackPage setSwipeEdgePercent(float percent) {
            this.edgePercent = percent;
            return this;
        }

        public SwipeBackPage setSwipeRelateEnable(boolean enable) {
            this.relateEnabled = enable;
            return this;
        }

        public SwipeBackPage setSwipeRelateOffset(int offset) {
            this.relateOffset = offset;
            return this;
        }

        void attach() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeLayout) {
                return;
            }
            View content = decor.getChildAt(0);
            decor.removeView(content);
            SwipeLayout layout = new SwipeLayout(activity, this);
            layout.addView(content);
            decor.addView(layout, 0);
        }
    }

    /** Follows a horizontal drag that starts at the left edge; past a third of the width, closes. */
    static final class SwipeLayout extends FrameLayout {
        private final SwipeBackPage page;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        SwipeLayout(Context context, SwipeBackPage page) {
            super(context);
            this.page = page;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (!page.enabled) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - downX;
                    float dy = Math.abs(event.getY() - downY);
                    if (downX <= getWidth() * page.edgePercent && dx > touchSlop && dx > dy) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!dragging) {
                return super.onTouchEvent(event);
            }
            float dx = Math.max(0, event.getX() - downX);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content().setTranslationX(dx);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                        page.activity.finish();
                        page.activity.overridePendingTransition(0, 0);
                    } else {
                        content().setTranslationX(0);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
