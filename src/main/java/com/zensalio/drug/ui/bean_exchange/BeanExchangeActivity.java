/*
 * Quick-recharge screen: after the base class creates the activity, it titles the app bar and
 * places a YDBeanExchangeFragment built with argument 1 into fragment_container. start launches it
 * from any activity with a plain intent.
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

public class BeanExchangeActivity extends WXALPayEntryActivity {
    @BindView(R.id.app_navbar)
    public AppBar mAppBar;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BeanExchangeActivity.class));
    }

    @Override
    public String getFriendlyPageName() {
        return "快速充值页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mAppBar is read straight after super.onCreate, so this relies on the base onCreate
        // having set the content view and run the view binding.
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.left_queckly_recharge));
        YDBeanExchangeFragment fragment = YDBeanExchangeFragment.newInstance(1);
        // commitAllowingStateLoss lets the fragment swap go through even after state has been
        // saved, accepting that the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

    }


}
