/*
 * Runs work that needs a logged-in user. For a logged-in user onCreate calls afterLogin at once;
 * otherwise it opens the login screen with request code 0 and sets isLogging. The flag is saved
 * across recreation, so a recreated instance waits for the result instead of opening a second
 * login screen. The result either finishes the activity or clears the flag and calls afterLogin.
 */
package com.base;

import android.content.Intent;
import android.os.Bundle;

import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.login.YDUserLoginActivity;

/**
 * 保证登录时才能进行的操作，放在onCreate中进行
 */

public class EnsureLoginActivity extends BaseActivity {

    /**
     * 是否正在登录
     */
    protected boolean isLogging = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            isLogging = savedInstanceState.getBoolean("isLogging", false);
        }
        if (isLogging) {
            // 登录页仍在上层，等待 onActivityResult
        } else if (isNotLoggedIn()) {
            Intent intent = new Intent(this, YDUserLoginActivity.class);
            startActivityForResult(intent, 0);
            isLogging = true;
        } else {
            afterLogin();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that the check in onCreate still sees a login in progress after recreation.
        outState.putBoolean("isLogging", isLogging);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (isNotLoggedIn()) {
                finish();
            } else {
                isLogging = false;
                afterLogin();
            }
        }
    }

    /**
     * 此方法用于判断用户是否登录
     *
     * @return 用户未登录则返回 true, 否则返回 false
     */
    private boolean isNotLoggedIn() {
        return UserManager.getInstance().getUser() == null;
    }

    protected void afterLogin() {

    }
}
