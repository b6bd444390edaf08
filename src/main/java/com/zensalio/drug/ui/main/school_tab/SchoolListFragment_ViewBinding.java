/*
 * Butter Knife binder that finds the fragment's app bar, container and empty view under a given
 * root view, and sets those fields back to null on unbind.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class SchoolListFragment_ViewBinding implements Unbinder {
    private SchoolListFragment target;

    @UiThread
    public SchoolListFragment_ViewBinding(SchoolListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolListFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once these are null, the callbacks that null-check mAppBar or mEmptyView skip their view
        // updates.
        target.mAppBar = null;
        target.mContainer = null;
        target.mEmptyView = null;
    }
}
