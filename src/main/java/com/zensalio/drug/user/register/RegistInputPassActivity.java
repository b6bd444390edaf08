/*
 * Second registration step: takes the phone number from the starting intent, lets the user type a
 * password and show or hide it, checks its length, then encodes it and sends a registration
 * request with the device id. ButterKnife must bind the views in onCreate before initViews and the
 * Rx wiring run, because both read the bound fields. Every Rx subscription goes through
 * addSubscription from BaseActivity. Pressing back asks for confirmation instead of closing.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.EditTextUtil;
import com.android.common.util.PasswordEncoder;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.bean.UserBean;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;
import com.zensalio.drug.webviews.WebUrlActivity;

public class RegistInputPassActivity extends BaseActivity{

    private static final String EXTRA_NUMBER = "number";
    /**
     * Starts true, and initViews applies it right after setting the password style, so the field
     * starts in the visible state with the eye icon.
     */
    private boolean passwordVisible =  true;
    final UserBean user = new UserBean();
    @BindView(R.id.app_navbar) AppBar mAppNavbar;
    @BindView(R.id.btn_see) ImageView mBtnSee;
    @BindView(R.id.verficode_clear) ImageView mVerficodeClear;
    @BindView(R.id.et_verficode) EditText mEtVerficode;
    @BindView(R.id.btn_phone_login) Button mBtnPhoneLogin;
    @BindView(R.id.txv_tongyi) TextView mTxvTongyi;
    @BindView(R.id.request_foucus_edit) EditText mRequestFoucusEdit;

    public static final String PROTOCOL_URL = "https://ugc.company.example/snsPros/weibo/toagreement";

    String phoneNumber;
    RegistInputPassActivity activity;

    /**
     * Callers must pass the phone number, because it is the only extra read here and it is sent
     * as-is with the registration request.
     */
    public static void actionStart(Context context, String number) {
        Intent intent = new Intent(context, RegistInputPassActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_password);
        ButterKnife.bind(this);
        phoneNumber = getIntent().getStringExtra(EXTRA_NUMBER);
        activity = this;
        initViews();
        unsubscribeSubscriptions();
    }

    private void unsubscribeSubscriptions() {
        addSubscription(RxTextView.textChanges(mEtVerficode)
                .map(PassInputValidator.getInstance())
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(PassBooleanAction.getInstance())
                .subscribe(new VerficodeClearSubscriber(this))
        );
        addSubscription(ViewClickObservables.clicks(mBtnPhoneLogin)
                .subscribe(new PassStepSubscriber(this))
        );
        addSubscription(ViewClickObservables.clicks(mEtVerficode)
                .subscribe(new VerficodeFocusSubscriber(this))
        );
        mEtVerficode.setOnFocusChangeListener(PassFocusChangeListener.create(this));
    }

    static Boolean hasText(CharSequence sequence) {
        return sequence.length() > 0;
    }

    static void onInputStateChanged(Boolean hasText) {}

    // The clear button is only shown while the focused field holds text.
    static void onPasswordFocusChange(RegistInputPassActivity activity, View view, boolean hasFocus) {
        // The view argument is ignored and the check always reads mEtVerficode. It runs only when
        // focus changes, so typing into an already focused, empty field does not show the button
        // from here.
        activity.mVerficodeClear.setVisibility(hasFocus && activity.mEtVerficode.getText().length() > 0
                ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_see)
    public void setBtnYanzhengma(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    private void updatePasswordVisibility() {
        EditTextUtil.setPasswordVisible(mEtVerficode, passwordVisible);
        mBtnSee.setImageResource(passwordVisible ? R.drawable.eye : R.drawable.no_eye);
        // Puts the cursor after the last character, for example at 8 for an 8-character password,
        // so typing continues at the end.
        mEtVerficode.setSelection(mEtVerficode.length());
    }

    @OnClick(R.id.verficode_clear)
    public void setVerficodeClear() {
        mEtVerficode.setText("");
    }
    private void initViews() {
        mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.activity_register_nav_title_text));
        mTxvTongyi.setText(Html.fromHtml(UiThreadUtils.getString(R.string.quckly_agree_service)));
        // An error handler is passed so that an error on this click stream does not fall through
        // to RxJava's default of throwing OnErrorNotImplementedException.
        addSubscription(ViewClickObservables.clicks(mTxvTongyi)
                .subscribe(PassVoidAction.create(this), PassErrorAction.getInstance())
        );
        EditTextUtil.setPasswordStyle(mEtVerficode);
        updatePasswordVisibility();
        KeyboardHelper.showKeyboard(activity, mEtVerficode);
        // post defers the Runnable to a later turn of the UI thread's message queue, after
        // onCreate has returned.
        mEtVerficode.post(PassRunnable.create(this));
    }

    static void openProtocol(RegistInputPassActivity activity, Void v) {
        WebUrlActivity.start(activity.activity, PROTOCOL_URL, false);
    }

    static void ignoreError(Throwable e) {}

    /**
     * Asks for focus and marks the field focusable, touch mode included, so it can take focus
     * again after onTouchEvent has moved focus to the helper field.
     */
    static void focusPasswordInput(RegistInputPassActivity activity) {
        activity.mEtVerficode.requestFocus();
        activity.mEtVerficode.requestFocus();
        activity.mEtVerficode.setFocusable(true);
        activity.mEtVerficode.setFocusableInTouchMode(true);
    }

    /**
     * Accepts 6 to 20 characters: a length of 5 fails and shows the toast, 6 and 20 pass, and 21
     * fails.
     */
    private boolean validatePassword(String pw) {
        boolean valid = pw.length() > 5 && pw.length() < 21;
        if (!valid) {
            AppToast.INSTANCE.showMessage(activity, R.string.forget_msg_thansix);
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen by itself: it only shows this dialog, and
        // super.onBackPressed is not called.
        new AlertDialog.Builder(this)
                .setMessage(R.string.rigist_no_complete)
                .setPositiveButton(R.string.yes, PassDialogClickListener.create(this))
                .setNegativeButton(R.string.cancel, DialogClickListener.getInstance())
                .create()
                .show();
    }

    static void onConfirmExit(RegistInputPassActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    static void onCancelExit(DialogInterface dialog, int which) {}

    /**
     * Package-private, so other classes in this package can call it. Each failed check returns
     * before any request is built, and the password is encoded only after all of them pass.
     */
    final void register() {
        // Trimmed, so "  abc123 " counts as 6 characters and is what gets encoded.
        String pass = mEtVerficode.getText().toString().trim();
        if (TextUtils.isEmpty(pass)) {
            return;
        }
        if (!validatePassword(pass)) {
            return;
        }
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return;
        }
        String encodedPass = PasswordEncoder.encode(pass);
        String dId = DeviceIdProvider.getDeviceId();
        // The third argument is always null here. LoginSuccessSubscriber receives the plain
        // trimmed password, not the encoded one.
        addSubscription(mApi.mobiletoregistration(phoneNumber, encodedPass, null, dId)
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.parseUserJson(UserModel.class))
                .subscribe(new LoginSuccessSubscriber(this, pass))
        );
    }
    @Override
    public String getFriendlyPageName() {
        return "注册->设置密码";
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed, so a press on empty space
        // moves focus to the helper field, hides the keyboard and consumes the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mEtVerficode.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
