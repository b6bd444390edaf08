/*
 * Shows the personal center: avatar, alias, VIP badge, sign-in row and seed count, all taken from
 * the user cached in UserManager, plus a red dot for an unread count. unsubscribeSubscriptions
 * redraws these from the cache. It runs when the view is created and whenever CodeOnlyEvent,
 * DefaultCodedEvent or StartupEventPoster arrives on the main thread. Each tappable row becomes a
 * click stream with its own subscriber, and every subscription goes through addSubscription.
 * onResume fetches UGC user info from the api, and the red dot follows the sticky IntValueEvent.
 */
package com.zensalio.drug.ui.main.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.event.IntValueEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;
import com.bumptech.glide.signature.StringSignature;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment {
    @BindView(R.id.ll_person_photo)
    LinearLayout mLlPersonPhoto;
    @BindView(R.id.iv_mall)
    ImageView mIvMall;
    @BindView(R.id.ll_sig_in)
    LinearLayout mLlSigIn;
    @BindView(R.id.ll_mall)
    LinearLayout mLlMall;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.rl_favorite)
    RelativeLayout mRlFavorite;
    @BindView(R.id.rl_invite_friends)
    RelativeLayout mRlInviteFriends;
    @BindView(R.id.rl_feed_back)
    RelativeLayout mRlFeedBack;
    @BindView(R.id.rl_seed_center)
    RelativeLayout mRlSeedCenter;
    @BindView(R.id.rl_read_article)
    RelativeLayout mReadArticle;
    @BindView(R.id.avatar)
    YDUserAvatarImageView mAvatar;
    @BindView(R.id.custom_login_text)
    TextView mCustomLoginText;
    @BindView(R.id.sigin_text)
    TextView mSignText;
    @BindView(R.id.seed_count)
    TextView mSeedCount;
    @BindView(R.id.red_dot)
    View mRedDot;


    /**
     * 未登录
     */
    @BindString(R.string.not_logined)
    String mNotLogin;

    /**
     * 签到
     */
    @BindString(R.string.sigin_in)
    String mSignIn;
    /**
     * Label for the sign-in row while the row is disabled.
     */
    @BindString(R.string.sigin_in_en)
    String mIsSigned;

    /**
     * 可用的种子
     */
    @BindString(R.string.seed_available_count)
    String mAvailable;

    public static PersonalCenterFragment newInstance() {
        Bundle args = new Bundle();
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller adds the view to the container.
        return inflater.inflate(R.layout.fragment_personal_center_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order here is redraw, then wire clicks, then apply the stored unread count.
        // getStickyEvent returns null when no count has been posted, and onEvent treats that as
        // zero.
        unsubscribeSubscriptions();
        bindClickListeners();
        onEvent(EventBus.getDefault().getStickyEvent(IntValueEvent.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so user info is fetched again each time.
        loadUgcUserInfo();
    }

    private void unsubscribeSubscriptions() {
        // Reads only the cached user; this method makes no network request.
        UserModel model = UserManager.getInstance().getUser();

        // Called before the null check because it handles a null model itself.
        updateSignInAndSeeds(model);

        if (model != null) {
            // The signature is the current time, so each call gets a new cache key and the avatar
            // is fetched again even when its URL is unchanged.
            Glide.with(UiThreadUtils.getContext())
                    .load(UserManager.getInstance().getAvatar())
                    .error(R.drawable.person_default)
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .placeholder(R.drawable.person_default)
                    .dontAnimate()
                    .override(300, 300)
                    .priority(Priority.HIGH)
                    .into(mAvatar.getAvatarView());

            mCustomLoginText.setText(UserManager.getInstance().getAlias());
            mAvatar.setVip(model.user.isVipUser());
        } else {
            // Logged out: default avatar, not-logged-in label, no VIP badge.
            mAvatar.getAvatarView().setImageResource(R.drawable.person_default);
            mCustomLoginText.setText(mNotLogin);
            mAvatar.setVip(false);
        }
    }

    private void bindClickListeners() {
        // Nine rows each get a dedicated subscriber that holds this fragment. mLlPersonPhoto and
        // mIvMall are bound but get no click stream here.
        addSubscription(ViewClickObservables.clicks(mAvatar).subscribe(new ChangePhotoSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mLlSigIn).subscribe(new SignInSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mLlMall).subscribe(new PersonalLoginSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlSeedCenter).subscribe(new SeedCenterSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlFavorite).subscribe(new FavoriteSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlFeedBack).subscribe(new FeedBackSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlInviteFriends).subscribe(new OpenInviteFriendsSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mReadArticle).subscribe(new SubscribeListSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlSetting).subscribe(new SettingSubscriber(this)));
    }

    final void loadDuibaUrl() {
        // Sends both uid and token. ProgressTransformer is applied after the scheduler transformer
        // and receives this fragment.
        addSubscription(
                api.getDuibaUrl(UserManager.getInstance().getUid(), UserManager.getInstance().getToken())
                        .compose(ApiTransformers.applySchedulers())
                        .compose(new ProgressTransformer(this))
                        .subscribe(new DuibaUrlSubscriber(this))
        );
    }

    private void loadUgcUserInfo() {
        addSubscription(api.getUgcUserInfo(UserManager.getInstance().getUid())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new UserInfoSubscriber(this)));
    }

    void updateSignInAndSeeds(UserModel model) {
        if (model != null) {
            // The row is enabled only when whetherSignIn is exactly "0". TextUtils.equals also
            // accepts null, which leaves the row disabled.
            mLlSigIn.setEnabled(TextUtils.equals("0", model.user.whetherSignIn));
            // Example: with newIntegral 12 the text is mAvailable followed by 12.
            mSeedCount.setText(mAvailable + String.valueOf(model.user.newIntegral));
        } else {
            // Logged out keeps the row enabled and shows the label with no number.
            mLlSigIn.setEnabled(true);
            mSeedCount.setText(mAvailable);
        }


        // The label is read back from the enabled state set above, so both branches must run
        // first. Enabled shows mSignIn; disabled shows mIsSigned.
        boolean isSigned = mLlSigIn.isEnabled();
        mSignText.setText(isSigned ? mSignIn : mIsSigned);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the fragment is attached, so counting waits until it is
        // added and has an activity.
        if (isVisibleToUser && activity != null && isAdded()) {
            countClick("我的");
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts into the base class's EventBus handling, which the @Subscribe methods below need.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent event) {
        // This event, DefaultCodedEvent and StartupEventPoster all just redraw from the cached
        // user.
        unsubscribeSubscriptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        unsubscribeSubscriptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogout(StartupEventPoster event) {
        unsubscribeSubscriptions();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueEvent event) {
        // A null event counts as zero unread.
        int unreadCount = event == null ? 0 : event.getValue();
        // Sticky delivery can arrive while the view fields are unbound and mRedDot is null.
        // INVISIBLE keeps the dot's space in the layout.
        if (mRedDot != null) {
            mRedDot.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
