/*
 * Binds PrivateActivity's navigationBar field to the app_navbar view and releases it again.
 * unbind() clears the field and the stored target so the activity no longer holds the view. It can
 * run only once per instance, and a second call throws.
 */
package com.zensalio.drug.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class PrivateActivity_ViewBinding implements Unbinder {
    private PrivateActivity target;

    @UiThread
    public PrivateActivity_ViewBinding(PrivateActivity target) {
        // Searches from the window's decor view, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrivateActivity_ViewBinding(PrivateActivity target, View source) {
        this.target = target;

        // Throws at bind time if app_navbar is missing or is not an AppBar.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'navigationBar'", AppBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navigationBar = null;
    }
}
