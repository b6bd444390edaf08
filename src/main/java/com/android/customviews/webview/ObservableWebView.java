/*
 * WebView that reports scroll positions and its bottom state to registered listeners and tracks
 * the vertical direction of the current drag. A GestureDetector fed from onTouchEvent runs
 * DirectionGestureListener, which writes scrollDirection. dispatchTouchEvent reads that field to
 * decide whether the parent may intercept touches. The detector and the default scroll listener
 * are set up only in onFinishInflate outside edit mode.
 */
package com.android.customviews.webview;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * ObservableWebView
 * <p>
 * web view 可观测
 */

public class ObservableWebView extends WebView {

    @IntDef({ DIRECTION_UP, DIRECTION_DOWN, DIRECTION_NONE }) @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    public static final int DIRECTION_DOWN = 1;
    public static final int DIRECTION_UP = -1;
    public static final int DIRECTION_NONE = 0;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected List<OnBottomListener> bottomListeners;
    private GestureDetector         gestureDetector;
    private List<OnScrollListener>  scrollListeners;
    private boolean atBottom;

    private static final String TAG = "ObservableWebView";

    /**
     * Written by DirectionGestureListener on each scroll step and read in dispatchTouchEvent, so a
     * value set through the setter lasts only until the next step.
     */
    @Direction int scrollDirection = DIRECTION_NONE;

    public @Direction int getScrollDirection() {
        return scrollDirection;
    }

    public void setScrollDirection(@Direction int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    /**
     * WebView 是否滚动到了底部
     */
    public interface OnBottomListener {
        void onBottomChanged(boolean atBottom);
    }

    /**
     * WebView 滚动监听
     */
    public interface OnScrollListener {
        void onScrolled(int l, int t);
    }

    @Override protected void onFinishInflate() {
        if (!isInEditMode()) {
            addOnScrollListener(DefaultScrollListener.getInstance());
            initGestureDetector();
        }
        super.onFinishInflate();
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListeners != null && !scrollListeners.isEmpty()) {
            for (int i = 0, count = scrollListeners.size(); i < count; i++) {
                final OnScrollListener listener = scrollListeners.get(i);
                if (listener != null) {
                    listener.onScrolled(l, t);
                }
            }
        }

        // Scaled content height minus the scroll offset equals the view height only at the exact
        // bottom. For example, content 1000 at scale 1.5 floors to 1500; with scrollY 900 and
        // height 600, 1500 - 900 == 600, so atBottom is true.
        atBottom = (int) Math.floor(this.getContentHeight() * this.getScale()) - this.getScrollY()
                == this.getHeight();

        // Bottom listeners are called on every scroll change with the current value, not only when
        // it flips.
        if (bottomListeners != null && !bottomListeners.isEmpty()) {
            for (int i = 0, count = bottomListeners.size(); i < count; i++) {
                final OnBottomListener listener = bottomListeners.get(i);
                if (listener != null) {
                    listener.onBottomChanged(atBottom);
                }
            }
        }
    }

    public void addOnBottomListener(OnBottomListener listener) {
        // Lists are created on first add; null listeners are stored and then skipped during
        // dispatch.
        if (bottomListeners == null) bottomListeners = new ArrayList<>();
        bottomListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (scrollListeners == null) scrollListeners = new ArrayList<>();
        scrollListeners.add(listener);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // The parent is cast to ViewGroup, so this view must sit directly inside one.
        boolean recyclerCanDown = ((ViewGroup) getParent()).canScrollVertically(1);
        boolean webviewCanUp = ObservableWebView.this.canScrollVertically(-1);

        Log.d(TAG, "dispatchTouchEvent: " + " --- > recyclerCanDown : " + recyclerCanDown + " , webviewCanUp : "
                + webviewCanUp + " , currentDirection :" + scrollDirection);

        // scrollDirection still holds the previous step, because the detector sees this event only
        // later in onTouchEvent. When content scrolls down and the parent can't scroll further
        // down, the parent is told not to intercept. When content scrolls up and the page is at
        // its top, interception is allowed again.
        if (scrollDirection == DIRECTION_DOWN && !recyclerCanDown) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (scrollDirection == DIRECTION_UP && !webviewCanUp) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.dispatchTouchEvent(ev);
    }

    private void initGestureDetector() {
        this.gestureDetector = new GestureDetector(this.getContext(), new DirectionGestureListener(this));
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) gestureDetector.onTouchEvent(event);
        // The super result is ignored and true returned, so this view consumes every touch event
        // it receives.
        super.onTouchEvent(event);
        return true;
    }
}
