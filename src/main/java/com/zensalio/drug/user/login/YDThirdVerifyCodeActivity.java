/*
 * Screen that confirms a phone number by SMS code after a third-party login. start packs the user
 * model, LoginInfo, phone and a request code into the Intent; onCreate binds views, reads those
 * extras, then sets up the countdown, keyboard and Rx listeners. The request code, 118 by default
 * or 120, picks which API call submitVerficode makes and which subscriber gets the result. An
 * SmsCodeReader is created whenever the base class calls registerSmsObserver, and onDestroy stops
 * it along with the countdown timer.
 */
package com.zensalio.drug.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.base.ReadSmsCheckActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

import com.zensalio.drug.user.sms.SmsCodeReader;
import com.zensalio.drug.user.sms.SmsSenderInfo;

import app.user.VerificationRequests;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/* 第三方登陆后：绑定手机验证界面
 * 验证手机合法性
 */
public class YDThirdVerifyCodeActivity extends ReadSmsCheckActivity {

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.btn_timebutton_verficode)
    TimeButton mBtnTimebuttonVerficode;//获取验证码
    @BindView(R.id.register_verficode_clear)
    ImageView mRegisterVerficodeClear;
    @BindView(R.id.et_register_verficode)
    EditText mEtRegisterVerficode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;
    @BindView(R.id.verficode_send_to_phone)
    TextView mVerficodeSendToPhone;
    @BindString(R.string.bind_phone_title)
    String mTitle;
    @BindString(R.string.timebtn_second)
    String mSecond;
    @BindString(R.string.resend_verficode)
    String mFinishText;
    YDThirdVerifyCodeActivity activity;
    private static String LOGIN_INFO_EXTRA = "mLoginInfo";
    private static String USER_MODEL_EXTRA = "mUserModel";
    public static final String PHONE = "PHONE";
    private static final String REQUEST_CODE_EXTRA = "mRequestCode";

    LoginInfo loginInfo;
    com.zensalio.api.model.UserModel userModel;
    private String phone;
    /**
     * Defaults to 118 both here and when the extra is absent; only 118 and 120 lead to a submit
     * request.
     */
    private int requestCode = 118;
    private SmsCodeReader smsReader;

    /**
     * The request code travels as an ordinary extra, and the screen is opened with startActivity,
     * so no result is delivered back to the caller.
     */
    public static void start(Context context, UserModel userModel, LoginInfo loginInfo, String phone, int requestCode) {
        Intent intent = new Intent(context, YDThirdVerifyCodeActivity.class);
        intent.putExtra(LOGIN_INFO_EXTRA, loginInfo);
        intent.putExtra(USER_MODEL_EXTRA, userModel);
        intent.putExtra(REQUEST_CODE_EXTRA, requestCode);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    /**
     * Callers must supply userModel and loginInfo, because the submit and send paths dereference
     * them. Missing extras read as null, and a missing request code becomes 118.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        userModel = (UserModel) intent.getSerializableExtra(USER_MODEL_EXTRA);
        loginInfo = (LoginInfo) intent.getSerializableExtra(LOGIN_INFO_EXTRA);
        requestCode = intent.getIntExtra(REQUEST_CODE_EXTRA, 118);
        phone = intent.getStringExtra(PHONE);
    }

    /**
     * ButterKnife.bind must run before initViews and bindListeners, which touch the bound views,
     * and readIntentExtras must run before initViews, which shows the phone number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_login_bind_verify_layout);
        ButterKnife.bind(this);
        activity = this;
        readIntentExtras();
        initViews();
        bindListeners();
    }

    private void initSmsReader() {
        // fills the received code into the input and moves the cursor to its end
        if (smsReader != null)
            smsReader.stop();
        // Any previous reader is stopped first, so repeated registerSmsObserver calls never leave
        // two readers running.
        smsReader = new SmsCodeReader(activity, VerifyCodeListener.create(this), new SmsSenderInfo("1069", ""));
        smsReader.start();
    }

    final void submitVerifyCode(String code) {
        // The null check covers callbacks that arrive after the binding's unbind has cleared the
        // field; the follow-up runnable is posted so it runs on a later pass of the UI queue,
        // after setText has finished.
        if (mEtRegisterVerficode != null) {
            mEtRegisterVerficode.setText(code);
            mEtRegisterVerficode.post(VerifyCodeRefreshRunnable.create(this));
        }
    }

    final void setTimebtn() {
        // Puts the cursor after the last character: for a 6-digit code, length 6 gives selection
        // index 6.
        mEtRegisterVerficode.setSelection(mEtRegisterVerficode.length());
    }

    final void setStart() {
        mEtRegisterVerficode.requestFocus();
        mEtRegisterVerficode.requestFocus();
        mEtRegisterVerficode.setFocusable(true);
        mEtRegisterVerficode.setFocusableInTouchMode(true);
    }

    private void initViews() {
        mAppNavbar.setCenterText(mTitle);
        mBtnTimebuttonVerficode.setSecondText(mSecond)
                .setFinishText(mFinishText)
                .setDuration(60 * 1000L);
        // After a 300 ms delay, observed on the main thread, CountdownSubscriber starts the 60000
        // ms countdown unless it is already counting.
        addSubscription(
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .compose(ApiTransformers.<Long>applyObserveOnMain())
                        .subscribe(new CountdownSubscriber(this)));
        // The phone is shown with a fixed "+86 " prefix, so 123 becomes "+86 123"; a null phone
        // would read "+86 null".
        String phoneMessage = String.format(UiThreadUtils.getString(R.string.verficode_is_send_to_phone),
                "+86 " + phone);
        mVerficodeSendToPhone.setText(phoneMessage);
        KeyboardHelper.showKeyboard(activity, mEtRegisterVerficode);
        mEtRegisterVerficode.post(VerifyCodeStartRunnable.create(this));
    }

    private void bindListeners() {
        // Each text change is delayed, moved to the main thread, passed to VerifyCodeTextConsumer,
        // mapped, and then handed to ClearButtonVisibilitySubscriber. RxTextView emits the current
        // text on subscribe, so this chain also runs once at startup.
        addSubscription(
                RxTextView.textChanges(mEtRegisterVerficode)
                        .compose(ApiTransformers.<CharSequence>applyDelay())
                        .compose(ApiTransformers.<CharSequence>applyObserveOnMain())
                        .doOnNext(VerifyCodeTextConsumer.create(this))
                        .map(VerifyCodeTextMapper.getInstance())
                        .subscribe(new ClearButtonVisibilitySubscriber(this)));
        addSubscription(
                ViewClickObservables.clicks(mEtRegisterVerficode)
                        .subscribe(new RegisterCodeFocusSubscriber(this)));
        mEtRegisterVerficode.setOnFocusChangeListener(VerifyCodeFocusListener.create(this));
        // Clicks on the countdown button, the register button and the clear icon each go to their
        // own subscriber, all tracked by addSubscription.
        addSubscription(ViewClickObservables.clicks(mBtnTimebuttonVerficode).subscribe(new ActivityForwardSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mBtnRegister).subscribe(new ActivityResetSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRegisterVerficodeClear).subscribe(new RegisterCodeClearSubscriber(this)));
    }


    /**
     * The register button is enabled only for non-empty text: "" disables it, while "1" or even "
     * " enables it.
     */
    final void setMEtRegisterPhoneTextChanged(CharSequence text) {
        int length = text.length();
        mBtnRegister.setEnabled(length > 0);
    }

    static Boolean textNotEmpty(CharSequence text) {
        return text.length() > 0;
    }

    /**
     * The clear icon shows only while the field is focused and holds text; otherwise it is GONE
     * and takes no layout space.
     */
    final void setMEtRegisterPhoneOnFocusChange(View view, boolean hasFocus) {
        mRegisterVerficodeClear.setVisibility(hasFocus
                && mEtRegisterVerficode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Proceeds only when isValidPhone and checkNetwork both pass. Request code 118 submits through
     * mobileverification with the user model's uid; 120 submits through mobilethirdparty with the
     * stored session uid and token plus the third-party access token and open id. Any other code
     * does nothing, and an empty trimmed code is not rejected here.
     */
    final void submitVerficode() {
        String code = mEtRegisterVerficode.getText().toString().trim();
        if (VerificationRequests.isValidPhone(activity, phone) && AppNetworkUtils.checkNetwork(activity)) {
            switch (requestCode) {
                case 118:
                    addSubscription(mApi
                            .mobileverification(userModel.user.uid, "" + loginInfo.loginType, phone, code, "1")
                            .compose(ApiTransformers.applySchedulers())
                            .compose(ApiTransformers.parseUserJson(UserModel.class))
                            .subscribe(new ThirdLoginSubscriber(this)));
                    break;
                case 120:
                    addSubscription(mApi
                            .mobilethirdparty(UserManager.getInstance().getUid(), phone, UserManager.getInstance().getToken(), code,
                                    loginInfo.accessToken, loginInfo.openId, "" + loginInfo.loginType, "4")
                            .compose(ApiTransformers.parseUserJson(UserModel.class))
                            .compose(ApiTransformers.applySchedulers())
                            .subscribe(new LoginResultSubscriber(this)));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks VerificationRequests whether a user exists for the phone, then passes the result, along
     * with the code string chosen by requestCode, to BindPhoneSubscriber.
     */
    final void requestVerficode() {
        String code = "";
        switch (requestCode) {
            case 118:
                code = "";
                break;
            case 120:
                code = "";
                break;
            default:
                break;
        }
        addSubscription(VerificationRequests.checkUserExists(activity, phone).subscribe(new BindPhoneSubscriber(this, code)));
    }

    /**
     * Sends the login verification for the phone with the given code, the LoginInfo and the user
     * model's uid, so userModel must be non-null; SendCodeResultSubscriber receives the reply.
     */
    final void bindThirdPartyAccount(String code) {
        addSubscription(VerificationRequests
                .sendLoginVerification(activity, phone, code, loginInfo, userModel.user.uid)
                .subscribe(new SendCodeResultSubscriber(this)));
    }


    @Override
    protected void onDestroy() {
        // Both the timer and the SMS reader are stopped before super.onDestroy; either may be null
        // if setup never reached it.
        if (mBtnTimebuttonVerficode != null) {
            mBtnTimebuttonVerficode.clearTimer();
        }
        if (smsReader != null)
            smsReader.stop();
        super.onDestroy();
    }

    @Override
    public String getFriendlyPageName() {
        return "验证码验证页面(第三方和登录验证)";
    }

    /**
     * Hook from ReadSmsCheckActivity; every call replaces the reader through initSmsReader.
     */
    @Override
    protected void registerSmsObserver() {
        initSmsReader();
    }
}
