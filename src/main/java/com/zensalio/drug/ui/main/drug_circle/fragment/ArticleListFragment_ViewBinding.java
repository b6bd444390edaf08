/*
 * Butter Knife binding for ArticleListFragment. Its constructor finds the recycler view and the
 * pull-to-refresh layout in the inflated view and assigns them to the fragment's fields, and
 * unbind clears those fields.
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

public class ArticleListFragment_ViewBinding implements Unbinder {
    private ArticleListFragment target;

    @UiThread
    public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // a mismatched layout fails at bind time rather than later.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mPtrLayout'", PtrCustomLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleListFragment target = this.target;
        // unbind works only once: target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the fragment's view fields are null until it is bound again.
        target.mRecyclerView = null;
        target.mPtrLayout = null;
    }
}
