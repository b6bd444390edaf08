/*
 * Binds or rebinds an email address: the first field takes the address and the second the
 * verification code. YanzhengMa validates the address and requests a code. changeLoginUserInfo
 * sends the code and address for verification. BaseChangeInfoActivity.onSuccess handles both
 * replies, either starting the countdown or saving the address as mail.
 */
package com.zensalio.drug.ui.activity.user.change;

import com.android.common.util.ResourceUtil;
import com.android.common.util.StringUtils;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;

/**
 * 描述：邮箱绑定
 */
public class EmailBindActivity extends BaseChangeInfoActivity {
    /**
     * Fetched again from UserManager in onCreate; its uid and session_name go into both requests.
     */
    UserModel currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUser = UserManager.getInstance().getUser();
        // A non-null mail selects the modify-binding title, otherwise the first-binding title;
        // each branch tolerates a missing toolbar.
        if (currentUser.user.mail!=null){
            if (myToolBar != null) myToolBar.setCenterText(ResourceUtil.getString(R.string.email_modify_bind_bar));
        }else {
            if (myToolBar != null) myToolBar.setCenterText(ResourceUtil.getString(R.string.email_bind_bar));
        }
        initEmailViews();
    }

    private void initEmailViews() {
        submit_changes_button.setText(ResourceUtil.getString(R.string.person_binding));
        _oldText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        _oldText.setHint(ResourceUtil.getString(R.string.email_input_email));
        _newText.setHint(ResourceUtil.getString(R.string.login_three_code));
        rela_email_bind_two.setVisibility(View.VISIBLE);
        bind_email_yanzheng.setVisibility(View.VISIBLE);
    }

    @Override
    protected void YanzhengMa() {
        super.YanzhengMa();
        String newEmail = _oldText.getText().toString().trim();
        // Checks run in order, empty address first and then email format; only a valid address
        // sends the request tagged REQUESTVERIFICATION, with the same fixed "7" as the verify
        // call.
        if (newEmail.length()>0){
            if (StringUtils.isEmail(newEmail)){
                ApiRequest.getEmailVerificationCode(newEmail,"7",currentUser.user.uid,REQUESTVERIFICATION,this);
            }else {
                app.showToast(ResourceUtil.getString(R.string.setting_feedback_adrees));
            }
        }else{
            app.showToast(ResourceUtil.getString(R.string.email_input_email));
        }
    }

    @Override
    protected void changeLoginUserInfo() {
        super.changeLoginUserInfo();
        String newEmail = _oldText.getText().toString().trim();
        String vertifyCode = _newText.getText().toString().trim();
        if (newEmail.length()>0){
            if (StringUtils.isEmail(newEmail)){
                // The same address checks as YanzhengMa come first, then the code must be
                // non-empty; the request is tagged VERIFICATECODE.
                if (vertifyCode.length() > 0) {
                    ApiRequest.emailVerificate(currentUser.user.uid, vertifyCode, "7",currentUser.session_name, newEmail, this, VERIFICATECODE);
                } else {
                    app.showToast(ResourceUtil.getString(R.string.login_three_code));
                }
            }else {
                app.showToast(ResourceUtil.getString(R.string.setting_feedback_adrees));
            }
        }else{
            app.showToast(ResourceUtil.getString(R.string.email_input_email));
        }
    }
}
