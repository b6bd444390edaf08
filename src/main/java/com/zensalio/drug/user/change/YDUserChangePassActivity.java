/*
 * Lets the user set or change the account password. onCreate binds the views, reads the cached
 * user and then sets the password input style, the visibility state and the title: the change
 * title when the user's ispasswd is "1", otherwise the set title. Text changes pass through a
 * delay and a move to the main thread, then through checkText, which enables the button for 6 to
 * 20 characters. submit validates the trimmed text again, checks the network and sends setup_pwd
 * with an encoded password and the device id. markPasswordSet flips the cached flag, so the next
 * visit shows the change title.
 */
package com.zensalio.drug.user.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.EditTextUtil;
import com.android.common.util.PasswordEncoder;
import com.android.customviews.alert.AppToast;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.AppNetworkUtils;
import com.zensalio.drug.util.ViewClickObservables;
import com.rx.transformer.ApiTransformers;

public class YDUserChangePassActivity extends BaseActivity {

    /**
     * Self-reference used as the Context for toasts, network checks and validation messages.
     */
    YDUserChangePassActivity activity;
    private UserModel user;
    private boolean hasPassword;
    /**
     * Starts true, so setup shows the password in plain text until the eye icon is tapped.
     */
    private boolean passwordVisible = true;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;
    @BindString(R.string.activity_changeuserpwd_nav_title_text)
    String mChangePassTitle;
    @BindString(R.string.person_setpwd_bar)
    String mSetPassTitle;
    @BindView(R.id.iv_newpass_eye)
    ImageView mIvNewpassEye;
    @BindView(R.id.ib_newpass_clear)
    ImageView mIbNewpassClear;
    @BindView(R.id.et_login_pass)
    EditText mEtLoginPass;
    @BindView(R.id.RequestPasswordButton)
    Button mRequestPasswordButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, YDUserChangePassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yd_change_pass_layout);
        // Must run before any view or string field is used; every later step in onCreate reads
        // bound views.
        ButterKnife.bind(this);
        activity = this;
        // Read once at creation and may be null; only the title choice uses it.
        user = UserManager.getInstance().getUser();
        unsubscribeSubscriptions();
        bindListeners();
    }

    private void unsubscribeSubscriptions() {
        EditTextUtil.setPasswordStyle(mEtLoginPass);
        updatePasswordVisibility();
        // A null user counts as having no password, so the title falls back to the set title.
        hasPassword = null != user && user.user.ispasswd.equals("1");
        if (hasPassword) {
            mAppNavbar.setCenterText(mChangePassTitle);
        } else {
            mAppNavbar.setCenterText(mSetPassTitle);
        }
    }

    private void bindListeners() {
        // A password of 6 to 20 characters enables the button and shows the clear icon while focused
        addSubscription(RxTextView.textChanges(mEtLoginPass)
                .compose(ApiTransformers.applyDelay())
                .compose(ApiTransformers.applyObserveOnMain())
                .filter(ChangePassTextFunc.create(this))
                .subscribe(new ChangePassTextSubscriber(this)));

        // Button clicks go to a subscriber built from this activity.
        ViewClickObservables.clicks(mRequestPasswordButton).subscribe(new ChangePassSuccessSubscriber(this));
        mEtLoginPass.setOnFocusChangeListener(ChangePassFocusListener.create(this));
    }

    /**
     * Serves as the filter predicate, so only texts of 6 to 20 characters reach the subscriber,
     * and it also updates the UI on every change. For example, 5 characters hides the clear icon
     * and disables the button, while 6 characters in a focused field shows the icon and enables
     * the button.
     */
    static Boolean checkText(YDUserChangePassActivity activity, CharSequence text) {
        int length = text.length();
        boolean valid = length >= 6 && length <= 20;
        activity.mIbNewpassClear.setVisibility(valid && activity.mEtLoginPass.isFocused() ? View.VISIBLE : View.GONE);
        activity.mRequestPasswordButton.setEnabled(valid);
        return valid;
    }

    /**
     * Unlike checkText, any non-empty text shows the clear icon on focus, so a 3-character entry
     * shows it but leaves the button disabled.
     */
    static void handleFocusChange(YDUserChangePassActivity activity, View v, boolean hasFocus) {
        activity.mIbNewpassClear.setVisibility(
                hasFocus && activity.mEtLoginPass.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_newpass_eye)
    public void setIvNewpassEye(View v) {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
    }

    private void updatePasswordVisibility() {
        EditTextUtil.setPasswordVisible(mEtLoginPass, passwordVisible);
        mIvNewpassEye.setImageResource(passwordVisible ? R.drawable.eye : R.drawable.no_eye);
        // Changing the input style can move the cursor, so it is put back at the end of the text.
        mEtLoginPass.setSelection(mEtLoginPass.length());
    }

    @OnClick(R.id.ib_newpass_clear)
    public void setVerficodeClear() {
        // The emptied text flows through textChanges, so checkText then hides the icon and
        // disables the button.
        mEtLoginPass.setText("");
    }

    /**
     * Same 6 to 20 range as checkText, but applied to trimmed text: "  abcde " passes checkText at
     * 8 characters and fails here at 5, showing the toast.
     */
    private boolean validatePassword(String pwd) {
        final boolean isVaild = pwd.length() > 5 && pwd.length() < 21;
        if (!isVaild) {
            AppToast.INSTANCE.showMessage(activity, R.string.forget_msg_thansix);
        }
        return isVaild;
    }

    final void submit() {
        final String pwd = mEtLoginPass.getText().toString().trim();
        if (!validatePassword(pwd)) {
            return;
        }
        // Nothing is sent when the check fails.
        if (AppNetworkUtils.checkNetwork(activity)) {
            final String device = DeviceIdProvider.getDeviceId();
            // The request carries PasswordEncoder's output, not pwd; the plain value goes only to
            // the result subscriber.
            final String sig = PasswordEncoder.encode(pwd);
            setPassword(pwd, device, sig);
        }
    }

    private void setPassword(final String newPwd, String device, String sig) {
        // Uses the cached uid and token at send time; the response is handled by a subscriber
        // holding newPwd.
        addSubscription(mApi.setup_pwd(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), sig, device)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ChangePassResultSubscriber(this, newPwd)));
    }

    /**
     * Sets ispasswd to "1" on the cached user and saves it, which is the value the title choice
     * tests.
     */
    final void markPasswordSet() {
        final UserModel model = UserManager.getInstance().getUser();
        model.user.ispasswd = "1";
        UserManager.getInstance().updateUser(this, model);
    }

    /**
     * Sends change_pwd with both enc and sig; the response goes to a subscriber that also holds
     * newPwd.
     */
    private void changePassword(final String newPwd, String device, String sig, String enc) {
        addSubscription(mApi.change_pwd(UserManager.getInstance().getUid(), UserManager.getInstance().getToken(), enc, sig, device)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ChangePassErrorSubscriber(this, newPwd)));
    }
}
