/*
 * Lets the user switch the app between English and Chinese. onViewCreated builds the two-item list
 * and marks the saved locale. A tap marks the tapped row and asks for confirmation. Only the
 * positive button acts: it broadcasts the restart action, stores "cn" or "en" under preference key
 * "L", applies the locale, relaunches HomeActivity and calls Utility.exitApp.
 */
package com.zensalio.drug.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.activity.HomeActivity;
import com.zensalio.drug.ui.drug_library.adapter.LanguageFilterAdapter;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.DialogBuilder;

import com.android.common.util.LocaleUtil;
import com.android.common.util.PreferencesHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LuangeFragment extends BaseListFragment {
	
	private LanguageFilterAdapter languageAdapter;
	
	/**
	 * These display labels are matched again in setCurrentLanguage and in the confirm handler, so
	 * a change to one must be made in all three places.
	 */
	private List<String> languages = new ArrayList<String>(Arrays.asList("English", "中文"));
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_setting_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		languageAdapter = new LanguageFilterAdapter(languages);

		setCurrentLanguage();
		setListAdapter(languageAdapter);
	}

	private void setCurrentLanguage(){
		// Any saved code other than "cn" in any letter case, for example "en", shows English as
		// selected.
		if(LocaleUtil.getSavedLocaleCode(activity).equalsIgnoreCase("cn")){
			showLanguage("中文");
		}else {
			showLanguage("English");
		}
	}

	private void showLanguage(String language){
		// The adapter takes a list of selected labels, so the single label is wrapped in a
		// one-item list.
		ArrayList<String> dummy = new ArrayList<String>();
		dummy.add(language);
		languageAdapter.setSelected(dummy);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Assumes each row is a RelativeLayout whose second child is the label TextView. A
		// different row layout makes these casts fail.
		RelativeLayout layout = (RelativeLayout)v;
		TextView textView = (TextView) layout.getChildAt(1);
		String language =  textView.getText().toString().trim();

		showLanguage(language);
		showConfirmDialog(language);
	}

	private void showConfirmDialog(String language){
		DialogBuilder alertDialogBuilder = new DialogBuilder(activity).builder();
		alertDialogBuilder.setTitle(R.string.setting_language_title);
		alertDialogBuilder.setPositiveButton(R.string.setting_language_confirm,
				view -> {
					// The broadcast is sent before the preference and the locale are changed.
					sendRestartBroadcast();

					if(language.equals("中文")){
						PreferencesHelper.getPreferences(activity).edit().putString("L", "cn").apply();
						Utility.setLocale(activity, Locale.CHINESE);
					}else {
						PreferencesHelper.getPreferences(activity).edit().putString("L", "en").apply();
						Utility.setLocale(activity, Locale.ENGLISH);
					}

					Intent intent = new Intent();
					intent.setClass(activity, HomeActivity.class);
					// CLEAR_TOP drops any activities above an existing HomeActivity, so the app
					// comes back up from the home screen.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					Utility.exitApp();
		});
		alertDialogBuilder.show();
	}

	protected void sendRestartBroadcast(){
		Intent intent = new Intent("com.zensalio.drug.language.restart");
		activity.sendBroadcast(intent);
	}
}
