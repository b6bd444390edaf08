/*
 * Fills the search row's icon and text fields by looking up their ids in the given root, and
 * clears both on unbind. A second unbind throws.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleSearchItem_ViewBinding implements Unbinder {
    private CircleSearchItem target;

    @UiThread
    public CircleSearchItem_ViewBinding(CircleSearchItem target, View source) {
        this.target = target;

        // Uses the framework id android.R.id.icon, so the row layout must declare
        // @android:id/icon, not an app id.
        target.mIcon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'mIcon'", ImageView.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleSearchItem target = this.target;
        // Once target is nulled, any later unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTextView = null;
    }
}
