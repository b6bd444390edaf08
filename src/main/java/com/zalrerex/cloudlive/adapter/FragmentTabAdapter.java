/*
 * Serves a fixed list of fragments to a pager, one page per list entry in list order.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Function: 翻页Fragment Adapter
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public FragmentTabAdapter(Context context, List<Fragment> fragments) {
		// The context must be a FragmentActivity, since its support FragmentManager is taken
		// through this cast.
		super(((FragmentActivity)context).getSupportFragmentManager());
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
