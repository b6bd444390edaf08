/*
 * Screen for renaming the logged-in user, reusing the three-field form from
 * BaseChangeInfoActivity. It relabels the hints and the title. Its changeLoginUserInfo checks the
 * fields in order and stops at the first failure with a toast or dialog. Only when every check
 * passes does it send a GET request to the change-name URL, answered through ChangeNameCallback.
 */
package com.zensalio.drug.activity.user;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.ValidateUtil;

public class UserChangeNameActivity extends BaseChangeInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it writes to the hint views and navigation bar bound
        // there.
        initSubView();
    }

    protected void initSubView() {
        _oldTextHint.setText(this.getString(R.string.activity_changeusername_old_hint_text));
        _newTextHint.setText(this.getString(R.string.activity_changeusername_new_hint_text));
        _confirmTextHint.setText(this.getString(R.string.activity_changeusername_confirm_hint_text));

        navigationBar.setCenterText(getResources().getString(R.string.activity_changeusername_nav_title_text));
        navigationBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void changeLoginUserInfo() {
        super.changeLoginUserInfo();
        String oldName = _oldText.getText().toString().trim();
        if (ValidateUtil.isEmpty(oldName)) {
            app.showToast(getResources().getString(R.string.enter_current_name));
        } else if (!oldName.equalsIgnoreCase(UserManager.getInstance().getUser().user.name)) {
            app.showToast(getResources().getString(R.string.current_name_incorrect));
        } else {
            String newPassword = _newText.getText().toString().trim();
            if (ValidateUtil.isEmpty(newPassword)) {
                app.showToast(getResources().getString(R.string.enter_new_name));

            } else {
                String confirmPassword = _confirmText.getText().toString().trim();
                if (ValidateUtil.isEmpty(confirmPassword)) {
                    app.showToast(getResources().getString(R.string.enter_new_name_again));
                } else if (!newPassword.equals(confirmPassword)) {
                    app.showDialog(R.string.new_name_not_match, R.string.entry_error, null);
                } else {
                    String url = ApiUrls.getChangeNameUrl();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("name", newPassword);
                    // The uid is made a string by concatenation, and the stored user's
                    // session_name is sent as the token.
                    params.addBodyParameter("uid", "" + UserManager.getInstance().getUser().user.uid);
                    params.addBodyParameter("token", UserManager.getInstance().getUser().session_name);

                    HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url, params, new ChangeNameCallback(this));
                }

            }

        }
    }
}
