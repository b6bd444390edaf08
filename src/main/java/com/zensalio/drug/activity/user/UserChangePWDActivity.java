/*
 * Screen for changing the logged-in user's password on the shared three-field form. initSubView
 * relabels the form and masks all three fields. changeLoginUserInfo checks that the current, new
 * and confirm entries are non-empty and that the last two match, reporting the first problem as a
 * toast. When every check passes, it POSTs the current and new password with the user id and
 * session token, and the reply goes to ChangePasswordCallback.
 */
package com.zensalio.drug.activity.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.ValidateUtil;

public class UserChangePWDActivity extends BaseChangeInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSubView();
    }

    protected void initSubView() {
        _oldTextHint.setText(this.getString(R.string.activity_changeuserpwd_old_hint_text));
        _newTextHint.setText(this.getString(R.string.activity_changeuserpwd_new_hint_text));
        _confirmTextHint.setText(this.getString(R.string.activity_changeuserpwd_confirm_hint_text));
        // Combining TYPE_CLASS_TEXT with the password variation hides the typed characters; all
        // three fields get the same setting.
        _oldText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        _newText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        _confirmText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        navigationBar.setCenterText(getResources().getString(R.string.activity_changeuserpwd_nav_title_text));
        navigationBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void changeLoginUserInfo() {
        super.changeLoginUserInfo();
        String oldPassword = _oldText.getText().toString().trim();
        // The current password is checked only for being non-empty; it is sent to the server as
        // current_pass without any local comparison.
        if (ValidateUtil.isEmpty(oldPassword)) {
            app.showToast(getResources().getString(R.string.enter_current_password));
        } else {
            String newPassword = _newText.getText().toString().trim();
            if (ValidateUtil.isEmpty(newPassword)) {
                app.showToast(getResources().getString(R.string.enter_new_password));

            } else {
                String confirmPassword = _confirmText.getText().toString().trim();
                if (ValidateUtil.isEmpty(confirmPassword)) {
                    app.showToast(getResources().getString(R.string.enter_new_password_again));
                } else if (!newPassword.equals(confirmPassword)) {
                    app.showToast(getResources().getString(R.string.new_password_notmatch));
                } else {
                    String url = ApiUrls.getChangePasswordUrl();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("current_pass", oldPassword);
                    params.addBodyParameter("pass", newPassword);
                    params.addBodyParameter("uid", "" + UserManager.getInstance().getUser().user.uid);
                    params.addBodyParameter("token", UserManager.getInstance().getUser().session_name);

                    HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST, url, params, new ChangePasswordCallback(this));
                }
            }
        }
    }

}
