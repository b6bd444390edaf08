/*
 * Binds the square activity's app bar. The constructor looks up app_navbar under the given root
 * view, by default the window's decor view, and stores it in mAppNavbar; unbind clears the field
 * and may be called only once.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDSquareActivity_ViewBinding implements Unbinder {
    private YDSquareActivity target;

    @UiThread
    public YDSquareActivity_ViewBinding(YDSquareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDSquareActivity_ViewBinding(YDSquareActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not an AppBar, naming the
        // field in the message.
        target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDSquareActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppNavbar = null;
    }
}
