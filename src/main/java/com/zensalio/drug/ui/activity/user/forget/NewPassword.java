/*
 * Last step of the flow. It hides the code row, shows the password editor and its note, and on
 * request encodes the new password and sends it with editInput and a device id. The shared
 * onSuccess then saves the password locally and closes the screen when the reply code is "957".
 */
package com.zensalio.drug.ui.activity.user.forget;

import com.android.common.util.PhoneInfoUtil;
import com.android.common.util.PasswordEncoder;
import com.android.common.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.netrequest.ApiRequest;

/*==========================
* 类用途：忘记密码界面
*===========================
*/
public class NewPassword extends BaseUserForgetActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rela_phone_yanz.setVisibility(View.GONE);
		rela_mima_edit.setVisibility(View.VISIBLE);

		txv_six_weishu.setVisibility(View.VISIBLE);
		myToolBar.setCenterText(getResources().getString(R.string.login_three_code));
		// Comes from the extra that the shared onSuccess puts when it receives code "942".
		editInput = getIntent().getStringExtra("editInput");

	}

	@Override
	protected void requestUerPassword() {
		super.requestUerPassword();
		// 输入密码 发送输入的密码
		String mimaText = input_new_mima.getText().toString().trim();
		// Passwords shorter than 6 characters after trimming are refused with a toast; for
		// example, " abc12 " trims to 5 characters and is rejected.
		if (mimaText.length() >= 6) {
			// editInput is validated again with StringUtils; an "@" selects the email argument
			// slot.
			if (editInput.contains("@")) {
				// /判断email的格式是否正确
				if (StringUtils.isValidEmail(editInput)) {
					// The device id and the encoded password are sent with the request code
					// REQUESTPWD (16).
					String registDeviceId = PhoneInfoUtil.getUuid(NewPassword.this);
					String subMimaText = PasswordEncoder.encode(mimaText);
					ApiRequest.requestpasswd(editInput, "", subMimaText,
							registDeviceId, REQUESTPWD, NewPassword.this);

				} else {
					app.showDialog(R.string.email_format_invalid,
							R.string.null_text, null);
				}
			} else {
				// /判断手机号的格式
				if (StringUtils.isPhoneNumber(editInput)) {
					String registDeviceId = PhoneInfoUtil.getUuid(NewPassword.this);
					String subMimaText = PasswordEncoder.encode(mimaText);
					ApiRequest.requestpasswd("", editInput, subMimaText,
							registDeviceId, REQUESTPWD, NewPassword.this);

				} else {

					app.showDialog(R.string.goumai_feendback_phone_error, R.string.null_text, null);
				}
			}
		} else {
			app.showToast(getResources().getString(R.string.forget_msg_thansix));
		}
	}

}
