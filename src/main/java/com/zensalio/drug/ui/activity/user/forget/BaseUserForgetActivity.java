/*
 * Shared base for the forgot-password screens. It inflates one layout and routes the request
 * button, the Enter key and the code button to two hooks, requestUerPassword and verficode, which
 * subclasses override to send requests. Every reply arrives in onSuccess, which reads the "user"
 * string of the JSON body. Depending on that string it shows a message, starts the countdown, or
 * opens ForgetpwYanZheng or NewPassword with editInput and finishes this screen. editInput is the
 * shared state that carries the email or phone through each step, so a subclass must set it before
 * a request whose reply leads onward.
 */
package com.zensalio.drug.ui.activity.user.forget;

import com.zensalio.util.PreferenceHelper;
import com.android.common.util.PasswordEncoder;
import com.android.common.util.ResourceUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.ui.activity.BaseActivity;
import com.zensalio.drug.ui.activity.user.login.Logininfo;
import com.android.common.util.StringUtils;
import com.android.customviews.button.TimeButton;

import org.json.JSONException;
import org.json.JSONObject;

/*==========================
* 类用途：忘记密码公共类
*===========================
*/
public class BaseUserForgetActivity extends BaseActivity implements View.OnClickListener{

	//是否存在
	protected static final int ISEXIST = 1;

	// 忘记密码
	protected static final int FORGETPWDVERFICODE = 4;

	// 忘记密码的验证码
	protected static final int FORGOTPWDVERFICATE = 8;

	// 重置密码
	protected static final int REQUESTPWD = 16;

	/**
	 * Email or phone the flow is for. ForgotPasswordActivity reads it from the input box, the
	 * later screens receive it as the "editInput" extra, and onSuccess passes it on when it opens
	 * the next screen.
	 */
	protected String editInput;
	/**
	 * True while the new password is shown as plain text; it starts false to match the masked
	 * default and flips on each eye click.
	 */
	protected boolean pw = false;

	protected TimeButton tv_verficode;
	protected ImageView mima_no_look;//查看密码
	protected EditText _mailText;//邮箱输入框
	protected EditText input_new_mima;//入新的密码
	protected RelativeLayout rela_phone_yanz;//验证码
	protected RelativeLayout rela_mima_edit;//密码编辑
	protected TextView txv_six_weishu;
	/**
	 * Bound by method reference so that Enter in the input box runs the same hook as the request
	 * button.
	 */
	private View.OnKeyListener enterKeyListener = this::handleEnterKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass shares this layout and adjusts view visibility after calling
		// super.onCreate, so the views must be looked up here first.
		setContentView(R.layout.activity_user_forgotpwd);

