/*
 * Last forgot-password screen, where the user enters a new password for the phone number passed in
 * the intent. onCreate applies the password style and visibility, focuses the field, then
 * subscribes to text and click events. The eye icon toggles passwordVisible through
 * updatePasswordVisibility. submitNewPassword checks the phone number, the password length and the
 * network, encodes the password with PasswordEncoder, and sends it through mApi together with a
 * device id.
 */
package com.zensalio.drug.user.forget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.EditTextUtil;
import com.android.common.util.PasswordEncoder;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.bean.UserBean;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

public class YDforgotPassResetPass extends YDBaseForgotPass {

    /**
     * Same key as in YDForgotPassVerficode, so callers pass the phone number in the same way.
     */
    private static final String EXTRA_MAIL_OR_PHONE = "mailorPhone";

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;

    @BindView(R.id.verficode_clear)
    ImageView mVerficodeClear;

    /**
     * Bound to the btn_yanzhengma id but typed as ImageView; on this screen it is the eye icon
     * that toggles visibility.
     */
    @BindView(R.id.btn_yanzhengma)
    ImageView mBtnCansee;

    @BindView(R.id.et_verficode)
    EditText mEtVerficode;

    @BindView(R.id.RequestPasswordButton)
    Button mRequestPasswordButton;

    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;

    String phoneNumber;

    YDforgotPassResetPass activity;
    final UserBean user = new UserBean();

    /**
     * Starts true, and setupViews applies it immediately, so the password is shown in plain text
     * at first.
     */
    private boolean passwordVisible = true;


    public static void start(Context context, String mailOrPhone) {
        Intent starter = new Intent(context, YDforgotPassResetPass.class);
        starter.putExtra(EXTRA_MAIL_OR_PHONE, mailOrPhone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_forgot_pass_pass_reset);
        ButterKnife.bind(this);
        activity=this;

        readIntentExtras();
        setupViews();
        unsubscribeSubscriptions();
    }

    /**
     * Unlike the other screens, the text stream has no doOnNext step, so only the focus listener
     * updates the clear icon.
     */
    private void unsubscribeSubscriptions() {
        addSubscription(RxTextView.textChanges(mEtVerficode)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .map(ResetPassTextMapper.getInstance())
                .subscribe(new ResetPassButtonSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mRequestPasswordButton)
                .subscribe(new ResetPassClearSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mEtVerficode)
                .subscribe(new ResetPassFocusSubscriber(this)));
        mEtVerficode.setOnFocusChangeListener(ResetPassFocusListener.create(this));
    }

    static void onFocusChanged(YDforgotPassResetPass pass, View v, boolean hasFocus) {
        pass.mVerficodeClear.setVisibility(
                hasFocus && pass.mEtVerficode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Static check for non-empty text, separate from the instance method below that takes a String
     * and enforces the length range.
     */
    static Boolean isPasswordLengthValid(CharSequence text) {
        return text.length() > 0;
    }


    @OnClick(R.id.verficode_clear)
    public void setVerficodeClear() {
        mEtVerficode.setText("");
    }
    /**
     * Each tap flips the flag and reapplies it, so two taps restore the original state.
     */
    @OnClick(R.id.btn_yanzhengma)
    public void setBtnYanzhengma(View view) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    /**
     * Switches the field's visibility mode and the eye image together, then puts the cursor back
     * at the end of the text.
     */
    private void updatePasswordVisibility() {
        EditTextUtil.setPasswordVisible(mEtVerficode, passwordVisible);
        mBtnCansee.setImageResource(passwordVisible ? R.drawable.eye : R.drawable.no_eye);
        mEtVerficode.setSelection(mEtVerficode.length());
    }

    // a password must have 6 to 20 characters
    private boolean isPasswordLengthValid(String password) {
        // For example, 6 characters give 5 < 6 && 6 < 21, so the password is valid; 5 or 21
        // characters show the toast and return false.
        boolean valid = 5 < password.length() && password.length() < 21;
        if (!valid) {
            AppToast.INSTANCE.showMessage(activity, R.string.forget_msg_thansix);
        }
        return valid;
    }

    /**
     * The password is trimmed first, so spaces alone count as empty. Empty input returns without a
     * message; the phone and length checks toast on failure. The network is checked last, so
     * nothing is sent unless every check passes.
     */
    final void submitNewPassword() {
        final String newpasswd = mEtVerficode.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(newpasswd)) {
            return ;
        }

        if (!checkPhoneValid(phoneNumber)) {
            return ;
        }

        if (!isPasswordLengthValid(newpasswd)) {
            return ;
        }

        if (!AppNetworkUtils.checkNetwork(activity)) {
            return ;
        }

        // Only the encoded password is sent; the plain trimmed password is handed to
        // ResetPassResultSubscriber.
        String secure_passwd = PasswordEncoder.encode(newpasswd);

        String sentPhone = (phoneValid ? phoneNumber : null);
        String mail = null;
        addSubscription(mApi.requestpasswd(
                sentPhone,
                mail,
                secure_passwd,
                DeviceIdProvider.getDeviceId()
        )
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(activity))
                .subscribe(new ResetPassResultSubscriber(this,newpasswd)));

    }

    /**
     * phoneNumber stays null without the extra, and submitNewPassword then returns at its empty
     * check.
     */
    private void readIntentExtras() {
        Intent intent = this.getIntent();
        if (intent.hasExtra(EXTRA_MAIL_OR_PHONE)) {
            phoneNumber = intent.getStringExtra(EXTRA_MAIL_OR_PHONE);
        }
    }

    /**
     * setPasswordStyle runs before updatePasswordVisibility, so the initial passwordVisible state
     * is applied on top of the password style.
     */
    private void setupViews() {
        mAppNavbar.setCenterText(getString(R.string.fotgot_newpwd_title));
        EditTextUtil.setPasswordStyle(mEtVerficode);
        updatePasswordVisibility();
        KeyboardHelper.showKeyboard(activity, mEtVerficode);
        mEtVerficode.post(ResetPassRunnable.create(this));
    }

    /**
     * Despite sharing a name with the visibility method, this static overload only gives the
     * password field focus and touch-mode focusability; setupViews runs it through the posted
     * runnable.
     */
    static void updatePasswordVisibility(YDforgotPassResetPass pass) {
        pass.mEtVerficode.requestFocus();
        pass.mEtVerficode.requestFocus();
        pass.mEtVerficode.setFocusable(true);
        pass.mEtVerficode.setFocusableInTouchMode(true);
    }

    /**
     * A press on empty space moves focus to the helper edit text and hides the keyboard, which
     * also hides the clear icon through the focus listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() ==  MotionEvent.ACTION_DOWN) {
            mEtVerficode.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true ;
        } else {
            return super.onTouchEvent(event);
        }
    }


}
