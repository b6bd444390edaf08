/*
 * Logs a user in with an account and password or through QQ, WeChat or Weibo, and also completes
 * logins started on the QuickLogin screen. The password path runs submitLogin, and its reply
 * reaches onSuccess with action 20 and then onLoginSuccess. That method saves the user, posts
 * EVENT_LOGIN_SUCCESS and closes the screen half a second later. Each third-party click in
 * ButtonClick creates a fresh loginInfo, which the QQ and Weibo callbacks fill with token, open
 * id, nickname and avatar before LoginInfoManager sends it; that reply goes to onThirdPartyLogin.
 * notify logs in again with the credentials QuickLogin posts and runs AuthCodeRunnable for a
 * "Code" event.
 */
package com.zensalio.drug.ui.activity.user.login;

import com.android.common.util.ActivityLauncher;
import common.DeviceInfo;
import com.android.common.util.FileUtils;
import common.ImageLoader;
import com.zensalio.util.JsonParserUtil;
import common.LoginStatistics;
import com.android.common.util.PasswordEncoder;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ResourceUtil;

import stats.StatisticsManager;

import qq.UserInfo;

import weibo.TokenLogin;
import weibo.UsersAPI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.ResponseInfo;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Constants;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.DrugModel;
import com.zensalio.drug.model.UserLoginBean;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.model.VerificationModel;
import com.zensalio.drug.model.WeixinInfoModel;
import com.zensalio.drug.model.WeixinTokenModel;
import com.base.BaseActivity;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.ui.activity.user.forget.ForgotPasswordActivity;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.util.WeiboTokenStore;

import java.io.File;

import org.json.JSONObject;

public class UserLoginActivity extends BaseActivity {

  /**
   * Static, so it outlives this instance. It is set when a registration event arrives and cleared
   * by onLoginSuccess after it picks the registration toast.
   */
  private static boolean registered = false;

  private EditText accountInput = null;
  private EditText passwordInput = null;
  /**
   * Static, but initViews resets it to false each time the screen is built, so it matches the
   * masked field.
   */
  private static boolean passwordVisible = false;
  private ImageView passwordToggleView;


  /**
   * Mode values for TencentAuthCallback: alternateValue marks the QQ login reply and defaultValue
   * the user-info reply. defaultValue is also passed to Utility.openPage.
   */
  private final int defaultValue = 0;
  private final int alternateValue = 1;
  public WeixinTokenModel tokenModel;
  WeixinInfoModel weixinInfo;
  Oauth2AccessToken weiboToken;
  Logininfo loginInfo;
  /**
   * Plain password of the last submitted login, kept so onLoginSuccess can store its encoded form.
   */
  private String password;
  private DrugModel drug;
  private String flag;
  private int sender; // 由那里发送的登录的广播通知
  /**
   * mTencent and api are public static fields set by initTencent and initWeixin from onCreate, so
   * they hold the instances made by the most recently created screen.
   */
  public static Tencent mTencent;
  TencentAuthCallback tencentAuthCallback;
  private SsoHandler ssoHandler;
  private AuthInfo authInfo;
  public static IWXAPI api;
  /**
   * Receives the result of the Weibo user lookup made in WeiboAuthCallback.
   */
  private RequestListener requestListener = new LoginRequestListener(this);
  private View.OnKeyListener keyListener = this::onPasswordKey;


  private void initTencent() {
    tencentAuthCallback = new TencentAuthCallback(this, alternateValue);
    mTencent = Tencent.createInstance(Constants.TENCENT_APP_ID, getApplicationContext());

  }

