/*
 * Runs the sign-in screen, offering email and password login plus three third-party sign-in
 * buttons. Static starters record which screen asked for login in a sender extra, which is passed
 * to UserManager after success. Reactive streams over both text fields keep the done button and
 * clear icons in step with the input. Clicks and editor actions are routed to helper subscribers
 * and listeners. Password login goes through UserRequests.loginUser. loginWithThirdInfo posts the
 * shared loginInfo to the service, and onThirdLoginResult either completes the login or hands an
 * account with no phone number to YDThirdVerifyPhoneActivity. A UserEvent from the event bus
 * triggers a login for a freshly registered user.
 */
package com.zensalio.drug.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.user.UserRequests;

import com.android.common.util.EditTextUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.android.common.util.ResourceUtil;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.android.thirdloginshare.login.manager.LoginManager;
import com.android.thirdloginshare.login.manager.TencentLoginHandler;
import com.android.thirdloginshare.login.manager.WechatLoginHandler;
import com.android.thirdloginshare.login.manager.WeiboLoginHandler;
import com.base.BaseActivity;
import com.bean.UserBean;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.UserEvent;
import com.zensalio.drug.manager.ThirdUserManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.forget.YDForgotPassActivity;
import com.zensalio.drug.user.register.YDUserRegisterPhoneActivity;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.NavBarStyler;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 用户登录页面
 */
public class YDUserLoginActivity extends BaseActivity {

    /**
     * Extra keys; the favorite flag decides whether a warning dialog shows and whether sender is
     * read.
     */
    private static final String fromFavoriteExtra = "_fromFavorite";
    private static final String senderExtra = "mSender";
    /**
     * Shared by the third-party steps; loginWithThirdInfo refuses to send it until the token, open
     * id, type and nickname are all set.
     */
    final LoginInfo loginInfo = new LoginInfo();
    /**
     * Set by onEvent and read by onLoginSuccess to pick which success message to show.
     */
    private boolean fromRegister = false;

    @BindView(R.id.app_navbar)
    AppBar navigationBar;
    @BindView(R.id.et_login_email)
    EditText mEtLoginEmail;
    @BindView(R.id.ib_email_clear)
    ImageView mIbEmailClear;
    @BindView(R.id.et_login_pass)
    EditText mEtLoginPass;
    @BindView(R.id.ib_newpass_clear)
    ImageView mIbNewpassClear;
    @BindView(R.id.iv_newpass_eye)
    ImageView mIvNewpassEye;
    @BindView(R.id.done)
    Button mDone;
    @BindView(R.id.login_qq)
    ImageView mLoginQq;
    @BindView(R.id.login_weibo)
    ImageView mLoginWeibo;
    @BindView(R.id.login_weixin)
    ImageView mLoginWeixin;
    @BindView(R.id.bottom_view)
    LinearLayout mBottomView;
    /**
     * 来源
     */
    private int sender = -1;

    /**
     * Starts true, so the password is shown when the screen opens, until the eye icon is tapped.
     */
    private boolean passwordVisible = true;
    /**
     * Singleton shared with every other user of LoginManager; each third-party method replaces its
     * handler and callback before starting.
     */
    private LoginManager loginManager = LoginManager.INSTANCE;
    YDUserLoginActivity activity;

    /**
     * This starter and the next two set the favorite flag, so the screen opens with a needs-login
     * dialog. actionStartNomal and startForResult set no extras and leave sender at -1.
     */
    public static void actionFromDrugList(Context context) {
        Intent intent = new Intent(context, YDUserLoginActivity.class);
        intent.putExtra(fromFavoriteExtra, true);
        intent.putExtra(senderExtra, 0);
        context.startActivity(intent);
    }

    public static void actionFromDrugDetail(Context context) {
        Intent intent = new Intent(context, YDUserLoginActivity.class);
        intent.putExtra(senderExtra, 1);
        intent.putExtra(fromFavoriteExtra, true);
        context.startActivity(intent);
    }

    public static void actionFromFavorite(Context context) {
        Intent intent = new Intent(context, YDUserLoginActivity.class);
        intent.putExtra(senderExtra, 2);
        intent.putExtra(fromFavoriteExtra, true);
        context.startActivity(intent);
    }

    public static void actionStartNomal(Context context) {
        Intent intent = new Intent(context, YDUserLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Callers waiting for a result get RESULT_CANCELED when the user backs out, through
     * onBackPressed.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, YDUserLoginActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yd_user_login_activity_layout);
        ButterKnife.bind(this);
        activity = this;
        // Runs after activity is assigned, because the dialog it may show takes that reference.
        unsubscribeSubscriptions();
        initViews();
        bindEvents();
    }

    @Override
    public String getFriendlyPageName() {
        return "";
    }

    private void unsubscribeSubscriptions() {
        Intent intent = getIntent();
        // The sender extra is read only when the flag is true, so a sender without the flag is
        // ignored.
        if (intent.getBooleanExtra(fromFavoriteExtra, false)) {
            AppToast.INSTANCE.showConfirmDialog(activity, R.string.activity_favorites_need_login_text,
                    R.string.waring_info_title, null);
            sender = intent.getIntExtra(senderExtra, -1);
        }
    }

