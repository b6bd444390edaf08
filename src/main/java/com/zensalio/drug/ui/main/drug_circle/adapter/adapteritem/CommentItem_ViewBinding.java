/*
 * Fills the comment holder's five view fields (button, time, avatar, nickname, content) by looking
 * up their ids in the given root. unbind nulls all five and detaches the holder, and it may run
 * only once.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class CommentItem_ViewBinding implements Unbinder {
    private CommentItem target;

    @UiThread
    public CommentItem_ViewBinding(CommentItem target, View source) {
        this.target = target;

        // The lookup order differs from the holder's field order; if one id is missing, the lookup
        // throws and every field after it stays unset.
        target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        // The avatar must be a YDUserAvatarImageView, because CommentItem calls getAvatarView on
        // it.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mAvatar'", YDUserAvatarImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentItem target = this.target;
        // A repeated unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All view references are dropped so the holder no longer holds the released views.
        target.mDelete = null;
        target.mTvTime = null;
        target.mAvatar = null;
        target.mNickName = null;
        target.mContent = null;
    }
}
