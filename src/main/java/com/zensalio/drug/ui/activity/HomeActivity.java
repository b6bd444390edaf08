package com.zensalio.drug.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.drug.R;
import com.zensalio.drug.framework.Constants;
import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.LoginInfoManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.FloatMakMode;
import com.zensalio.drug.model.UserModel;
import com.zensalio.drug.netrequest.Request;
import com.zensalio.drug.ui.fragment.BackHandledFragment;
import com.zensalio.drug.ui.fragment.FloatFrameFragment;
import com.zensalio.drug.util.HttpHelper;
import com.zensalio.drug.util.ParamBuilder;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.NavigationDrawer;

import java.util.Map;

import common.BackHandledInterface;
import settings.ReaderSettings;
import statistics.StatisticsManager;
import tools.DeviceIdentifier;
import tools.DeviceInfo;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.android.common.util.ZipUtils;

public class HomeActivity extends BaseActivity implements BackHandledInterface {

    NavigationDrawer drawer;

    private BackHandledFragment selectedFragment;

    DrawerLayout.DrawerListener drawerListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawerlayout);

        // Identifying the instance variables
        drawer = (NavigationDrawer) findViewById(R.id.id_drawerLayout);// 侧滑控件
        setupDrawerListener();// 记得一定要set!!!

        // When the language switch is set, the update check and the floating frame are skipped,
        // but login and push registration still run.
        if (!Constants.LanguageSwitch) {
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
        drawer.closeDrawer(Gravity.LEFT);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        drawer.closeDrawer(Gravity.LEFT);
        // Locked closed, the drawer stays shut and ignores swipes while the activity is not in
        // front. onResume unlocks it again.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    }

    private void initUpdate() {
        ReaderSettings readerSettings = ReaderSettings.getInstance();
        readerSettings.init(this, false);
        readerSettings.start();
    }


    /**
     * 设置侧滑监听
     */
    private void setupDrawerListener() {
        drawer.setDrawerListener(new PostRunnable(this));
    }

    static void uploadDeviceInfo(Context ctx) {
        String uuid = DeviceIdentifier.getUuid(ctx);
        Map<String, String> params = ParamBuilder.build(ctx, uuid);
        String encoded = ZipUtils.encode(JsonParserUtil.toJson(params));
        RequestParams raParams = new RequestParams();
        raParams.addQueryStringParameter("uuid", uuid);
        raParams.addQueryStringParameter("brand", encoded);
        Request.httpSend(HttpRequest.HttpMethod.POST, Setting.getInformation(), raParams, null, 0);
    }

    private void registerPush(Context context) {
        StatisticsManager.getInstance().register(DialogClickListener.create(context));
    }


    private void checkLoginState() {
        String password = (String) PreferenceHelper.get(this, "password", "");
        // With no stored password the auto-login path runs; otherwise login goes through
        // UserManager with the device identifier. Both report back to onSuccess below.
        if (TextUtils.isEmpty(password)) {
            LoginInfoManager.getInstance().autoLogin(this, this);
        } else {
            String uuid = DeviceInfo.getIdentifier(this);
            UserManager.getInstance().login(this, uuid, this);
        }
    }


    private void loadFloatFrame() {
        String searchFloatFrameUrl = Setting.getSearchFloatFrameUrl();
        HttpHelper.getInstance().send(HttpRequest.HttpMethod.GET, searchFloatFrameUrl, new RefreshRunnable(this));
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requestCode) {
        String result = responseInfo.result;
        if (!Utility.isValid(result)) {
            return;
        }

        UserModel model = JsonParserUtil.parse(result, UserModel.class);
        // The user is saved and EVENT_LOGIN_SUCCESS posted only when a uid is present and at least
        // one of name, phone number or mail is non-empty. Any other reply is dropped without
        // notice.
        if (model != null && model.user.uid != null && (model.user.name.length() > 0 || model
                .user.phoneno.length() > 0 || model.user.mail
                .length() > 0)) {
            UserManager.getInstance().saveUser(this, model);
            EventManager.getInstance().post("EVENT_LOGIN_SUCCESS", this, model);
        }
    }


    private void handleFloatMakJson(String result) {
        if (Utility.isValid(result)) {
            FloatMakMode mode = JsonParserUtil.parse(result, FloatMakMode.class);
            // The frame is shown only when floatingEnable is non-zero.
            if (mode != null && (mode.user.floatingEnable != 0)) {
                showFloatFrame(mode);
            }
        }
    }

    private void showFloatFrame(FloatMakMode mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("floatMakMode", mode);

        DialogFragment newFragment = (DialogFragment) Fragment.instantiate(this, FloatFrameFragment.class.getName(), bundle);
        // The reply that leads here is asynchronous and can arrive after the activity has saved
        // its state. commitAllowingStateLoss avoids the IllegalStateException a plain commit would
        // throw then, though the dialog may not be restored.
        getSupportFragmentManager().beginTransaction().add(newFragment, "floatFrameFragment_").commitAllowingStateLoss();
    }

    public void setOnDrawerListener(DrawerLayout.DrawerListener listener) {
        this.drawerListener = listener;
    }

    public DrawerLayout getDrawerLayout() {
        return drawer;
    }


    @Override
    public void onBackPressed() {
        // The selected fragment gets the back press first. The default behaviour runs only when no
        // fragment is selected or it declines.
        if (selectedFragment == null || !selectedFragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void backClicked(View view) {
        // This follows the same rule as onBackPressed, but when nothing consumes the click the
        // left drawer opens instead.
        if (selectedFragment == null || !selectedFragment.handleBackPressed()) {
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment backHandledFragment) {
        selectedFragment = backHandledFragment;
    }
}
