/*
 * Splash screen that holds the launch until storage and phone permissions are granted, then routes
 * the user onward. onCreate fires several startup requests. Each onStart calls
 * checkPermissions(true), which either asks for the missing groups, with a rationale dialog or
 * with a settings dialog once they are permanently denied, or calls continueLaunch. continueLaunch
 * submits device info, then either jumps straight to MainActivity for a valid incoming URI or runs
 * the first-launch check, whose callback opens the guide or calls loadStartPage. The dialog
 * listeners and subscribers in this package call back into checkPermissions, requestPermissions,
 * loadStartPage, finish and the self field.
 */
package com.zensalio.drug.ui.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.base.BaseActivity;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.ZensalioService;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.data_tab.DataShowRequest;
import com.zensalio.drug.ui.main.discover_tab.DiscoverRequest;
import com.zensalio.drug.util.AppPreferences;
import com.zensalio.drug.util.CyanCommentHelper;
import com.zensalio.drug.util.DeviceInfoUtil;
import com.zensalio.drug.util.Uriutil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;

import com.rx.transformer.SchedulerProvider;
import com.zensalio.util.EventTracker;

public class YDSplashActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks {

    /**
     * Request code shared by requestPermissions and onPermissionsGranted; a grant result under any
     * other code does not rerun the check there.
     */
    public static final int NECESSARY_PERMISSIONS = 16;

    /**
     * Preference key handed to AppPreferences.runOnce to tell a first launch from later ones.
     */
    private static final String FIRST_LAUNCH_KEY = "first_2940";

    /**
     * Set in onCreate; the helper classes use it as the Context when they start other activities.
     */
    YDSplashActivity self;

    /**
     * True between onStart and onStop; onNewIntent continues the launch only while it is set.
     */
    private boolean started;

    /**
     * Set on the first permission request. Until then showSettingsDialogIfDenied never opens,
     * because before any request the system also reports that no rationale is needed, which would
     * look like a permanent denial.
     */
    private boolean permissionsRequested;

