/*
 * Collects a user name, email and password, validates them, and POSTs them as a registration; the
 * reply returns through RegisterCallback to handleRegisterResponse. On success the name and
 * password held in userBean are posted as event_regist_success and the screen closes, which lets a
 * listening login screen sign in with the same credentials. Failures are shown as dialogs chosen
 * from the user code in the JSON reply.
 */
package com.zensalio.drug.activity.user;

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
import com.zensalio.drug.R;
import com.zensalio.drug.activity.UMengJPushBaseFragmentActivity;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.model.UserBean;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.Utility;
import com.zensalio.util.ValidateUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册界面.
 */
public class UserRegisterActivity extends UMengJPushBaseFragmentActivity {

    static boolean registeredFlag = false;
    private EditText nameText = null;
    private EditText emailText = null;
    EditText passwordText = null;
    ImageView passwordToggle;
    /**
     * Reused across attempts: submitRegistration overwrites its name and pass on each call, and
     * the same object is posted on success.
     */
    private UserBean userBean = new UserBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);

        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        navigationBar.setCenterText(getResources().getString(R.string.activity_register_nav_title_text));


        nameText = (EditText) findViewById(R.id.register_name_EditText);
        emailText = (EditText) findViewById(R.id.rigester_email_EditText);
        passwordText = (EditText) findViewById(R.id.register_password_EditText);
        // Taps on the toggle image go to a RegisterPasswordToggleListener, and key events on the
        // password field go to a RegisterKeyListener.
        passwordText.setTypeface(Typeface.DEFAULT);
        passwordText.setTransformationMethod(new PasswordTransformationMethod());
        passwordToggle = (ImageView) findViewById(R.id.user_register_img);
        passwordToggle.setOnClickListener(toggleClickListener);
        passwordText.setOnKeyListener(passwordKeyListener);


    }
    /**
     * 验证用户名、邮箱和密码，全部通过后提交注册表单.
     */
    final void submitRegistration() {
        final String name = nameText.getText().toString().trim();
        final String email = emailText.getText().toString().trim();
        final String password = passwordText.getText().toString().trim();
        // Assigned before validation, so the bean holds the latest typed values even when a check
        // below fails.
        userBean.name = name;
        userBean.pass = password;
        // Checks run in field order and stop at the first failure, which shows a dialog and moves
        // focus to that field; for example a filled name with a blank email shows the enter-email
        // dialog and focuses the email field without looking at the password.
        if (ValidateUtil.isEmpty(name)) {
            app.showDialog(R.string.enter_username, R.string.entry_error, null);
            nameText.requestFocus();
        } else if (ValidateUtil.isEmpty(email)) {
            app.showDialog(R.string.enter_useremail, R.string.entry_error, null);
            emailText.requestFocus();
        } else if (!ValidateUtil.isEmail(email)) {
            app.showDialog(R.string.email_format_invalid, R.string.entry_error, null);
            emailText.requestFocus();
        } else if (ValidateUtil.isEmpty(password)) {
            app.showDialog(R.string.enter_password, R.string.entry_error, null);
            passwordText.requestFocus();
        } else {
            String url = ApiUrls.getRegisterUrl();
            RequestParams params = new RequestParams();
            params.addBodyParameter("name", name);
            params.addBodyParameter("mail", email);
            params.addBodyParameter("password", password);

            HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST, url, params,
                    new RegisterCallback(this));
        }
    }

    /**
     * 处理注册返回值.
     * 若注册成功,则发出注册成功事件并关闭界面
     * user为"902"则提示邮箱已注册,为"901"则提示用户名已注册,其他提示输入错误
     */
    final void handleRegisterResponse(String response) {
        boolean success = Utility.isLoginSuccess(response);
        if (!success) {
            try {
                JSONObject userObject = new JSONObject(response);
                // getString throws when the user key is missing; the catch below then shows the
                // generic entry-error dialog.
                switch (userObject.getString("user")) {
                    case "902":
                        app.showDialog(R.string.errorMsg_Mail_already_exsit, R.string.entry_error, null);
                        break;
                    case "901":
                        app.showDialog(R.string.errorMsg_UserAccount_already_exsit, R.string.entry_error, null);
                        break;
                    default:
                        app.showDialog(R.string.entry_error, R.string.error, null);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                app.showDialog(R.string.entry_error, R.string.error, null);
            }

        } else {
            // The event carries userBean with the values from the last submitRegistration call,
            // and its sender is null.
            EventManager.getInstance().post("event_regist_success", null,
                    userBean);
            finish();
        }
    }


    /**
     * Only the submit button id reacts; any other view id falls through the switch and does
     * nothing.
     */
    public void ButtonClick(View v) {
        switch (v.getId()) {
            case R.id.submit_register_button:
                submitRegistration();
                break;
        }
    }

    /**
     * 密码框的按键监听.
     */
    private View.OnKeyListener
            passwordKeyListener = new RegisterKeyListener(this);

    /**
     * Click listener of the image next to the password field.
     */
    private View.OnClickListener
            toggleClickListener = new RegisterPasswordToggleListener(this);

}
