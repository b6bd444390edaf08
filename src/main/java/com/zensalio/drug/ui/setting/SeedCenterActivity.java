/*
 * Shows the user's seed balance and per-task progress counters, and turns clicks on seven views
 * into requests, screens and share dialogs. onCreate sets up the nav bar, attaches a separate
 * click subscriber to each view through addSubscription, and requests the share URLs. onResume and
 * every DefaultCodedEvent redraw all counters from the user cached in UserManager. A share runs in
 * order: shareContent stores the shareBean field and opens the dialog, handleShareItemClick shares
 * to the tapped platform, ShareCompleteListener calls reportShare on completion, and reportShare
 * posts to the server according to shareBean's type.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.CollectionFactory;
import com.zensalio.drug.util.ShareHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.ShortUrlUtil;
import com.zensalio.drug.widget.bttom_share.Collection;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

import com.zensalio.drug.model.ShareBean;
import com.zensalio.drug.util.ShareListenerBase;

/**
 * 种子中心
 */
public class SeedCenterActivity extends BaseActivity implements IWeiboHandler.Response {

    /**
     * Per-task caps, each passed as countLimit to updateCounterView; a count at or above its cap
     * is shown as cap/cap and its views are disabled.
     */
    private static final int SIGNIN_LIMIT = 1;

    private static final int SHARE_WX_LIMIT = 5;

    private static final int SHARE_APP_LIMIT = 5;

    private static final int SHARE_NEWS_LIMIT = 10;

    private static final int SEND_MOMENT_LIMIT = 10;

    private static final int FORWARD_COMMENT_LIMIT = 20;

    private static final int LIKE_LIMIT = 50;

    private static final int INVITE_LIMIT = 50;

    /**
     * appShareUrl and wxShareUrl are read by convertUrl, which hands each to ShortUrlUtil with its
     * own callback.
     */
    String appShareUrl;

    String wxShareUrl;

    String inviteUrl;

    String helpUrl;

    /**
     * Renders a counter as count/limit, for example "3/5".
     */
    private static final String COUNT_FORMAT = "%s/%s";

