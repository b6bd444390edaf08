/*
 * Looks up the double-column item's post view and approve/comment bar by id in the given root, and
 * clears both on unbind. Unbind is single-use.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterApproveCommentView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemDoubleView;

public class CommentDoubleColumnPicItem_ViewBinding implements Unbinder {
    private CommentDoubleColumnPicItem target;

    @UiThread
    public CommentDoubleColumnPicItem_ViewBinding(CommentDoubleColumnPicItem target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type. A failure on the first
        // lookup leaves the second field unset.
        target.mMomentDoubleView = Utils.findRequiredViewAsType(source, R.id.moment_double_view, "field 'mMomentDoubleView'", CircleItemDoubleView.class);
        target.mAdapterApproveComment = Utils.findRequiredViewAsType(source, R.id.adapter_approve_comment, "field 'mAdapterApproveComment'", AdapterApproveCommentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentDoubleColumnPicItem target = this.target;
        // After the first unbind, target is null, so repeating the call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both view references are dropped so the holder no longer points into the released
        // layout.
        target.mMomentDoubleView = null;
        target.mAdapterApproveComment = null;
    }
}