    private void initViews() {
        NavBarStyler.applyAppBarStyle(navigationBar);
        navigationBar.setRightText(ResourceUtil.getString(R.string.right_register_text));
        navigationBar.setCenterText(ResourceUtil.getString(R.string.btn_login));
        addSubscription(ViewClickObservables.clicks(navigationBar.getRightTextView()).subscribe(new RegisterNavSubscriber(this)));

        // The password style is applied first, then updatePasswordView sets visibility from
        // passwordVisible and places the cursor at the end.
        EditTextUtil.setPasswordStyle(mEtLoginPass);
        updatePasswordView();

    }

    private void bindEvents() {
        // combineLatest emits only once both fields have produced a value. RxTextView emits the
        // current text on subscription, so the done-button subscriber gets a first result right
        // away, then one per edit in either field after the delay transformer.
        addSubscription(Observable.combineLatest(
                RxTextView.textChanges(mEtLoginEmail).doOnNext(EmailTextAction.create(this))
                        .compose(ApiTransformers.applyObserveOnMain()),
                RxTextView.textChanges(mEtLoginPass).doOnNext(PasswordTextAction.create(this))
                        .compose(ApiTransformers.applyObserveOnMain()),
                InputCombineFunc.instance()
        ).compose(ApiTransformers.applyDelay()).compose(ApiTransformers.applyObserveOnMain()).subscribe(new DoneButtonSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mLoginWeibo).subscribe(new FinishStepSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mLoginQq).subscribe(new FetchSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mLoginWeixin).subscribe(new ResendCodeSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mEtLoginEmail).subscribe(new EmailFocusSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mEtLoginPass).subscribe(new PassFocusSubscriber(this)));
        mEtLoginEmail.setOnFocusChangeListener(EmailFocusListener.create(this));
        mEtLoginPass.setOnFocusChangeListener(PasswordFocusListener.create(this));
        mEtLoginEmail.setOnEditorActionListener(new EmailEditorActionListener(this));
        mEtLoginPass.setOnEditorActionListener(new LoginDoneEditorActionListener(this));

    }

    final void updateEmailClear(CharSequence sequence) {
        // Hides the clear icon when the text is empty or the field lacks focus; typing while
        // focused shows it, and clearing the text hides it.
        mIbEmailClear.setVisibility(sequence.length() == 0 || !mEtLoginEmail.isFocused() ? View.GONE : View.VISIBLE);
    }

    final void updatePassClear(CharSequence sequence) {
        mIbNewpassClear.setVisibility(sequence.length() == 0 || !mEtLoginPass.isFocused() ? View.GONE : View.VISIBLE);
    }

    /**
     * True only when both fields hold at least one character; there is no trimming here, so spaces
     * count, although setDone trims them later.
     */
    static Boolean checkInputValid(CharSequence email, CharSequence password) {
        return email.length() != 0 && password.length() != 0;
    }

