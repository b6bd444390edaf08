/*
 * Lets a user ask for a password reset by email. requestUerPassword trims the email field, checks
 * that it is non-empty and well formed, then sends it as the mail parameter in a GET request. The
 * reply comes back through ForgotPasswordCallback to handleResponse, which picks a dialog from the
 * JSON fields. Any input problem is reported in a dialog, and no request is sent.
 */
package com.zensalio.drug.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.R;
import com.zensalio.drug.activity.UMengJPushBaseFragmentActivity;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.Utility;
import com.zensalio.util.ValidateUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends UMengJPushBaseFragmentActivity {

    private EditText emailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forgotpwd);

        navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
        navigationBar.setVisibility(View.VISIBLE);
        navigationBar.setCenterText(getResources().getString(R.string.activity_forgotpwd_nav_title_text));

        emailText = (EditText) findViewById(R.id.useremail_edittext);
        // Key events on the email field go to a ForgotPasswordKeyListener built with this
        // activity.
        emailText.setOnKeyListener(emailKeyListener);
    }

    public void ButtonClick(View v) {
        switch (v.getId()) {
            case R.id.RequestPasswordButton:
                requestUerPassword();
                break;
        }
    }

    /**
     * 邮箱输入框的按键监听.
     */
    private View.OnKeyListener emailKeyListener = new ForgotPasswordKeyListener(this);

    /**
     * 验证邮箱，格式正确则请求找回密码，否则提示格式错误.
     */
    public void requestUerPassword() {
        String email = emailText.getText().toString().trim();
        // Emptiness is checked before format so each case gets its own message; for example "   "
        // trims to an empty string and shows the enter-an-email dialog.
        if (email.length() > 0) {
            if (ValidateUtil.isEmail(email)) {
                String url = ApiUrls.getForgotPasswordUrl();
                RequestParams params = new RequestParams();
                params.addBodyParameter("mail", email);
                // The reply is handled later through the callback; this method returns as soon as
                // the request is handed off.
                HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url, params, new ForgotPasswordCallback(this));
            } else {
                app.showDialog(R.string.email_format_invalid, R.string.null_text, null);

            }
        } else {
            app.showDialog(R.string.enter_an_email, R.string.null_text, null);
        }
    }

    /**
     * 处理找回密码的返回值：
     * status为1则提示找回密码邮件已发送；
     * user为"907"则提示该邮箱尚未注册；
     * 其他返回值则提示发生错误
     */
    final void handleResponse(String response) {

        // Only replies for which Utility.isLoginSuccess returns false are examined; for any other
        // reply this method shows nothing.
        if (!Utility.isLoginSuccess(response)) {
            try {
                JSONObject userObject = new JSONObject(response);
                // A reply without a status key also produces no dialog.
                if (userObject.has("status")) {
                    switch (userObject.getInt("status")) {
                        case 1:
                            app.showDialog(R.string.forget_password_email, R.string.null_text, new ForgotPasswordDialogListener(this));
                            break;

                        default:
                            // For any status other than 1 the user field must be present; if it is
                            // missing, getString throws and the catch below shows the generic
                            // error dialog.
                            switch (userObject.getString("user")) {
                                case "907":
                                    app.showDialog(R.string.errorMsg_UserAccount_not_exsit, R.string.null_text, null);
                                    break;
                                default:
                                    app.showDialog(R.string.error, R.string.null_text, null);
                                    break;
                            }
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                app.showDialog(R.string.error, R.string.null_text, null);
            }
        }
    }
}
