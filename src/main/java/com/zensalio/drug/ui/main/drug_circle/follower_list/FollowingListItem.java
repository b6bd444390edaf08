/*
 * Row holder for one user in the following/fans list. bindView sets up two click pipelines per
 * holder. The follow button emits only while it is enabled and a user is bound, and a click on the
 * row emits the bound user for its profile. Both pipelines pass the user and position to the
 * presenter's listener. bindDataAt stores the user and position that the pipelines read at click
 * time, loads the avatar and sets the follow button.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;

import com.bumptech.glide.signature.StringSignature;

public class FollowingListItem extends BaseViewHolder<CircleUserBean> {

    final FollowingListPresenter.ItemActionListener listener;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.introduction)
    TextView mIntroduction;
    @BindView(R.id.follow)
    TextView mFollow;
    @BindView(R.id.avatar)
    YDUserAvatarImageView mAvatar;

    /**
     * Set by bindDataAt and read by the click filters and mappers; it is null until the first
     * bind, which is why the pipelines drop clicks before then.
     */
    CircleUserBean user;
    int position;

    public FollowingListItem(FollowingListPresenter.ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(@NonNull View itemView) {
        super.bindView(itemView);
        ViewClickObservables.clicks(mFollow)
                .filter(FollowEnabledFunc.create(this))
                .filter(UserNotNullFilter.create(this))
                .map(CurrentUserFunc.create(this))
                .subscribe(new FollowClickSubscriber(this));
        ViewClickObservables.clicks(itemView)
                .filter(UserNotNullCheck.create(this))
                .map(CurrentUserSelector.create(this))
                .subscribe(new ProfileClickSubscriber(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_following;
    }

    @Override
    public void bindDataAt(CircleUserBean user, int position) {
        this.user = user;
        this.position = position;
        Glide
                .with(UiThreadUtils.getContext())
                .load(user.getAvatar())
                .error(R.drawable.person_default)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .placeholder(R.drawable.person_default)
                .dontAnimate().priority(Priority.HIGH)
                .into(mAvatar.getAvatarView());
        mAvatar.setVip(user.isVipUser());
        mName.setText(user.getName());
        mIntroduction.setText(user.getIntroduce());
        updateFollowButton(user);
    }

    private void updateFollowButton(CircleUserBean user) {
        // 如果用户查看自己的好友列表, 则列表中的自己不提供关注操作
        if (TextUtils.equals(user.member_id, UserManager.getInstance().getUid())) {
            mFollow.setVisibility(View.GONE);
        } else {
            mFollow.setVisibility(View.VISIBLE);
            mFollow.setText(user.ismainfollow ? "已关注" : "关注");
            // A disabled button also stops the follow pipeline, whose first filter checks
            // isEnabled.
            mFollow.setEnabled(!user.ismainfollow);
        }
    }
}