  public void logoutQQ() {
    mTencent.logout(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only this exact pair of request and result codes is handed to mTencent. Every result is also
    // offered to ssoHandler, which onCreate creates, for the Weibo flow.
    if (requestCode == 10100 && resultCode == 10101) {
      mTencent.a(data, tencentAuthCallback);
    }
    if (ssoHandler != null) {
      ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }
  }

  private void initWeibo() {
    authInfo = new AuthInfo(this, Constants.WB_APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE);
    ssoHandler = new SsoHandler(this, authInfo);
  }

  class WeiboAuthCallback implements WeiboAuthListener {

    @Override
    public void onComplete(Bundle values) {
      // A valid token is stored through WeiboTokenStore so a later Weibo click can log in
      // silently. Its token and uid go into loginInfo, and the uid, which must parse as a long, is
      // used to look up the user profile.
      weiboToken = Oauth2AccessToken.parseAccessToken(values);
      if (weiboToken.isSessionValid()) {
        WeiboTokenStore.write(UserLoginActivity.this, weiboToken);

        loginInfo.accessToken = weiboToken.getToken();
        loginInfo.openId = weiboToken.getUid();

        UsersAPI usersAPI = new UsersAPI(UserLoginActivity.this, Constants.WB_APP_KEY, weiboToken);
        usersAPI.show(Long.parseLong(weiboToken.getUid()), requestListener);
      } else {
        // For an invalid session, the failure toast adds any code found in the bundle.
        String code = values.getString("code");
        String message = ("授权失败");
        if (!TextUtils.isEmpty(code)) {
          message = message + ("\nObtained the code: " + code);
        }
        ResourceUtil.showToast(message);
      }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWeiboException(WeiboException e) {
    }
  }

  /**
   * Starts interactive Weibo authorization; the result arrives in WeiboAuthCallback.onComplete.
   */
  final void authorizeWeibo() {
    ssoHandler.authorize(new WeiboAuthCallback());
  }

  /**
   * A token saved by an earlier authorization lets TokenLogin run without asking the user; with
   * none stored, it falls back to full authorization.
   */
  private void loginWeiboSilently() {
    weiboToken = WeiboTokenStore.read(this);
    if (weiboToken != null) {
      TokenLogin tokenLogin = new TokenLogin(this, Constants.WB_APP_KEY, weiboToken);
      tokenLogin.login(new SilentLoginListener(this));
    } else {
      authorizeWeibo();
    }
  }


  private void initWeixin() {
    api = WXAPIFactory.createWXAPI(getApplicationContext(), Constants.APP_ID);
    api.registerApp(Constants.APP_ID);
  }

  private void sendWeixinAuth() {
    // The auth request is sent only when WeChat is installed and supports the API; otherwise a
    // toast is shown and nothing is sent.
    if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
      SendAuth.Req req = new SendAuth.Req();
      req.scope = "snsapi_userinfo";
      req.state = "wechat_sdk_demo_Drug A-Z";
      api.sendReq(req);
    } else {
      ResourceUtil.showToast("没有安装微信");
    }
  }

  /**
   * One class handles both QQ steps. In mode alternateValue the login reply supplies pay_token and
   * openid, and a new callback in mode defaultValue then receives the user info. Its nickname and
   * avatar complete loginInfo before loginWithLoginInfo sends it.
   */
  class TencentAuthCallback implements IUiListener {
    private Context context;
    private int mode;

    public TencentAuthCallback(Context context, int mode) {
      this.context = context;
      this.mode = mode;
    }

    @Override
    public void onComplete(Object response) {
      JSONObject jsonResponse = (JSONObject) response;
      handleResponse(jsonResponse);
    }

    protected void handleResponse(JSONObject jsonResponse) {
      if (mode == alternateValue) {
        try {
          loginInfo.accessToken = jsonResponse.getString("pay_token");
          loginInfo.openId = jsonResponse.getString("openid");
        } catch (Exception e) {
          ResourceUtil.showToast("授权失败");
        }
        UserInfo info = new UserInfo(context, mTencent.i());
        // Both steps write into whatever loginInfo holds at that moment, which is the object
        // created by the latest ButtonClick.
        info.getUserInfo(new TencentAuthCallback(UserLoginActivity.this, defaultValue));
      } else {
        try {
          loginInfo.nickName = jsonResponse.getString("nickname");
          loginInfo.avatarUrl = jsonResponse.getString("figureurl_qq_2"); // avatar
          loginWithLoginInfo();
        } catch (Exception e) {
          ResourceUtil.showToast("授权失败");
        }
      }
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_quickphone_login);
    initViews();
    initTencent();
    initWeibo();
    initWeixin();
    Intent intent = getIntent();
    flag = intent.getStringExtra("flag");
    // The flag extra picks the notice shown on entry; only "zaiyan" also reads a drug, which
    // onLoginSuccess later opens.
    if ("EVENT_FAVICON_STATE_CHANGE".equals(flag)) {
      app.showInfo(R.string.activity_favorites_need_login_text, R.string.waring_info_title, null);
    }
    if ("zaiyan".equals(flag)) {
      app.showInfo(R.string.activity_zaiyan_need_login_text, R.string.waring_info_title, null);
      drug = (DrugModel) intent.getSerializableExtra("drugmodel");

    }
    // -1 when the caller gave no sender; onLoginSuccess then posts a null sender.
    sender = intent.getIntExtra("sender", -1);
    // EVENT_REGIST_SUCCESS arrives from QuickLogin after a quick login, and "Code" carries a token
    // string for AuthCodeRunnable; onDestroy removes both registrations.
    EventManager.getInstance().register("EVENT_REGIST_SUCCESS", this);
    EventManager.getInstance().register("Code", this);

    myToolBar.setTitleText(getResources().getString(R.string.activity_login_nav_title_text));
    myToolBar.setRightButton(
            getResources().getString(R.string.queckly_login_right),
            this::openQuickLogin
    );
  }

  /**
   * Forwards the drug, if any, and the sender, so QuickLogin gets the same context this screen was
   * opened with.
   */
  final void openQuickLogin(View view) {
    Intent intent = new Intent(this, QuickLogin.class);
    if (drug != null) {
      intent.putExtra("drugmodel", drug);
    }
    intent.putExtra("sender", sender);
    startActivity(intent);
  }

  private void initViews() {
    accountInput = (EditText) findViewById(R.id.login_account_number);
    passwordInput = (EditText) findViewById(R.id.login_password);


    passwordInput.setTransformationMethod(new PasswordTransformationMethod());
    passwordVisible = false;
    passwordInput.setTypeface(Typeface.DEFAULT);
    passwordInput.setOnKeyListener(keyListener);

    passwordToggleView = (ImageView) findViewById(R.id.img_manage_kejian);

    ImageView toggle = passwordToggleView;
    toggle.setOnClickListener(this::togglePasswordVisibility);

  }

  /**
   * 点击密码后面的可见按钮，切换密码是否可见
   *
   * @param button 被点击的按钮
   */
  private void togglePasswordVisibility(View button) {
    if (!passwordVisible) {// 可见
      passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      passwordToggleView.setImageResource(R.drawable.login_manage_kejian);
      // As in the masked branch, the cursor is moved back to the end of the text after the
      // transformation changes.
      Selection.setSelection(passwordInput.getText(), passwordInput.getText().length());
      passwordInput.setCursorVisible(true);
    } else {// 不可见
      passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
      passwordToggleView.setImageResource(R.drawable.login_manage_nokejian);
      Selection.setSelection(passwordInput.getText(), passwordInput.getText().length());
      passwordInput.setCursorVisible(true);
    }

    passwordVisible = !passwordVisible;
    passwordInput.postInvalidate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // 反注册事件
    EventManager.getInstance().unregister(this);
  }

  private void submitLogin() {
    passwordInput.setTypeface(Typeface.DEFAULT);
    String userAccountNumber = accountInput.getText().toString().trim();
    String userPassword = passwordInput.getText().toString().trim();

    //登录的时候仅仅判断用户名和密码是否为空,不做其他任何判断
    if (userAccountNumber.length() > 0 && userPassword.length() > 0) {
      String deviceId = DeviceInfo.getDeviceId(this);
      String encodedPassword = PasswordEncoder.encode(userPassword);
      // Only the encoded password is sent, and the plain one is kept in this.password for
      // onLoginSuccess. An empty account or password shows an error dialog instead.
      UserManager.getInstance().login(userAccountNumber, encodedPassword, deviceId, this);
      this.password = userPassword;
    } else {
      app.showInfo(R.string.invalid_name_password, R.string.error, null);
    }
  }

  /**
   * 登录按钮点击监听
   *
   * @param view 被点击的按钮
   */
  public void ButtonClick(View view) {
    // A new Logininfo is made on every click, even for forgot-password, so the third-party
    // callbacks write into the object of the latest click. loginType records 2 for WeChat, 1 for
    // QQ and 3 for Weibo.
    loginInfo = new Logininfo();

    switch (view.getId()) {
      case R.id.btn_quick_login:
        LoginStatistics.record(this, view);
        submitLogin();
        break;

      case R.id.login_forget_password:
        ActivityLauncher.start(this, ForgotPasswordActivity.class);
        break;

      case R.id.login_weixin:
        loginInfo.loginType = 2;
        sendWeixinAuth();
        break;

      case R.id.login_qq:
        loginInfo.loginType = 1;
        mTencent.login(this, "all", tencentAuthCallback);
        break;

      case R.id.login_out_button_silver:
        loginInfo.loginType = 3;
        loginWeiboSilently();
        break;
    }
  }

  final void loginWithLoginInfo() {
    LoginInfoManager.getInstance().thirdPartyLogin(loginInfo, this);
  }

  /**
   * 接收广播,主要监听注册是否成功
   */
  @Override
  public void notify(String name, Object data, Object extra) {
    super.notify(name, data, extra);
    if (name.equals("EVENT_REGIST_SUCCESS")) {
      // Set before the login call so onLoginSuccess shows the registration message. The bean's
      // plain password is kept in this.password and encoded only for the request.
      registered = true;

      if (extra instanceof UserLoginBean) {
        UserLoginBean loginBean = (UserLoginBean) extra;
        String userName = loginBean.userName;
        String passWord = loginBean.passWord;
        this.password = passWord;
        if (userName.length() > 0 && passWord.length() > 0) {
          String deviceId = DeviceInfo.getDeviceId(this);
          passWord = PasswordEncoder.encode(passWord);
          UserManager.getInstance().login(userName, passWord, deviceId, this);
        }
      }
    } else if (name.equals("Code")) {
      String requestToken = (String) extra;
      // A null or empty token starts nothing.
      if (!TextUtils.isEmpty(requestToken)) {
        StatisticsManager.getInstance().execute(new AuthCodeRunnable(this, requestToken));
      }
    }
  }


  /**
   * 为输入完成密码的软件盘上的确定按钮设置事件
   */

  final boolean onPasswordKey(View v, int keyCode, KeyEvent event) {
    boolean ret = false;
    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
      submitLogin();
      ret = true;
    }
    return ret;
  }

