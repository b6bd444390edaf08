/*
 * Butter Knife binding for CircleFragment. The constructor finds the recycler view and the refresh
 * frame by id and assigns them to the target's fields; a missing view or a wrong type throws at
 * once. unbind clears both fields and drops the target.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    @UiThread
    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrLayout'", PtrCustomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // repeating.
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrLayout = null;
    }
}
