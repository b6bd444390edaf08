/*
 * Connects each view field of an AdapterItemHeaderView to the child with the matching id in a
 * source view, and clears those fields on unbind. All seven lookups are required: a missing id or
 * a view of another class throws during binding, with the quoted field name in the message. With
 * the one-argument constructor the target is its own search root.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.imageview.YDUserAvatarImageView;
import com.zensalio.drug.R;

public class AdapterItemHeaderView_ViewBinding implements Unbinder {

    private AdapterItemHeaderView target;

    @UiThread
    public AdapterItemHeaderView_ViewBinding(AdapterItemHeaderView target) {
        this(target, target);
    }

    @UiThread
    public AdapterItemHeaderView_ViewBinding(AdapterItemHeaderView target, View source) {
        this.target = target;

        target.mNickImage = Utils.findRequiredViewAsType(source, R.id.nick_image, "field 'mNickImage'", YDUserAvatarImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source,R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source,R.id.btn_follow, "field 'mBtnFollow'", Button.class);
        // The layout must hold an ExpandableCircleMomentTextview at this id, since the header
        // calls isEllipsized and setMaxLines on it.
        target.mShareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'mShareContent'", ExpandableCircleMomentTextview.class);
        target.mTvCircleDetailContentMore = Utils.findRequiredViewAsType(source, R.id.circle_detail_content_more, "field 'mTvCircleDetailContentMore'", TextView.class);
        target.mRlExpandTool = Utils.findRequiredViewAsType(source, R.id.rl_expand_tool, "field 'mRlExpandTool'", RelativeLayout.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterItemHeaderView target = this.target;
        // Unbinding twice throws because the first call clears target. After unbinding, the
        // header's view fields are null, so calls that use them without a null check would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNickImage = null;
        target.mTvNickName = null;
        target.mBtnFollow = null;
        target.mShareContent = null;
        target.mTvCircleDetailContentMore = null;
        target.mRlExpandTool = null;
        target.mTop = null;
    }
}
