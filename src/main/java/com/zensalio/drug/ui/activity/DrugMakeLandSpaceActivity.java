/*
 * Landscape pager over synthesis route pages. It reads the "datas" Parcelable array and the
 * starting "position" from the intent's "bundle" extra, then wraps the data in a DrugMakeAdapter.
 * A CircleIndicator is linked so the indicator and the pager both start at that position, and the
 * changelandspace button gets a FavIconRunnableFactory listener.
 */
package com.zensalio.drug.ui.activity;

import android.os.Bundle;
import android.os.Parcelable;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.adapter.DrugMakeAdapter;
import com.zensalio.drug.ui.adapter.DrugMakeData;
import com.android.customviews.indicator.CircleIndicator;
import com.zensalio.drug.widget.viewpager.MutipleTouchViewPager;

public class DrugMakeLandSpaceActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugmake_land_layout);

		Bundle bundle = getIntent().getBundleExtra("bundle");

		int currentPosition = bundle.getInt("position");

		Parcelable[] parcelables = bundle.getParcelableArray("datas");


		// Copied element by element because a Parcelable[] cannot be cast to DrugMakeData[] as a
		// whole; each element must be a DrugMakeData or the cast throws.
		DrugMakeData[] datas = new DrugMakeData[parcelables.length];

		for (int i = 0; i < datas.length; i++) {
			datas[i] = (DrugMakeData)parcelables[i];
		}


		MutipleTouchViewPager pager = (MutipleTouchViewPager) findViewById(R.id.drugmake_viewpager);
		CircleIndicator indicator = (CircleIndicator)findViewById(R.id.drugmake_indicator);

		DrugMakeAdapter adapter = new DrugMakeAdapter(this,datas);

		pager.setAdapter(adapter);

		indicator.setIndicatorMargin(15);
		indicator.setViewPager(pager);
		// The indicator is positioned after it is bound to the pager, and the pager is moved to
		// the same index.
		indicator.setCurrentPosition(currentPosition);

		pager.setCurrentItem(currentPosition);

		findViewById(R.id.changelandspace).setOnClickListener(new FavIconRunnableFactory(this));
	}
}
