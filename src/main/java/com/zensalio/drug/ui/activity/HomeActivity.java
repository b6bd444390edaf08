/*
 * Sets up the main screen inside a NavigationDrawer and starts background work when created: an
 * update check and a floating-frame request (only while MainBaseActivity.sSwitchLanguage is
 * false), a login restore, and the task from DialogClickListener.create run on the ThreadManager
 * pool. The stored password decides between two auto-login paths, and the LoginInfoManager path
 * replies through onSuccess. Back presses and the toolbar back button first go to the fragment
 * registered through setSelectedFragment. When that fragment declines, a back press leaves the
 * activity, while the toolbar button opens the left drawer instead.
 */
package com.zensalio.drug.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.base.MainBaseActivity;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.FloatMakMode;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.fragment.BackHandledFragment;
import com.zensalio.drug.ui.main.float_window.FloatFrameFragment;
import com.zensalio.drug.update.UpdateChecker;
import com.zensalio.drug.util.DeviceInfoUtil;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.widget.NavigationDrawer;

import callback.BackHandledInterface;
import com.android.common.manager.ThreadManager;
import com.android.common.util.PhoneInfoUtil;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ZipUtils;
import com.android.http.util.GsonUtil;

public class HomeActivity extends BaseActivity implements BackHandledInterface {

    NavigationDrawer drawer;

    /**
     * Set by the visible fragment through BackHandledInterface; it gets the first chance to
     * consume back events, and null means nothing intercepts them.
     */
    private BackHandledFragment selectedFragment;

    /**
     * Only stored by setOnDrawerListener; the drawer itself is given the PostRunnable from
     * setupDrawerListener.
     */
    DrawerLayout.DrawerListener drawerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawerlayout);

        // Identifying the instance variables
        drawer = (NavigationDrawer) findViewById(R.id.id_drawerLayout);// 侧滑控件
        setupDrawerListener();// 记得一定要set!!!

        if (!MainBaseActivity.sSwitchLanguage) {
            initUpdate();
            loadFloatFrame();
        }

        //检查登录情况
        checkLoginState();

        registerPush(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground starts with the drawer shut and swipeable again, undoing
        // the lock applied in onPause.
        drawer.closeDrawer(Gravity.LEFT);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        drawer.closeDrawer(Gravity.LEFT);
        // LOCK_MODE_LOCKED_CLOSED keeps the drawer from being swiped open while the activity is
        // not in front.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }

    private void initUpdate() {
        UpdateChecker checker = new UpdateChecker();
        checker.checkUpdate(this, false);
        checker.requestApkInfo();
    }


    /**
     * 设置侧滑监听
     */
    private void setupDrawerListener() {
        drawer.setDrawerListener(new PostRunnable(this));
    }

    /**
     * Sends the device UUID and a compressed JSON form of the DeviceInfoUtil brand object as query
     * parameters of a POST, with no callback and request code 0, so the reply is ignored.
     */
    static void uploadDeviceInfo(Context ctx) {
        String uuid = PhoneInfoUtil.getUuid(ctx);
        Object params = DeviceInfoUtil.buildPhoneBrand(ctx, uuid);
        String encoded = ZipUtils.zipCompress(GsonUtil.toJson(params));
        RequestParams raParams = new RequestParams();
        raParams.addQueryStringParameter("uuid", uuid);
        raParams.addQueryStringParameter("brand", encoded);
        Request.httpSend(HttpRequest.HttpMethod.POST, Setting.getInformation(), raParams, null, 0);
    }

    private void registerPush(Context context) {
        ThreadManager.getInstance().execute(DialogClickListener.create(context));
    }


    private void checkLoginState() {
        String password = (String) PreferenceHelper.get(this, "password", "");
        // With no stored password the stored third-party login runs and reports back to
        // onSuccess below; otherwise UserManager signs in again with the stored account.
        if (TextUtils.isEmpty(password)) {
            LoginInfoManager.getInstance().autoLogin(this, this);
        } else {
            UserManager.getInstance().autoLogin(this);
        }
    }


    private void loadFloatFrame() {
        String searchFloatFrameUrl = Setting.getSearchFloatFrameUrl();
        HttpHelper.getInstance().send(HttpRequest.HttpMethod.GET, searchFloatFrameUrl, new RefreshRunnable(this));
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        String result = responseInfo.result;
        // Replies that fail the success check are dropped silently.
        if (!com.zensalio.util.Utility.isLoginSuccess(result)) {
            return;
        }

        UserModel model = JsonParserUtil.parse(result, UserModel.class);
        // A user is accepted only with a non-null uid and at least one of name, phone number or
        // mail; for example, a uid with all three empty is ignored. UserManager receives the model
        // before EVENT_LOGIN_SUCCESS is posted, so listeners are notified after the login is
        // recorded.
        if (model != null && model.user != null && model.user.uid != null && (!TextUtils.isEmpty(model.user.name) || !TextUtils
                .isEmpty(model.user.phoneno) || !TextUtils.isEmpty(model.user.mail))) {
            UserManager.getInstance().userLogin(this, model);
            EventManager.getInstance().post("EVENT_LOGIN_SUCCESS", this, model);
        }
    }


    final void handleFloatMakJson(String result) {
        if (com.zensalio.util.Utility.isLoginSuccess(result)) {
            FloatMakMode mode = JsonParserUtil.parse(result, FloatMakMode.class);
            // A floatingEnable of 0 means no frame is shown; any other value shows it.
            if (mode != null && (mode.user.floatingEnable != 0)) {
                showFloatFrame(mode);
            }
        }
    }

    private void showFloatFrame(FloatMakMode mode) {
        // The reply that leads here is asynchronous and can arrive after the activity has saved
        // its state; show() commits allowing state loss, so the dialog may not be restored.
        FloatFrameFragment.show(this, mode);
    }

    public void setOnDrawerListener(DrawerLayout.DrawerListener listener) {
        this.drawerListener = listener;
    }

    public DrawerLayout getDrawerLayout() {
        return drawer;
    }


    @Override
    public void onBackPressed() {
        if (selectedFragment == null || !selectedFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void backClicked(View view) {
        // Unlike onBackPressed, an unconsumed toolbar back click opens the drawer instead of
        // finishing the activity.
        if (selectedFragment == null || !selectedFragment.handleBackPressed()) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        selectedFragment = backHandledFragment;
    }
}
