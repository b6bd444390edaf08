/*
 * Base class for playback tabs that follows pager visibility. When shown it calls the subclass
 * hooks onActivated and then onShow; when hidden, or paused while visible, it stops
 * auto-scrolling. Auto-scroll control goes to the PlaybackDataManage singleton, so it is shared by
 * all instances. It also offers a handler, a touch listener and a scroll-state listener for
 * subclass lists.
 */
package com.zalrerex.cloudlive.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.zalrerex.sdk.data.PlaybackDataManage;

public abstract class PlaybackBasicFragment extends Fragment {
    public boolean visible = false;
    int scrollState = 0;
    protected boolean initialized = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so onResume and onPause act only for the visible tab.
        visible = isVisibleToUser;

        if (visible) {
            onActivated();
            onShow();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume calls onActivated again but not onShow, which runs only when the tab becomes
        // visible.
        if (visible) {
            onActivated();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible) {
            stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void stopAutoScroll() {
        PlaybackDataManage.getInstance().stopAutoScroll();
    }

    public void pauseAutoScroll() {
        PlaybackDataManage.getInstance().pauseAutoScroll();
    }

    public void resumeAutoScroll() {
        PlaybackDataManage.getInstance().resumeAutoScroll();
    }
    public Handler handler = new Handler();

    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    //记录列表的滑动状态
    public AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Stores the list's latest scroll state in this fragment's scrollState field.
            PlaybackBasicFragment.this.scrollState = scrollState;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }


    };
    abstract void  refreshList();
    abstract void onDataLoaded();
    abstract void onActivated();
    abstract void onShow();

}
