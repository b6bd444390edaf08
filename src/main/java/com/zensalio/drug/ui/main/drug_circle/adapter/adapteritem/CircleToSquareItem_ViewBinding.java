/*
 * Looks up the square link's TextView by id in the given root, and nulls it on unbind; unbind may
 * run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleToSquareItem_ViewBinding implements Unbinder {
    private CircleToSquareItem target;

    @UiThread
    public CircleToSquareItem_ViewBinding(CircleToSquareItem target, View source) {
        this.target = target;

        // Throws at construction if the layout lacks a TextView with id to_square.
        target.mToSquare = Utils.findRequiredViewAsType(source, R.id.to_square, "field 'mToSquare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleToSquareItem target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToSquare = null;
    }
}
