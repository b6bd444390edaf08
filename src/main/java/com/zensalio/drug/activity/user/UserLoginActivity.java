/*
 * Logs a user in, either from the typed username and password or automatically when a registration
 * event arrives. Both paths build the same parameters and go through submitLogin, whose POST reply
 * returns through LoginCallback to handleLoginResponse and then processLoginResult. A successful
 * login is stored in UserManager and posted as event_login_success. It is followed by a delayed
 * finish plus either a drug screen or a result for the caller, chosen by the flag extra the screen
 * was opened with.
 */
package com.zensalio.drug.activity.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;
import com.zensalio.drug.activity.UMengJPushBaseFragmentActivity;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.model.DrugModel;
import com.zensalio.model.UserBean;
import com.zensalio.api.model.UserModel;
import com.zensalio.util.ActivityNavigator;
import com.zensalio.util.HandlerHolder;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.zensalio.util.Utility;

public class UserLoginActivity extends UMengJPushBaseFragmentActivity implements EventManager.EventListener {
    /**
     * Static, so it is shared across instances; it records whether the current login came from the
     * registration event and only chooses which success toast is shown.
     */
    private static boolean registeredJustNow = false;
    static boolean sessionFlag = false;
    ImageView passwordToggle;
    private DrugModel drugModel;
    private String loginFlag;
    private int senderId;
    private EditText usernameText = null;
    EditText passwordText = null;
    String loginUrl = ApiUrls.getLoginUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_login);

        initViews();

        Intent intent = getIntent();
        // The flag decides the warning shown now and what happens after login: "favorites" and
        // "zaiyan" each show a need-login dialog, and only "zaiyan" also reads a DrugModel to open
        // afterwards.
        loginFlag = intent.getStringExtra("flag");
        if ("favorites".equals(loginFlag)) {
            app.showDialog(R.string.activity_favorites_need_login_text,
                     R.string.waring_info_title, null);
        }
        if ("zaiyan".equals(loginFlag)) {
            app.showDialog(R.string.activity_zaiyan_need_login_text,
                    R.string.waring_info_title, null);
            drugModel = (DrugModel) intent.getSerializableExtra("drugmodel");
        }
        // Defaults to -1 when absent; processLoginResult turns -1 into a null sender for the login
        // event.
        senderId = intent.getIntExtra("sender", -1);

        // Registered here and removed in onDestroy, so notify can start a login only during this
        // screen's lifetime.
        EventManager.getInstance().register("event_regist_success", this);

        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        navigationBar.setCenterText(getResources().getString(R.string.activity_login_nav_title_text));
    }

    private void initViews() {
        usernameText = (EditText) findViewById(R.id.username_edittext);
        passwordText = (EditText) findViewById(R.id.userpwd_edittext);
        // The typeface is reset after the password transformation is applied; taps on
        // passwordToggle go to a LoginPasswordToggleListener built with this activity.
        passwordText.setTransformationMethod(new PasswordTransformationMethod());
        passwordText.setTypeface(Typeface.DEFAULT);
        passwordToggle = (ImageView) findViewById(R.id.userpwd_img);
        passwordToggle.setOnClickListener(toggleClickListener);
        passwordText.setOnKeyListener(passwordKeyListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister("event_regist_success", this);
    }

    final void attemptLogin() {
        String username = usernameText.getText().toString().trim();
        String password = passwordText.getText().toString().trim();
        // Both fields must be non-empty after trimming; otherwise a dialog is shown and nothing is
        // sent.
        if (username.length() > 0 && password.length() > 0) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("username", username);
            params.addBodyParameter("password", password);
            // Cleared before sending so that a manual login after an earlier registration shows
            // the plain success toast.
            registeredJustNow = false;
            submitLogin(params);
        } else {
            app.showDialog(R.string.invalid_name_password, R.string.error, null);
        }
    }

    /**
     * 密码框的按键监听.
     **/
    private View.OnKeyListener
            passwordKeyListener = new LoginKeyListener(this);


    public void ButtonClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                attemptLogin();
                break;
            case R.id.ForgotPasswordButton:
                ActivityNavigator.navigateTo(this, ForgotPasswordActivity.class);
                break;
            case R.id.RegisterButton:
                ActivityNavigator.navigateTo(this, UserRegisterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 监听注册成功.
     * 用注册时的用户名和密码提交登录.
     */
    @Override
    public void notify(String key, Object sender, Object param) {
        if (key.equals("event_regist_success")) {
            // Set before sending so processLoginResult shows the registration success toast. The
            // credentials come from the UserBean posted with the event, not from the fields on
            // screen.
            registeredJustNow = true;
            UserBean userBean = (UserBean) param;
            RequestParams params = new RequestParams();
            params.addBodyParameter("username", userBean.name);
            params.addBodyParameter("password", userBean.pass);
            submitLogin(params);
        }
    }

    private void submitLogin(RequestParams params) {
        HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST, loginUrl,
                params, new LoginCallback(this));
    }

    /**
     * 验证登录，若不成功，显示用户名或密码错误信息.
     */
    final void handleLoginResponse(String response) {
        boolean success = Utility.isLoginSuccess(response);
        if (!success) {
            app.showToast(getResources().getString(R.string.name_password_error));
        } else {
            processLoginResult(response);
        }
    }

    private void processLoginResult(String response) {
        UserModel userModel = JsonParserUtil.parse(response, UserModel.class);
        // A parsed reply counts as a login only if uid, name and mail are all non-empty; any empty
        // one gives the same error toast as a rejected login.
        if (userModel.user.uid.length() > 0 && userModel.user.name.length() > 0 && userModel.user.mail.length() > 0) {
            String username = usernameText.getText().toString().trim();
            String password = passwordText.getText().toString().trim();
            // After an automatic login from registration the fields may be empty, and then nothing
            // is saved to preferences.
            if (username.length() > 0
                    && password.length() > 0) {
                PreferenceHelper.putString(this, "username",
                        username);
                PreferenceHelper.putString(this, "password",
                        password);
            }
            UserManager.getInstance().userLogin(this, userModel);
            EventManager.getInstance().post("event_login_success", senderId == -1 ? null : senderId, userModel);

            if (!registeredJustNow) {
                app.showToast(getResources().getString(R.string.login_success));
            } else {
                app.showToast(getResources().getString(R.string.regist_login_success));
            }
            // Finishing waits 500 ms on the shared handler, by which point the toast is shown and
            // any follow-up screen has been started.
            HandlerHolder.getHandler().postDelayed(new LoginFinishRunnable(this), 500);
            if ("zaiyan".equals(loginFlag)) {
                if (drugModel == null) {
                    Utility.openFilterListByType(this, 6, "", 0, -1);
                } else {
                    DrugDetailsActivity.start(this, drugModel.nid);
                }
            } else {
                Intent intent = new Intent();
                // For every flag other than "zaiyan", including none, the caller gets result code
                // 2002 with the flag as the url extra.
                intent.putExtra("url", loginFlag);
                setResult(2002, intent);
            }
        } else {
            app.showToast(getResources().getString(R.string.name_password_error));
        }
    }

    /**
     * Click listener of the image next to the password field.
     */
    private View.OnClickListener
            toggleClickListener = new LoginPasswordToggleListener(this);
}
