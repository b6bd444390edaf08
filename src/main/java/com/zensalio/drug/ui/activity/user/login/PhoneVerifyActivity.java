/*
 * Links a third-party login to a phone number. The user requests an SMS code, types it and
 * submits. The login reply is parsed into a UserModel, which is logged in, saved along with the
 * third-party login info, and broadcast before the screen closes. userModel and loginInfo are set
 * in onCreate, and both requests read their uid and loginType. The countdown starts when an
 * EVENT_VERFICODE_SUCCESS event arrives, and the screen leaves EventManager in onDestroy.
 */
package com.zensalio.drug.ui.activity.user.login;

import com.zensalio.util.JsonParserUtil;
import com.android.common.util.StringUtils;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.netrequest.VerificationCodeThridLoginRequestModel;
import com.zensalio.drug.ui.activity.BaseActivity;
import com.zensalio.drug.util.Utility;
import com.android.customviews.button.TimeButton;

import app.user.UserRequests;

/*==========================
* 类用途：手机验证
*===========================
*/
  
public class PhoneVerifyActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Request codes that let handleResponse tell the code reply from the login reply.
	 */
	private static final int REQUEST_SEND_CODE = 3;
	private static final int REQUEST_LOGIN = 4;

	private EditText phoneEdit;
	private EditText codeEdit;
	private TimeButton codeButton;

	private UserModel userModel;
	private Logininfo loginInfo;
	private View.OnKeyListener enterKeyListener = this::handleEnterKey;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_phone_verify);

		myToolBar.setCenterText(getResources().getString(R.string.setting_login));
		codeButton = (TimeButton) findViewById(R.id.btn_veritfy_yanzhengma);
		codeButton.setOnClickListener(this);
        codeButton.setSecondText("S").setFinishText(getResources().getString(R.string.register_captcha)).setDuration(60000L);

		// Uses the currently logged-in user and falls back to the "userModel" extra only when none
		// is stored.
		userModel = UserManager.getInstance().getUser();
		if(userModel == null)
		{
			userModel = (UserModel) getIntent().getSerializableExtra("userModel");
		}

		// Taken only from the extra; both requests read loginType from it, so the caller must
		// supply it.
		loginInfo = (Logininfo) getIntent().getSerializableExtra("loginInfo");

		// Registered so that notify can start the countdown; the matching unregister is in
		// onDestroy.
		EventManager.getInstance().register("EVENT_VERFICODE_SUCCESS", this);

		initViews();
	}

	private void initViews()
	{
		phoneEdit = (EditText) findViewById(R.id.edit_phone_veritfy_number);
		codeEdit = (EditText) findViewById(R.id.edit_login_veritfy_yanzheng);
		codeEdit.setOnKeyListener(enterKeyListener);

		((Button) findViewById(R.id.btn_phone_verify_login)).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.btn_veritfy_yanzhengma:
			// 获取短信验证码
			requestVerificationCode();
			break;

		case R.id.btn_phone_verify_login:
			// 三方登陆
			submitLogin();
			break;
		}
	}

	// 获取短信验证码
	private void requestVerificationCode()
	{
		String phone = phoneEdit.getText().toString().trim();
		if (phone.length() > 0)
		{
			if (StringUtils.isPhoneNumber(phone))
			{
				// loginType and uid are sent as strings; for example, loginType 2 and uid 105
				// become "2" and "105". REQUEST_SEND_CODE marks the reply.
				ApiRequest.getVerificationCode(phone, loginInfo.loginType + "",
						userModel.user.uid + "", "1", REQUEST_SEND_CODE, PhoneVerifyActivity.this);
			}
			else
			{
				app.showToast(  getResources().getString(
						R.string.goumai_feendback_phone_error));
			}
		}
		else
		{
			app.showToast( getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	// 提交手机登陆
	private void submitLogin()
	{
		// The checks run in order: phone present, phone valid, code present. The first check that
		// fails shows its toast, and nothing is sent.
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();

		if (phone.length() > 0)
		{
			if (StringUtils.isPhoneNumber(phone))
			{
				if (code.length() > 0)
				{
					// 服务器域名
					String url = Setting.getTHIRD_PHONE_LOGIN();
					// Sent through Request.reQuest with REQUEST_LOGIN, so handleResponse runs the
					// login branch.
					Request.reQuest(new VerificationCodeThridLoginRequestModel(url, phone, code,
							userModel.user.uid + "", loginInfo.loginType + "", "1"), this, REQUEST_LOGIN);
				}
				else
				{
					app.showToast( getResources().getString(
							R.string.login_three_code));
				}
			}
			else
			{
				app.showToast(getResources().getString(
								R.string.goumai_feendback_phone_error));
			}

		}
		else
		{
			app.showToast( getResources().getString(
					R.string.goumai_feendback_phone_null));
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int requestCode)
	{
		super.onSuccess(responseInfo, requestCode);
		handleResponse(responseInfo.result, requestCode);
	}

	@Override
	public void onFailure(HttpException error, String msg, int requestCode)
	{
		super.onFailure(error, msg, requestCode);
		// Any network failure, for either request, shows the same dialog.
		app.showDialog(R.string.entry_error, R.string.error, null);
	}
		
	private void handleResponse(String response, int requestCode)
	{
		switch (requestCode)
		{
		case REQUEST_SEND_CODE:
			// The reply to the code request is only shown; the countdown is started separately
			// through the event.
			Utility.showResult(app, response);
			break;

		case REQUEST_LOGIN:
			// A failed login shows the server result and keeps the screen open so the user can
			// retry.
			if (!com.zensalio.util.Utility.isLoginSuccess(response))
			{
				Utility.showResult(app, response);
				return;
			}
			UserModel model = JsonParserUtil.parse(response, UserModel.class);
			
			// Compares the file name after the last "/" of the current user's avatar; for example,
			// ".../img/yd_head.png" yields "yd_head.png", takes the branch, and the new account
			// gets the old avatar URL.
			String userimg = userModel.user.userimg;
			if (userimg.substring(userimg.lastIndexOf("/") + 1).equals("yd_head.png"))
			{
				// 默认头像时把原头像下载后上传
				model.user.userimg = userModel.user.userimg;
				// The picture is loaded, saved and uploaded as the new user's avatar.
				UserRequests.loadAvatarBitmap(this, model.user.userimg);
			}

			// Logs in the new user, stores the third-party login info, posts EVENT_LOGIN_SUCCESS
			// with the parsed model, then closes the screen.
			UserManager.getInstance().userLogin(this, model);
			LoginInfoManager.getInstance().saveLoginInfo(this, loginInfo);
			EventManager.getInstance().post("EVENT_LOGIN_SUCCESS", this, model);

			finish();
			break;
		}
	}

	final boolean handleEnterKey(View view, int keyCode, KeyEvent event)
	{
		boolean result = false;
		// As on the forgot-password screens, only the key-down of Enter submits, and the event is
		// consumed.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            submitLogin();
            result = true;
		}
		return result;
	}

	@Override
	public void notify(String event, Object sender, Object data)
	{
		super.notify(event, sender, data);
		// Only EVENT_VERFICODE_SUCCESS is acted on here; every event still goes to the base
		// handler first.
		if (event.equals("EVENT_VERFICODE_SUCCESS"))
		{
			codeButton.start();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removes this activity from EventManager so that a later event cannot start the button of
		// a destroyed screen.
		EventManager.getInstance().unregister(this);
	}
}
