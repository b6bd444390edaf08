/*
 * Supplies the guide page built from pager4, which, unlike the other guide pages, animates its
 * bottom bar and has a button leading to the home screen. Like them, it reports image_cover and
 * tv_title as image ids and page_layout from getGuideCount.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.util.ActivityLauncher;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.activity.HomeActivity;

public class GuideFragment4 extends BaseGuideFragment implements View.OnClickListener {

	private Button seeButton;
	private LinearLayout bottomLayout;

	@Override
	public int[] getImageIds() {
		return new int[]{R.id.image_cover, R.id.tv_title};
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
		seeButton = (Button) view.findViewById(R.id.id_see);

		// The animation starts each time the view is created, once the bottom layout has been
		// found.
		startLogoAnimation();

		seeButton.setOnClickListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.pager4, container, false);
	}

	@Override
	public int getGuideCount() {
		return R.id.page_layout;
	}

	public void startLogoAnimation() {
		Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.splash_guide_logo);
		bottomLayout.startAnimation(anim);
	}

	@Override
	public void onClick(View v) {
		// Opens HomeActivity through ActivityLauncher; this fragment does not finish its own
		// activity.
		ActivityLauncher.launch(getActivity(), HomeActivity.class);
	}
}
