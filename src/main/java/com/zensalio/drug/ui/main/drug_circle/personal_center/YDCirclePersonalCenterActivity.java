/*
 * Shows a circle user's profile page: a collapsing header with avatar, background, name,
 * introduction and fan and follow counts, a tabbed pager below it, and follow and private-message
 * buttons for other users. onCreate reads the user bean from the intent bundle and stops with an
 * exception if there is none. It binds that bean at once, then reloads it from FriendsRepository;
 * for another user it also asks whether they are already followed. The shared fields user,
 * followed, scrollRatio and pageIndex tie the parts together: click streams read user and
 * followed, the app bar offset sets scrollRatio and fades the title, and pageIndex picks the first
 * tab once. Event bus events reload the profile or close the page, and picking a gallery image
 * uploads it as the background.
 */
package com.zensalio.drug.ui.main.drug_circle.personal_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.util.PreferencesHelper;
import com.android.common.util.ScreenUtil;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.imageview.YDUserAvatarImageView;
import com.android.customviews.viewpager.ViewPagerFixed;
import com.base.BaseActivity;
import com.base.BasePagination;
import com.base.EnsureLoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daasuu.bl.BubbleLayout;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.api.model.CircleUserBean;
import com.zensalio.api.request.Observables;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CircleFollowEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.circle.chat.ChatActivity;
import com.zensalio.drug.ui.main.drug_circle.follower_list.FollowingListLabel;
import com.zensalio.drug.ui.main.drug_circle.follower_list.YDFollowingListActivity;
import com.zensalio.drug.ui.main.drug_circle.friends_list.source.FriendsRepository;
import com.zensalio.drug.ui.main.personal.PersonalImagePreviewActivity;
import com.zensalio.drug.user.change.YDUserChangePhotoActivity;
import com.zensalio.drug.util.AnalyticsUtil;
import com.zensalio.drug.util.TrackingEvents;
import com.zensalio.drug.util.ViewClickObservables;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YDCirclePersonalCenterActivity extends EnsureLoginActivity {
    /**
     * 关注的按钮
     */
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    /**
     * 粉丝
     */
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;

    /**
     * 关注
     */
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;

    /**
     * 简介
     */
    @BindView(R.id.introduction)
    TextView mIntroduce;

    /**
     * 设置按钮
     */
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;

    /**
     * 私信按钮
     */
    @BindView(R.id.private_message)
    TextView mPrivateMessage;

    /**
     * 底部按钮
     */
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;

    /**
     * 底部的分隔线
     */
    @BindView(R.id.bottom_line)
    View mBottomLine;

    /**
     * 用户信息
     */
    @BindView(R.id.user_layout)
    LinearLayout mUserLayout;

    /**
     * 粉丝和关注的容器
     */
    @BindView(R.id.follow_fans_container)
    RelativeLayout mFollowFansContainer;

    /**
     * Toolbar标题
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * 阅读限制提示气泡
     */
    @BindView(R.id.read_limit_tip)
    BubbleLayout mReadLimitTip;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.viewPager)
    ViewPagerFixed mViewPager;

    /**
     * 头像视图
     */
    @BindView(R.id.avatar)
    YDUserAvatarImageView mAvatar;

    /**
     * 背景
     */
    @BindView(R.id.background)
    ImageView mBackground;

    @BindView(R.id.line)
    View mLine;

    /**
     * toolbar的返回按钮
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * 用户名
     */
    @BindView(R.id.nick_name)
    TextView mNickName;

    /**
     * 用户信息
     */
    CircleUserBean user;

    /**
     * 用户是否被我关注
     */
    boolean followed;

    public static final String KEY_BUNDLE = "bundle";

    public static final String KEY_USER = "key_user";

    /**
     * Tab to select after the first bind. It comes from the intent or the saved state and defaults
     * to 0.
     */
    int pageIndex = 0;

    public static final String KEY_INDEX = "KEY_INDEX";

    /**
     * Collapse ratio of the app bar, written by updateToolbarAlpha. It is 0 when the header is
     * fully expanded and 1 when it is fully collapsed.
     */
    float scrollRatio;

    PersonalCenterPagerAdapter pagerAdapter;

    /**
     * Set once the initial tab has been posted, so a later rebind of user info does not jump back
     * to pageIndex.
     */
    boolean pageSelected;

    // 头部完全展开时才允许刷新
    BasePagination.RefreshGuard refreshGuard = ActivityBooleanSupplier.create(this);

    /**
     * Uses exact equality, so the header only counts as expanded when the offset is exactly 0. Any
     * partial scroll, even one pixel, makes this false.
     */
    final boolean isHeaderExpanded() {
        return scrollRatio == 0.0F;
    }

    YDCirclePersonalCenterActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_personal_center);
        ButterKnife.bind(this);
        activity = this;
        // The user must be read before initViews, because each init step dereferences
        // user.member_id.
        readIntent();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the bean so a recreated activity still has a user. It is restored after onCreate
        // has already used the intent copy.
        outState.putParcelable(KEY_USER, user);
        outState.putInt(KEY_INDEX, pageIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        readArguments(savedInstanceState);
    }

    private void readIntent() {
        readArguments(getIntent().getBundleExtra(KEY_BUNDLE));
    }

    /**
     * A null bundle leaves the current fields unchanged, so on restore the intent values stay if
     * nothing was saved. If no user is set after that, the activity cannot render, so it throws.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            user = bundle.getParcelable(KEY_USER);
            pageIndex = bundle.getInt(KEY_INDEX);
        }

        if (user == null) {
            throw new RuntimeException("must put MomentUserBean into intent before start YDMomentPersonalCenterActivity");
        }
    }

    int nickNameMaxWidth;

    /**
     * Order matters here. The nickname width must be captured before bindUserInfo calls
     * setTextMaxWidth, and pagerAdapter is created in initToolbarAndTabs before bindUserInfo uses
     * it.
     */
    private void initViews() {
        initNickNameWidth();
        initToolbarAndTabs();
        bindClicks();
        bindUserInfo();
        loadUserInfo();
    }

    private void initNickNameWidth() {
        // TextView.getMaxWidth exists only from API 16, so older devices fall back to a fixed
        // 176dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            nickNameMaxWidth = mNickName.getMaxWidth();
        } else {
            nickNameMaxWidth = ScreenUtil.dpToPx(176);
        }

        mFollowFansContainer.postDelayed(new TabWidthSyncRunnable(this), 30);
    }

    private void setTextMaxWidth(boolean isVip) {
        int targetWidth = nickNameMaxWidth;

        // VIP users get double the width, for example 300 px becomes 600. The > 0 check keeps a
        // zero or negative width from being shifted.
        if (isVip && targetWidth > 0) {
            targetWidth = targetWidth << 1;
        }

        mNickName.setMaxWidth(targetWidth);
        mIntroduce.setMaxWidth(targetWidth);
    }

    private void loadUserInfo() {
        // Fetches the latest profile by member_id and hands the result to UserInfoSubscriber. The
        // subscription is registered with the activity.
        addSubscription(FriendsRepository.INSTANCE
                .getFriendById(user.member_id)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new UserInfoSubscriber(this)));
    }

    /**
     * 初始化头部
     */
    private void initToolbarAndTabs() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayShowTitleEnabled(false);

        // Titles are turned off on both the action bar and the collapsing layout because
        // mToolbarTitle is faded in by hand in updateToolbarAlpha.
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener.create(this));

        pagerAdapter = new PersonalCenterPagerAdapter(getSupportFragmentManager(), user.member_id);
        mViewPager.setAdapter(pagerAdapter);
        mTabs.setupWithViewPager(mViewPager);

        // On your own page the setting icon is shown and the bottom follow and message bar is
        // hidden. The pager's bottom margin is set to 0 so it fills the space the bar leaves.
        if (isSelf()) {
            mIvSetting.setVisibility(View.VISIBLE);
            mBottomBar.setVisibility(View.GONE);
            mBottomLine.setVisibility(View.GONE);
            mReadLimitTip.setVisibility(View.GONE);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mViewPager.getLayoutParams();
            lp.bottomMargin = 0;
            mViewPager.setLayoutParams(lp);

        } else {
            mIvSetting.setVisibility(View.GONE);

            // Only for other users: asks whether they are followed, and FollowStateSubscriber
            // receives the answer.
            addSubscription(FriendsRepository.INSTANCE
                    .isFriend(user.member_id)
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(new FollowStateSubscriber(this)));
        }
    }

    /**
     * 更新关注按钮
     *
     * @param following 关注状态
     */
    final void updateFollowButton(boolean following) {
        // The button is selected when the user is not followed. updateReadLimitTip reads that
        // selected state to decide whether to show the tip.
        followed = following;
        if (followed) {
            mTvFollow.setText(R.string.followed);
            mTvFollow.setSelected(false);
        } else {
            mTvFollow.setText(R.string.follow_text);
            mTvFollow.setSelected(true);
        }
    }

    private Boolean selfCache = null;

    /**
     * @return 判断是否是自己
     */
    final boolean isSelf() {
        // Computed once on first call from the logged-in uid. A later change of the logged-in
        // account is not seen by this cache.
        if (selfCache == null) {
            selfCache = TextUtils.equals(user.member_id, UserManager.getInstance().getUid());
        }
        return selfCache;
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        // Every stream is added through addSubscription. Count and message clicks pass only while
        // user is non-null, and background clicks pass only on your own page.
        addSubscription(ViewClickObservables.clicks(mIvSetting).subscribe(new PersonalInfoSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mTvFollow).subscribe(
                FollowClickAction.create(this), ThrowableErrorAction.getInstance()));

        addSubscription(ViewClickObservables.clicks(mPrivateMessage)
                .filter(HasUserFunc.create(this))
                .subscribe(PrivateMessageClickAction.create(this), ThrowableErrorAction.getInstance()));

        addSubscription(ViewClickObservables.clicks(mTvFansNum)
                .filter(HasUserFunc.create(this))
                .subscribe(FansNumClickAction.create(this)));

        addSubscription(ViewClickObservables.clicks(mTvFollowNum)
                .filter(HasUserFunc.create(this))
                .subscribe(FollowNumClickAction.create(this), ThrowableErrorAction.getInstance()));

        addSubscription(ViewClickObservables.clicks(mBackground).filter(IsSelfFunc.create(this))
                .subscribe(PickBackgroundAction.create(this), ThrowableErrorAction.getInstance()));

        mViewPager.addOnPageChangeListener(new PersonalCenterPageListener(this));
    }

    /**
     * Logs the click first. It then toggles using the cached followed flag rather than asking the
     * server again.
     */
    final void onFollowClick(Void v) {
        AnalyticsUtil.logPersonalFollow(activity, activity.getFriendlyPageName(), user.member_id);
        TrackingEvents.trackPersonalFollow(activity.getFriendlyPageName(), user.member_id);
        if (followed) {
            unfollowUser();
        } else {
            followUser();
        }
    }

    /** The click streams' errors are ignored. */
    static void ignoreClickError(Throwable throwable) {
    }

    final Boolean hasUser(Void v) {
        return user != null;
    }

    final void onPrivateMessageClick(Void v) {
        ChatActivity.start(activity, user.getUserId(), String.valueOf(mToolbarTitle.getText()), null);
        AnalyticsUtil.logPersonalMessage(activity, user.member_id);
        TrackingEvents.trackPersonalMessage(user.member_id);
    }

    final void onFansNumClick(Void v) {
        // The fans list opens only when the count string is non-empty and not "0". A zero count
        // therefore gives a dead click.
        if (!TextUtils.isEmpty(user.fanstotal) && !TextUtils.equals("0", user.fanstotal)) {
            YDFollowingListActivity.start(activity, FollowingListLabel.FANS_LIST_LABEL, user.member_id);
        }
    }

    final void onFollowNumClick(Void v) {
        if (!TextUtils.isEmpty(user.followtotal) && !TextUtils.equals("0", user.followtotal)) {
            YDFollowingListActivity.start(activity, FollowingListLabel.FOLLOW_LIST_LABEL, user.member_id);
        }
    }

    final Boolean isSelf(Void v) {
        return isSelf();
    }

    /**
     * Opens the image picker with REQUEST_CODE_PICK, and onActivityResult handles the chosen
     * image.
     */
    final void pickBackground(Void v) {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK);
    }

    final void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // verticalOffset is negative as the bar collapses. For example, -150 with a scroll range
        // of 200 gives 0.75, which reaches TITLE_SHOW_RATIO and shows the title.
        updateToolbarAlpha((float) Math.abs(verticalOffset) / totalScrollRange);
    }

    private boolean titleHidden = true;

    private static final float TITLE_SHOW_RATIO = 0.75f;

    /**
     * 更新toolbar不透明度
     *
     * @param alphaPercent 不透命度
     */
    private void updateToolbarAlpha(float alphaPercent) {
        scrollRatio = alphaPercent;
        if (alphaPercent >= TITLE_SHOW_RATIO) {
            // titleHidden records which side of the threshold was last animated. Animations run
            // only when the ratio crosses 0.75, not on every offset callback.
            if (titleHidden) {
                startAlphaAnimation(mToolbarTitle, ANIMATION_DURATION, View.VISIBLE);
                startAlphaAnimation(mUserLayout, ANIMATION_DURATION, View.INVISIBLE);
                startAlphaAnimation(mLine, ANIMATION_DURATION, View.VISIBLE);
                // Switches the back icon's drawable level between 2 when collapsed and 1 when
                // expanded.
                mIvBack.setImageLevel(2);
                titleHidden = false;
            }
        } else {
            if (!titleHidden) {
                startAlphaAnimation(mToolbarTitle, ANIMATION_DURATION, View.INVISIBLE);
                startAlphaAnimation(mUserLayout, ANIMATION_DURATION, View.VISIBLE);
                startAlphaAnimation(mLine, ANIMATION_DURATION, View.INVISIBLE);
                mIvBack.setImageLevel(1);
                titleHidden = true;
            }
        }
    }

    private static final int ANIMATION_DURATION = 300;

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        // Fades from 0 to 1 for VISIBLE and from 1 to 0 for any other value. fillAfter keeps the
        // final alpha, and clearAnimation stops a fade that is still running before the new one
        // starts.
        AlphaAnimation alphaAnimation = visibility == View.VISIBLE ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.clearAnimation();
        v.startAnimation(alphaAnimation);
    }

    /**
     * 更新阅读限制提示的显示状态
     *
     * @param followSelected 当前是否在第二个标签页
     */
    final void updateReadLimitTip(boolean followSelected) {
        if (mReadLimitTip != null) {
            // The tip appears only on the second tab, only when the bottom bar is visible (that
            // is, another user's page), and only when the follow button is selected (that is, not
            // yet followed).
            boolean showTip = followSelected && (mBottomBar.getVisibility() == View.VISIBLE) && (mTvFollow.isSelected());
            mReadLimitTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        }
    }

    private static final int REQUEST_CODE_PICK = 2;

    private static final int ITEM_LIMIT = 3;

    /**
     * 关注用户
     */
    final void followUser() {
        // ProgressTransformer is applied after the schedulers so a progress indicator shows during
        // the request. FollowResultSubscriber handles the outcome.
        addSubscription(FriendsRepository.INSTANCE
                .follow(user)
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this))
                .subscribe(new FollowResultSubscriber(this)));
    }

    /**
     * 取关用户
     */
    final void unfollowUser() {
        // Mirrors followUser but calls unfollow and sends the result to UnfollowResultSubscriber.
        addSubscription(FriendsRepository.INSTANCE
                .unfollow(user)
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this))
                .subscribe(new UnfollowResultSubscriber(this)));
    }

    /**
     * 绑定用户信息
     */
    final void bindUserInfo() {
        if (user != null) {
            updateFollowButton(user.ismainfollow);
            setTextMaxWidth(user.isVipUser());

            String avatar;
            String nickName;

            // On your own page, the avatar and alias come from UserManager rather than the bean.
            // An empty background falls back to a preference stored under the user's uid, or "" if
            // there is none.
            if (UserManager.getInstance().isMySelf(user.member_id)) {
                avatar = UserManager.getInstance().getAvatar();
                nickName = UserManager.getInstance().getAlias();

                if (TextUtils.isEmpty(user.getBackground())) {
                    user.background = PreferencesHelper.getDefaultPreferences(UiThreadUtils.getContext())
                            .getString(UserManager.getInstance().getUid(), "");
                }
            } else {
                nickName = user.getName();
                avatar = user.getAvatar();
            }
            Glide.with(activity).load(avatar).placeholder(R.drawable.person_default)
                    .error(R.drawable.person_default).dontAnimate().into(mAvatar.getAvatarView());

            mAvatar.setVip(user.isVipUser());

            // Each call of bindUserInfo adds another avatar click subscription. The click opens
            // photo change on your own page, or an image preview of the bound avatar otherwise.
            addSubscription(ViewClickObservables.clicks(mAvatar).subscribe(
                    ActivityTaggedAction.create(this, avatar), ThrowableErrorAction.getInstance()));

            String background = user.getBackground();

            com.bumptech.glide.DrawableTypeRequest<String> builder = Glide.with(activity).load(background);
            if (!TextUtils.isEmpty(background) && background.startsWith("file://")) {
                builder.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            }

            builder.dontAnimate().centerCrop().placeholder(R.drawable.bg_circle_personal_center).error(R.drawable.bg_circle_personal_center).into(mBackground);

            mToolbarTitle.setText(nickName);
            mNickName.setText(nickName);
            mIntroduce.setText(user.getIntroduce());
            // The format strings from resources take the fan and follow numbers from the bean.
            mTvFansNum.setText(String.format(Locale.getDefault(), UiThreadUtils.getString(R.string.fans_num), user.getFansNumber()));
            mTvFollowNum.setText(String.format(Locale.getDefault(), UiThreadUtils.getString(R.string.follow_num),
                    user.getFollowNumber()));
            // The current tab index is 1 when the second tab is shown, which is the tab the
            // read-limit tip belongs to.
            updateReadLimitTip(mViewPager.getCurrentItem() == 1);

            pagerAdapter.updateArticleTab(user.isVipUser(), user.authentication);

            // Selects the initial tab only once, and only if it exists. For example, pageIndex 1
            // with two pages is selected, but pageIndex 3 with two pages is skipped and left for a
            // later bind. The selection is posted so it runs after the pager is laid out.
            if (!pageSelected && pagerAdapter.getCount() > pageIndex) {
                pageSelected = true;
                mViewPager.post(ActivityRunnable.create(this));
            }
        }
    }

    final void onAvatarClick(String avatar, Void v) {
        if (isSelf()) {
            YDUserChangePhotoActivity.start(activity);
        } else {
            PersonalImagePreviewActivity.start(activity, avatar);
        }
    }

    final void selectInitialPage() {
        mViewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result with data and a non-null Uri leads to an upload. The resolved file
        // path and the Uri are passed to BackgroundUploadSubscriber.
        if (data != null) {
            if (requestCode == REQUEST_CODE_PICK) {
                Uri uri = data.getData();

                if (uri != null) {
                    File file = new File(getPath(UiThreadUtils.getContext(), uri));

                    addSubscription(Observables.uploadbabackground(UserManager.getInstance().getUid(),
                            UserManager.getInstance().getToken(), UserManager.getInstance().getToken(), file)
                            .compose(ApiTransformers.applySchedulers()).subscribe(new BackgroundUploadSubscriber(this, uri, file)));
                }
            }
        }
    }

    /**
     * A Uri whose path is already under external storage is used directly. Any other Uri is looked
     * up in the MediaStore DATA column. If the query gives no cursor, row or path, the result is "".
     */
    public String getPath(Context param, Uri uriParam) {
        // res starts as the external storage root for the prefix test. It is then reused to hold
        // the DATA column value.
        String res = Environment.getExternalStorageDirectory().getAbsolutePath();

        Uri uri = uriParam;
        String path = uri.getPath();

        // A Uri path outside the storage root, as content Uris usually are, is cleared to "" and
        // replaced by the MediaStore lookup when one succeeds.
        if (!path.startsWith(res)) {
            path = "";

            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = param.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0) {
                        res = cursor.getString(column_index);
                        if (res != null) {
                            path = res;
                        }
                    }
                }
            } finally {
                // Closes the cursor in the finally block, so it is released even if the query or
                // read throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return path;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(CircleFollowEvent event) {
        // Reloads the profile only when the follow operation succeeded, which refreshes the counts
        // and the follow state.
        if (event.getFollowResult().isSuccess()) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        // 只在查看自己的主页时刷新用户信息
        if (UserManager.getInstance().isMySelf(user.member_id)) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartupEventPoster event) {
        // A StartupEventPoster event closes this page.
        finish();
    }

    @OnClick(R.id.back)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds a bean holding only member_id. The rest of the profile is filled in when loadUserInfo
     * returns.
     */
    public static void start(BaseActivity activity, String id) {
        CircleUserBean bean = new CircleUserBean();
        bean.member_id = id;
        start(activity, bean);
    }

    public static void start(Activity activity, CircleUserBean bean, int index) {
        // A null bean or an empty member_id is ignored silently and no activity is started. The
        // bean and tab index travel inside a nested bundle under KEY_BUNDLE.
        if (bean != null && !TextUtils.isEmpty(bean.member_id)) {
            Intent intent = new Intent(activity, YDCirclePersonalCenterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_USER, bean);
            bundle.putInt(KEY_INDEX, index);
            intent.putExtra(KEY_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }

    public static void start(BaseActivity activity, CircleUserBean bean) {
        // Records analytics with the caller's page name and the logged-in uid, then opens on tab
        // 0.
        AnalyticsUtil.logToPersonalCenter(activity, activity.getFriendlyPageName(), UserManager.getInstance().getUid());
        TrackingEvents.trackToPersonalCenter(activity.getFriendlyPageName(), UserManager.getInstance().getUid());
        start(activity, bean, 0);
    }


    public BasePagination.RefreshGuard getRefreshController() {
        // The guard is created with this activity at field initialisation and is shared with the
        // pager's pages.
        return refreshGuard;
    }

    public boolean isFollow() {
        // Returns the cached follow state last set by updateFollowButton.
        return followed;
    }

    @Override
    public String getFriendlyPageName() {
        return "用户中心页面";
    }
}
