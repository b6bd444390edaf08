/*
 * Second step of the flow. It reuses the shared layout with the code button shown and the input
 * box holding the verification code. verficode asks for a code to be sent to the email or phone
 * received as editInput, and requestUerPassword submits the typed code. Both replies arrive at the
 * shared onSuccess, which opens NewPassword when the reply calls for it.
 */
package com.zensalio.drug.ui.activity.user.forget;

import com.android.common.util.StringUtils;

import android.os.Bundle;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.netrequest.ApiRequest;

/*==========================
* 类用途：忘记密码验证码界面
*===========================
*/
public class ForgetpwYanZheng extends BaseUserForgetActivity{

	/**
	 * Set by verficode after validation. requestUerPassword uses isEmail to choose the argument
	 * slot for editInput, so while isEmail is false the value is sent as a phone.
	 */
	protected boolean isPhone = false;
	protected boolean isEmail = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv_verficode.setVisibility(View.VISIBLE);
		_mailText.setHint(getResources().getString(R.string.login_three_code));
		myToolBar.setCenterText(getResources().getString(R.string.login_three_code));
		// Read after super.onCreate; verficode calls length() on it, so the previous screen must
		// have put this extra.
		editInput = getIntent().getStringExtra("editInput");
	}

	// 控制当前按钮
	@Override
	public void verficode(View view) {


		if(editInput.length()>0){
			// An "@" means email and anything else is treated as a phone; the literal 4 passed
			// below equals FORGETPWDVERFICODE.
			if (editInput.contains("@")) {
				//判断email的格式是否正确
				if (StringUtils.isValidEmail(editInput)) {
					isEmail  = true;
					// 发送邮箱地址修改到后台
					ApiRequest.resetpwVerification(editInput, "","6",4,ForgetpwYanZheng.this);

				} else {
					isEmail  = false;
					app.showDialog(R.string.email_format_invalid, R.string.null_text, null);
				}

			} else {

				// 判断手机号的格式
				if (StringUtils.isPhoneNumber(editInput)) {

					isPhone = true;
					ApiRequest.resetpwVerification("", editInput,"6",4, ForgetpwYanZheng.this);

					// On the phone path the countdown starts at once; on the email path nothing
					// here starts it.
					tv_verficode.start();
				}
				else{
					isPhone = false;
					app.showDialog(R.string.goumai_feendback_phone_error, R.string.null_text, null);
				}

			}
		}
		else{
			app.showToast("请输入您的邮箱或电话");
		}
	}

	@Override
	protected void requestUerPassword() {
		super.requestUerPassword();
		String vaifyTrim = _mailText.getText().toString().trim();
		// An empty code shows the hint toast and sends nothing; the literal 8 passed below equals
		// FORGOTPWDVERFICATE.
		if(vaifyTrim != null  && vaifyTrim.length()>0){

			if(isEmail){
				// 输入验证码判断验证码是否正确
				ApiRequest.passwdVerification(editInput,"","6", vaifyTrim,8, this);
			}
			else{
				ApiRequest.passwdVerification("",editInput,"6",vaifyTrim,8, this);
			}

		}
		else{
			app.showToast( getResources().getString(R.string.login_three_code));
		}
	}

}
