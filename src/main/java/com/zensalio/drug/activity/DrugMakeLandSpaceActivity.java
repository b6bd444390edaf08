/*
 * Shows drug make pages in a pager with a dot indicator. It rebuilds the DrugMakeData array from
 * the "datas" parcelables in the intent's "bundle" extra and opens at the passed "position"; the
 * changelandspace control is wired to LandSpaceChangeClickListener.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.zensalio.adapter.DrugMakeData;
import com.zensalio.adapter.DrugMakePagerAdapter;
import com.zensalio.drug.R;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;

public class DrugMakeLandSpaceActivity extends UMengJPushBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_drugmake_land_layout);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		int position = bundle.getInt("position");
		Parcelable[] parcelables = bundle.getParcelableArray("datas");
		// getParcelableArray returns Parcelable[], which cannot be cast to DrugMakeData[] as a
		// whole, so each element is cast on its own and must be a DrugMakeData.
		DrugMakeData[] datas = new DrugMakeData[parcelables.length];
		for(int i = 0 ; i < datas.length; i++) datas[i] = (DrugMakeData) parcelables[i];
		
		MutipleTouchViewPager viewPager = (MutipleTouchViewPager) findViewById(R.id.drugmake_viewpager);
		CircleIndicator indicator = (CircleIndicator) findViewById(R.id.drugmake_indicator);
		viewPager.setAdapter(new DrugMakePagerAdapter(this, datas));
		indicator.setDotMargin(15);
		indicator.setViewPager(viewPager);
		
		// Both the indicator and the pager are set to the same position, so the highlighted dot
		// matches the opening page.
		indicator.setSelectedPos(position);
		
		viewPager.setCurrentItem(position);
		
		findViewById(R.id.changelandspace).setOnClickListener(new LandSpaceChangeClickListener(this));
	}
}
