/*
 * Callback of YDSplashActivity's first-launch check. On a first launch it records the install
 * time, opens the guide with the current intent and finishes the splash; on any later launch it
 * loads the start page.
 */
package com.zensalio.drug.ui.main;

import com.zensalio.drug.ui.guide.YDGuideActivity;
import com.zensalio.drug.util.AppPreferences;

final class GuideCheckCallback implements
        AppPreferences.OnceCallback {
    private final YDSplashActivity activity;
    /**
     * The same AppPreferences that ran the check; here it is used only to save the install time.
     */
    private final AppPreferences checker;

    private GuideCheckCallback(YDSplashActivity activity, AppPreferences checker) {
        this.activity = activity;
        this.checker = checker;
    }

    public static AppPreferences.OnceCallback create(YDSplashActivity activity, AppPreferences checker) {
        return new GuideCheckCallback(activity, checker);
    }

    @Override
    public void onResult(boolean isFirstLaunch) {
        if (isFirstLaunch) {
            checker.saveInstallTime();
            YDGuideActivity.start(activity.self, activity.getIntent());
            activity.finish();
        } else {
            activity.loadStartPage();
        }
    }
}
