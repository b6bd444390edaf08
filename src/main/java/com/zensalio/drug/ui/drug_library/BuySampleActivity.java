/*
 * Hosts the sample-purchase screen. start() packs a GouMaiModle and a DrugModel into the launch
 * Intent as Serializable extras. onCreate reads them back, hands them to a GouMaiDetailFragment
 * placed in the fragment container, and wires clicks on the app bar's right image to an
 * OpenPromptSubscriber. A model the caller left out reaches the fragment as null.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.api.model.DrugModel;
import com.zensalio.api.model.GouMaiModle;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

/**
 * descrption 购买样品
 */
public class BuySampleActivity extends BaseActivity {

    /**
     * These keys are shared by start() and onCreate, so changing one side alone would break the
     * lookup.
     */
    private static final String GOUMAI_MODEL_KEY = "goumaiModel";
    private static final String DRUG_MODEL_KEY = "drugModel";
    private GouMaiModle goumaiModel;
    private DrugModel drugModel;
    BuySampleActivity activity;
    @BindView(R.id.app_navbar)
    public AppBar mAppBar;

    /**
     * 号召开始页面
     */
    public static void start(Context fromContext, GouMaiModle goumaiModel, DrugModel drugModel) {
        Intent intent = new Intent(fromContext, BuySampleActivity.class);
        intent.putExtra(GOUMAI_MODEL_KEY, goumaiModel);
        intent.putExtra(DRUG_MODEL_KEY, drugModel);
        fromContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because the app bar and the fragment container used below belong
        // to it.
        setContentView(R.layout.content_layout);
        activity = this;
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.goumai_title));
        Intent intent = getIntent();
        // Without an extra, the field keeps its default of null instead of failing on the cast.
        if (intent.hasExtra(GOUMAI_MODEL_KEY)) {
            goumaiModel = (GouMaiModle) intent.getSerializableExtra(GOUMAI_MODEL_KEY);
        }
        if (intent.hasExtra(DRUG_MODEL_KEY)) {
            drugModel = (DrugModel) intent.getSerializableExtra(DRUG_MODEL_KEY);
        }
        GouMaiDetailFragment goumai = GouMaiDetailFragment.newInstance(goumaiModel, drugModel);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // risk of losing this transaction on restore.
        transaction.replace(R.id.fragment_container, goumai).commitAllowingStateLoss();

        mAppBar.setRightImage(R.drawable.goumai_detail_info);
        // Each tap on the right image emits an event to the subscriber, which gets this activity.
        ViewClickObservables.clicks(mAppBar.getRightImageView()).subscribe(new OpenPromptSubscriber(this));

    }

    @Override
    public String getFriendlyPageName() {
        return "购买样品页面";
    }
}
