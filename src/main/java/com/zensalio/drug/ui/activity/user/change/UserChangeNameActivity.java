/*
 * Changes the user's alias. It validates the first field and sends it with the user's uid and
 * session, and the shared onSuccess stores the alias when the reply code is "959".
 */
package com.zensalio.drug.ui.activity.user.change;

import com.android.common.util.ResourceUtil;
import util.PhoneValidator;

import android.os.Bundle;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;

public class UserChangeNameActivity extends BaseChangeInfoActivity {
    UserModel currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().register("EVENT_LOGIN_SUCCESS", this);
        // Comes from getUserModel rather than the inherited userModel field; uid and session_name
        // are read from it.
        currentUser = UserManager.getInstance().getUserModel();
        initSubView();
    }

    protected void initSubView(){
        txv_not_name_ten.setText(ResourceUtil.getString(R.string.person_user_name_ten));
        txv_not_name_ten.setVisibility(View.VISIBLE);
        _oldText.setHint(ResourceUtil.getString(R.string.nickname_hint));
        findViewById(android.R.id.cut).setVisibility(View.GONE);

        myToolBar.setTitleText(ResourceUtil.getString(R.string.nickname_bar));
    }

    @Override
    protected void changeLoginUserInfo() {
        super.changeLoginUserInfo();
        String userName = _oldText.getText().toString().trim();
        if (PhoneValidator.isEmpty(userName)) {
            app.showToast(ResourceUtil.getString(R.string.nickname_hint));
            return;
        }else if (userName.length()>10){
            app.showToast(ResourceUtil.getString(R.string.person_user_name_tishi));
            return;
        }
        // Appending "" turns the uid into a String.
        ApiRequest.change_alias(currentUser.user.uid + "", userName, currentUser.session_name, CHANGE_USERNAME, this);
    }

}
