/*
 * Binds or changes the account email by means of a mailed verification code. onCreate reads the
 * cached user and titles the bar by whether a mail is already set. The email and code fields are
 * combined through EmailVerifyFunc, then delayed and delivered on the main thread to
 * EmailCheckAction, which drives the clear icons and buttons. requestVerificationCode and
 * submitBinding both check the trimmed email format and the network before calling the API. The
 * TimeButton counts down for 60 seconds, and onDestroy clears its timer.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;

import rx.Observable;

/**
 * 绑定邮件
 */
public class YDUserChangeEmailActivity extends BaseActivity {

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.email_clear)
    ImageView mEmailClear;
    @BindView(R.id.useremail_edittext)
    EditText mUseremailEdittext;
    @BindView(R.id.btn_timebutton_verficode)
    TimeButton mBtnTimebuttonVerficode;
    @BindView(R.id.register_verficode_clear)
    ImageView mRegisterVerficodeClear;
    @BindView(R.id.et_register_verficode)
    EditText mEtRegisterVerficode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;

    YDUserChangeEmailActivity self;
    /**
     * Read once in onCreate; setupNavbarTitle reads user.user.mail, so a logged-in user is
     * required.
     */
    UserModel user;

    public static void start(Context c) {
        Intent intent = new Intent(c, YDUserChangeEmailActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_user_change_bind_email_layout);
        ButterKnife.bind(this);
        user = UserManager.getInstance().getUser();
        self = this;
        setupNavbarTitle();
        bindEvents();
    }

    /**
     * 设置导航条目
     */
    private void setupNavbarTitle(){
        // A non-empty existing mail selects the "modify" title; a null or empty one selects the
        // "bind" title.
        if (null != user.user.mail && user.user.mail.length() > 0) {
            if (null != mAppNavbar) {
                mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.email_modify_bind_bar));
            }
        } else {
            if (null != mAppNavbar) {
                mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.email_bind_bar));
            }
        }
    }

    /**
     * 绑定事件
     **/
    private void bindEvents() {
        /**
         * 初始化time_button
         */
        mBtnTimebuttonVerficode.setDuration(60000L);
        // The 60000 ms duration gives a 60-second countdown, after which the button shows this
        // finish text.
        mBtnTimebuttonVerficode.setFinishText(UiThreadUtils.getString(R.string.register_captcha));

        /**
         * 判断email输入框文本合法性
         */
        addSubscription(Observable.combineLatest(
                RxTextView.textChanges(mUseremailEdittext),
                RxTextView.textChanges(mEtRegisterVerficode),
                EmailVerifyFunc.create(this)
        ).compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(EmailCheckAction.create(this), EmailErrorAction.getInstance()));
        /**
         * 获取和验证码焦点变化
         */
        mUseremailEdittext.setOnFocusChangeListener(EmailFocusListener.create(this));
        // Focus changes alone emit no text events, so each field's clear icon also needs a focus
        // listener.
        mEtRegisterVerficode.setOnFocusChangeListener(EmailVerifyFocusListener.create(this));
        //获取验证码点击事件
        ViewClickObservables.clicks(mBtnTimebuttonVerficode).subscribe(new EmailBindSubscriber(this));
        //绑定提交按钮
        ViewClickObservables.clicks(mBtnRegister).subscribe(new EmailRefreshSubscriber(this));
    }

    /**
     * Returns true only when both fields are non-empty; e.g. an email with an empty code gives
     * false, but the code button can still be enabled.
     */
    static Boolean verifyInputs(YDUserChangeEmailActivity activity, CharSequence email, CharSequence code) {
        boolean emailEmpty = email.length() == 0;
        boolean codeEmpty = code.length() == 0;
        activity.mEmailClear.setVisibility(!emailEmpty && activity.mUseremailEdittext.isFocused() ? View.VISIBLE : View.GONE);
        // While the countdown runs, typing must not re-enable the code button early.
        if (!activity.mBtnTimebuttonVerficode.isCounting()) {
            activity.mBtnTimebuttonVerficode.setEnabled(!emailEmpty);
        }
        activity.mRegisterVerficodeClear.setVisibility(!codeEmpty && activity.mEtRegisterVerficode.isFocused() ? View.VISIBLE : View.GONE);
        return !emailEmpty && !codeEmpty;
    }

    /**
     * Receives the combined boolean, so the submit button is enabled only when both fields hold
     * text.
     */
    static void setRegisterEnabled(YDUserChangeEmailActivity activity, Boolean enabled) {
        activity.mBtnRegister.setEnabled(enabled);
    }

    /**
     * Errors from the combined text stream are dropped.
     */
    static void ignoreError(Throwable throwable) {
    }

    /**
     * Same rule as in verifyInputs: the icon shows only with focus and text.
     */
    static void onEmailFocus(YDUserChangeEmailActivity activity, View view, boolean hasFocus) {
        activity.mEmailClear.setVisibility(
                hasFocus && activity.mUseremailEdittext.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    static void onCodeFocus(YDUserChangeEmailActivity activity, View view, boolean hasFocus) {
        activity.mRegisterVerficodeClear.setVisibility(
                hasFocus && activity.mEtRegisterVerficode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.email_clear)
    public void setEmailClear(){
        mUseremailEdittext.setText("");
    }

    @OnClick(R.id.register_verficode_clear)
    public void setRegisterVerficodeClear(){
        mEtRegisterVerficode.setText("");
    }

    //邮箱验证
    private boolean validateEmail(String email) {
        boolean isValid = true;
        // The format check is done by StringUtils.isEmail; a failure shows a toast and stops the
        // caller.
        if (!StringUtils.isEmail(email)) {
            isValid = false;
            AppToast.INSTANCE.showMessage(self, R.string.setting_feedback_adrees);
        }
        return isValid;
    }

    final void submitBinding() {
        // The email is trimmed first, so spaces around it do not fail the format check.
        String userEmail = mUseremailEdittext.getText().toString().trim();
        if (validateEmail(userEmail)) {
            if (AppNetworkUtils.checkNetwork(self)) {
                // The code is read only after the email and network checks pass; an empty code
                // cannot reach this point by the button, since verifyInputs disables it.
                String verficode = mEtRegisterVerficode.getText().toString().trim();
                // Passes the same "7" literal as the bindingVerification call.
                addSubscription(mApi.bindingEmail(userEmail, UserManager.getInstance().getUid(), "7", UserManager.getInstance().getToken(), verficode)
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new EmailBindResultSubscriber(this, userEmail)));
            }
        }
    }

    final void requestVerificationCode() {
        String userEmail = mUseremailEdittext.getText().toString().trim();
        if (validateEmail(userEmail)) {
            if (AppNetworkUtils.checkNetwork(self)) {
                addSubscription(mApi.bindingVerification(userEmail, UserManager.getInstance().getUid(), "7")
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new EmailSendResultSubscriber(this)));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before super.onDestroy so it does not keep running after the
        // screen is gone.
        if(mBtnTimebuttonVerficode != null){
            mBtnTimebuttonVerficode.clearTimer();
        }
        super.onDestroy();
    }
}
