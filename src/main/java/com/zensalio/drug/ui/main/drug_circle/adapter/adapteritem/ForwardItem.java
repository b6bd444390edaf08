/*
 * List row that shows one forward of a circle post: the author's avatar, nickname, relative time
 * and the text content. bindView wires the view-level clicks once; the avatar and the nickname
 * lead to author subscribers, and the whole row posts a ForwardEvent through ForwardValidityFunc
 * and ForwardEventAction. bindDataAt stores the bean that those subscribers read at click time. It
 * also picks, per item, whether the content text looks touchable and copies via
 * ForwardCopySubscriber or is plain with a no-op subscriber.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.zensalio.drug.ui.main.drug_circle.widget.CircleTimeText;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.base.BaseViewHolder;
import com.zensalio.api.model.ForwardBean;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class ForwardItem extends BaseViewHolder<ForwardBean> {
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.nick_image)
    YDUserAvatarImageView mAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mNickName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * The activity that the subscribers use to start screens and check login. It is final, so one
     * holder serves one activity.
     */
    final BaseActivity activity;
    /**
     * Sent with every ForwardEvent from this row.
     */
    final String circleId;
    /**
     * The current item. It is null until the first bindDataAt, and the row-click filter checks it.
     */
    ForwardBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.circle_detail_comment_item_layout;
    }

    public ForwardItem(BaseActivity activity, String circleId) {
        this.activity = activity;
        this.circleId = circleId;
    }

    @Override
    public void bindDataAt(ForwardBean item, int position) {
        this.bean = item;

        ImageUtil.displayPathWithHolder(mAvatar.getContext(), item.avatar, mAvatar.getAvatarView(), R.drawable.person_default);
        mNickName.setText(item.getName());
        mTvTime.setText(CircleTimeText.format(item.create_time));
        // Touchable branch: isShow() false and non-empty content. Example: isShow false, content
        // "abc" gives a selected background, 3dp padding on left, top and bottom, and a click that
        // toasts "abc" after login. Any other case falls to the plain branch.
        if (!item.isShow() && !TextUtils.isEmpty(item.content)) {
            mContent.setBackgroundDrawable(UiThreadUtils.getDrawable(R.drawable.touchable_background_circle_child_item));
            mContent.setSelected(true);
            ScreenUtil.setPaddingDp(mContent, 3.0F, 3.0F, 0.0F, 3.0F);
            ViewClickObservables.clicks(mContent).subscribe(new ForwardCopySubscriber(this, item));
        } else {
            mContent.setBackgroundColor(Color.TRANSPARENT);
            mContent.setSelected(false);
            ScreenUtil.setPaddingDp(mContent, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewClickObservables.clicks(mContent).subscribe(new ForwardNoopSubscriber(this));
        }
        // Visibility is set first and then settled by the content check: empty or null content
        // hides the text, anything else shows it.
        mContent.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.content)) {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(item.content);
        } else {
            mContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        ViewClickObservables.clicks(mAvatar).subscribe(new ForwardAuthorOpenSubscriber(this));
        ViewClickObservables.clicks(mNickName).subscribe(new ForwardAuthorClickSubscriber(this));
        // Row clicks pass only once a bean is bound, so ForwardEventAction never sees a null bean.
        ViewClickObservables.clicks(itemView)
                .filter(ForwardValidityFunc.create(this))
                .subscribe(ForwardEventAction.create(this));
    }
}
