/*
 * A ListView with a TextView header whose height follows a pull and a TextView footer for loading
 * more. onTouchEvent tracks raw Y across events: moves at the top resize the header. On release,
 * the header either holds at the trigger height and refreshes or collapses, and an upward drag
 * ending on the last row may start a load. The two busy flags block repeats until stopRefresh and
 * stopLoadMore reset them.
 */
package com.zensalio.drug.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zensalio.drug.R;

/**
 * 下拉刷新、上拉加载更多的ListView：顶部下拉超过头部高度后松手刷新，
 * 到底部后上拉松手（或点击底部）加载更多；结束时调用 stopRefresh / stopLoadMore
 */
public class XListView extends ListView {

    /** 下拉距离按此比例折算成头部高度 */
    private static final float OFFSET_RADIO = 1.8f;

    private TextView mHeaderView;
    private TextView mFooterView;
    private int mHeaderTriggerHeight;
    /**
     * -1 means no gesture; onTouchEvent seeds it from the first event it sees, so a gesture whose
     * down event did not arrive still gets a start point.
     */
    private float mLastY = -1;
    private float mDownY = -1;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    private ListViewListener mListViewListener;
    private OnHeaderScrollListener mHeaderScrollListener;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // The trigger height is 60 dp, for example 180 px at density 3, which makes the footer's
        // minimum height 120 px.
        mHeaderTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        // Height 0 hides the header until a pull grows it; setHeaderHeight edits these params in
        // place.
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setMinHeight(mHeaderTriggerHeight * 2 / 3);
        mFooterView.setText(R.string.xlistview_footer_hint_normal);
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
        // The footer stays hidden until setPullLoadEnable(true), and startLoadMore refuses while
        // loading is disabled.
        mFooterView.setVisibility(GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
        mFooterView.setText(R.string.xlistview_footer_hint_normal);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        // The header collapses even when no refresh was running.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setListViewListener(ListViewListener l) {
        mListViewListener = l;
    }

    public void setHeaderScrollListener(OnHeaderScrollListener l) {
        mHeaderScrollListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
            mDownY = mLastY;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownY = mLastY;
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not the down point, so the header
                // grows step by step.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Once the header is open, upward moves pass this test too, so the header can
                // shrink back.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (headerHeight() > 0 || deltaY > 0)) {
                    // Example: a 90 px move adds 90 / 1.8 = 50 px of header.
                    setHeaderHeight((int) (headerHeight() + deltaY / OFFSET_RADIO));
                    updateHeaderHint();
                    // Keeps the top row in place while the header resizes.
                    setSelection(0);
                }
                break;
            // Any other action, such as up or cancel, ends the gesture here.
            default:
                float pulled = mDownY - ev.getRawY();
                // Reset so the next event starts a fresh gesture through the -1 check above.
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0) {
                    // Past the trigger height, the header holds at exactly that height while
                    // refreshing; otherwise it collapses.
                    if (headerHeight() > mHeaderTriggerHeight) {
                        mPullRefreshing = true;
                        setHeaderHeight(mHeaderTriggerHeight);
                        mHeaderView.setText(R.string.xlistview_header_hint_loading);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // pulled is positive when the finger ended above where it went down; startLoadMore
                // still applies its own checks.
                if (pulled > 0 && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Only one load callback can be outstanding, and none starts during a refresh.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        // The footer reuses the header's loading text, and stopLoadMore restores the normal hint.
        mFooterView.setText(R.string.xlistview_header_hint_loading);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void updateHeaderHint() {
        // Uses the same threshold as the release, so the ready hint shows exactly when letting go
        // would refresh.
        mHeaderView.setText(headerHeight() > mHeaderTriggerHeight
                ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
    }

    private int headerHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative heights are clamped to 0, and the listener hears the clamped value.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
        if (mHeaderScrollListener != null) {
            mHeaderScrollListener.onHeaderScroll(lp.height);
        }
    }

    /**
     * 下拉头部高度变化的回调（0 为收起）
     */
    public interface OnHeaderScrollListener {
        void onHeaderScroll(int height);
    }

    /**
     * 刷新与加载更多的回调
     */
    public interface ListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
