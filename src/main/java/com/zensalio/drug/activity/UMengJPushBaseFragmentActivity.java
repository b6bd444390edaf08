/*
 * Base activity shared by the app's screens. onCreate registers the activity in Utility's stack,
 * reads the language preference and sets the locale. onResume and onPause pass each lifecycle
 * change to the tracking helpers and keep frontActivity in step. onDestroy removes the activity
 * from the stack. The back key on the task root opens a confirmation dialog instead of closing the
 * app.
 */
package com.zensalio.drug.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.zensalio.application.MyApplication;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.util.AppInitializer;
import com.zensalio.util.Analytics;
import com.zensalio.util.EventTracker;
import com.zensalio.util.PreferenceHelper;
import com.zensalio.util.Utility;

import java.util.Locale;

public class UMengJPushBaseFragmentActivity extends FragmentActivity implements AppConstants {
    /**
     * Set in onResume and cleared in onPause, so it is null whenever no activity of this type is
     * in front.
     */
    private static Activity frontActivity;
    public static boolean showFloatImage = true;
    public CommonNavBarView navigationBar;
    public String language;

    public MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MyApplication) getApplication();
        // Paired with popActivity in onDestroy. Each created activity is pushed once and popped
        // once.
        Utility.pushActivity((Context) this);
        // 初始化语言效果
        language =
                (String) PreferenceHelper.get(
                        this, "L", Utility.getCountry(this));
        // Other values leave the locale as it was.
        if (language.equalsIgnoreCase("cn") || language.equalsIgnoreCase("CN")) {
            Utility.setLocale(this, Locale.CHINESE);
        }
        else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("US")) {
            Utility.setLocale(this, Locale.ENGLISH);
        }
    }

    /**
     * Empty hooks that subclasses override with their English or Chinese content.
     */
    public void loadEnglish() {
    }

    public void loadChinese() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 ignores auto-repeats from a held key. Returning true consumes the
        // event, so the root activity is not finished by default.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && Utility.isTaskRootActivity()) {
            Utility.showBackDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPause(this);
        AppInitializer.onPause(this);
        Analytics.onPause(this);
        frontActivity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onResume(this);
        AppInitializer.onResume(this);
        Analytics.onResume(this);
        frontActivity = this;
    }

    public void backClicked(View v) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utility.popActivity((Context) this);
    }

    public static Activity getFrontActivity() {
        return frontActivity;
    }
}