    final void handleEmailFocus(View view, boolean hasFocus) {
        // Handles focus changes for the same icon as updateEmailClear, reading the current text
        // because a focus change alone produces no text event.
        mIbEmailClear.setVisibility(hasFocus && mEtLoginEmail.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    final void handlePasswordFocus(View view, boolean hasFocus) {
        mIbNewpassClear.setVisibility(hasFocus && mEtLoginPass.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ib_email_clear)
    public void setIbEmailClear() {
        mEtLoginEmail.setText("");
    }

    @OnClick(R.id.ib_newpass_clear)
    public void setIbNewpassClear() {
        mEtLoginPass.setText("");
    }

    @OnClick(R.id.iv_newpass_eye)
    public void setIvNewpassEye() {
        // Toggles the flag and reapplies it; the icon shows eye while the password is visible and
        // no_eye while it is hidden.
        passwordVisible = !passwordVisible;
        updatePasswordView();
    }

    /**
     * 根据状态更新密码样式
     */
    private void updatePasswordView() {
        EditTextUtil.setPasswordVisible(mEtLoginPass, passwordVisible);
        mIvNewpassEye.setImageResource(passwordVisible ? R.drawable.eye : R.drawable.no_eye);
        //光标调整至最后位置
        int length = mEtLoginPass.length();
        mEtLoginPass.setSelection(length);

    }

    /**
     * 登录操作
     */
    @OnClick(R.id.done)
    public void setDone() {
        String userEmail = mEtLoginEmail.getText().toString().trim();
        String userPass = mEtLoginPass.getText().toString().trim();
        // Both values are trimmed first, so whitespace-only input returns without a request; for
        // example, "  " becomes "" and stops here.
        if (TextUtils.isEmpty(userEmail) || TextUtils.isEmpty(userPass)) {
            return;
        }
        UserBean user = new UserBean(userEmail, userPass);
        login(user);
    }


    @OnClick(R.id.forget_enter) public void setForgetEnter() {
        YDForgotPassActivity.start(activity);
    }
    @OnClick(R.id.register_enter) public void setRegisterEnter() {
        YDUserRegisterPhoneActivity.start(activity, true);
    }

    private void login(UserBean user) {
        // The builder sets login_email_wrong as the error message resource; the subscriber also
        // gets the activity and the submitted user.
        addSubscription(UserRequests.loginUser(activity, user)
                .subscribe(new LoginSuccessSubscriber(this, activity, new SimpleSubscriber.Builder().setErrorResId(R.string.login_email_wrong).build(), user)));
    }

    void onLoginSuccess(UserModel userModel) {
        // Records the user with the sender value before the toast; fromRegister chooses between
        // the registration message and the normal one, then the keyboard is hidden.
        UserManager.getInstance().userLogin(YDUserLoginActivity.this, userModel, sender);
        if (fromRegister) {
            AppToast.INSTANCE.showLoginMessage(activity, getResources().getString(R.string.regist_login_success));
        } else {
            AppToast.INSTANCE.showLoginMessage(activity, getResources().getString(R.string.login_success));
        }
        KeyboardHelper.hideKeyboard(activity);
    }

    /**
     * Configuration must come before login. setHandlerClass and setCallback change the shared
     * LoginManager, and login(this) starts the flow with whatever was set last. The next two
     * methods follow the same order with other handlers and callbacks.
     */
    final void subscribeQqLogin() {
        loginManager
                .setHandlerClass(WechatLoginHandler.class)          // 设置你选择的登录类型
                .setCallback(new WeixinAuthCallback(this));        // 设置回调
        loginManager.login(this);                               // 开始登陆

    }

    final void subscribeWeiboLogin() {

        loginManager
                .setHandlerClass(TencentLoginHandler.class)          // 设置你选择的登录类型
                .setCallback(new QqAuthCallback(this));        // 设置回调
        loginManager.login(this);
    }

    final void subscribeWeixinLogin() {
        loginManager
                .setHandlerClass(WeiboLoginHandler.class)            // 设置你选择的登录类型
                .setCallback(new WeiboAuthCallback(this));         // 设置回调
        loginManager.login(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager sees every result first; its boolean reply is not used, and super always
        // runs.
        if (loginManager != null) {
            if (loginManager.onActivityResult(requestCode, resultCode, data)) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Sets the cancelled result before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    final void loginWithThirdInfo() {
        // Returns silently unless the token, open id and nickname are non-empty and the login type
        // is not -1.
        if (TextUtils.isEmpty(loginInfo.getAccessToken())
                || TextUtils.isEmpty(loginInfo.getOpenId())
                || loginInfo.getLoginType() == -1
                || TextUtils.isEmpty(loginInfo.getNickname())) {
            return;
        }

        // The numeric login type goes out as a string, so 2 becomes "2". The response is parsed
        // into a UserModel, scheduled, shown with a progress indicator and passed to
        // UserModelSubscriber.
        addSubscription(
                ZensalioService.INSTANCE.getZensalioApi().qqLogin(
                        loginInfo.getAccessToken(),
                        loginInfo.getOpenId(),
                        loginInfo.getLoginType() + "",
                        loginInfo.getNickname(),
                        "11"
                ).compose(ApiTransformers.parseUserJson(UserModel.class)).compose(ApiTransformers.applySchedulers())
                        .compose(new ProgressTransformer<>(true, activity, false, false))
                        .subscribe(new UserModelSubscriber(this))
        );
    }

    final void onThirdLoginResult(LoginInfo loginInfo, UserModel userModel) {
        // A null model does nothing, not even finish. For an account with a phone number, a
        // missing avatar is replaced with loginInfo.platform and loaded, then both the third-party
        // and regular user managers record the login. Without a phone number, the verification
        // screen opens with request code 118. Both branches finish this screen.
        if (userModel != null) {
            if (!TextUtils.isEmpty(userModel.user.phoneno)) {
                if (TextUtils.isEmpty(userModel.user.userimg)) {
                    userModel.user.userimg = loginInfo.platform;
                    UserRequests.loadAvatarBitmap(activity, userModel.user.userimg);
                }
                ThirdUserManager.getInstance().userLogin(YDUserLoginActivity.this, loginInfo);
                UserManager.getInstance().userLogin(YDUserLoginActivity.this, userModel, sender);
            } else {
                YDThirdVerifyPhoneActivity.start(activity, userModel, loginInfo, 118);
            }
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // fromRegister is set before the null check, so even an event without a user switches
        // later success messages to the registration text.
        fromRegister = true;
        UserBean user = userEvent.getUser();
        if (user != null) {
            login(user);

        }
    }
    @Override
    protected boolean isRegisterEventBus() {
        // EventBus delivers UserEvent to the @Subscribe handler only for registered subscribers;
        // returning true opts this activity in.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed; ACTION_DOWN is
        // consumed once focus leaves both fields and the keyboard hides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击了空白处，清除输入框焦点，并隐藏软键盘
            mEtLoginEmail.clearFocus();
            mEtLoginPass.clearFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true;
        }
        return super.onTouchEvent(event);
    }

}
