/*
 * ButterKnife binding for CircleSearchFragment. The constructor looks up each bound view in the
 * given root and assigns it to the matching fragment field, and unbind clears those fields again.
 * The required-view lookups throw when an id is missing from the layout, naming the field in the
 * message.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class CircleSearchFragment_ViewBinding implements Unbinder {
    private CircleSearchFragment target;

    /**
     * Must run on the UI thread after the layout is inflated, because it reads views from source.
     */
    @UiThread
    public CircleSearchFragment_ViewBinding(CircleSearchFragment target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mFocusView = Utils.findRequiredView(source, R.id.focus_view, "field 'mFocusView'");
        target.mIbClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottomRecyclerView, "field 'mBottomRecyclerView'", RecyclerView.class);
        target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'", PtrCustomLayout.class);
    }

    /**
     * Works only once: a second call throws because target is already null. Clearing the fields
     * drops the fragment's references to the views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CircleSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mFocusView = null;
        target.mIbClose = null;
        target.mTvCancel = null;
        target.mBottomRecyclerView = null;
        target.mLoadMoreListViewPtrFrame = null;
    }
}
