/*
 * Record screen for recharges and bean purchases: it titles the app bar and hosts a
 * BeanExchangeRecordFragment in fragment_container. That fragment may later replace itself in the
 * same container with the empty-state fragment.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.third_partner.WXALPayEntryActivity;
import com.zensalio.drug.R;

public class BeanExchangeRecordActivity extends WXALPayEntryActivity {
    @BindView(R.id.app_navbar)
    public AppBar mAppBar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BeanExchangeRecordActivity.class));
    }

    @Override
    public String getFriendlyPageName() {
        return "充值记录/种子购买记录页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.person_four_chongzhi));
        BeanExchangeRecordFragment fragment = BeanExchangeRecordFragment.newInstance();
        // commitAllowingStateLoss keeps the commit from throwing if state has already been saved,
        // at the risk of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

    }


}
