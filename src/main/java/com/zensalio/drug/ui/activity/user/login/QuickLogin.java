/*
 * Signs a user in with a phone number, an SMS verification code and a password, then hands the
 * credentials to the ordinary login screen. onCreate wires the views and registers for
 * EVENT_VERFICODE_SUCCESS. The code button asks the server for a code, and the countdown starts
 * only when that event reaches notify. The login button or the Enter key runs quickLogin, whose
 * reply reaches onSuccess. On an accepted reply, onRegisterSuccess posts EVENT_REGIST_SUCCESS with
 * the phone and plain password in loginBean and closes the screen; onDestroy drops the
 * registration.
 */
package com.zensalio.drug.ui.activity.user.login;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.PhoneInfoUtil;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.PasswordEncoder;
import com.android.common.util.StringUtils;
import com.android.common.util.ResourceUtil;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.UserLoginBean;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.netrequest.QuickLoginRequestModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.activity.BaseActivity;
import com.zensalio.drug.util.Utility;
import com.android.customviews.button.TimeButton;

public class QuickLogin extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  /**
   * Action codes sent with each request and handed back as the action argument of onSuccess, which
   * is how the two replies are told apart.
   */
  private static final int REQUEST_VERIFY_CODE = 3; //获取手机验证码
  private static final int REQUEST_QUICK_LOGIN = 4; //快速登录
  private EditText phoneInput;
  private TimeButton codeButton;
  private Button loginButton;
  private EditText codeInput;
  private EditText passwordInput;
  private ImageView passwordToggleView;
  private CheckBox agreeCheckBox;
  /**
   * Filled in quickLogin just before the request goes out, so onRegisterSuccess posts the values
   * of the last attempt that passed validation.
   */
  private UserLoginBean loginBean;
  private DrugModel drug;
  private int sender;
  /**
   * Starts false to match the PasswordTransformationMethod set in initViews; each toggle click
   * flips it.
   */
  protected boolean passwordVisible = false;// 密码是否可见
  private View.OnKeyListener keyListener = this::onPasswordKey;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_phone_login);

    codeButton = (TimeButton) findViewById(R.id.btn_yanzhengma);
    // The countdown lasts 60000 ms, that is 60 seconds, with "S" after the number, and the captcha
    // label comes back when it ends.
    codeButton.setSecondText("S").setFinishText(ResourceUtil.getString(R.string.register_captcha)).setDuration(60000L);
    codeButton.setOnClickListener(this);

    initViews();

    Intent intent = getIntent();
    drug = (DrugModel) intent.getSerializableExtra("drugmodel");
    sender = intent.getIntExtra("sender", -1);

    // The click itself does not start the countdown; notify starts it when this event arrives.
    EventManager.getInstance().register("EVENT_VERFICODE_SUCCESS", this);
  }

  private void initViews() {
    myToolBar.setCenterText(ResourceUtil.getString(R.string.activity_register_nav_title_text));

    phoneInput = (EditText) findViewById(R.id.edit_phone_number);
    codeInput = (EditText) findViewById(R.id.edit_login_yanzheng);

    passwordInput = (EditText) findViewById(R.id.login_mima);
    passwordInput.setTypeface(Typeface.DEFAULT);
    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
    passwordInput.setOnKeyListener(keyListener);

    loginButton = (Button) findViewById(R.id.btn_phone_login);
    loginButton.setOnClickListener(this);
    agreeCheckBox = (CheckBox) findViewById(R.id.img_sure_tongyi);
    agreeCheckBox.setOnCheckedChangeListener(this);

    passwordToggleView = (ImageView) findViewById(R.id.mima_no_look);
    passwordToggleView.setOnClickListener(this);

    TextView agreeView = (TextView) findViewById(R.id.txv_tongyi);
    agreeView.setText(Html.fromHtml(ResourceUtil.getString(R.string.quckly_agree_service)));
    agreeView.setOnClickListener(this);
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.mima_no_look:
        if (!passwordVisible) {// 可见
          // Swapping the transformation method switches between plain and masked text; both
          // branches then move the selection to the end so the cursor sits after the last
          // character.
          passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          passwordToggleView.setImageResource(R.drawable.eye);
          Selection.setSelection(passwordInput.getText(), passwordInput.getText().length());
        } else {// 不可见
          passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
          passwordToggleView.setImageResource(R.drawable.no_eye);
          Selection.setSelection(passwordInput.getText(), passwordInput.getText().length());
        }
        passwordVisible = !passwordVisible;
        passwordInput.postInvalidate();
        break;

      case R.id.btn_yanzhengma:
        //验证码
        requestVerificationCode();
        break;

      case R.id.btn_phone_login:
        quickLogin();
        break;

      case R.id.txv_tongyi:
        ActivityLauncher.start(this, LoginServiceTerms.class);
        break;
    }
  }

  /**
   * 请求验证码
   */
  private void requestVerificationCode() {
    String phone = phoneInput.getText().toString().trim();
    // An empty field and a malformed number get different toasts; only a number that passes
    // StringUtils.isPhoneNumber leads to a request.
    if (phone.length() > 0){
      if (StringUtils.isPhoneNumber(phone)){
        // The reply comes back to onSuccess with action REQUEST_VERIFY_CODE (3).
        ApiRequest.getVerificationCode(phone, "", "", "3", REQUEST_VERIFY_CODE, this);
      } else {
        app.showToast(getResources().getString(R.string.goumai_feendback_phone_error));
      }
    } else {
      app.showToast(getResources().getString(R.string.goumai_feendback_phone_null));
    }
  }

  /**
   * 快速登录
   */
  private void quickLogin() {
    String phone = phoneInput.getText().toString().trim();
    String code = codeInput.getText().toString().trim();
    String password = passwordInput.getText().toString().trim();

    // The checks run in a fixed order: phone present, phone valid, password longer than five
    // characters, code present, terms accepted. The first failure decides the toast; for example
    // "12345" is refused and "123456" passes the length test.
    if (phone.length() > 0){
      if (StringUtils.isPhoneNumber(phone)) {
        if (password.length()>5){
          if (code.length() > 0) {
            // An unchecked box ends the method with no request and no toast; the login button is
            // disabled then, but the Enter key can still reach this point.
            if (agreeCheckBox.isChecked()) {
              String serverKey = Setting.getPHONE_LOGIN();
              String device = PhoneInfoUtil.getUuid(this);
              // Only the encoded password goes into the request. loginBean keeps the plain one
              // because UserLoginActivity encodes it again before its own login call.
              String encryptPassword = PasswordEncoder.encode(password);
              QuickLoginRequestModel model = new QuickLoginRequestModel(serverKey,
                  encryptPassword, phone, code, "3", device);
              loginBean = new UserLoginBean(phone, password);
              Request.reQuest(model, this, REQUEST_QUICK_LOGIN);
            }
          } else {
            app.showToast(ResourceUtil.getString(R.string.login_three_code));
          }
        } else {
          app.showToast(ResourceUtil.getString(R.string.quckly_pwd_requirement));
        }
      } else {
        app.showToast(getResources().getString(R.string.goumai_feendback_phone_error));
      }
    } else {
      app.showToast(getResources().getString(R.string.goumai_feendback_phone_null));
    }
  }

  /**
   * 网络请求成功处理
   */
  @Override
  public void onSuccess(ResponseInfo<String> responseInfo, int action) {
    super.onSuccess(responseInfo, action);
    String json = responseInfo.result;
    // The success test runs before the action is examined, so any accepted reply goes to
    // onRegisterSuccess; only rejected replies are split by action.
    if (com.zensalio.util.Utility.isLoginSuccess(json)) {
      onRegisterSuccess(json);
    } else {
      switch (action) {
        case REQUEST_VERIFY_CODE:
          //验证码异常处理
          Utility.showResult(app, json);
          break;
        case REQUEST_QUICK_LOGIN:
          //快速注册异常处理
          Utility.showResult(app, json);
          break;
        default:
          app.showToast(getResources().getString(R.string.name_password_error));
          break;
      }
    }
  }


  /**
   * 快速登录密码输入框的键盘监听器
   */
  final boolean onPasswordKey(View v, int keyCode, KeyEvent event) {
    boolean ret = false;

    // Only the key-down half of Enter submits and is consumed; key-up and every other key return
    // false, so the field still handles them.
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      quickLogin();

      ret = true;
    }
    return ret;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    agreeCheckBox.setBackgroundResource(isChecked ? R.drawable.pic_select
        : R.drawable.pic_no_select);
    // The login button is usable only while the terms box is checked, and the box background
    // follows the same state.
    loginButton.setEnabled(isChecked);

  }

  /**
   * 快速注册成功响应
   */
  private void onRegisterSuccess(String json) {
    UserModel model = JsonParserUtil.parse(json, UserModel.class);
    // A reply counts only when it has a uid and at least one non-empty name, phone number or mail;
    // otherwise the screen stays open with no message.
    if (model.user.uid != null){
      if(model.user.name.length() > 0 || model.user.phoneno.length() > 0 || model.user.mail.length() > 0 ) {
        // UserLoginActivity.notify reads userName and passWord from this bean and logs in with
        // them.
        EventManager.getInstance().post("EVENT_REGIST_SUCCESS", null, loginBean);
        finish();
      }
    }
  }

  @Override
  public void notify(String eventName, Object sender, Object data) {
    super.notify(eventName, sender, data);

    if (eventName.equals("EVENT_VERFICODE_SUCCESS")) {
      codeButton.start();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    EventManager.getInstance().unregister(this);
  }
}
