/*
 * Wraps a private preferences file named "setting" in a singleton and writes an ad flag into it.
 * The file is opened on the first getInstance call, through the context that UiThreadUtils
 * returns.
 */
package com.zensalio.drug.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.util.UiThreadUtils;

public class SettingManager {

    private static final String SETTING_AD_USEFUL = "adUseful";

    private final SharedPreferences mSharedPreferences;

    private SettingManager(){
        mSharedPreferences = UiThreadUtils.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance() {
        return SettingManager.SingletonHolder.INSTANCE;
    }

    public boolean isAdUseful() {
        return false;
    }

    public void setAdUseful(boolean isUseful) {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously, without reporting a failed write.
        mSharedPreferences.edit().putBoolean(SETTING_AD_USEFUL,isUseful).apply();
    }

    private static class SingletonHolder {
        private static final SettingManager INSTANCE = new SettingManager();
    }
}
