/*
 * Second forgot-password screen, where the user enters the verification code sent to the phone
 * number passed in the intent. onCreate reads that number, configures a 60-second resend countdown
 * button and the prompt text, then subscribes to text, click and focus events. Each onStart checks
 * the READ_SMS permission; with the permission granted it starts an SmsCodeReader, whose callback
 * fills the code into the field through handleCodeInput. requestVerificationCode resends the code
 * and requestPasswordVerification checks it, both through mApi. onDestroy clears the countdown and
 * stops the reader.
 */
package com.zensalio.drug.user.forget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.user.VerificationRequests;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;

import com.zensalio.drug.user.sms.SmsCodeReader;
import com.zensalio.drug.user.sms.SmsSenderInfo;

public class YDForgotPassVerficode extends YDBaseForgotPass {

    /**
     * The same key string is used by YDforgotPassResetPass, so the value passes between the two
     * screens unchanged.
     */
    private static final String EXTRA_MAIL_OR_PHONE = "mailorPhone";
    /**
     * Used both in the permission request and in the AfterPermissionGranted annotation, so the two
     * must stay equal.
     */
    private static final int REQUEST_CODE_READ_SMS = 122;
    private static final String TAG = "YDForgotPassVerficode";

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.btn_yanzhengma)
    TimeButton mBtnYanzhengma;
    @BindView(R.id.verficode_clear)
    ImageView mVerficodeClear;
    @BindView(R.id.et_verficode)
    EditText mEtVerficode;
    @BindView(R.id.RequestPasswordButton)
    Button mRequestPasswordButton;
    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;

    @BindString(R.string.resend_verficode)
    String mFinishText;
    @BindString(R.string.timebtn_second)
    String mSecond;
    @BindView(R.id.verficode_send_to_phone)
    TextView mVerficodeSendToPhone;

    String phoneNumber;

    YDForgotPassVerficode activity;
    /**
     * At most one reader is active; each new start stops the previous one first, and onDestroy
     * stops the last one.
     */
    private SmsCodeReader smsReader;

    public static void start(Context context, String mailOrPhone) {
        Intent starter = new Intent(context, YDForgotPassVerficode.class);
        starter.putExtra(EXTRA_MAIL_OR_PHONE, mailOrPhone);
        context.startActivity(starter);
    }

    /**
     * readIntentExtras must run before setupViews, because setupViews puts phoneNumber into the
     * prompt text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_forgot_pass_verficode_layout);
        ButterKnife.bind(this);
        activity = this;
        readIntentExtras();
        setupViews();
        setupListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each time the activity restarts with the permission held, a
        // new SmsCodeReader replaces the previous one, which is stopped.
        requestReadSmsPermission();
    }

    /**
     * The permission held starts the SMS reader. If a rationale is due, nothing happens and the
     * user types the code by hand. Otherwise the permission is requested with
     * REQUEST_CODE_READ_SMS.
     */
    @AfterPermissionGranted(REQUEST_CODE_READ_SMS)
    private void requestReadSmsPermission() {
        String perm = Manifest.permission.READ_SMS;
        if (EasyPermissions.hasPermissions(activity, perm)) {
            unsubscribeSubscriptions();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
            // a rationale would be due here; the permission is not requested again
        } else {
            ActivityCompat.requestPermissions(this, new String[]{perm}, REQUEST_CODE_READ_SMS);
        }
    }

    /**
     * Stops any running reader before creating a new one, so repeated calls never leave two
     * readers running.
     */
    private void unsubscribeSubscriptions() {
        // fills in the code read from an incoming SMS
        if (smsReader != null) {
            smsReader.stop();
        }
        smsReader = new SmsCodeReader(activity, VerficodeCallbackAdapter.create(this), new SmsSenderInfo("1069","示例科技"));
        smsReader.start();
    }

    /**
     * Does nothing once the field is null, as after unbind. The posted runnable runs after setText
     * has been applied, so the cursor moves to the end of the new text.
     */
    static void handleCodeInput(YDForgotPassVerficode verficode, String code) {
        if (verficode.mEtVerficode != null) {
            verficode.mEtVerficode.setText(code);
            verficode.mEtVerficode.post(VerficodeRunnable.create(verficode));
        }
    }

    /**
     * For a code such as "123456", the selection is set to 6, which places the cursor after the
     * last digit.
     */
    static void updateVerficodeState(YDForgotPassVerficode verficode) {
        verficode.mEtVerficode.setSelection(verficode.mEtVerficode.length());
    }

    /**
     * Taps on the countdown button, the submit button and the input field each go to their own
     * subscriber. The focus listener then controls the clear icon.
     */
    private void setupListeners() {
        // the submit button is only enabled while the input is not empty
        addSubscription(RxTextView.textChanges(mEtVerficode)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(VerficodeTextAction.create(this))
                .map(VerficodeTextMapper.getInstance())
                .subscribe(new VerficodeButtonSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mBtnYanzhengma)
                .subscribe(new VerficodeClearSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mRequestPasswordButton)
                .subscribe(new SubmitVerficodeSubscriber(this)));

        addSubscription(ViewClickObservables.clicks(mEtVerficode)
                .subscribe(new FocusVerficodeSubscriber(this)));
        mEtVerficode.setOnFocusChangeListener(VerficodeFocusListener.create(this));
    }

    /**
     * Enables submit for any non-empty code; the length or content of the code is not checked
     * here.
     */
    static void onTextChanged(YDForgotPassVerficode verficode, CharSequence text) {
        verficode.mRequestPasswordButton.setEnabled(text.length() > 0);
    }

    static Boolean isCodeLengthValid(CharSequence text) {
        return text.length() > 0;
    }

    /**
     * Same rule as on the first screen: the clear icon shows only with focus and non-empty text.
     */
    static void onFocusChanged(YDForgotPassVerficode verficode, View v, boolean hasFocus) {
        verficode.mVerficodeClear.setVisibility(
                hasFocus && verficode.mEtVerficode.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.verficode_clear)
    public void setVerficodeClear() {
        mEtVerficode.setText("");
    }

    /**
     * If the extra is missing, phoneNumber keeps its earlier value, which is null on a fresh
     * start.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_MAIL_OR_PHONE)) {
            phoneNumber = intent.getStringExtra(EXTRA_MAIL_OR_PHONE);
        }
    }

    /**
     * The countdown lasts 1000 * 60 = 60000 ms. A 300 ms timer, observed on the main thread,
     * triggers CountdownSubscriber once after the screen opens.
     */
    private void setupViews() {
        mAppNavbar.setCenterText(R.string.login_three_code);
        mBtnYanzhengma.setSecondText(mSecond).setFinishText(mFinishText).setDuration(1000 * 60);
        addSubscription(Observable.timer(300L, TimeUnit.MILLISECONDS)
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new CountdownSubscriber(this)));

        // The number is prefixed with "+86 " before being inserted into the format string; for
        // example "13800000000" becomes "+86 13800000000".
        String text = String.format(UiThreadUtils.getString(R.string.verficode_is_send_to_phone), "+86 " +phoneNumber);
        mVerficodeSendToPhone.setText(text);
        KeyboardHelper.showKeyboard(activity, mEtVerficode);
        mEtVerficode.post(VerficodeRefreshRunnable.create(this));
    }

    /**
     * Only sets focus and touch-mode focusability on the code field; it is run by the runnable
     * posted in setupViews.
     */
    static void refreshCountdown(YDForgotPassVerficode verficode) {
        verficode.mEtVerficode.requestFocus();
        verficode.mEtVerficode.requestFocus();
        verficode.mEtVerficode.setFocusable(true);
        verficode.mEtVerficode.setFocusableInTouchMode(true);
    }

    /**
     * Uses the same guards, signature and action as the first screen's request, but the result
     * goes to SendVerficodeResultSubscriber.
     */
    final void requestVerificationCode(String phone) {
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return;
        }

        if (!checkPhoneValid(phone)) {
            return ;
        }

        String signature = phoneValid ? VerificationRequests.buildSignature(phone) : "";
        int action = 6;

        String sentPhone = (!phoneValid ? null : phone);
        String mail = null;
        addSubscription(mApi.resetpwVerification(sentPhone,mail,String.valueOf(action),signature )
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(activity))
                .subscribe(new SendVerficodeResultSubscriber(this)));
    }

    /**
     * The signature comes from the caller instead of being built here, and the action is passed as
     * the literal "6", the same string String.valueOf(6) gives in requestVerificationCode.
     */
    final void requestPasswordVerification(String phone,String signature) {
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return;
        }

        if (!checkPhoneValid(phone)) {
            return ;
        }

        String sentPhone = (phoneValid ? phone : null);
        String mail = null;
        addSubscription(mApi.passwdVerification(sentPhone,mail,"6",signature )
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(activity))
                .subscribe(new VerifyVerficodeResultSubscriber(this,phone)));
    }
    /**
     * Clears the countdown and stops the SMS reader before super.onDestroy; the null checks allow
     * for views or reader that were never set.
     */
    @Override
    protected void onDestroy() {
        if (mBtnYanzhengma != null) {
            mBtnYanzhengma.clearTimer();
        }

        if (smsReader != null) {
            smsReader.stop();
        }
        super.onDestroy();
    }
    /**
     * Same as the first screen: a press on empty space moves focus away from the code field and
     * hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mEtVerficode.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true ;
        } else {
            return super.onTouchEvent(event);
        }
    }
}
