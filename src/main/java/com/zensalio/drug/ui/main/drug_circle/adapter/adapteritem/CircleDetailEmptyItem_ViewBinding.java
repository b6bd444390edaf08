/*
 * Connects the empty-row holder's title field to the view with id title inside the given root, and
 * clears it on unbind. Unbind works only once per binding object.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleDetailEmptyItem_ViewBinding implements Unbinder {
    private CircleDetailEmptyItem target;

    @UiThread
    public CircleDetailEmptyItem_ViewBinding(CircleDetailEmptyItem target, View source) {
        this.target = target;

        // Throws at construction, naming field 'mTitle' in the message, if the root has no view
        // with this id or that view is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleDetailEmptyItem target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
