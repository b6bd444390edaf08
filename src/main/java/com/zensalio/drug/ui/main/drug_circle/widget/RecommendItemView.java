/*
 * Row for one recommended user. setData fills the avatar with its VIP mark, the name, the
 * description or a placeholder, and the follow button, and stores the data for later clicks.
 * During construction the layout is inflated and bound, then click streams for the whole row and
 * for each child are subscribed, each with its own subscriber built around this view.
 * openPersonalCenter, addFriend and the static updateFollowButton give those package classes
 * access to navigation, the follow request and the button state.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.ui.main.drug_circle.personal_center.YDCirclePersonalCenterActivity;
import com.zensalio.drug.util.ViewClickObservables;

public class RecommendItemView extends LinearLayout {

    @BindView(R.id.nick_image)
    YDUserAvatarImageView mNickImage;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.btn_follow)
    Button mBtnFollow;

    Context context;
    AppRecommendJson.Data data;
    private boolean fromVipList;
    /**
     * Set to this view during init; bindClicks subscribes to the whole row's clicks through it.
     */
    RecommendItemView self;

    View.OnClickListener clickListener;

    /**
     * Lets other classes in this package change the follow button, whose instance method is
     * private.
     */
    static void updateFollowButton(RecommendItemView view, boolean follow) {
        view.updateFollowButton(follow);
    }

    public RecommendItemView(Context context) {
        this(context, null);
    }

    public RecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecommendItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        context = getContext();
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.circle_recommend_item_view, this));
        // Order matters: self must be set and the fields bound before bindClicks runs, or it would
        // subscribe to null views.
        initSelfRef();
        bindClicks();
    }

    private void initSelfRef() {
        self = this;
    }

    private void bindClicks() {
        ViewClickObservables.clicks(self).subscribe(new RecommendItemAvatarSubscriber(this));
        ViewClickObservables.clicks(mNickImage).subscribe(new RecommendItemImageSubscriber(this));
        ViewClickObservables.clicks(mTvNickName).subscribe(new RecommendItemNameSubscriber(this));
        ViewClickObservables.clicks(mTvAddress).subscribe(new RecommendItemAddressSubscriber(this));
        ViewClickObservables.clicks(mBtnFollow).subscribe(new RecommendItemFollowSubscriber(this));
    }

    final void openPersonalCenter() {
        // Clicks before setData do nothing.
        if (null == data) {
            return;
        }
        CircleUserBean bean = new CircleUserBean(data);
        // Only a VIP user shown in VIP mode takes the Activity route with the extra argument 1.
        // The other route casts the context to BaseActivity, so either route needs an activity
        // context or the cast throws.
        if (fromVipList && data.isVipUser()) {
            YDCirclePersonalCenterActivity.start((Activity) context, bean, 1);
        } else {
            YDCirclePersonalCenterActivity.start((BaseActivity) context, bean);
        }
    }

    final void addFriend(Context context, CircleUserBean user) {
        // Schedulers are applied to the follow request before subscribing, and the result goes to
        // a subscriber holding this view and the given context.
        FriendsRepository.INSTANCE.follow(user).compose(ApiTransformers.applySchedulers()).subscribe(new RecommendItemFollowResultSubscriber(this, context));
    }

    public void setItemClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bindAvatarAndVip(AppRecommendJson.Data data) {
        ImageUtil.displayPathWithHolder(context, data.getAvatar(), mNickImage.getAvatarView(), R.drawable.person_default);
        mNickImage.setVip(data.isVipUser());
    }

    private void setNickName(String name) {
        mTvNickName.setText(name);
    }

    private void setAddress(String description) {
        String text = StringUtils.formatText(description);
        // TextUtils.isEmpty treats null and empty alike, so either result shows the no-description
        // string.
        if (TextUtils.isEmpty(text)) {
            mTvAddress.setText(R.string.recommend_has_no_description);
        } else {
            mTvAddress.setText(text);
        }
    }

    private void updateFollowButton(boolean follow) {
        // true offers following, with the button enabled and the follow label shown. false shows
        // the followed label and disables the button.
        if (follow) {
            mBtnFollow.setEnabled(true);
            mBtnFollow.setText(UiThreadUtils.getString(R.string.follow_text));
        } else {
            mBtnFollow.setText(UiThreadUtils.getString(R.string.followed));
            mBtnFollow.setEnabled(false);
        }
    }

    public void setData(AppRecommendJson.Data data) {
        // data must not be null. It is stored first, so click handlers always see the newest row.
        this.data = data;
        bindAvatarAndVip(data);
        setNickName(data.getName());
        setAddress(data.getIntroduce());
        // Example: for the viewer's own entry isMySelf is true, so the button shows the followed
        // label, disabled, even though no follow exists. For someone not yet followed, it is
        // enabled.
        boolean isFlseeself = UserManager.getInstance().isMySelf(data.member_id);
        boolean isFollowed = data.isFollowed();
        updateFollowButton(!isFlseeself && !isFollowed);
    }

    public void setVipMode(boolean vip) {
        fromVipList = vip;
    }

    public void setNickNameColor(@ColorRes int color) {
        mTvNickName.setTextColor(UiThreadUtils.getColor(color));
    }

}
