/*
 * Screen for the square feed. It shows a CircleFragment of type 1000 in fragment_container under
 * an app bar titled zensalio_square and subscribes to clicks on that bar. All setup runs once from
 * onCreate, after view binding.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.widget.AppBar;
import com.base.BaseActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.fragment.CircleFragment;
import com.zensalio.drug.util.ViewClickObservables;

public class YDSquareActivity extends BaseActivity {

    CircleFragment circleFragment;
    @BindView(R.id.app_navbar)
    AppBar mAppNavbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_layout);
        // Binding must come before the setup call, which reads mAppNavbar; that field stays null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);
        unsubscribeSubscriptions();
    }

    /**
     * Sets the bar title, adds the fragment and subscribes SquareRefreshSubscriber to bar clicks
     * through addSubscription; it is called only from onCreate.
     */
    private void unsubscribeSubscriptions() {
        mAppNavbar.setCenterText(UiThreadUtils.getString(R.string.zensalio_square));
        circleFragment = CircleFragment.newInstanceOfType(1000);
        ActivityLauncher.addFragment(getSupportFragmentManager(), circleFragment, R.id.fragment_container);
        addSubscription(ViewClickObservables.clicks(mAppNavbar).subscribe(new SquareRefreshSubscriber(this)));
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, YDSquareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String getFriendlyPageName() {
        return "全部动态页面";
    }
}
