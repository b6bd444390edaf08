/*
 * Adds pull-to-refresh to a ScrollView by shifting its only child down with setTranslationY,
 * without resizing anything. Move events at the top turn finger travel into that offset. The
 * release springs the content back, and past the dp threshold it sets refreshing and calls the
 * listener. While refreshing is set, pulls are ignored until onRefreshComplete clears it.
 */
package com.zensalio.drug.widget.ScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 可下拉刷新的ScrollView：在顶部继续下拉超过 REFRESH_DISTANCE_DP 后松手，内容回弹并回调
 * onRefresh；刷新期间不再触发，直到调用 onRefreshComplete
 */
public class RefreshScrollView extends ScrollView {

    private static final int REFRESH_DISTANCE_DP = 80;
    /** 下拉距离按此比例折算成内容的位移 */
    private static final float OFFSET_RADIO = 2f;

    private boolean refreshEnabled;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    /**
     * -1 means no gesture; a move that arrives with no down event seen first takes its own Y as
     * the start.
     */
    private float downY = -1;

    public RefreshScrollView(Context context) {
        super(context);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 把 headerView 放到滚动内容（唯一的子布局）的最上面
     */
    public void setHeaderView(View headerView) {
        ((ViewGroup) getChildAt(0)).addView(headerView, 0);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * This must be called when the refresh work ends, or pulls stay disabled for good.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY < 0) {
                    downY = ev.getY();
                }
                // Example: a finger 300 px below its down point gives 300 / 2 = 150 px of content
                // offset.
                float pulled = (ev.getY() - downY) / OFFSET_RADIO;
                // Returning true keeps ScrollView from scrolling during the pull; an upward drag
                // gives a negative pull and falls through to normal scrolling.
                if (refreshEnabled && !refreshing && getScrollY() == 0 && pulled > 0 && content != null) {
                    content.setTranslationY(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (content != null && content.getTranslationY() > 0) {
                    boolean reached = content.getTranslationY()
                            > REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
                    content.animate().translationY(0).start();
                    // A cancelled gesture still springs back but never starts a refresh.
                    if (reached && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
