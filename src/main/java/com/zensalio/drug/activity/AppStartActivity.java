/*
 * Runs the splash screen. On creation it sets up cookie syncing, sends device details to the
 * server without reading the reply, starts a login with any saved credentials, and after 4000 ms
 * runs SplashRunnable. handleAdResponse turns the ad-config reply into either the main screen or
 * AdvertisementActivity, and saveUserInfo stores a login reply through UserManager. The alias
 * Handler defers reading its callback field, and onResume and onPause forward lifecycle events to
 * three tracking helpers.
 */
package com.zensalio.drug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.TagAliasCallback;

import com.android.common.util.PhoneInfoUtil;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.api.ApiUrls;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.MainActivity;
import com.zensalio.model.FloatMakMode;
import com.zensalio.api.model.UserModel;
import com.zensalio.util.ActivityNavigator;
import com.zensalio.util.Analytics;
import com.zensalio.util.AppInitializer;
import com.zensalio.util.EventTracker;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.PreferenceHelper;
import com.zensalio.util.Utility;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AppStartActivity extends UMengJPushBaseFragmentActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This instance must exist before any CookieSyncManager.getInstance call, so it is created
        // first.
        CookieSyncManager.createInstance(this);
        uploadDeviceInfo();
        autoLogin();
        setContentView(R.layout.appstart);
        Handler handler = new Handler();
        // The delay is independent of the upload and login requests started above and does not
        // wait for their replies.
        handler.postDelayed(new SplashRunnable(this), 4000);
    }

    final void loadAppConfig() {
        String url = ApiUrls.getAppConfigUrl();
        RequestParams params = new RequestParams();
        // The POST carries no parameters; AppConfigCallback receives the reply.
        HttpClientManager
                .getInstance()
                .send(HttpRequest.HttpMethod.POST, url, params,
                        new AppConfigCallback(this));
    }

    final void handleAdResponse(String retJson) {
        // The same success check used for logins is applied to the ad reply. On failure the app
        // goes straight to the main screen.
        if (Utility.isLoginSuccess(retJson)) {
            FloatMakMode adModel = JsonParserUtil.parse(retJson, FloatMakMode.class);
            // If parsing yields null, nothing happens and the splash stays open. Example:
            // floatingEnable 0 opens MainActivity, while 1 or any other non-zero value opens the
            // ad.
            if (adModel != null) {
                if (adModel.user.floatingEnable == 0) {
                    ActivityNavigator.navigateTo(this, MainActivity.class);
                } else {
                    startAdvertisement(adModel);
                }
            }
        } else {
            Utility.returnToMain(this);
        }
    }

    private void startAdvertisement(FloatMakMode adModel) {
        Intent intent = new Intent(this, AdvertisementActivity.class);
        Bundle bundle = new Bundle();
        // These key names must match the ones read in AdvertisementActivity.onCreate.
        bundle.putSerializable("flaotMak", adModel);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from the ad does not return
        // here.
        finish();
    }

    private void autoLogin() {
        String username = (String) PreferenceHelper.get(this,
                "username", "");
        String password = (String) PreferenceHelper.get(this,
                "password", "");

        // Login is attempted only when both stored strings are non-empty; missing preferences come
        // back as the empty default.
        if (username != null && username.length() > 0
                && password != null && password.length() > 0) {
            String url = ApiUrls.getLoginUrl();

            RequestParams params = new RequestParams();
            params.addBodyParameter("username", username);
            params.addBodyParameter("password", password);
            HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url,
                    params, new AutoLoginCallback(this));
        }
    }

    final void saveUserInfo(String json) {
        if (Utility.isLoginSuccess(json)) {
            UserModel userModel = JsonParserUtil.parse(json, UserModel.class);
            // The user is logged in only when uid, name and mail are all non-empty.
            if (userModel != null &&
                    userModel.user.uid.length() > 0 &&
                    userModel.user.name.length() > 0 &&
                    userModel.user.mail.length() > 0) {
                UserManager.getInstance().userLogin(this, userModel);
            }
        }
    }

    private void uploadDeviceInfo() {
        RequestParams params = new RequestParams();
        params.addBodyParameter(generateDeviceInfoParams(this));
        String url = ApiUrls.getDeviceInfoUrl();
        // Passing a null callback means the reply is never read.
        HttpClientManager.getInstance().send(HttpRequest.HttpMethod.POST,
                url, params, null);
    }

    /**
     * Collects nine name/value pairs in a fixed order. phone_system is always Android, and memory
     * info is turned into text with String.valueOf.
     */
    public static List<NameValuePair> generateDeviceInfoParams(Context context) {
        List<NameValuePair> listParams = new ArrayList<NameValuePair>();
        String uuid = PhoneInfoUtil.getUuid(context);
        listParams.add(new BasicNameValuePair("uuid", uuid));
        String imsi = PhoneInfoUtil.getImsi(context);
        listParams.add(new BasicNameValuePair("imsi", imsi));
        String phoneNo = PhoneInfoUtil.getPhoneNumber(context);
        listParams.add(new BasicNameValuePair("phone_no", phoneNo));
        String imei = PhoneInfoUtil.getImei(context);
        listParams.add(new BasicNameValuePair("imei", imei));
        String deviceModel = PhoneInfoUtil.getModel();
        listParams.add(new BasicNameValuePair("phone_model", deviceModel));
        listParams.add(new BasicNameValuePair("phone_system", "Android"));
        String brand = PhoneInfoUtil.getBrand();
        listParams.add(new BasicNameValuePair("phone_brand", brand));
        String macString = PhoneInfoUtil.getMacAddress(context);
        listParams.add(new BasicNameValuePair("phone_mac", macString));
        String iString = String.valueOf(PhoneInfoUtil.getMemInfo());
        listParams.add(new BasicNameValuePair("phone_internal", iString));

        return listParams;
    }

    /**
     * Field initializers run in order, so aliasCallback is still null at this point. The lambda
     * reads the field only when invoked, by which time it has been set.
     */
    private Handler handler = new AliasHandler(() -> this.aliasCallback);
    private final int aliasMessage = 1;
    TagAliasCallback aliasCallback = new AliasCallback(this);

    public void setAlias() {
        // The message's what is aliasMessage (1), and its object is the string Test.
        handler.sendMessage(handler.obtainMessage(aliasMessage, "Test"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onResume(this);
        AppInitializer.onResume(this);
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPause(this);
        AppInitializer.onPause(this);
        Analytics.onPause(this);

    }
}