  @Override
  public void onSuccess(ResponseInfo<String> responseInfo, int action) {
    super.onSuccess(responseInfo, action);

    String json = responseInfo.result;

    // Successful replies are routed by action. 20 goes to onLoginSuccess; 1, 2 and 3, the same
    // numbers ButtonClick stores in loginType, go to onThirdPartyLogin; other actions are ignored.
    if (Utility.isSuccess(json)) {
      switch (action) {
        case 20:
          onLoginSuccess(json);
          break;
        case 1:
        case 2:
        case 3:
          onThirdPartyLogin(loginInfo, json);
          break;
        default:
          break;
      }
    } else {
      switch (action) {
        case 20:
          // Failed replies are inspected only for action 20. The user field of the
          // VerificationModel is compared with two codes that each pick a toast, and any other
          // value shows nothing.
          VerificationModel verificationModel = JsonParserUtil.parse(json, VerificationModel.class);
          if (verificationModel.user.equals("903")) {
            app.showToast(getResources().getString(R.string.login_user_no_exist));
          }
          if (verificationModel.user.equals("904")) {
            app.showToast(getResources().getString(R.string.login_tishi_pw_false));
          }
          break;
      }
    }
  }

  private void onLoginSuccess(String json) {
    UserModel model = JsonParserUtil.parse(json, UserModel.class);
    // Same acceptance test as QuickLogin: a uid and at least one non-empty name, phone number or
    // mail.
    if (model.user.uid != null
        && (model.user.name.length() > 0 || model.user.phoneno.length()>0 || model.user.mail.length()>0)) {
      PreferenceHelper.putString(this, "password", PasswordEncoder.encode(this.password));
      UserManager.getInstance().saveUser(this, model);
      // A sender of -1 is posted as null and any other value as a boxed int; for example, sender 5
      // is posted as Integer 5.
      EventManager.getInstance().post("EVENT_LOGIN_SUCCESS",
              sender == -1 ? null : Integer.valueOf(sender), model);
      if (!registered) {
        app.showToast(getResources().getString(R.string.login_success));
      } else {
        app.showToast(getResources().getString(R.string.regist_login_success));
        registered = false;
      }
      // The screen closes 500 ms later through dismissAndFinish, which also cancels the toast.
      // setResult below runs at once, before that finish, so the result reaches the caller.
      ResourceUtil.getHandler().postDelayed(this::dismissAndFinish, 500L);
      // With "zaiyan" and no drug, Utility.openPage gets 6 and defaultValue; with a drug,
      // DrugDetailsActivity opens with it. Any other flag, including null, returns result code
      // 2002 with the flag under "url".
      if ("zaiyan".equals(flag)) {
        if (drug == null) {
          Utility.openPage(this, 6, defaultValue);
        } else {
          Bundle bundle = new Bundle();
          bundle.putSerializable("drugmodel", drug);
          Context context = this;
          ActivityLauncher.start(context, DrugDetailsActivity.class, bundle);
        }
      } else {
        Intent intent = new Intent();
        intent.putExtra("url", flag);
        setResult(2002, intent);
      }
    } else {
      app.showToast(getResources().getString(R.string.name_password_error));
    }
  }

