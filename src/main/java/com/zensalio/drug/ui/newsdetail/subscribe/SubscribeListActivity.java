/*
 * Hosts SubscribeListFragment in a screen whose app bar is titled with the subscribe-list string.
 * start launches it from any activity; onCreate sets the layout, then initView titles the bar and
 * adds the fragment to R.id.container.
 */
package com.zensalio.drug.ui.newsdetail.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class SubscribeListActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(
                new Intent(activity, SubscribeListActivity.class)
        );
    }

    /**
     * Must already be bound when initView runs, since initView dereferences it directly.
     */
    @BindView(R.id.app_navbar)
    AppBar mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_circle_to_report_layout);
        initView();
    }

    private void initView() {
        mAppBar.setCenterText(UiThreadUtils.getString(R.string.subscribe_list));

        // After recreation the fragment manager restores the earlier fragment into the container,
        // so this check keeps a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            // Allowing state loss means the commit does not throw if the activity's state was
            // already saved.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SubscribeListFragment())
                    .commitAllowingStateLoss();
        }
    }
}
