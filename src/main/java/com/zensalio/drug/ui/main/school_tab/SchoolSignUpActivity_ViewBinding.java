/*
 * Butter Knife binder that finds the sign-up activity's app bar, container and empty view and sets
 * them back to null on unbind.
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

public class SchoolSignUpActivity_ViewBinding implements Unbinder {
    private SchoolSignUpActivity target;

    @UiThread
    public SchoolSignUpActivity_ViewBinding(SchoolSignUpActivity target) {
        // Uses the window's decor view as root, so the search covers the whole content view; it
        // must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolSignUpActivity_ViewBinding(SchoolSignUpActivity target, View source) {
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
        SchoolSignUpActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Once these are null, SignUpWebViewClient and SignUpChromeClient skip updates to these
        // views.
        target.mAppBar = null;
        target.mContainer = null;
        target.mEmptyView = null;
    }
}
