package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.application.MyApplication;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.netrequest.RequestCallback;
import com.zensalio.drug.widget.CommonNavBarView;

/**
 * Base of the ui/activity screens: the application ({@code app}) with its toasts and dialogs, the
 * layout's title bar ({@code myToolBar}, looked up after each setContentView), the download
 * database, and the request and event callbacks the screens override.
 */
public class BaseActivity extends com.base.BaseActivity implements RequestCallback<String>,
        EventManager.EventListener {

    public MyApplication app;
    public CommonNavBarView myToolBar;
    protected DbUtils dbUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        dbUtils = DbUtils.create(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        findToolBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        findToolBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        findToolBar();
    }

    /**
     * The bar is the layout's older_navbar (app_navbar); a layout without one leaves it null.
     */
    private void findToolBar() {
        View bar = findViewById(R.id.app_navbar);
        if (bar instanceof CommonNavBarView) {
            myToolBar = (CommonNavBarView) bar;
            myToolBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
    }

    @Override
    public void onFailure(HttpException error, String msg, int requestCode) {
    }

    @Override
    public void notify(String event, Object sender, Object data) {
    }
}
