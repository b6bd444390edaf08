/*
 * Binds SchoolFragment's tab layout and pager to views found by id under the given root, throwing
 * if either is missing or has the wrong type. unbind nulls both fields, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class SchoolFragment_ViewBinding implements Unbinder {
    private SchoolFragment target;

    @UiThread
    public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
        this.target = target;

        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewPager = null;
    }
}
