/*
 * Applies a user-chosen language stored in preferences under key "L" by comparing it with the
 * device's current country code. When the two differ, it overrides the context's resource
 * configuration with Simplified Chinese for "cn" and with English for anything else.
 * getSavedLocaleCode falls back to the system country when nothing is saved, and isChineseLocale
 * builds on it.
 */
package com.android.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

public class LocaleUtil {

  public static void applySavedLocale(Context context) {
    final String systemLocale = getSystemCountry(context);
    // Preferences are read through UiThreadUtils' context, not the argument; the argument only
    // supplies the system country and receives the new locale.
    String savedLocale = PreferencesHelper.getPreferences(UiThreadUtils.getContext())
        .getString("L", systemLocale);
    // The match ignores case, so system "CN" with saved "cn" changes nothing, while system "US"
    // with saved "cn" switches to Simplified Chinese.
    if (!savedLocale.equalsIgnoreCase(systemLocale)) {
      //apply saved locale
      if (savedLocale.equalsIgnoreCase("cn")) {
        setLocale(context, Locale.SIMPLIFIED_CHINESE);
      } else {
        setLocale(context, Locale.ENGLISH);
      }
    }
  }

  private static void setLocale(Context context, Locale locale) {
    final Resources resources = context.getResources();
    final Configuration configuration = resources.getConfiguration();
    final DisplayMetrics dm = resources.getDisplayMetrics();
    // The Configuration object is changed in place and then pushed back through
    // updateConfiguration, so later resource lookups on this context use the new locale.
    configuration.locale = locale;
    resources.updateConfiguration(configuration, dm);
  }

  private static String getSystemCountry(Context context) {
    final Resources resources = context.getResources();
    final Configuration configuration = resources.getConfiguration();
    return configuration.locale.getCountry();
  }

  public static String getSavedLocaleCode(Context context) {
    final String systemLocale = getSystemCountry(context);
    String savedLocale = PreferencesHelper.getPreferences(UiThreadUtils.getContext())
        .getString("L", systemLocale);
    return savedLocale;
  }


  public static boolean isChineseLocale(Context context) {
    final String savedLocaleCode = getSavedLocaleCode(context);
    // An empty code also counts as Chinese.
    if (TextUtils.isEmpty(savedLocaleCode) || savedLocaleCode.equalsIgnoreCase("cn")) {
      return true;
    } else {
      return false;
    }
  }
}
