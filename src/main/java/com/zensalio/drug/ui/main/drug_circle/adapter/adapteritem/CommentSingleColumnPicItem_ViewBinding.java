/*
 * Looks up the single-column item's post view and approve/comment bar by id in the given root, and
 * nulls them on unbind. Unbind can run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.AdapterApproveCommentView;
import com.zensalio.drug.ui.main.drug_circle.widget.CircleItemSingleView;

public class CommentSingleColumnPicItem_ViewBinding implements Unbinder {
    private CommentSingleColumnPicItem target;

    @UiThread
    public CommentSingleColumnPicItem_ViewBinding(CommentSingleColumnPicItem target, View source) {
        this.target = target;

        // Throws if moment_single_view is missing or is not a CircleItemSingleView; the bar lookup
        // after it then never runs.
        target.mMomentSingleView = Utils.findRequiredViewAsType(source, R.id.moment_single_view, "field 'mMomentSingleView'", CircleItemSingleView.class);
        target.mAdapterApproveComment = Utils.findRequiredViewAsType(source, R.id.adapter_approve_comment, "field 'mAdapterApproveComment'", AdapterApproveCommentView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentSingleColumnPicItem target = this.target;
        // After the first unbind, target is null, so repeating the call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both references are dropped so the holder cannot reach views from a released layout.
        target.mMomentSingleView = null;
        target.mAdapterApproveComment = null;
    }
}
