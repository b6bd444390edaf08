/*
 * Screen where the user types the SMS verification code sent to a phone number passed in the
 * launching intent. onCreate binds views, reads the extras, sets the title, schedules a delayed
 * countdown start and focuses the field. It then wires Rx streams from the field and buttons to
 * small subscriber and listener classes in this package, which call back into this class's
 * package-visible fields and methods. The action extra decides whether Next logs in with the code
 * or verifies it for registration, and all subscriptions go through addSubscription. An SMS reader
 * fills the code automatically; the reader and the timer are stopped in onDestroy.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.DeviceIdProvider;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.base.ReadSmsCheckActivity;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import com.zensalio.drug.user.sms.SmsCodeReader;
import com.zensalio.drug.user.sms.SmsSenderInfo;

import app.user.VerificationRequests;

/**
 * 用户注册输入验证码页面
 */

public class YDUserRegisterVerficodeActivity extends ReadSmsCheckActivity {
    /**
     * Self reference set in onCreate and handed to APIs and helper classes that need an Activity
     * or Context.
     */
    YDUserRegisterVerficodeActivity mActivity;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    /**
     * Runs the countdown and also serves as the resend button; the classes here check isCounting
     * before calling start.
     */
    @BindView(R.id.btn_timebutton_verficode)
    TimeButton mBtnTimebuttonVerficode;
    @BindView(R.id.register_verficode_clear)
    ImageView mRegisterVerficodeClear;
    @BindView(R.id.et_register_verficode)
    EditText mEtRegisterVerficode;
    @BindView(R.id.btn_verficode_next)
    Button mBtnVerficodeNext;
    @BindView(R.id.verficode_send_to_phone)
    TextView mVerficodeSendToPhone;
    /**
     * Second field that takes focus when a touch lands outside any view, so the code field can
     * give up focus.
     */
    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;
    @BindString(R.string.activity_register_nav_title_text)
    String mTitile;
    @BindString(R.string.quick_login)
    String mQuickLoginTitile;
    @BindString(R.string.timebtn_second)
    String mSecond;
    @BindString(R.string.resend_verficode)
    String mFinishText;

    /**
     * At most one reader is kept; registerSmsReader replaces it and onDestroy stops it.
     */
    private SmsCodeReader smsReader;

    /**
     * Chooses the submit path and the role string: LOGIN gives "8", any other value "3".
     */
    public enum ACTION {
        LOGIN, REGISTER
    }

    /**
     * Stays REGISTER when the intent carries no action extra.
     */
    ACTION action = ACTION.REGISTER;


    /**
     * 快速登录KEY
     */
    private static String quickLoginKey = "KEY_QUICKLOGIN";

    /**
     * 快速登录
     */
    private boolean quickLogin = false;

    /**
     * 手机号KEY
     */
    public static final String KEY_PHONE = "KEY_PHONE";
    /**
     * Holds the ACTION as a Serializable extra, which any enum is.
     */
    public static final String KEY_ACTION = "KEY_ACTION";

    /**
     * 手机号
     */
    String phone;