    /**
     * Built once, when the class loads, from the web base URL that ZensalioService returns.
     */
    public static final String HELP_HRL = ZensalioService.getWebBaseUrl() + "app/toAppHelp";

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.charge)
    TextView mCharge;
    @BindView(R.id.use_seed)
    TextView mUseSeed;
    @BindView(R.id.siginin)
    TextView mSiginin;
    @BindView(R.id.btn_share_weixin)
    TextView mBtnShareWeixin;
    @BindView(R.id.btn_share_app)
    TextView mBtnShareApp;
    @BindView(R.id.rl_purchanse)
    RelativeLayout mRlPurchanse;
    @BindView(R.id.seed_count)
    TextView mSeedCount;
    @BindView(R.id.tv_number_signin)
    TextView mTvNumberSignin;
    @BindView(R.id.tv_number_share_weixin)
    TextView mTvNumberShareWeixin;
    @BindView(R.id.tv_number_share_app)
    TextView mTvNumberShareApp;
    @BindView(R.id.tv_number_share_news)
    TextView mTvNumberShareNews;
    @BindView(R.id.tv_number_send_moment)
    TextView mTvNumberSendMoment;
    @BindView(R.id.tv_number_forward_comment)
    TextView mTvNumberForwardComment;
    @BindView(R.id.tv_number_like)
    TextView mTvNumberLike;
    @BindView(R.id.tv_number_invite_friends)
    TextView mTvNumberInviteFriends;

    @BindString(R.string.seed_center)
    String mTitle;
    /**
     * Sign-in button title once the sign-in cap is reached; mSignIn is used while it is still
     * open.
     */
    @BindString(R.string.sigin_in)
    String mSignIn;
    @BindString(R.string.sigin_in_en)
    String mIsSigned;
    /**
     * Share button titles: mToShare while under the cap, mShared once it is reached.
     */
    @BindString(R.string.to_share)
    String mToShare;
    @BindString(R.string.shared)
    String mShared;

    @BindString(R.string.share_wx_title)
    String shareWxTitle;
    @BindString(R.string.share_wx_content)
    String shareWxContent;

    @BindString(R.string.share_app_title)
    String shareAppTitle;
    @BindString(R.string.share_app_content)
    String shareAppContent;

    /**
     * The last share prepared by shareContent; reportShare reads its type, so a share must be
     * prepared before any completion is reported.
     */
    private ShareBean shareBean;

    /**
     * Self reference set in onCreate and passed to UserManager, ProgressTransformer and the share
     * dialog.
     */
    SeedCenterActivity activity;

    public static void start(Context context) {
        Intent intent = new Intent(context, SeedCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seed_center_layout);
        // Set before bindClicks, so the handlers it wires can use it from the first click.
        activity = this;
        setupNavbar();
        bindClicks();
        loadShareUrls();
    }

    private void loadShareUrls() {
        addSubscription(mApi.getshare()
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ShareUrlSubscriber(this)));
    }

    private void setupNavbar() {
        mAppNavbar.setCenterText(mTitle);
        // setupNavbar runs before bindClicks, so the right image is already set when bindClicks
        // subscribes to the right image view.
        mAppNavbar.setRightImage(R.drawable.ic_seed_center_question_mark);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the cached user each time the screen returns, so counts changed on other
        // screens show up here.
        updateCounters(UserManager.getInstance().getUser());
    }

    /**
     * Each view gets its own subscriber instance holding this activity, registered with
     * addSubscription alongside the activity's other streams.
     */
    private void bindClicks() {
        addSubscription(ViewClickObservables.clicks(mAppNavbar.getRightImageView())
                .subscribe(new HelpClickSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mCharge)
                .subscribe(new PayUnavailableSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mUseSeed)
                .subscribe(new SeedActionSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mSiginin)
                .subscribe(new SeedRefreshSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mBtnShareWeixin)
                .subscribe(new ShareWxSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mBtnShareApp)
                .subscribe(new ShareAppSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRlPurchanse)
                .subscribe(new ExchangeRecordSubscriber(this)));
    }

    final void loadDuibaUrl() {
        // Sends the current uid and token; ProgressTransformer ties a progress indicator to the
        // request, and DuibaUrlSubscriber receives the reply.
        addSubscription(mApi.getDuibaUrl(UserManager.getInstance().getUid(),
                UserManager.getInstance().getToken())
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(this))
                .subscribe(new DuibaUrlSubscriber(this)));
    }

    final void signIn() {
        // Nothing is sent when ensureLogin returns false.
        if (UserManager.getInstance().ensureLogin(activity)) {
            UserModel userModel = UserManager.getInstance().getUser();
            // Sends the user's name, uid, mail and token; parseUserJson turns the reply into a
            // UserModel for SignInSubscriber.
            addSubscription(mApi.usersign(userModel.user.name,
                    UserManager.getInstance().getUid(),
                    userModel.user.mail,
                    UserManager.getInstance().getToken())
                    .compose(ApiTransformers.applySchedulers())
                    .compose(ApiTransformers.parseUserJson(UserModel.class))
                    .compose(new ProgressTransformer(activity))
                    .subscribe(new SignInSubscriber(this)));
        }
    }

    /**
     * whetherSignIn is counted against SIGNIN_LIMIT of 1: "1" shows 1/1 with the button disabled
     * and titled mIsSigned, while "0" or an empty value shows 0/1 with mSignIn.
     */
    final void showSeedCount(UserModel user) {
        mSeedCount.setText(String.valueOf(user.user.newIntegral));

        updateCounterView(mSiginin, mSignIn, mIsSigned, mTvNumberSignin, user.user.whetherSignIn, SIGNIN_LIMIT);
    }

    /**
     * Sign-in and the two share rows also switch their buttons; the other five rows only update
     * their count labels.
     */
    private void updateCounters(UserModel user) {
        if (user != null) {
            showSeedCount(user);
            updateCounterView(mBtnShareWeixin, mToShare, mShared, mTvNumberShareWeixin, user.user.sharewxsize, SHARE_WX_LIMIT);
            updateCounterView(mBtnShareApp, mToShare, mShared, mTvNumberShareApp, user.user.sharesize, SHARE_APP_LIMIT);
            setCounter(mTvNumberShareNews, user.user.shareInfoTotal, SHARE_NEWS_LIMIT);
            setCounter(mTvNumberSendMoment, user.user.dynamicTotal, SEND_MOMENT_LIMIT);
            setCounter(mTvNumberForwardComment, user.user.forwardcommentTotal, FORWARD_COMMENT_LIMIT);
            setCounter(mTvNumberLike, user.user.favorTotal, LIKE_LIMIT);
            // invitetotal is turned into a String by concatenation because the counter helpers
            // take strings.
            setCounter(mTvNumberInviteFriends, user.user.invitetotal + "", INVITE_LIMIT);
        } else {
            // With no user, the button is re-enabled so the label below becomes mSignIn.
            mSiginin.setEnabled(true);
        }
        // The sign-in label is set again from the enabled state: enabled shows mSignIn, disabled
        // shows mIsSigned.
        boolean signed = mSiginin.isEnabled();

        mSiginin.setText(signed ? mSignIn : mIsSigned);
    }


    /**
     * Counter-only form: the null action view makes updateCounterView skip the button.
     */
    private void setCounter(TextView counterView, String count, int countLimit) {
        updateCounterView(null, null, null, counterView, count, countLimit);
    }

    /**
     * For limit 5, "3" parses to 3, which is below the cap, so the label reads 3/5 and both views
     * are enabled with actionTitle; "7" reaches the cap, is clamped to "5", reads 5/5, and both
     * views are disabled with finishTitle.
     */
    private void updateCounterView(@Nullable TextView actionView, @Nullable String actionTitle, @Nullable String finishTitle,
                                          @NonNull TextView countView, String count, int countLimit) {
        // Null or empty counts are shown as zero, for example 0/10.
        if (TextUtils.isEmpty(count))
            count = "0";

        String limitLabel = String.valueOf(countLimit);

        int intCount = 0;
        // An unparsable count leaves intCount at 0, so the row stays enabled while the raw text is
        // still shown before the slash.
        try {
            intCount = Integer.parseInt(count);
        } catch (NumberFormatException e) {
        }
        // Reaching or passing the cap replaces the shown count with the cap itself.
        boolean enabled = intCount < countLimit;
        if (!enabled)
            count = limitLabel;
        boolean active = enabled && !TextUtils.equals(count, limitLabel);

        if (actionView != null) {
            actionView.setText(active ? actionTitle : finishTitle);
            actionView.setEnabled(active);
        }
        countView.setText(String.format(Locale.getDefault(), COUNT_FORMAT, count, limitLabel));
        countView.setEnabled(active);
    }

    /**
     * Each call replaces shareBean, which is wrapped with the collection from CollectionFactory;
     * the dialog's listener is created from this activity and the same collection.
     */
    void shareContent(int platform, String url_share, String short_url, String title, String content, String image_address_sub) {
        shareBean = new ShareBean(platform);
        shareBean.shareUrl = url_share;
        shareBean.title = title;
        shareBean.content = content;
        shareBean.shortUrl = short_url;
        shareBean.imagePath = image_address_sub;
        Collection collection = CollectionFactory.createCollectionWithExtras();
        ShareCollection shareCollection = new ShareCollection(collection, shareBean);
        // 点击的条目的 tag 保存着所选的分享平台
        ShareHelper.showShareDialog(activity, shareCollection, ShareItemClickListener.create(this, shareCollection));
    }

    /**
     * The tapped item's text view must carry the platform as an Integer tag; the share is sent
     * with a ShareCompleteListener so that its completion is reported.
     */
    static void handleShareItemClick(SeedCenterActivity activity, ShareCollection shareCollection, RecyclerView parent,
                                     View itemView, int position, long id) {
        TextView platformView = (TextView) itemView.findViewById(R.id.text);
        ShareHelper.shareToWithListener(activity, (Integer) platformView.getTag(), shareCollection,
                new ShareCompleteListener(activity));
    }

    /**
     * Weibo responses are accepted and ignored; no share is reported from here.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {

    }

    /**
     * Type 16 calls sharewx, type 32 calls share, and any other type sends nothing; each call
     * needs a cached user, and its reply, parsed to a UserModel, goes to a new subscriber.
     */
    private void reportShare() {
        int platform = shareBean.type;
        UserModel user = UserManager.getInstance().getUser();
        switch (platform) {
            case 16:
                if (user != null)
                    addSubscription(mApi.sharewx(UserManager.getInstance().getUid(),
                            UserManager.getInstance().getToken())
                            .compose(ApiTransformers.applySchedulers())
                            .compose(ApiTransformers.parseUserJson(UserModel.class))
                            .subscribe(createShareSubscriber()));
                break;
            case 32:
                if (user != null)
                    addSubscription(mApi.share(UserManager.getInstance().getUid(),
                            UserManager.getInstance().getToken())
                            .compose(ApiTransformers.applySchedulers())
                            .compose(ApiTransformers.parseUserJson(UserModel.class))
                            .subscribe(createShareSubscriber()));
                break;
            default:
                break;
        }
    }

    /**
     * A fresh subscriber per request, since an Rx Subscriber serves only one subscription.
     */
    private Subscriber<UserModel> createShareSubscriber() {
        return new ShareIntegralSubscriber(this);
    }

    /**
     * Holds the activity weakly so a late share callback does not keep the screen alive; the
     * completion is dropped if the activity is gone or finishing.
     */
    private static class ShareCompleteListener extends ShareListenerBase {

        final WeakReference<SeedCenterActivity> activityRef;

        public ShareCompleteListener(SeedCenterActivity activity) {
            activityRef = new WeakReference<SeedCenterActivity>(activity);
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            SeedCenterActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.reportShare();
            }
        }
    }

    /**
     * Starts two independent shortenings, each with its own callback, and the two may finish in
     * either order.
     */
    public void convertUrl() {
        ShortUrlUtil.INSTANCE.shortenUrl(this.appShareUrl, new ShareUrlCallback(this));
        ShortUrlUtil.INSTANCE.shortenUrl(this.wxShareUrl, new ShareWxUrlCallback(this));
    }

    @Override
    public String getFriendlyPageName() {
        return "种子中心";
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Every DefaultCodedEvent, whatever its code, triggers a full redraw on the main thread;
     * delivery depends on isRegisterEventBus returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent event) {
        updateCounters(UserManager.getInstance().getUser());
    }
}
