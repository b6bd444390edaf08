/*
 * Puts a MainbookListFragment with no arguments straight into android.R.id.content, without any
 * layout of its own. commitAllowingStateLoss keeps a late commit from throwing an exception.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zensalio.drug.ui.fragment.MainbookListFragment;

public class SampleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MainbookListFragment sampleListFragment = (MainbookListFragment) Fragment.instantiate(this,
				MainbookListFragment.class.getName(), null);

		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, sampleListFragment).commitAllowingStateLoss();
	}
}
