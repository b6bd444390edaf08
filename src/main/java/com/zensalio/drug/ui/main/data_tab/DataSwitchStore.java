/*
 * Stores a DataSwitch's code and URL in a private SharedPreferences file and rebuilds one from it.
 * Saving writes both values in one asynchronous apply.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensalio.api.model.DataSwitch;

public class DataSwitchStore {

  private static final String PREFS_NAME = "_data_config";
  private static final String KEY_SHOW_CODE = "_data_show_code";
  private static final String KEY_H5_URL = "_data_h5_url";

  public static void saveDataSwitch(Context context, DataSwitch dataSwitch) {
    SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt(KEY_SHOW_CODE, dataSwitch.getCode());
    editor.putString(KEY_H5_URL, dataSwitch.getUrl());
    editor.apply();
  }

  public static DataSwitch loadDataSwitch(Context context) {
    SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    // With nothing saved, the code falls back to -1 and the URL to an empty string.
    DataSwitch dataSwitch = new DataSwitch(settings.getInt(KEY_SHOW_CODE, -1));
    dataSwitch.setUrl(settings.getString(KEY_H5_URL, ""));
    return dataSwitch;
  }
}
