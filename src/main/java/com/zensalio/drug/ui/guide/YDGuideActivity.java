/*
 * Guide screen that shows a sequence of full-page images in a ViewPager. onCreate sets the layout,
 * stores the activity field, then initGuide binds mVp through ButterKnife and attaches a
 * GuidePagerAdapter, which reads guideImages and that field. The two static start helpers launch
 * it, one also copying extras from a given Intent.
 */
package com.zensalio.drug.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class YDGuideActivity extends BaseActivity {
    YDGuideActivity activity;

    public static void start(Context context, Intent intent) {
        Intent guideIntent = new Intent(context, YDGuideActivity.class);
        guideIntent.putExtras(intent);
        context.startActivity(guideIntent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, YDGuideActivity.class));
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.guide_vp_layout);
        // Set before initGuide, because the adapter reads activity.activity when the start button
        // is tapped.
        this.activity = this;
        initGuide();
    }

    @BindView(R.id.guide_vp)
    protected ViewPagerFixed mVp;
    /**
     * Array order is page order, and the pager's page count and its last-page button both follow
     * this array's length.
     */
    final int[] guideImages = {R.mipmap.prereg_bg_01, R.mipmap.prereg_bg_02, R.mipmap.prereg_bg_03, R.mipmap.prereg_bg_04, R.mipmap.prereg_bg_05};

    private void initGuide() {
        // Binding has to come before setAdapter, since mVp stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        mVp.setAdapter(new GuidePagerAdapter(this));
    }

    public String getFriendlyPageName() {
        return "引导页";
    }
}
