/*
 * Fills the activity's three view fields from a root view and clears them again in unbind. The
 * one-argument constructor searches the whole window, and a second unbind throws.
 */
package com.zensalio.drug.ui.main.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

/**
 * Assigns the app bar, the page's container and the empty view, in butterknife's generated form.
 */
public class YDCreditActivity_ViewBinding implements Unbinder {
    private YDCreditActivity target;

    @UiThread
    public YDCreditActivity_ViewBinding(YDCreditActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDCreditActivity_ViewBinding(YDCreditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDCreditActivity target = this.target;
        // target was set to null on the first call, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppNavbar = null;
        target.mWebContainer = null;
        target.mEmptyView = null;
    }
}