    /**
     * Writes the three extras that readIntentExtras reads back in onCreate.
     */
    public static void start(Context context, boolean isQuickLogin, ACTION action, String phone) {
        Intent intent = new Intent(context, YDUserRegisterVerficodeActivity.class);
        intent.putExtra(quickLoginKey, isQuickLogin);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_ACTION, action);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_verficode_layout);
        // Binding must come before the later steps, because all of them touch the bound views.
        ButterKnife.bind(this);
        mActivity = this;
        // Extras are read before initViews, which uses quickLogin and phone.
        readIntentExtras();
        initViews();
        bindListeners();
    }

    /**
     * 注册短信监听，自动填入收到的验证码
     */
    private void registerSmsReader() {
        // Stopping the previous reader leaves only one listener after repeated registration.
        if (smsReader != null) {
            smsReader.stop();
        }
        // The callback writes each code the reader delivers into mEtRegisterVerficode.
        smsReader = new SmsCodeReader(mActivity, new VerficodeFillCallback(YDUserRegisterVerficodeActivity.this), new SmsSenderInfo("1069", "药渡经纬"));
        smsReader.start();
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        // Each extra is read only if present, so a missing one keeps its default: quickLogin
        // false, phone null, action REGISTER.
        if (AppNetworkUtils.hasIntentExtra(i, quickLoginKey)) {
            quickLogin = i.getBooleanExtra(quickLoginKey, false);
        }
        if (AppNetworkUtils.hasIntentExtra(i, KEY_PHONE)) {
            phone = i.getStringExtra(KEY_PHONE);
        }
        if (AppNetworkUtils.hasIntentExtra(i, KEY_ACTION)) {
            action = (ACTION) i.getSerializableExtra(KEY_ACTION);
        }
    }


    private void initViews() {
        // The title comes from the quickLogin extra through this local, not from the action field.
        ACTION action = quickLogin ? ACTION.LOGIN : ACTION.REGISTER;
        String titl = action == ACTION.LOGIN ? mQuickLoginTitile : mTitile;
        mAppNavbar.setCenterText(titl);

        // 60000 ms gives a 60-second countdown.
        mBtnTimebuttonVerficode.setSecondText(mSecond)
                .setFinishText(mFinishText)
                .setDuration(60000);

        // 延迟300毫秒后开始倒计时
        Subscription countDownSub = Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(ApiTransformers.<Long>applyObserveOnMain())
                .subscribe(new CountdownSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(countDownSub);


        // For a phone value 123 the label shows "+86 123".
        String phoneNum = "+86 " + phone;
        String sendPhoneNum = String.format(UiThreadUtils.getString(R.string.verficode_is_send_to_phone), phoneNum);
        mVerficodeSendToPhone.setText(sendPhoneNum);
        KeyboardHelper.showKeyboard(mActivity, mEtRegisterVerficode);
        // Posting defers the focus request until after onCreate returns.
        mEtRegisterVerficode.post(FocusEditRunnable.create(YDUserRegisterVerficodeActivity.this));
    }

    private void bindListeners() {
        // textChanges emits the current text as soon as it is subscribed, so Next and the clear
        // icon get their state at once; on each later change, doOnNext sets Next before the text
        // is mapped to non-empty and the clear icon updated.
        Subscription nextButtonStateSub = RxTextView.textChanges(mEtRegisterVerficode)
                .compose(ApiTransformers.<CharSequence>applyDelay())
                .compose(ApiTransformers.<CharSequence>applyObserveOnMain())
                .doOnNext(NextButtonStateAction.create(YDUserRegisterVerficodeActivity.this))
                .map(NonEmptyTextFunc.getInstance())
                .subscribe(new ClearButtonVisibilitySubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(nextButtonStateSub);

        // Focus changes update the clear icon too, since the text stream does not see focus.
        mEtRegisterVerficode.setOnFocusChangeListener(ClearButtonFocusListener.create(YDUserRegisterVerficodeActivity.this));

        // A click on the field takes focus back from mRequestFoucusEdit.
        Subscription focusRequestSub = ViewClickObservables
                .clicks(mEtRegisterVerficode)
                .subscribe(new FocusRequestSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(focusRequestSub);

        // A click on the countdown button requests a new code.
        Subscription clickResendSub = ViewClickObservables
                .clicks(mBtnTimebuttonVerficode)
                .subscribe(new ResendCodeSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(clickResendSub);

        Subscription clickClearSub = ViewClickObservables
                .clicks(mRegisterVerficodeClear)
                .subscribe(new ClearInputSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(clickClearSub);

        Subscription clickNextSub = ViewClickObservables
                .clicks(mBtnVerficodeNext)
                .subscribe(new NextClickSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(clickNextSub);
    }

    /**
     * 提交验证码：登录时调用登录接口进行登录，否则校验手机验证码
     */
    void submitVerficode(String role) {
        // The role argument is used only on the register path, because login always sends account
        // type 8; the code is trimmed, so " 1234 " submits "1234".
        String code = mEtRegisterVerficode.getText().toString()
                .trim();
        if (action == ACTION.LOGIN) {
            loginWithCode(phone, code);
        } else {
            Observable<ParseJson<String>> o = VerificationRequests
                    .sendMobileVerification(mActivity, phone, code, role);
            Subscription sub = o.subscribe(new RegisterPassNavSubscriber(YDUserRegisterVerficodeActivity.this));
            addSubscription(sub);
        }
    }

    /**
     * 验证码登录
     */
    private void loginWithCode(String phone, String code) {
        // With no network, it returns without sending any request.
        if (!AppNetworkUtils.checkNetwork(mActivity)) {
            return;
        }

        String deviceId = DeviceIdProvider.getDeviceId();
        // Same value as the LOGIN role string "8".
        int accountType = 8;
        Observable<String> observable = ZensalioService.INSTANCE
                .getZensalioApi().druglogin(phone, null, deviceId, String.valueOf(accountType), code);

        // The error string set here travels in this Data, which is passed with the activity to
        // UserModelSubscriber.
        SimpleSubscriber.Data subscriber = new SimpleSubscriber.Builder().setErrorResId(R.string.login_email_wrong)
                .build();

        UserModelSubscriber userModelSubscriber = new UserModelSubscriber(YDUserRegisterVerficodeActivity.this, mActivity, subscriber);

        // Schedulers are applied first, then the progress transformer, then parseUserJson turns
        // the raw String reply into a UserModel before userModelSubscriber receives it.
        addSubscription(observable
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(true, mActivity, false, false))
                .compose(ApiTransformers.parseUserJson(UserModel.class))
                .subscribe(userModelSubscriber));
    }

    /**
     * Records the logged-in user through UserManager, shows a success toast, then opens
     * MainActivity.
     */
    void onLoginSuccess(UserModel userModel) {
        UserManager.getInstance().userLogin(YDUserRegisterVerficodeActivity.this, userModel);
        AppToast.INSTANCE.showLoginMessage(mActivity, getResources().getString(R.string.login_success));
        ActivityLauncher.launch(mActivity, MainActivity.class);
    }


    /**
     * 重新发送验证码
     */
    final void resendCode(String role) {
        // Called from the resend button and from SendCodeSubscriber for two phone-state codes;
        // each call subscribes a new SendCodeSubscriber.
        Observable<ParseJson<String>> o = VerificationRequests
                .sendPhoneVerification(mActivity, phone, role);

        Subscription sub = o.subscribe(new SendCodeSubscriber(YDUserRegisterVerficodeActivity.this));
        addSubscription(sub);
    }


    /**
     * Activity.onTouchEvent sees only touches that no view consumed; on a press, focus moves from
     * the code field to mRequestFoucusEdit, the keyboard hides and the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mEtRegisterVerficode.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(mActivity);
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }


    /**
     * Hook from ReadSmsCheckActivity; each call replaces the SMS reader.
     */
    @Override
    protected void registerSmsObserver() {
        registerSmsReader();
    }

    @Override
    protected void onDestroy() {
        // The null checks cover views cleared by unbind and a reader that was never registered.
        if (mBtnTimebuttonVerficode != null) {
            // 注销时间计时器
            mBtnTimebuttonVerficode.clearTimer();
        }
        if (smsReader != null) {
            // 注销短信监听器
            smsReader.stop();
        }
        super.onDestroy();
    }
}
