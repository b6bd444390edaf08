/*
 * Shows a two-item language list and highlights the entry that matches the saved locale code.
 * Tapping an item highlights it at once and opens a confirmation dialog. Confirming stores "cn" or
 * "en" under the preference key "L", sets MainActivity.sSwitchLanguage, applies the saved locale
 * and restarts into MainActivity; cancelling saves nothing.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.LocaleUtil;
import com.android.common.util.PreferencesHelper;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.LanguageFilterAdapter;
import com.zensalio.drug.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 英文切换
 */

public class LanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LanguageFilterAdapter adapter;

    /**
     * The list position is the index into this list in onItemClick, and the same list feeds the
     * adapter, so both orders stay in step.
     */
    private final List<String> languages = new ArrayList<>(Arrays.asList("English", "中文"));
    private String currentLanguage;
    LanguageActivity selfRef;

    @BindView(R.id.app_navbar)
    public AppBar navigationBar;//标题

    @BindView(android.R.id.list)
    ListView mListView;//列表

    public static void start(Context context) {
        Intent starter = new Intent(context, LanguageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanuage_layout);
        selfRef = this;
        navigationBar.setCenterText(UiThreadUtils.getString(R.string.change_lanuage));
        // The saved code decides the initial highlight in chooseDefaultLanguage.
        currentLanguage = LocaleUtil.getSavedLocaleCode(this);
        unsubscribeSubscriptions();
        chooseDefaultLanguage();
    }

    /**
     * Despite its name, this creates the adapter, so it must run before chooseDefaultLanguage,
     * which calls adapter.setSelected.
     */
    private void unsubscribeSubscriptions() {
        adapter = new LanguageFilterAdapter(languages);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    private void chooseDefaultLanguage() {
        // Null, empty or "cn" in any letter case highlights 中文; any other code, such as "en" or
        // "fr", highlights English.
        if (!TextUtils.isEmpty(currentLanguage) && !currentLanguage.equalsIgnoreCase("cn")) {
            updateAdapterSelection("English");
        } else {
            updateAdapterSelection("中文");
        }
    }

    private void updateAdapterSelection(String current) {
        // A fresh one-element list holding only the given language is passed to the adapter.
        ArrayList<String> temp = new ArrayList<>();
        temp.add(current);
        adapter.setSelected(temp);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String language = languages.get(position);
        // The highlight changes before confirmation; the cancel button has no listener, so
        // cancelling leaves the tapped item highlighted without saving anything.
        updateAdapterSelection(language);
        showConfirmDialog(language);
    }
    private void showConfirmDialog(String language) {
        DroidAlert.DialogData dialogData = new DroidAlert.Builder().setTitle(UiThreadUtils.getString(R.string.setting_language_title))
                .setPositiveButton(UiThreadUtils.getString(R.string.setting_language_confirm), LanguageSelectListener.create(this, language))
                .setNegativeButton(UiThreadUtils.getString(R.string.cancel), null)
                .build();
        DroidAlert.show(selfRef, dialogData);
    }

    static void confirmLanguage(LanguageActivity activity, String language, DialogInterface dialog, int which) {
        // 保存所选语言并重启主页面
        String code = language.equals("中文") ? "cn" : "en";
        // apply() updates the in-memory preferences immediately, so the locale and restart steps
        // below already see the new code even though the disk write is asynchronous.
        PreferencesHelper.getPreferences(UiThreadUtils.getContext()).edit().putString("L", code).apply();
        MainActivity.sSwitchLanguage = true;
        LocaleUtil.applySavedLocale(activity);
        ActivityLauncher.restart(activity.selfRef, MainActivity.class);
    }

    @Override
    public String getFriendlyPageName() {
        return "语言切换页面";
    }
}
