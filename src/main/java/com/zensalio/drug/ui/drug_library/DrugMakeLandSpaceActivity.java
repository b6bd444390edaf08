/*
 * Shows the synthesis routes in landscape: a pager over the DrugMakeData array it was given,
 * opened at a chosen page, with a dot indicator and a button that closes it. actionStart packs the
 * position and the array into a nested bundle stored under "bundle". onCreate unpacks them, casts
 * the array back to DrugMakeData, and only then builds the pager.
 */
package com.zensalio.drug.ui.drug_library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;
import com.base.BaseActivity;
import com.bean.DrugMakeData;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.drug_library.adapter.DrugMakePagerAdapter;

/**
 * @Desc 药物合成路线详情(横屏)
 */
public class DrugMakeLandSpaceActivity extends BaseActivity {

    @BindView(R.id.drugmake_viewpager)
    MutipleTouchViewPager mViewPager;
    @BindView(R.id.drugmake_indicator)
    CircleIndicator mPageIndicator;
    @BindView(R.id.changelandspace)
    ImageView mChangeLandSpace;

    /**
     * DrugMakeData must be Parcelable to go into the bundle. The keys "position", "datas" and
     * "bundle" must match the ones onCreate reads.
     */
    public static void actionStart(Context context, int position, DrugMakeData[] datas) {
        Intent intent = new Intent(context, DrugMakeLandSpaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelableArray("datas", datas);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugmake_land_layout);
        // The activity must be started through actionStart. Otherwise getBundleExtra returns null
        // and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing position reads as 0, which opens the first route.
        final int position = bundle.getInt("position");
        final Parcelable[] parcelableDatas = bundle.getParcelableArray("datas");
        // Without an array, the pager stays empty and the close button gets no listener.
        if (parcelableDatas != null) {
            int len = parcelableDatas.length;
            DrugMakeData[] datas = new DrugMakeData[len];
            for (int i = 0; i < len; i++) {
                // The array comes back typed as Parcelable[], so each element is cast on its own;
                // casting the whole array would fail.
                datas[i] = (DrugMakeData) parcelableDatas[i];
            }
            DrugMakePagerAdapter adapter = new DrugMakePagerAdapter(this, datas);
            mViewPager.setAdapter(adapter);
            mPageIndicator.setIndicatorMargin(15);
            mPageIndicator.setViewPager(mViewPager);
            // The indicator and the pager are both set to the same index, so the dot matches the
            // page. For example, position 2 shows the third route.
            mPageIndicator.setCurrentPosition(position);
            mViewPager.setCurrentItem(position);
            mChangeLandSpace.setOnClickListener(DrugMakeLandSpaceClickListener.create(this));
        }
    }

    /**
     * Closes landscape and returns to the screen that opened it.
     */
    final void onClick(View view) {
        finish();
    }

    @Override
    public String getFriendlyPageName() {
        return "药物合成路线(横屏)页面";
    }
}
