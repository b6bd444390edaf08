/*
 * Hosts CircleContainerFragment as the whole content area of a screen opened through start.
 */
package com.zensalio.drug.ui.main.discover_tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.base.BaseActivity;
import com.zensalio.drug.ui.main.drug_circle.fragment.CircleContainerFragment;

public class CircleActivity extends BaseActivity {


    public static void start(Context activity) {
        Intent intent = new Intent(activity, CircleActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager may already hold the fragment in the content
        // container; reusing it avoids adding a second copy.
        Fragment fragment = manager.findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = CircleContainerFragment.newInstance();
        }

        // commitAllowingStateLoss does not throw if the state was already saved, but in that case
        // the transaction can be lost on restore.
        manager.beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected boolean countByMyself() {
        return true;
    }

    @Override
    public String getFriendlyPageName() {
        return "药圈页面";
    }
}
