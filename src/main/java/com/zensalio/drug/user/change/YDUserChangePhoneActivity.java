/*
 * Lets the user bind a phone number, or change the bound one, using an SMS code. The title depends
 * on whether the cached user already has a phone number. Both input fields are combined by
 * combineInputs, which drives the clear icons and the code button. sendVerificationCode and
 * submitChange validate the phone, pick a request by whether a number exists and subscribe to the
 * response; handleErrorCode turns returned codes into toasts and, on success, saves
 * mSubmittedPhone, posts an event and closes the screen. The SMS reader starts through
 * registerSmsObserver, and onDestroy stops both the timer and the reader.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.StringUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.android.customviews.button.TimeButton;
import com.android.customviews.widget.AppBar;
import com.base.ReadSmsCheckActivity;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.UserModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.KeyboardHelper;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.ViewClickObservables;
import com.rx.transformer.ApiTransformers;
import com.rx.transformer.ProgressTransformer;

import org.greenrobot.eventbus.EventBus;

import com.zensalio.drug.user.sms.SmsCodeReader;
import com.zensalio.drug.user.sms.SmsSenderInfo;
import app.user.VerificationRequests;

import rx.Observable;

public class YDUserChangePhoneActivity extends ReadSmsCheckActivity {

    /**
     * Self-reference used as the Context for toasts, network checks, the SMS reader and progress.
     */
    YDUserChangePhoneActivity activity;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindString(R.string.person_pop_title_modify)
    String mEditPhone;
    @BindString(R.string.person_change_no_phone_title)
    String mBindphone;
    @BindView(R.id.useremail_edittext)
    EditText mUseremailEdittext;
    @BindView(R.id.btn_timebutton_verficode)
    TimeButton mBtnTimebuttonVerficode;
    @BindView(R.id.et_register_verficode)
    EditText mEtRegisterVerficode;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.email_clear)
    ImageView mEmailClear;
    @BindView(R.id.register_verficode_clear)
    ImageView mRegisterVerficodeClear;
    /**
     * Replaced on each startSmsListener call; the old reader is stopped first, so only one runs at
     * a time.
     */
    private SmsCodeReader smsReader;
    /**
     * Set in submitChange before the request and read in handleErrorCode on success, so a later
     * edit of the field does not change what gets saved.
     */
    private String mSubmittedPhone;

    public static void start(Context context) {
        Intent intent = new Intent(context, YDUserChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_user_change_bind_phone_layout);
        ButterKnife.bind(this);
        activity = this;
        // Despite its name, this only chooses the title.
        unsubscribeSubscriptions();
        bindListeners();
    }

    /**
     * When no user is cached, neither title is set and the layout's own text stays.
     */
    private void unsubscribeSubscriptions() {
        final UserModel userModel = UserManager.getInstance().getUser();
        if (userModel != null) {
            if (userModel.user != null && !TextUtils.isEmpty(userModel.user.phoneno)) {
                if (mAppNavbar != null)
                    mAppNavbar.setCenterText(mEditPhone);
            } else {
                if (mAppNavbar != null)
                    mAppNavbar.setCenterText(mBindphone);
            }
        }
    }

    private void startSmsListener() {
        SmsSenderInfo senderInfo = new SmsSenderInfo("1069", "示例平台");
        // Stops the earlier reader before a new one is built with the same callback and sender
        // info.
        if (null != smsReader) {
            smsReader.stop();
        }
        smsReader = new SmsCodeReader(activity, new ChangePhoneVerficodeCallback(this), senderInfo);
        smsReader.start();
    }

    private void bindListeners() {
        // A 60000 ms duration gives a 60 second countdown before the button can be used again.
        mBtnTimebuttonVerficode.setDuration(60000L);
        mBtnTimebuttonVerficode.setFinishText(UiThreadUtils.getString(R.string.register_captcha));
        // Both fields drive the clear icons and the code button; the result tells whether both are filled in
        addSubscription(Observable.combineLatest(
                RxTextView.textChanges(mUseremailEdittext),
                RxTextView.textChanges(mEtRegisterVerficode),
                ChangePhoneCombineFunc.create(this))
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .subscribe(new ChangePhoneButtonSubscriber(this)));

        // The focus listeners repeat combineInputs' icon rule, because a focus change alone emits
        // no text event.
        mUseremailEdittext.setOnFocusChangeListener(ChangePhoneFocusListener.create(this));
        mEtRegisterVerficode.setOnFocusChangeListener(ChangePhoneNewFocusListener.create(this));
        addSubscription(ViewClickObservables.clicks(mBtnTimebuttonVerficode).subscribe(new ChangePhoneFinishSubscriber(this)));
        addSubscription(ViewClickObservables.clicks(mBtnRegister).subscribe(new ChangePhoneCloseSubscriber(this)));
        // Editor actions on the code field go to their own listener, separate from the register
        // button's click.
        mEtRegisterVerficode.setOnEditorActionListener(new ChangePhoneEditorActionListener(this));
    }

    /**
     * The combineLatest function emits only after both fields have produced a value. For example,
     * phone "138" and an empty code show the phone clear icon if that field is focused, enable the
     * code button and return false. While the button is counting down, its enabled state is left
     * alone, so typing cannot cut the countdown short.
     */
    static Boolean combineInputs(YDUserChangePhoneActivity activity, CharSequence phone, CharSequence code) {
        boolean phoneEmpty = phone.length() == 0;
        boolean codeEmpty = code.length() == 0;
        activity.mEmailClear.setVisibility(!phoneEmpty && activity.mUseremailEdittext.isFocused() ? View.VISIBLE : View.GONE);
        if (!activity.mBtnTimebuttonVerficode.isCounting()) {
            activity.mBtnTimebuttonVerficode.setEnabled(!phoneEmpty);
        }
        activity.mRegisterVerficodeClear.setVisibility(
                !codeEmpty && activity.mEtRegisterVerficode.isFocused() ? View.VISIBLE : View.GONE);
        return !phoneEmpty && !codeEmpty;
    }

    static void handlePhoneFocus(YDUserChangePhoneActivity activity, View v, boolean hasFocus) {
        activity.mEmailClear.setVisibility(
                hasFocus && activity.mUseremailEdittext.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    static void handleNewPhoneFocus(YDUserChangePhoneActivity activity, View v, boolean hasFocus) {
        activity.mRegisterVerficodeClear.setVisibility(
                hasFocus && activity.mEtRegisterVerficode.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.email_clear)
    public void setEmailClear() {
        mUseremailEdittext.setText("");
    }

    @OnClick(R.id.register_verficode_clear)
    public void setRegisterVerficodeClear() {
        mEtRegisterVerficode.setText("");
    }

    /**
     * An invalid number shows a toast and returns false, so callers only need to return.
     */
    private boolean checkPhone(String phone) {
        boolean result;
        if (!StringUtils.isPhoneNumber(phone)) {
            result = false;
            AppToast.INSTANCE.showMessage(activity, R.string.userchange_ph_inputerror);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only the phone is validated here; an empty code is still sent.
     */
    final void submitChange() {
        String phone = mUseremailEdittext.getText().toString().trim();
        boolean phoneState = checkPhone(phone);
        if (!phoneState) {
            return;
        }
        // Stored before the network check, so it holds the last number that passed validation even
        // if no request goes out.
        mSubmittedPhone = phone;
        String code = mEtRegisterVerficode.getText().toString().trim();
        UserModel user = UserManager.getInstance().getUser();
        if (AppNetworkUtils.checkNetwork(activity)) {
            // The choice rests on phoneno being non-null rather than non-empty, unlike the title,
            // which also treats an empty number as unbound; the "7" and "2" values match
            // sendVerificationCode's choice for the same case.
            if (user.user.phoneno != null) {
                addSubscription(mApi.change_phone("" + user.user.uid, phone, user.session_name, code, "7")
                        .compose(ApiTransformers.applySchedulers())
                        .subscribe(new ChangePhoneErrorSubscriber(this)));
            } else {
                addSubscription(mApi.mobileverification(UserManager.getInstance().getUid(), null, phone, code, "2")
                        .compose(ApiTransformers.applySchedulers())
                        .compose(ApiTransformers.parseUserJson(ParseJson.class))
                        .subscribe(new ChangePhoneCodeSubscriber(this)));
            }
        }
    }

    final void handleErrorCode(String value) {
        // A parsed value of -1, or one outside eErrCode, is skipped, and nothing is shown.
        Integer errorCode = Utility.parseIntOrDefault(value);
        // Server codes start at 901 and index into eErrCode, so "903" selects values()[2]. The
        // bounds check keeps the index in range, and codes with no case below do nothing.
        if (errorCode >= 901 && errorCode - 901 < Constants.eErrCode.values().length) {
            final Integer realErrorCode = errorCode - 901;
            Constants.eErrCode code = Constants.eErrCode.values()[realErrorCode];
            switch (code) {
                case YD_VERIFICATCODE_INPUT_ERR:
                    AppToast.INSTANCE.showLoginMessage(activity,
                            UiThreadUtils.getString(R.string.forgot_pwd_tishi_code_error));
                    break;
                case YD_VERIFICATCODE_OK:
                    AppToast.INSTANCE.showLoginMessage(activity,
                            UiThreadUtils.getString(R.string.person_pop_modify_sucess));
                    break;
                case YD_PHONE_NUM_EXIST:
                    AppToast.INSTANCE.showLoginMessage(activity,
                            UiThreadUtils.getString(R.string.person_pop_tishi_upied));
                    break;
                case YD_PHONE_MODIFY_SUCCESS:
                    AppToast.INSTANCE.showLoginMessage(activity,
                            UiThreadUtils.getString(R.string.person_pop_modify_sucess));
                    // The phone is taken from the request that was sent, not read from the field
                    // again when the response arrives.
                    final String phone = mSubmittedPhone;
                    // The phone saved and the event posted come from the submitted number, and the
                    // screen then closes.
                    UserManager.getInstance().updatePhone(phone);
                    EventBus.getDefault().post(new DefaultCodedEvent());
                    KeyboardHelper.scheduleFinish(activity);
                    break;
                case YD_USER_LOGOUT:
                    // Hands the session-ended case to UserManager with this activity.
                    UserManager.getInstance().otherDeviceLoginDialog(activity);
                    break;
            }
        }
    }

    /**
     * Uses the same number check as submitChange, so a bad number never triggers an SMS.
     */
    final void sendVerificationCode() {
        final String phone = mUseremailEdittext.getText().toString().trim();
        final boolean phoneState = checkPhone(phone);
        if (!phoneState) {
            return;
        }

        final UserModel user = UserManager.getInstance().getUser();
        // Uses the same test as submitChange, so the code request and the later submit use the
        // same value.
        final String notify = user.user.phoneno != null ? "7" : "2";
        if (AppNetworkUtils.checkNetwork(activity) && AppNetworkUtils.checkNetwork(activity)) {
            // The signature is built from the phone number alone.
            final String sig = VerificationRequests.buildSignature(phone);
            addSubscription(mApi.phoneVerification(phone, null, UserManager.getInstance().getUid(), notify, sig)
                    .compose(ApiTransformers.applySchedulers())
                    .compose(new ProgressTransformer(activity))
                    .subscribe(new ChangePhoneSmsSubscriber(this)));
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a destroy that comes before the views are bound or before any
        // reader was started.
        if (mBtnTimebuttonVerficode != null) {
            mBtnTimebuttonVerficode.clearTimer();
        }
        if (null != smsReader) {
            smsReader.stop();
        }
        super.onDestroy();
    }

    /**
     * Each call to this base-class hook restarts the reader through startSmsListener.
     */
    @Override
    protected void registerSmsObserver() {
        startSmsListener();
    }
}
