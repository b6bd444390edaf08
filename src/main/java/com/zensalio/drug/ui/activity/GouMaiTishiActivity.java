/*
 * Static screen that shows the goumai_tishi layout with the drug policy title in the toolbar.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;

import com.zensalio.drug.R;

public class GouMaiTishiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goumai_tishi);
        myToolBar.setTitle(getResources().getString(R.string.drug_policy_title));
    }
}