    /**
     * READ_EXTERNAL_STORAGE is asked for only from API 16, where it exists as a permission.
     */
    String[] storagePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ?
            new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            } : new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String[] phonePermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Location is asked for only together with storage or phone; location alone being missing
     * never blocks the launch.
     */
    String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        CyanCommentHelper.initSdk(UiThreadUtils.getContext());
        //加载首页数据显示开关
        initDataShowRequest();
        EventTracker.register(this);
        // BookExchangeConfigSubscriber stores the fetched config. This request and the two init
        // calls run before any permission check.
        addSubscription(mApi.bookExchangeconfig()
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new BookExchangeConfigSubscriber(this)));
        initDiscoverRequest();
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        // Runs on every start, so coming back from the settings page or from a permission dialog
        // checks the permissions again.
        checkPermissions(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * forceRationale is true only when called from onStart; the retry and result paths pass false
     * and go straight to the system request.
     */
    void checkPermissions(boolean forceRationale) {
        // filterDeniedPermissions adds a whole group when any member of it is missing: WRITE
        // granted but READ denied still yields both storage entries.
        String[] storagePhoneDenied = filterDeniedPermissions(storagePermissions, phonePermissions);
        if (storagePhoneDenied.length > 0) {
            if (!showSettingsDialogIfDenied()) {
                // Filtering the denied list again as one group keeps it whole and appends location
                // if any location permission is missing.
                String[] locationDenied = filterDeniedPermissions(storagePhoneDenied, locationPermissions);
                if (forceRationale && shouldShowRationale(locationDenied)) {
                    // Not cancelable, so the user must pick a button: 开启 requests the list, and 取消
                    // shows a toast and finishes after one second.
                    DroidAlert.show(this, new DroidAlert.Builder()
                            .setMessage(UiThreadUtils.getString(R.string.necessary_permissions))
                            .setPositiveButton("开启", PermissionRationaleClickListener.create(this, locationDenied))
                            .setNegativeButton("取消", PermissionDeniedExitListener.create(this))
                            .setCancelable(false)
                            .build());
                } else {
                    requestPermissions(locationDenied);
                }
            }
        } else {
            // Only storage and phone decide this; location may still be missing here.
            continueLaunch();
        }
    }

    void requestPermissions(String[] permissions) {
        // Records that a request has happened, which enables the permanent-denial check.
        permissionsRequested = true;
        ActivityCompat.requestPermissions(this, permissions, NECESSARY_PERMISSIONS);
    }

    /**
     * Null or empty groups are skipped and groups stay in the order given; when nothing is missing
     * the result is an empty array, never null.
     */
    @NonNull
    private String[] filterDeniedPermissions(String[]... permissions) {
        List<String> results = new ArrayList<>();
        if (permissions != null && permissions.length > 0) {
            for (String[] ps : permissions) {
                if (ps != null && ps.length != 0 && !EasyPermissions.hasPermissions(this, ps)) {
                    Collections.addAll(results, ps);
                }
            }
        }
        return results.toArray(new String[results.size()]);
    }

    private void continueLaunch() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Uriutil.UriBean uriBean = Uriutil.INSTANCE.parseUri(uri);
        // The information request goes out on every call, before the routing decision, so each
        // onStart that finds the permissions granted submits it again.
        boolean isAppJump = Uriutil.INSTANCE.isAppJump(uriBean);
        //提交用户信息
        addSubscription(mApi.information(DeviceInfoUtil.getDeviceParams(UiThreadUtils.getContext()))
                .subscribeOn(SchedulerProvider.background())
                .subscribe(new InformationSubscriber(this)));
        if (isAppJump) {//从第三方app跳转过来且是有效的URI
            MainActivity.startWithoutAd(self, uriBean, intent);
            finish();
        } else {
            checkFirstLaunch();
        }
    }

    private void checkFirstLaunch() {
        // The same instance is given to the callback, so it can record the install time on a first
        // launch.
        AppPreferences cache = new AppPreferences();
        cache.runOnce(FIRST_LAUNCH_KEY,
                GuideCheckCallback.create(this, cache));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls in continueLaunch and in the helper classes read this new intent.
        setIntent(intent);
        // Launch runs here only while started with storage and phone granted; otherwise onStart
        // or the permission flow reaches continueLaunch.
        if (started && filterDeniedPermissions(storagePermissions, phonePermissions).length == 0) {
            continueLaunch();
        }
    }

    /**
     * Back does nothing here, so the splash can be left only through the launch flow or the exit
     * dialogs.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 初始化data_tab 的开关数据
     */
    private void initDataShowRequest() {
        ZensalioApi api = ZensalioService.INSTANCE.getZensalioApi();
        DataShowRequest.INSTANCE.loadDataSwitch(api);
    }

    /**
     * 初始化发现数据
     */
    private void initDiscoverRequest() {
        ZensalioApi api = ZensalioService.INSTANCE.getZensalioApi();
        DiscoverRequest.INSTANCE.fetchDiscover(api);
    }

    /**
     * Called from GuideCheckCallback on a launch that is not the first.
     */
    final void loadStartPage() {
        // zip waits for both the filtered start page and a 500 ms timer: a reply after 200 ms is
        // delivered at 500 ms, one after 800 ms at 800 ms. If the filter drops the page, it has
        // already started MainActivity, and zip completes without onNext.
        addSubscription(Observable.zip(
                mApi.phoneStartPage()
                        .compose(ApiTransformers.applySchedulers())
                        .filter(FloatModeFilter.create(this)),
                Observable.timer(500L, TimeUnit.MILLISECONDS),
                FloatModeCombiner.getInstance())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FloatAdSubscriber(this)));
    }

    @Override
    public String getFriendlyPageName() {
        return "启动页";
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The check runs again without a rationale only when nothing is still missing; otherwise
        // onPermissionsDenied handles the result.
        if (requestCode == NECESSARY_PERMISSIONS && filterDeniedPermissions(storagePermissions,
                phonePermissions, locationPermissions).length == 0) {
            // With all three groups granted, checkPermissions finds nothing denied and calls
            // continueLaunch.
            checkPermissions(false);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Storage and phone are checked separately to choose both the path and the message; if
        // only location was denied, the launch still continues through checkPermissions(false).
        boolean storageGranted = EasyPermissions.hasPermissions(this, storagePermissions);
        boolean phoneGranted = EasyPermissions.hasPermissions(this, phonePermissions);
        if (storageGranted && phoneGranted) {
            checkPermissions(false);
        } else {
            // If storage or phone is permanently denied, the settings dialog takes the place of
            // the retry dialog.
            if (!showSettingsDialogIfDenied()) {
                String msg;
                // The message names the missing group: phone when storage is granted, storage when
                // phone is granted, otherwise both.
                if (storageGranted) {
                    msg = "为了正常使用APP，必须开启电话权限。";
                } else if (phoneGranted) {
                    msg = "为了正常使用APP，必须开启储存权限。";
                } else {
                    msg = "为了正常使用APP，必须开启电话和储存权限。";
                }
                // 开启 reruns checkPermissions(false), and 取消 shows a toast and finishes after one
                // second.
                DroidAlert.show(this, new DroidAlert.Builder()
                        .setMessage(msg)
                        .setPositiveButton("开启", PermissionRetryListener.create(this))
                        .setNegativeButton("取消", PermissionExitListener.create(this))
                        .setCancelable(false)
                        .build());
            }
        }
    }

    // 储存或电话权限被永久拒绝时弹出去设置的对话框
    private boolean showSettingsDialogIfDenied() {
        boolean denied = false;
        // Only storage and phone count here; a permanent location denial does not open this
        // dialog.
        if (permissionsRequested && EasyPermissions.somePermissionPermanentlyDenied(this,
                Arrays.asList(filterDeniedPermissions(storagePermissions, phonePermissions)))) {
            // The positive button opens the app's settings page; on return, onStart checks the
            // permissions again.
            new AppSettingsDialog.Builder(this, "为了正常使用APP，必须开启储存和电话权限。\r点击去设置后进入权限页面打开相应权限。")
                    .setTitle("温馨提示")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消", SettingsExitListener.create(this))
                    .setRequestCode(1111)
                    .build()
                    .show();
            denied = true;
        }
        return denied;
    }

    /**
     * Returns true as soon as any given permission needs a rationale; an empty list gives false.
     */
    public boolean shouldShowRationale(@NonNull String... permissions) {
        boolean result = false;
        for (String pi : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, pi)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
