/*
 * Supplies the guide page built from pager1, giving the base guide class image_cover and tv_title
 * as its image ids and page_layout as the value of getGuideCount.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;

public class GuideFragment1 extends BaseGuideFragment {
	@Override
	public int[] getImageIds() {
		return new int[] {R.id.image_cover, R.id.tv_title};
	}

	@Override
	public int getGuideCount() {
		return R.id.page_layout;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pager1, container, false);
	}
}