  final void dismissAndFinish() {
    app.cancelToast();
    this.finish();
  }

  /**
   * 三方登录！
   *
   * @param loginInfo 三方登录信息
   * @param json 服务器返回的数据
   */
  private void onThirdPartyLogin(Logininfo loginInfo, String json) {
    UserModel model = JsonParserUtil.parse(json, UserModel.class);
    // A reply with a phone number completes the login here. Without one, the user goes to
    // PhoneVerifyActivity with the model and loginInfo, and this screen closes either way.
    if (model != null && !TextUtils.isEmpty(model.user.phoneno)&& model.user.phoneno != null){
      // When the server has no picture, the third-party avatar URL is put on the model right away,
      // and the image is fetched and uploaded through saveAvatar when loadBitmap calls back.
      if (TextUtils.isEmpty(model.user.userimg)) {
        //将该用户头像加入到userModel中
        model.user.userimg = loginInfo.avatarUrl;
        //加入userModel的用户头像地址需要网络请求
        ImageLoader.loadBitmap(loginInfo.avatarUrl,
                bitmap -> saveAvatar(model, bitmap));
      }

      UserManager.getInstance().saveUser(this, model);
      LoginInfoManager.getInstance().saveLoginInfo(this, loginInfo);
      EventManager.getInstance().post(
          "EVENT_LOGIN_SUCCESS", this, model);
      finish();


    } else {
      //此处需要跳转到手机号码请求页面
      Intent intent_phone = new Intent(this,PhoneVerifyActivity.class);
      //将返回名字以及头像地址同时传递过去
      assert model != null;
      model.user.userimg = loginInfo.avatarUrl;
      intent_phone.putExtra("userModel",model);
      intent_phone.putExtra("loginInfo", loginInfo);
      startActivity(intent_phone);
      finish();
    }
  }

  private void saveAvatar(final UserModel model,Bitmap avatar) {
    // The bitmap is written through FileUtils under the name temp_photo.jpg, and the File built
    // from the returned path is what uploadAvatar receives.
    File file = new File(FileUtils.saveBitmap(this, "temp_photo.jpg", avatar));
    UserManager.getInstance().uploadAvatar(this, model, file);
  }

  @Override
  public void overridePendingTransition(int enterAnim, int exitAnim) {
    super.overridePendingTransition(enterAnim, exitAnim);
  }
}
