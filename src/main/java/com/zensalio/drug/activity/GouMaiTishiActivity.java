/*
 * Shows the buy-sample notice layout with the drug policy title in the navigation bar, using
 * StaticHTMLActivity as its base and setting its own layout after the base onCreate runs.
 */
package com.zensalio.drug.activity;

import android.os.Bundle;
import android.view.View;

import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;

public class GouMaiTishiActivity extends StaticHTMLActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goumai_tishi);
		navigationBar = (CommonNavBarView) findViewById(R.id.app_navbar);
		navigationBar.setVisibility(View.VISIBLE);
		navigationBar.setCenterText(getResources().getString(
				R.string.drug_policy_title));
	}

}