		initViews();
	}

	private void initViews(){
		// 找到邮箱输入框,设置btn点击事件传递监听
		_mailText = (EditText) findViewById(R.id.useremail_edittext);
		_mailText.setOnKeyListener(enterKeyListener);

		tv_verficode = (TimeButton) findViewById(R.id.tv_verficode);
		tv_verficode.setOnClickListener(this);
		// The countdown lasts 60000 ms (60 s), shows an "S" suffix, and shows the captcha label
		// when it ends; it runs when start() is called.
		tv_verficode.setSecondText("S").setFinishText(getResources().getString(R.string.register_captcha)).setDuration(60000L);

		input_new_mima = (EditText) findViewById(R.id.input_new_mima);//入新的密码
		mima_no_look = (ImageView) findViewById(R.id.mima_no_look);//查看密码
		mima_no_look.setOnClickListener(this);

		rela_phone_yanz = (RelativeLayout) findViewById(R.id.rela_phone_yanz);//验证码
		rela_mima_edit = (RelativeLayout) findViewById(R.id.rela_mima_edit);//密码编辑

		txv_six_weishu = (TextView) findViewById(R.id.txv_six_weishu);
	}

	// 控制当前按钮
	public void ButtonClick(View view) {
		switch (view.getId()) {
		case R.id.RequestPasswordButton:
			requestUerPassword();
			break;

		default:
			break;
		}
	}

	/**
	 * Empty hook; each subclass overrides it to validate input and send its request, and calls
	 * super first.
	 */
	protected void requestUerPassword(){

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
		super.onSuccess(responseInfo, requestCode);
		String dataString = responseInfo.result;
		// Read up front for the "957" branch, which stores the new password locally only when a
		// login info record exists.
		Logininfo logininfo = LoginInfoManager.getInstance().getLoginInfo();
		
		if(!StringUtils.isEmpty(dataString)){
			try {
				JSONObject json = new JSONObject(dataString);
				// getString throws JSONException when the key is missing, which leads to the error
				// dialog in the catch block.
				String user = json.getString("user");
				switch (user) {
				// Code "958" opens the verification-code screen with editInput and finishes this
				// screen, so Back does not return here.
				case "958":
					Intent intent = new Intent(BaseUserForgetActivity.this,
							ForgetpwYanZheng.class);
					intent.putExtra("editInput", editInput);
					startActivity(intent);
					finish();

					break;

				case "954":

					app.showToast(getResources().getString(R.string.fogot_pwd_tishi_no_find_user));

					break;
				case "939":
					app.showToast(ResourceUtil.getString(R.string.fogot_pwd_verif_send_sucess));

					break;

				case "941":
					app.showToast(getResources().getString(R.string.forgot_pwd_tishi_code_error));
					break;

				case "956":
					app.showToast(ResourceUtil.getString(R.string.fogot_pwd_vertify_sucess));

					// Code "956" starts the 60 second countdown on the code button.
					tv_verficode.start();
					break;

				// Code "942" opens the new-password screen with the same editInput.
				case "942":
					Intent passwordintent = new Intent(BaseUserForgetActivity.this,
							NewPassword.class);
					passwordintent.putExtra("editInput", editInput);
					startActivity(passwordintent);
					finish();
					break;

				case "957":
					app.showToast(getResources().getString(R.string.fogot_pwd_tishi_pwd_sucess));

					// The reply does not carry the password, so it is read again from the box,
					// trimmed and encoded the same way NewPassword encodes it before sending.
					if (editInput.length() > 0 && logininfo != null) {

						PreferenceHelper.putString(BaseUserForgetActivity.this,
								"password", PasswordEncoder.encode(input_new_mima.getText().toString().trim()));
					}
					finish();
					break;

				case "907":

					app.showToast(ResourceUtil.getString(R.string.fogot_pwd_font_pwd_null));

					break;
				case "955":
					app.showToast(getResources().getString(R.string.forgot_pwd_tishi_nopwd));
					break;
				// Any code not listed shows a generic error dialog.
				default:
					app.showDialog(R.string.error, R.string.null_text, null);
					break;
				}

			} catch (JSONException e) {
				e.printStackTrace();
				app.showDialog(R.string.error, R.string.null_text, null);
			}
		}
		else{
			app.showToast("------");
		}
	}

	@Override
	public void onFailure(HttpException error, String msg, int requestCode) {
		super.onFailure(error, msg, requestCode);
		// Network failures of every request show the same toast, whatever the requestCode.
		app.showToast(ResourceUtil.getString(R.string.fogot_pwd_network_fail));
	}

	/**
	 * 回车键处理
	 * @param view
	 * @param keyCode
	 * @param event
	 * @return
	 */
	final boolean handleEnterKey(View view, int keyCode, KeyEvent event)
	{
		boolean result = false;
		// Only the key-down of Enter runs the hook, so one press sends one request rather than one
		// for down and one for up; returning true consumes the event.
		if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			this.requestUerPassword();
			result = true;
		}
		return result;
	}

	@Override
	public boolean onSearchRequested() {
		return super.onSearchRequested();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_verficode:
			verficode(view);
			break;

		case R.id.mima_no_look:
			// When the password is masked, it switches to plain text with the open-eye icon;
			// otherwise it masks it again. In both cases the cursor is put at the end of the text.
			if (!pw) {
				input_new_mima.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				mima_no_look.setImageResource(R.drawable.eye);
				Selection.setSelection(
						input_new_mima.getText(),
						input_new_mima.getText().length());

			} else {
				input_new_mima.setTransformationMethod(PasswordTransformationMethod.getInstance());
				mima_no_look.setImageResource(R.drawable.no_eye);
				Selection.setSelection(
						input_new_mima.getText(),
						input_new_mima.getText().length());
			}

			pw = !pw;
			input_new_mima.postInvalidate();

			break;

		default:
			break;
		}
	}
	/**
	 * Empty hook for the code button. ForgotPasswordActivity and NewPassword do not override it,
	 * so on those screens the click does nothing.
	 */
	protected void verficode(View view){

	}
}
