/*
 * Hosts three switches that bind or unbind the logged-in account's Weibo, QQ and WeChat logins. A
 * switch listener checks the login state, then either starts a third-party login through the
 * shared LoginManager or shows an unbind confirmation. The platform callbacks fill loginInfo and
 * call bindThirdAccount, and the server reply goes to BindResultSubscriber. Callback failures and
 * a cancelled or dismissed dialog end in refreshSwitches, which rereads the bound flags from the
 * stored user so the switches match the account.
 */
package com.zensalio.drug.user.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.switch_button.SwitchButton;
import com.android.customviews.widget.AppBar;
import com.android.thirdloginshare.login.manager.LoginManager;
import com.android.thirdloginshare.login.manager.TencentLoginHandler;
import com.android.thirdloginshare.login.manager.WechatLoginHandler;
import com.android.thirdloginshare.login.manager.WeiboLoginHandler;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.login.LoginInfo;
import com.zensalio.drug.user.login.YDThirdVerifyPhoneActivity;

import rx.Subscriber;

public class YDBindThirdPlatformActivity extends BaseActivity {

    @BindView(R.id.app_navbar) AppBar mAppNavbar;
    @BindString(R.string.bindplatform_title) String mTitle;
    @BindView(R.id.switch_button_weibo) SwitchButton mSwitchButtonWeibo;
    @BindView(R.id.tv_title_weibo) TextView mTvTitleWeibo;
    @BindView(R.id.switch_button_qq) SwitchButton mSwitchButtonQq;
    @BindView(R.id.tv_title_qq) TextView mTvTitleQq;
    @BindView(R.id.switch_button_weixin) SwitchButton mSwitchButtonWeixin;
    @BindView(R.id.tv_title_weixin) TextView mTvTitleWeixin;

    /**
     * Set to this instance in onCreate; the helper classes pass activity.activity as the context
     * for toasts, dialogs and requests.
     */
    YDBindThirdPlatformActivity activity;
    /**
     * Filled by loadBindStatus; each flag is true when the matching platform id on the stored user
     * is non-empty. Callers reload them before deciding, because a bind or unbind may have changed
     * the user.
     */
    boolean weiboBound, qqBound, weixinBound;
    /**
     * One shared record for the current bind or unbind. Callbacks write openId, accessToken,
     * nickname, the avatar (in platform) and loginType, and the server calls read them. All three
     * platforms use it, so each flow overwrites the values left by the previous one.
     */
    final LoginInfo loginInfo = new LoginInfo();
    private LoginManager loginManager = LoginManager.INSTANCE;

    public static void start(Context context) {
        context.startActivity(new Intent(context, YDBindThirdPlatformActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_bind_third_platform_layout);

        // Views must be bound before initView and the listener setup touch them.
        ButterKnife.bind(this);
        activity = this;
        // initView sets the switch states before any listener is attached, so the first setChecked
        // calls start no bind and open no dialog.
        initView();
        unsubscribeSubscriptions();
    }

    private void unsubscribeSubscriptions() {
        mSwitchButtonWeibo.setOnCheckedChangeListener(WeiboSwitchListener.create(this));
        mSwitchButtonQq.setOnCheckedChangeListener(QqSwitchListener.create(this));
        mSwitchButtonWeixin.setOnCheckedChangeListener(WeixinSwitchListener.create(this));
    }

    final void showConfirmDialog(String message) {
        // Cancel and any dismissal resync the switches, while yes sends the unbind for the
        // loginType that the calling listener set just before this call.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.yes, UnbindConfirmListener.create(this))
                .setNegativeButton(R.string.cancel, UnbindCancelListener.create(this))
                .setOnDismissListener(BindDialogDismissListener.create(this))
                .create()
                .show();
    }

    private void initView() {
        mAppNavbar.setCenterText(mTitle);

        refreshSwitches();
    }

    /**
     * setChecked fires the attached listeners, but each value equals the flag just loaded, so they
     * find nothing to bind or unbind.
     */
    final void refreshSwitches() {
        loadBindStatus();
        mSwitchButtonWeibo.setChecked(weiboBound);
        mSwitchButtonQq.setChecked(qqBound);
        mSwitchButtonWeixin.setChecked(weixinBound);
    }

    final void loadBindStatus() {
        UserModel user = UserManager.getInstance().getUser();
        // With no stored user, all three platforms count as unbound.
        if (user != null) {
            weiboBound = !TextUtils.isEmpty(user.user.wbid);
            weixinBound = !TextUtils.isEmpty(user.user.wxid);
            qqBound = !TextUtils.isEmpty(user.user.qqid);
        } else {
            weiboBound = false;
            weixinBound = false;
            qqBound = false;
        }
    }

    final void bindWeixin() {
        // Reloads first, so a stale flag cannot start a second login for an account that is
        // already bound.
        loadBindStatus();
        if (!weixinBound) {
            // 绑定微信
            loginManager.setHandlerClass(WechatLoginHandler.class)
                    .setCallback(new WeixinBindCallback(this));
            loginManager.login(this);
        }
    }

    final void bindQq() {
        loadBindStatus();
        if (!qqBound) {
            // 绑定qq
            loginManager.setHandlerClass(TencentLoginHandler.class)
                    .setCallback(new QqBindCallback(this));
            loginManager.login(this);
        }
    }

    final void bindWeibo() {
        loadBindStatus();
        if (!weiboBound) {
            // 绑定微博
            loginManager.setHandlerClass(WeiboLoginHandler.class)
                    .setCallback(new WeiboBindCallback(this));
            loginManager.login(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login manager sees every result first; the superclass call runs whatever it returns.
        if (loginManager != null && loginManager.onActivityResult(requestCode, resultCode, data)) {
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean hasBoundPhone() {
        UserModel user = UserManager.getInstance().getUser();
        return user != null && !TextUtils.isEmpty(user.user.phoneno);
    }

    final void bindThirdAccount() {
        // With a phone number on the account, the bind goes straight to the server; otherwise the
        // stored user and loginInfo are passed to YDThirdVerifyPhoneActivity with 120.
        if (hasBoundPhone()) {
            // The reply is parsed into a UserModel and passed to a new BindResultSubscriber, which
            // updates the stored user and redraws the switches.
            addSubscription(mApi
                    .mobilethirdparty(UserManager.getInstance().getUid(), null,
                            UserManager.getInstance().getToken(), null, loginInfo.accessToken,
                            loginInfo.openId, loginInfo.loginType + "", "4")
                    .compose(ApiTransformers.parseUserJson(UserModel.class))
                    .compose(ApiTransformers.applySchedulers())
                    .subscribe(createBindSubscriber()));
        } else {
            YDThirdVerifyPhoneActivity
                    .start(this, UserManager.getInstance().getUser(), loginInfo, 120);
        }
    }

    private Subscriber<? super UserModel> createBindSubscriber() {
        return new BindResultSubscriber(this);
    }

    final void unbindThirdAccount() {
        // Sends only the login type chosen by the switch listener, not the platform credentials.
        // The reply goes to the same subscriber type as a bind, so a success updates the stored
        // ids and the switches.
        addSubscription(mApi
                .mobileunbundling(UserManager.getInstance().getUid(),
                        UserManager.getInstance().getToken(), loginInfo.loginType + "", "5")
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.parseUserJson(UserModel.class))
                .subscribe(createBindSubscriber()));
    }

    @Override
    public String getFriendlyPageName() {
        // Fixed page label that this activity returns from getFriendlyPageName.
        return "绑定第三方页面";
    }
}
