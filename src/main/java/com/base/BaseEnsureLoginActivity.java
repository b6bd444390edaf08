/*
 * Shows its content only to a logged-in user. onCreate sets the shared layout, lets the subclass
 * read its intent and set up the app bar, then either calls attach or opens the login screen with
 * request code 0. When that screen returns, attach runs if a user now exists; otherwise the
 * activity finishes.
 */
package com.base;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.user.login.YDUserLoginActivity;

/**
 * 保证用户登录后才能进入界面的activity
 */


public abstract class BaseEnsureLoginActivity extends BaseActivity {
    @BindView(R.id.app_navbar)
    public AppBar mAppBar;

    protected abstract void initAppbar(AppBar appBar);
    protected abstract void initIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView also binds mAppBar, which initAppbar needs next.
        setContentView(R.layout.content_layout);
        initIntent();
        initAppbar(mAppBar);
        if (isNotLoggedIn()) {
            Intent intent = new Intent(this, YDUserLoginActivity.class);
            startActivityForResult(intent, 0);
        }else{
            attach();//已登录
        }
    }

    private boolean isNotLoggedIn(){
        return UserManager.getInstance().getUser()==null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (isNotLoggedIn()) {
                finish();
            }else{
                attach();//已登录
            }
        }
    }


    protected abstract void attach();
}
