/*
 * Hosts the circle search screen. It shows the shared container layout, reuses a
 * CircleSearchFragment already in the container or adds a new one, and then builds a
 * CircleSearchPresenterImpl around that fragment.
 */
package com.zensalio.drug.ui.main.drug_circle.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.android.common.util.ActivityLauncher;
import com.base.BaseActivity;
import com.jakewharton.rxbinding.internal.Preconditions;
import com.zensalio.drug.R;

public class CircleSearchActivity extends BaseActivity {

    public static final String PAGE_NAME = "药圈搜索界面";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // After recreation the fragment manager already holds the fragment, so it is looked up
        // first to avoid adding a second one.
        CircleSearchFragment fragment =
                (CircleSearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = CircleSearchFragment.newInstance();
            ActivityLauncher.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }

        // A presenter is built on every onCreate, after the fragment is in place, because it is
        // constructed with that fragment.
        new CircleSearchPresenterImpl(fragment);
    }

    /**
     * Fails fast with the given message when activity is null.
     */
    public static void start(@NonNull Activity activity) {
        Preconditions.checkNotNull(activity, "activity == null");
        // 启动activity
        activity.startActivity(new Intent(activity, CircleSearchActivity.class));
    }

    @Override
    public String getFriendlyPageName() {
        return PAGE_NAME;
    }

}
