/*
 * First registration step: the user types a phone number, keeps the agreement box checked, and
 * taps the button to request a verification code. onCreate binds the views and reads the
 * quick-login flag before initViews, because initViews picks the title from that flag. bindEvents
 * then wires the text, click, focus and checkbox events through addSubscription. The register
 * button is enabled only for an 11-character number with the box checked, and both the text
 * handler and the checkbox handler keep that rule.
 */
package com.zensalio.drug.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.html.LinkTouchListener;
import app.user.VerificationRequests;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.LocaleUtil;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.drug.R;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

public class YDUserRegisterPhoneActivity extends BaseActivity {
    public static void start(Context context) {
        start(context, false);
    }

    public static void start(Context context, boolean isQuickLogin) {
        Intent intent = new Intent(context, YDUserRegisterPhoneActivity.class);
        intent.putExtra(EXTRA_QUICK_LOGIN, isQuickLogin);
        context.startActivity(intent);
    }

    private static String EXTRA_QUICK_LOGIN = "QUICKLOGIN";

    @BindView(R.id.app_navbar) AppBar mAppBar;
    @BindView(R.id.email_clear) ImageView mEmailClear;
    @BindView(R.id.useremail_edittext) EditText mUseremailEdittext;
    @BindView(R.id.agreement) TextView mAgreement;
    @BindView(R.id.btn_register) Button mBtnRegister;
    @BindView(R.id.checkbox_agreement) CheckBox mCheckboxAgreement;
    @BindView(R.id.request_foucus_edit) EditText mRequestFoucusEdit;

    @BindString(R.string.activity_register_nav_title_text) String mTitile;
    @BindString(R.string.quick_login) String mQuickLoginTitile;
    @BindString(R.string.agreement_text) String mAgreementText;

    YDUserRegisterPhoneActivity activity;

    boolean quickLogin = false;

    boolean registerPending = false;

    boolean codeSending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_phone_layout);
        ButterKnife.bind(this);
        this.activity = this;
        unsubscribeSubscriptions();
        initViews();
        bindEvents();
    }

    private void unsubscribeSubscriptions() {
        Intent intent = getIntent();
        // Reads the flag only when the extra exists; without it, quickLogin stays false and the
        // normal title is shown.
        if (AppNetworkUtils.hasIntentExtra(intent, EXTRA_QUICK_LOGIN)) {
            quickLogin = intent.getBooleanExtra(EXTRA_QUICK_LOGIN, false);
        }
    }

    private void initViews() {
        mAppBar.setCenterText(quickLogin ? mQuickLoginTitile : mTitile);
        // Starts checked, so typing 11 characters is enough on its own to enable the button.
        mCheckboxAgreement.setChecked(true);
        KeyboardHelper.showKeyboard(activity, mUseremailEdittext);
        // post runs the Runnable later on the UI thread, after onCreate has returned.
        mUseremailEdittext.post(PhoneRunnable.create(this));
        setupAgreement();
    }

    /**
     * Asks for focus and marks the field focusable, touch mode included, so it can take focus
     * again after onTouchEvent has moved focus to the helper field.
     */
    static void focusPhoneInput(YDUserRegisterPhoneActivity activity) {
        activity.mUseremailEdittext.requestFocus();
        activity.mUseremailEdittext.requestFocus();
        activity.mUseremailEdittext.setFocusable(true);
        activity.mUseremailEdittext.setFocusableInTouchMode(true);
    }

    private void setupAgreement() {
        SpannableString spanString = new SpannableString(mAgreementText);
        boolean isChinese = LocaleUtil.isChineseLocale(activity);
        int length = mAgreementText.length();
        // Chooses where the clickable part begins: index 2 for a Chinese locale or a 12-character
        // text, otherwise index 13. For a 12-character text, the span covers characters 2 through
        // 11. The other branch needs text of at least 13 characters.
        if (isChinese || length == 12) {
            spanString.setSpan(new AgreementSpan(this), 2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanString.setSpan(new AgreementLinkSpan(this), 13, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mAgreement.setText(spanString);
        // setText alone does not make ClickableSpans respond to taps, so touch handling goes to
        // LinkTouchListener.
        mAgreement.setOnTouchListener(new LinkTouchListener());
    }

    private void bindEvents() {
        //输入监听.
        addSubscription(RxTextView.textChanges(mUseremailEdittext)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(PhoneTextAction.create(this))
                .map(PhoneTextFunc.getInstance())
                .subscribe(new EmailClearSubscriber(this))
        );

        addSubscription(ViewClickObservables.clicks(mUseremailEdittext)
                .subscribe(new EmailFocusSubscriber(this))
        );

        //焦点设置.
        mUseremailEdittext.setOnFocusChangeListener(PhoneFocusChangeListener.create(this));

        addSubscription(ViewClickObservables.clicks(mBtnRegister)
                .subscribe(new SendCodeClickSubscriber(this))
        );

        addSubscription(ViewClickObservables.clicks(mEmailClear)
                .subscribe(new EmailClearTextSubscriber(this))
        );
        //同意协议.
        mCheckboxAgreement.setOnCheckedChangeListener(PhoneCheckedChangeListener.create(this));
    }

    // The button is enabled only for an 11-digit number with the agreement checked.
    static void onPhoneTextChanged(YDUserRegisterPhoneActivity activity, CharSequence sequence) {
        // The length counts every character, spaces included. For example, 10 characters leave the
        // button disabled, and the 11th enables it.
        int length = sequence.length();
        boolean checked = activity.mCheckboxAgreement.isChecked();
        activity.mBtnRegister.setEnabled(length == 11 && checked);
    }

    static Boolean hasText(CharSequence sequence) {
        return sequence.length() > 0;
    }

    static void onPhoneFocusChange(YDUserRegisterPhoneActivity activity, View view, boolean hasFocus) {
        // The view argument is ignored and the check always reads mUseremailEdittext, showing the
        // clear button only while the field is focused and non-empty.
        activity.mEmailClear.setVisibility(hasFocus && activity.mUseremailEdittext.getText().toString().length() > 0
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule as onPhoneTextChanged, driven by the new checkbox state: with 11 characters
     * entered, unchecking disables the button and checking enables it again.
     */
    static void onAgreementCheckedChanged(YDUserRegisterPhoneActivity activity, CompoundButton button, boolean checked) {
        int length = activity.mUseremailEdittext.getText().length();
        activity.mBtnRegister.setEnabled(checked && length == 11);
    }

    final void sendVerifyCode(String type) {
        // The number is trimmed before the request, while the 11-character check counts
        // surrounding spaces. type is passed through unchanged.
        final String email = mUseremailEdittext.getText().toString().trim();
        addSubscription(VerificationRequests.sendPhoneVerification(activity, email, type)
                .subscribe(new SendCodeResultSubscriber(this, email))
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach here. A press on empty space moves focus to the
        // helper field, hides the keyboard and is consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mUseremailEdittext.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public String getFriendlyPageName() {
        return "用户注册手机验证页面";
    }

}
