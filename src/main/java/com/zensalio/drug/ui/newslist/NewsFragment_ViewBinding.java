/*
 * Connects NewsFragment's six view fields to views found by id in the inflated layout, throwing if
 * a required view is missing or has the wrong type. unbind nulls those fields and drops the
 * target, so a second call fails with IllegalStateException instead of touching a stale fragment.
 */
package com.zensalio.drug.ui.newslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.it_news, "field 'mTabLayout'", TabLayout.class);
        target.mVpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mVpNews'", ViewPagerFixed.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mDetailView = Utils.findRequiredView(source, R.id.detail_view, "field 'mDetailView'");
        target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
        target.mAddBtn = Utils.findRequiredView(source, R.id.add, "field 'mAddBtn'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // Clearing target first makes unbind usable once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mVpNews = null;
        target.mEmptyView = null;
        target.mDetailView = null;
        target.mLoadMoreListViewPtrFrame = null;
        target.mAddBtn = null;
    }
}
