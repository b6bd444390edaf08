/*
 * Native data screen, opened when the H5 switch is off or has no URL. It hosts
 * OverScrollMainSearchFragment in the content area and, like the web version, posts EmptyEventOne
 * when back closes it.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.base.BaseActivity;
import com.zensalio.drug.event.EmptyEventOne;

public class DrugRetrieveActivity extends BaseActivity {

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, DrugRetrieveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FragmentManager mgr = getSupportFragmentManager();
        // Reuses a fragment that the FragmentManager restored after recreation, so a second copy
        // is not created.
        Fragment fragment = mgr.findFragmentById(android.R.id.content);
        if (fragment == null) fragment = OverScrollMainSearchFragment.newInstance();
        mgr.beginTransaction().replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super.onBackPressed, matching the close paths in DataUrlActivity.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyEventOne());
    }

    @Override
    public String getFriendlyPageName() {
        return "原生数据页面";
    }
}
