/*
 * Provides the shared screen for editing one account detail. It inflates a single layout with two
 * text fields, a submit button, a visibility toggle and a countdown button. Subclasses decide what
 * the fields mean by overriding the hooks changeLoginUserInfo, setLoginUserInfo and YanzhengMa. A
 * submit click, or Enter in the second field, calls a hook; the subclass validates input and fires
 * a request tagged with one of the type constants, and the network callbacks here handle the
 * reply. onSuccess picks its action from the reply's "user" code and reuses the current field text
 * as the new name, alias, email or password, so the fields must still hold what was sent.
 */
package com.zensalio.drug.ui.activity.user.change;

import com.android.common.util.PasswordEncoder;
import com.android.common.util.ResourceUtil;
import com.zensalio.util.PreferenceHelper;

import android.os.Bundle;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.ui.activity.BaseActivity;
import com.zensalio.drug.ui.activity.user.login.Logininfo;
import com.android.common.util.StringUtils;
import com.android.customviews.button.TimeButton;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseChangeInfoActivity extends BaseActivity {
    protected EditText _oldText;
    protected EditText _newText;
    /**
     * Request tags that subclasses pass to ApiRequest and that come back as the type argument of
     * onSuccess and onFailure; onFailure shows its error dialog only for these four values.
     */
    protected static final int CHANGE_USERNAME = 1;
    protected static final int CHANGE_PASSWD = 2;
    protected static final int REQUESTVERIFICATION=4;
    protected static final int VERIFICATECODE=8;

    /**
     * Built from a method reference when the object is constructed, so it already exists when
     * onCreate attaches it to _newText.
     */
    protected View.OnKeyListener onKeyListener = this::onEnterKeyPressed;

    /**
     * Taken from UserManager in onCreate; ButtonClick reads its ispasswd flag, and onSuccess edits
     * it in place and saves it.
     */
    protected UserModel userModel;
    protected Button submit_changes_button;
    protected RelativeLayout rela_pw_visib,rela_email_bind_two;
    protected TimeButton bind_email_yanzheng;
    protected ImageView img_no_look_mima;
    /**
     * Starts false; while false, a toggle click reveals both fields, and once flipped the next
     * click masks them again.
     */
    private boolean passwordHidden;
    protected TextView txv_not_name_ten;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass shares this one layout and only shows, hides or relabels views
        // afterwards, so each lookup below must find its view for all of them.
        setContentView(R.layout.activity_user_changelogininfo);
        userModel = UserManager.getInstance().getUser();
        submit_changes_button = (Button)findViewById(R.id.submit_changes_button);
        rela_pw_visib = (RelativeLayout)findViewById(R.id.rela_pw_visib);
        img_no_look_mima = (ImageView)findViewById(R.id.img_no_look_mima);
        rela_email_bind_two = (RelativeLayout)findViewById(R.id.rela_email_bind_two);
        txv_not_name_ten = (TextView)findViewById(R.id.txv_not_name_ten);
        bind_email_yanzheng = (TimeButton)findViewById(R.id.bind_email_yanzheng);
        // Countdown button with duration 60*1000, i.e. 60000; it starts only when onSuccess sees
        // code "956" and shows the captcha text when it finishes.
        bind_email_yanzheng.setSecondText("S").setFinishText(ResourceUtil.getString(R.string.register_captcha)).setDuration(60*1000);
        _oldText = (EditText)findViewById(R.id.oldinfo_EditText);
        _newText = (EditText)findViewById(R.id.newinfo_EditText);
        // Only the second field gets the Enter handler.
        _newText.setOnKeyListener(onKeyListener);
    }

    /**
     * Dispatches clicks by view id. Submit goes to changeLoginUserInfo when the user's ispasswd
     * equals "1" and to setLoginUserInfo otherwise, so a subclass without its own setLoginUserInfo
     * reaches changeLoginUserInfo either way.
     */
    public void ButtonClick(View view) {
        switch (view.getId()) {
            case R.id.submit_changes_button:
                if(userModel.user.ispasswd.equals("1")){
                    changeLoginUserInfo();
                }else{
                    setLoginUserInfo();
                }
                break;
            case R.id.img_no_look_mima:
                if (!passwordHidden){
                    _oldText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    _newText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img_no_look_mima.setImageResource(R.drawable.eye);
                    // Places each cursor at the end of its current text after the display change.
                    Selection.setSelection(_oldText.getText(), _oldText.getText().length());
                    Selection.setSelection(_newText.getText(), _newText.getText().length());
                }else{
                    _oldText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    _newText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img_no_look_mima.setImageResource(R.drawable.no_eye);
                    Selection.setSelection(_oldText.getText(), _oldText.getText().length());
                    Selection.setSelection(_newText.getText(), _newText.getText().length());
                }
                passwordHidden=!passwordHidden;
                // Redraws both fields so the new masking state shows.
                _newText.postInvalidate();
                _oldText.postInvalidate();
                break;
            case R.id.bind_email_yanzheng:
                YanzhengMa();
                break;
        }
    }
    /**
     * Hook for the countdown button's click; empty here and filled in by EmailBindActivity to
     * request a code.
     */
    protected void YanzhengMa(){};

    /**
     * Returns true only for the key-down of Enter, so that press is consumed and submits once; the
     * key-up and all other keys return false and pass through. Unlike ButtonClick, it calls
     * changeLoginUserInfo without checking ispasswd.
     */
    final boolean onEnterKeyPressed(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            changeLoginUserInfo();
            return true;
        }
        return false;
    }

    /**
     * Empty default; each subclass validates its fields here and starts its request.
     */
    protected void changeLoginUserInfo() {
    }

    /**
     * Defaults to the change path, so only a subclass that handles a first-time password setup
     * differently needs to override it.
     */
    protected void setLoginUserInfo() {
        changeLoginUserInfo();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int type) {
        super.onSuccess(responseInfo, type);
        String responseString = responseInfo.result;
        if (!StringUtils.isEmpty(responseString)) {
            Logininfo loginInfo = LoginInfoManager.getInstance().getLoginInfo();
            String newUserName = _oldText.getText().toString().trim();
            String newPassword = _newText.getText().toString().trim();
            try {
                JSONObject object = new JSONObject(responseString);
                String result = object.getString("user");
                switch (result) {
                    case "910":
                        // Stores the encoded new password only when it is non-empty and a login
                        // record exists; codes "957" and "964" repeat this same branch.
                        if (newPassword.length() > 0 && loginInfo != null) {
                            PreferenceHelper.putString(this, "password", PasswordEncoder.encode(newPassword));// 修改成功之后保存新密码
                        }
                        app.showToast(ResourceUtil.getString(R.string.chpwd_pwd_sucess));
                        finish();
                        break;
                    case "911":
                        // 原密码错误
                        app.showToast(ResourceUtil.getString(R.string.chpwd_oldpwd_false));
                        break;
                    case "912":
                        // Updates the cached model, persists it through UserManager, then posts
                        // EVENT_USER_CHANGE with it; codes "959" and "963" follow the same three
                        // steps for alias and mail.
                        userModel.user.name = newUserName;
                        UserManager.getInstance().updateUser(this, userModel);
                        EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
                        app.showToast(ResourceUtil.getString(R.string.activity_changeusername_success));
                        finish();
                        break;
                    case "938":
                        app.showToast(ResourceUtil.getString(R.string.person_vertify_note_fail));//验证码错误
                        break;
                    case "941":
                        app.showToast(ResourceUtil.getString(R.string.forgot_pwd_tishi_code_error));// 验证码错误
                        break;
                    case "918":
                        app.showDialog(R.string.errorMsg_UserAccount_already_exsit, R.string.null_text, null);
                        break;
                    case "957":
                        if (newPassword.length() > 0 && loginInfo != null) {
                            PreferenceHelper.putString(this, "password", PasswordEncoder.encode(newPassword));// 修改成功之后保存新密码
                        }
                        app.showToast(ResourceUtil.getString(R.string.chpwd_pwd_sucess));
                        finish();
                        break;
                    case "959":
                        userModel.user.alias = newUserName;
                        UserManager.getInstance().updateUser(this, userModel);
                        EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
                        app.showToast(ResourceUtil.getString(R.string.alias_change_success));
                        finish();
                        break;
                    case "961"://邮箱号已被注册
                        app.showToast(ResourceUtil.getString(R.string.email_by_occupy));
                        break;
                    case  "956"://邮件发送成功
                        app.showToast(ResourceUtil.getString(R.string.email_vertify_send_email));
                        // The countdown starts only after the server reports the email as sent, so
                        // a failed request leaves the button usable.
                        bind_email_yanzheng.start();
                        break;
                    case "962"://邮箱绑定失败
                        app.showToast(ResourceUtil.getString(R.string.email_bind_bust));
                        break;
                    case "963"://邮箱绑定成功
                        userModel.user.mail = newUserName;
                        UserManager.getInstance().updateUser(this, userModel);
                        EventManager.getInstance().post("EVENT_USER_CHANGE", this, userModel);
                        app.showToast(ResourceUtil.getString(R.string.email_bind_sucess));
                        finish();
                        break;
                    case "964"://密码设置成功
                        if (newPassword.length() > 0 && loginInfo != null) {
                            PreferenceHelper.putString(this, "password", PasswordEncoder.encode(newPassword));// 修改成功之后保存新密码
                        }
                        app.showToast(ResourceUtil.getString(R.string.chpwd_pwd_sucess));
                        finish();
                        break;
                    case"905":
                        app.showToast("用户未注册");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(HttpException error, String msg, int type) {
        super.onFailure(error, msg, type);
        switch (type) {
            case CHANGE_USERNAME:
            case CHANGE_PASSWD:
            case REQUESTVERIFICATION:
            case VERIFICATECODE:
                app.showDialog(R.string.error, R.string.null_text, null);
                break;
        }
    }
}
