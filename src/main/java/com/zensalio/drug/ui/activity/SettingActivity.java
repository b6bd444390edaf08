/*
 * Sets the centred toolbar title, then places a SettingFragment in R.id.fragment_container with
 * the inherited bundle as its arguments. commitAllowingStateLoss keeps a commit made after state
 * saving from throwing an exception.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.fragment.SettingFragment;

import com.android.common.util.ResourceUtil;

public class SettingActivity extends CenterTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myToolBar.setCenterText(ResourceUtil.getString(R.string.activity_settings_nav_title_text));
		SettingFragment fragment = (SettingFragment) Fragment.instantiate(this,
				SettingFragment.class.getName(), bundle);

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
	}
}
