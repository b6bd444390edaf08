/*
 * Account security settings screen that shows the signed-in user's phone and email, or a
 * please-bind prompt for each one that is empty. It also shows icons for the wbid, qqid and wxid
 * accounts and gives each of the phone, email, password and binding rows its own tap handler.
 * refreshBindHints computes the hints from UserManager's current user once on create, and again
 * whenever a CodeOnlyEvent or DefaultCodedEvent arrives.
 */
package com.zensalio.drug.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.R;
import com.zensalio.drug.event.CodeOnlyEvent;
import com.zensalio.drug.event.DefaultCodedEvent;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.ViewClickObservables;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.app_navbar)
    AppBar mAppBar;
    @BindView(R.id.tv_phone_hint)
    TextView mTvPhoneHint;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.tv_email_hint)
    TextView mTvEmailHint;
    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;
    @BindView(R.id.rl_password)
    RelativeLayout mRlPassword;
    @BindView(R.id.wb_hint)
    ImageView mWbHint;
    @BindView(R.id.qq_hint)
    ImageView mQqHint;
    @BindView(R.id.wx_hint)
    ImageView mWxHint;
    @BindView(R.id.rl_bind)
    RelativeLayout mRlBind;

    AccountSecurityActivity self;

    @BindString(R.string.setting_please_bind)
    String mPleaseBind;
    @BindString(R.string.activity_title_account_security)
    String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        self = this;
        refreshHeader();
        unsubscribeSubscriptions();
    }

    /**
     * Subscribes one handler to each clickable row's tap stream and passes this activity to each;
     * nothing is unsubscribed here.
     */
    private void unsubscribeSubscriptions(){
        ViewClickObservables.clicks(mRlPhone).subscribe(new AccountPhoneClickSubscriber(this));
        ViewClickObservables.clicks(mRlEmail).subscribe(new EmailChangeSubscriber(this));
        ViewClickObservables.clicks(mRlPassword).subscribe(new ChangePasswordSubscriber(this));
        ViewClickObservables.clicks(mRlBind).subscribe(new BindPlatformSubscriber(this));
    }

    /**
     * Sets the title from the bound string, then fills in the account hints.
     */
    private void refreshHeader(){
        mAppBar.setCenterText(mTitle);
        refreshBindHints();
    }

    /**
     * With no signed-in user it returns before touching any hint, so the views keep whatever they
     * showed before.
     */
    private void refreshBindHints(){
        UserModel userModel = UserManager.getInstance().getUser();
        boolean hasUser = userModel!=null;
        if (!hasUser){
            return;
        }
        String phone = userModel.user.phoneno;
        boolean bindPhone = !TextUtils.isEmpty(phone);
        String email = userModel.user.mail;
        boolean bindMail = !TextUtils.isEmpty(email);
        // Mask the middle digits of long phone numbers
        if(bindPhone && phone.length() > 10){
            StringBuilder temp = new StringBuilder(phone);
            // Replaces the four characters that start eight from the end and keeps the last four.
            // For 12345678901 (length 11), positions 3 to 6 become ****, giving 123****8901;
            // numbers of ten characters or fewer are shown unmasked.
            temp.replace(phone.length()-8,phone.length()-4,"****");
            phone = temp.toString();
        }
        // A null or empty phone or email falls back to the same please-bind text.
        mTvPhoneHint.setText(bindPhone ? phone : mPleaseBind);
        mTvEmailHint.setText(bindMail ? email : mPleaseBind);

        // Without a phone, all three linked-account icons are hidden whatever their ids hold; with
        // a phone, each icon shows only when its id is non-empty.
        if(!bindPhone){
            mWbHint.setVisibility(View.GONE);
            mQqHint.setVisibility(View.GONE);
            mWxHint.setVisibility(View.GONE);
        }else{
            mWbHint.setVisibility(!TextUtils.isEmpty(userModel.user.wbid) ? View.VISIBLE : View.GONE);
            mQqHint.setVisibility(!TextUtils.isEmpty(userModel.user.qqid) ? View.VISIBLE : View.GONE);
            mWxHint.setVisibility(!TextUtils.isEmpty(userModel.user.wxid) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountSecurityActivity.class));
    }

    @Override
    public String getFriendlyPageName() {
        return "账户安全";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Both handlers ignore the event's contents and recompute the hints from the current user.
     * They run on the main thread because they change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeOnlyEvent codeOnlyEvent){
        refreshBindHints();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DefaultCodedEvent defaultCodedEvent){
        refreshBindHints();
    }
}
