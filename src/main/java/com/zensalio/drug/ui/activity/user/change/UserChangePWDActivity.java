/*
 * Either changes an existing password or sets a first one, with both fields masked. The
 * "usermodel" intent extra's ispasswd picks only the hints and title. Submit routing in
 * ButtonClick uses the inherited userModel from UserManager, and Enter in the second field always
 * takes the change path. Both paths check lengths, encode with PasswordEncoder and send the device
 * id; the shared onSuccess then saves the encoded second field.
 */
package com.zensalio.drug.ui.activity.user.change;

import com.android.common.util.ResourceUtil;
import com.android.common.util.PasswordEncoder;
import util.DeviceInfo;
import util.PhoneValidator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;

public class UserChangePWDActivity extends BaseChangeInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Local only: it decides which hints and title to show and is not used for the requests,
        // which read the inherited field.
        UserModel userModel = (UserModel) getIntent().getSerializableExtra("usermodel");
        initPasswordViews();
        if (userModel.user.ispasswd.equals("1")) {
            initSubView();
        } else {
            initSetPasswordViews();
        }
    }

    private void initPasswordViews() {
        _newText.setTransformationMethod(new PasswordTransformationMethod());
        _oldText.setTypeface(Typeface.DEFAULT);
        _oldText.setTransformationMethod(new PasswordTransformationMethod());
        rela_pw_visib.setVisibility(View.VISIBLE);
        rela_email_bind_two.setVisibility(View.VISIBLE);
    }

    private void initSetPasswordViews() {
        _oldText.setHint(ResourceUtil.getString(R.string.chpwd_original_new_hint));
        _newText.setHint(ResourceUtil.getString(R.string.chpwd_newpwd_sure));
        myToolBar.setTitleText(getResources().getString(R.string.person_setpwd_bar));
    }

    protected void initSubView() {
        _oldText.setHint(ResourceUtil.getString(R.string.chpwd_original_old_hint));
        _newText.setHint(ResourceUtil.getString(R.string.chpwd_original_new_hint));
        myToolBar.setTitleText(getResources().getString(R.string.activity_changeuserpwd_nav_title_text));
    }

    @Override
    protected void changeLoginUserInfo() {
        super.changeLoginUserInfo();
        String oldPassword = _oldText.getText().toString().trim();
        if (PhoneValidator.isEmpty(oldPassword)) {
            app.showToast(getResources().getString(R.string.enter_current_password));
            return;
        }

        String newPassword = _newText.getText().toString().trim();
        if (PhoneValidator.isEmpty(newPassword)) {
            app.showToast(getResources().getString(R.string.enter_new_password));
            return;
        } else if (newPassword.length() < 6) {
            app.showToast(ResourceUtil.getString(R.string.chpwd_dayu_six));
            return;
        }
        String device = DeviceInfo.getDeviceId(this);
        // Both passwords are encoded before sending, and the request is tagged CHANGE_PASSWD so a
        // failure gets the generic dialog.
        String encodedNewPassword = PasswordEncoder.encode(newPassword);
        String encodedOldPassword = PasswordEncoder.encode(oldPassword);
        ApiRequest.change_pwd(encodedOldPassword, encodedNewPassword,userModel,CHANGE_PASSWD,device,this);
    }
    @Override
    protected void setLoginUserInfo() {
        // Calls the base changeLoginUserInfo, which is empty, rather than this class's override.
        super.changeLoginUserInfo();
        String oldPassword = _oldText.getText().toString().trim();
        if (PhoneValidator.isEmpty(oldPassword)) {
            app.showToast(getResources().getString(R.string.fogot_pwd_hint_new_pwd));
            return;
        }

        String newPassword = _newText.getText().toString().trim();
        if (PhoneValidator.isEmpty(newPassword)) {
            app.showToast(getResources().getString(R.string.person_setpwd_hint_confirm_pwd));
            return;
        } else if (newPassword.length() < 6) {
            app.showToast(ResourceUtil.getString(R.string.chpwd_dayu_six));
            return;
        }
        String device = DeviceInfo.getDeviceId(this);
        // Only the second field is encoded and sent; the first is checked only for being
        // non-empty. The request reuses the CHANGE_PASSWD tag.
        String encodedPassword = PasswordEncoder.encode(newPassword);
        ApiRequest.setup_pwd(encodedPassword,userModel,CHANGE_PASSWD,device,this);
    }
}
