/*
 * Collects a phone number to bind to an account after a third-party sign-in. start packs the user
 * model, login info and a request code into the intent. onCreate binds the views, reads those
 * extras back, then sets up the title, focus, agreement link and reactive listeners. Text changes
 * in the phone field drive the register button and the clear icon. requestVerifyCode checks the
 * number and hands the result to a subscriber, along with a URL chosen by requestCode.
 * submitVerifyCode later sends the entered code with the stored login info and user id.
 */
package com.zensalio.drug.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * 用户绑定手机页面
 */
public class YDThirdVerifyPhoneActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start and the method that reads the extras back; both sides must
     * use the same keys.
     */
    private static final String requestCodeExtra = "mRequestCode";
    private static String loginInfoExtra = "mLoginInfo";
    private static String userModelExtra = "mUserModel";
    YDThirdVerifyPhoneActivity activity;
    UserModel userModel;
    LoginInfo loginInfo;
    @BindString(R.string.bind_phone_title)
    String mTitle;
    @BindString(R.string.login_bind_agreement_text)
    String bindAgreementText;
    int requestCode = 118;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindView(R.id.email_clear)
    ImageView mEmailClear;
    @BindView(R.id.useremail_edittext)
    EditText mUseremailEdittext;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.agreement_text)
    TextView mAgreementText;
    @BindView(R.id.request_foucus_edit)
    EditText mRequestFoucusEdit;
    public static final String PROTOCOL_URL = "";

    /**
     * Launches with plain startActivity, so requestCode travels only as an extra and never comes
     * back as an activity result; here it only selects the URL in requestVerifyCode.
     */
    public static void start(Context context, UserModel model, LoginInfo loginInfo, int requestCode) {
        Intent mIntent = new Intent(context, YDThirdVerifyPhoneActivity.class);
        mIntent.putExtra(loginInfoExtra, loginInfo);
        mIntent.putExtra(userModelExtra, model);
        mIntent.putExtra(requestCodeExtra, requestCode);
        context.startActivity(mIntent);
    }

    private void unsubscribeSubscriptions() {
        // Restores the values put by start; a missing request code falls back to 118. userModel
        // must be present because submitVerifyCode dereferences userModel.user.uid.
        userModel = (UserModel) getIntent().getSerializableExtra(userModelExtra);
        loginInfo = (LoginInfo) getIntent().getSerializableExtra(loginInfoExtra);
        requestCode = getIntent().getIntExtra(requestCodeExtra, 118);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yd_login_bind_phone_layout);
        // Binding comes first because every later step reads the bound views and strings; activity
        // is assigned before initViews, which passes it to KeyboardHelper.
        ButterKnife.bind(this);
        activity = this;
        unsubscribeSubscriptions();
        initViews();
        bindEvents();
    }

    private void initViews() {
        mAppNavbar.setCenterText(mTitle);
        KeyboardHelper.showKeyboard(activity, mUseremailEdittext);
        //输入框布局完成后再请求焦点
        mUseremailEdittext.post(PhoneVerifyRefreshRunnable.create(this));

        setupAgreementText();
    }

    /**
     * Requests focus on the phone field and keeps it focusable, including in touch mode, so the
     * keyboard opened in initViews has a target.
     */
    final void setTimeButton() {
        mUseremailEdittext.requestFocus();
        mUseremailEdittext.requestFocus();
        mUseremailEdittext.setFocusable(true);
        mUseremailEdittext.setFocusableInTouchMode(true);
    }
    private void setupAgreementText() {
        SpannableString mLinkText = new SpannableString(bindAgreementText);
        boolean chineseLanguage = LocaleUtil.isChineseLocale(activity);
        int length = bindAgreementText.length();
        // A Chinese locale, or text longer than 42 characters, gets a CacLinkSpan over characters
        // 10 to 30 (end exclusive); setSpan throws unless the string has at least 31 characters.
        // Otherwise a WebLinkSpan runs from index 8 to the end, e.g. a 40-character text links
        // characters 8 to 39.
        if (chineseLanguage || length > 42) {
            mLinkText.setSpan(new CacLinkSpan(this), 10, 31, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            mLinkText.setSpan(new WebLinkSpan(this), 8, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mAgreementText.setText(mLinkText);
        mAgreementText.setOnTouchListener(new LinkTouchListener());

    }


    @Override
    public String getFriendlyPageName() {
        return "用户绑定(三方登录)手机号验证页面";
    }

    /**
     * RxTextView emits the current text on subscription, so this chain runs once right away. Each
     * change is delayed, moved to the main thread, passed to the consumer, mapped, and delivered
     * to the clear-icon subscriber.
     */
    private void bindEvents() {
        addSubscription(RxTextView.textChanges(mUseremailEdittext).compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .doOnNext(PhoneVerifyTextConsumer.create(this))
                .map(PhoneVerifyTextMapper.getInstance())
                .subscribe(new EmailClearSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mUseremailEdittext).subscribe(new FocusSwitchSubscriber(this)));
        mUseremailEdittext.setOnFocusChangeListener(ThirdVerifyFocusListener.create(this));
        addSubscription(ViewClickObservables.clicks(mBtnRegister).subscribe(new VerifyActionSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mEmailClear).subscribe(new ClearEmailSubscriber(this)));
    }

    final void setMEtRegisterPhoneTextChanged(CharSequence sequence) {
        // Enables the button for any non-empty text; the text is not trimmed, so spaces alone
        // count.
        mBtnRegister.setEnabled(sequence.length() > 0);
    }

    static Boolean textNotEmpty(CharSequence sequence) {
        return sequence.length() > 0;
    }

    static void onFocusChange(YDThirdVerifyPhoneActivity activity, View view, boolean hasFocus) {
        // The clear icon shows only when the field is focused and holds text; focus with an empty
        // field hides it.
        activity.mEmailClear.setVisibility(
                hasFocus && activity.mUseremailEdittext.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    final void requestVerifyCode() {
        String mPhoneNumber = mUseremailEdittext.getText().toString().trim();
        String url = "";
        // Only 118 and 120 are matched; any other code keeps the initial url.
        switch (requestCode) {
            case 118:
                url = "";
                break;
            case 120:
                url = "";
                break;
        }
        addSubscription(VerificationRequests.checkUserExists(activity, mPhoneNumber).subscribe(new PhoneBindResultSubscriber(this, url)));
    }

    final void submitVerifyCode(String code) {
        String mPhoneNumber = mUseremailEdittext.getText().toString().trim();
        // Sends the trimmed number, the entered code, the third-party login info and the user id;
        // the subscriber also receives the number.
        addSubscription(VerificationRequests.sendLoginVerification(activity, mPhoneNumber, code, loginInfo, userModel.user.uid).subscribe(new SmsSendResultSubscriber(this, mPhoneNumber)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent sees only touches that no view consumed. Returning true on
        // ACTION_DOWN consumes the gesture, and other actions fall through to the default
        // handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击了空白处，设置焦点至不可编辑框上，并隐藏软键盘
            mUseremailEdittext.clearFocus();
            mRequestFoucusEdit.requestFocus();
            KeyboardHelper.hideKeyboard(activity);
            return true;
        }
        return super.onTouchEvent(event);
    }


}
