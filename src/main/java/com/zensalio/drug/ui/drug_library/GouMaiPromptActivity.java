/*
 * Shows a static screen from the goumai_tishi layout and titles its app bar with the
 * drug_policy_title string.
 */
package com.zensalio.drug.ui.drug_library;

import android.os.Bundle;

import butterknife.BindView;

import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class GouMaiPromptActivity extends BaseActivity {

    @BindView(R.id.app_navbar)
    public AppBar mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goumai_tishi);
        // mAppBar is read right after setContentView, so the binding must already be in place by
        // now, or this line throws a NullPointerException.
        mAppBar.setCenterText(getResources().getString(R.string.drug_policy_title));
    }

    @Override
    public String getFriendlyPageName() {
        // A fixed page label handed to the base activity.
        return "购买政策页面";
    }
}
