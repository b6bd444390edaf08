/*
 * First forgot-password screen, where the user types a phone number and submits it. onCreate binds
 * the views, sets up the title and keyboard focus, then subscribes to text changes, taps on the
 * field and taps on the submit button. The text stream drives whether the submit button is
 * enabled. requestResetUsername and requestVerificationCode each check the network, then the phone
 * number, before sending a request through mApi, and hand the response to a subscriber that is
 * given the phone number.
 */
package com.zensalio.drug.user.forget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.user.VerificationRequests;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.customviews.widget.AppBar;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

public class YDForgotPassActivity extends YDBaseForgotPass {

    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;

    @BindView(R.id.verficode_clear)
    ImageView mVerficodeClear;

    @BindView(R.id.et_verficode)
    EditText mEtVerficode;

    @BindView(R.id.RequestPasswordButton)
    Button mRequestPasswordButton;

    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;

    /**
     * Set to this in onCreate; it is separate from the private field of the same name in
     * YDBaseForgotPass, which super.onCreate fills in.
     */
    YDForgotPassActivity activity;


    /**
     * Needs no extras; the phone number is entered on this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, YDForgotPassActivity.class);
        context.startActivity(starter);
    }

    /**
     * The order matters: setContentView must come before ButterKnife.bind so the views exist, and
     * setupViews and the subscriptions use the bound fields, so they must come after bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_forgot_pass_layout);
        ButterKnife.bind(this);
        activity = this;
        setupViews();
        unsubscribeSubscriptions();

    }

    /**
     * Registers every subscription through addSubscription and sets a plain focus listener on the
     * input field.
     */
    private void unsubscribeSubscriptions() {
        // the submit button is only enabled while the input is not empty
        addSubscription(RxTextView.textChanges(mEtVerficode)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(ForgotPassTextAction.create(this))
                .map(ForgotPassTextMapper.getInstance())
                .subscribe(new ForgotPassButtonSubscriber(this)));
        // Taps on the input field go to the focus subscriber, separately from the focus-change
        // listener set just below.
        addSubscription(ViewClickObservables.clicks(mEtVerficode)
                .subscribe(new ForgotPassFocusSubscriber(this)));
        mEtVerficode.setOnFocusChangeListener(ForgotPassFocusListener.create(this));

        addSubscription(ViewClickObservables.clicks(mRequestPasswordButton)
                .subscribe(new ForgotPassSubmitSubscriber(this)));

    }

    /**
     * Each guard returns silently, apart from the toast that checkPhoneValid shows. The email
     * argument is always null, so only the phone path is used.
     */
    final void requestResetUsername(final String phone) {
        if (!AppNetworkUtils.checkNetwork(activity)) {
            return;
        }

        if (!checkPhoneValid(phone)) {
            return ;
        }

        // checkPhoneValid has just returned true, so sentPhone is always phone here.
        String sentPhone = phoneValid ? (phone) : null;
        String mail = null;
        addSubscription(mApi.resetusername(sentPhone,mail)
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(activity))
                .subscribe(new ForgotPassResultSubscriber(this,phone)));

    }
    /**
     * Same guard order as requestResetUsername, but it asks for a verification code. The signature
     * is computed locally from the phone number and sent with the action value.
     */
    final void requestVerificationCode(final String phone ) {
        if (!AppNetworkUtils.checkNetwork(activity)) {

            return;
        }

        if (!checkPhoneValid(phone)) {
            return ;
        }
        // The signature is built from the same phone number that is sent as sentPhone.
        String signature = phoneValid ? VerificationRequests.buildSignature(phone) : "";
        // Sent to the server as the string "6" through String.valueOf.
        int action = 6;

        String sentPhone = (phoneValid ? phone : null);
        String mail = null;
        addSubscription(mApi.resetpwVerification(sentPhone,mail, String.valueOf(action), signature)
                .compose(ApiTransformers.applySchedulers())
                .compose(new ProgressTransformer(activity))
                .subscribe(new ForgotPassSmsSubscriber(this,phone)));

    }

    /**
     * The runnable is posted so it runs on the UI thread after the work already queued, once the
     * field is attached, rather than inside onCreate.
     */
    private void setupViews() {
        mAppNavbar.setCenterText(getResources().getString(R.string.forgot_pwd_bar));
        KeyboardHelper.showKeyboard(activity, mEtVerficode);
        mEtVerficode.post(ForgotPassRunnable.create(this));
    }

    /**
     * Takes focus for the input field and makes it focusable in touch mode, so the keyboard shown
     * in setupViews has a target.
     */
    static void showKeyboard(YDForgotPassActivity activity) {
        activity.mEtVerficode.requestFocus();
        activity.mEtVerficode.requestFocus();
        activity.mEtVerficode.setFocusable(true);
        activity.mEtVerficode.setFocusableInTouchMode(true);
    }

    /**
     * For example, empty text disables the submit button and "1" enables it. No format check
     * happens here.
     */
    static void onTextChanged(YDForgotPassActivity activity, CharSequence text) {
        activity.mRequestPasswordButton.setEnabled(text.length() > 0);
    }

    /**
     * Static overload that only tests for non-empty text and shows no toast. A String argument, as
     * in the request methods, resolves to the inherited checkPhoneValid(String) instead, because
     * that overload is more specific.
     */
    static Boolean checkPhoneValid(CharSequence text) {
        return text.length() > 0;
    }

    /**
     * Shows the clear icon only while the field both has focus and contains text; otherwise it is
     * GONE, so it takes no layout space.
     */
    static void onFocusChanged(YDForgotPassActivity activity, View v, boolean hasFocus) {
        activity.mVerficodeClear.setVisibility(
                hasFocus && activity.mEtVerficode.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.verficode_clear)
    public void setVerficodeClear() {
        mEtVerficode.setText("");
    }

    @Override
    public String getFriendlyPageName() {
        return "忘记密码页面";
    }

    /**
     * An Activity only receives touches that no view consumed, so a press on empty space moves
     * focus to the helper edit text, hides the keyboard and consumes the event. Other actions go
     * to the default handling.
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
