/*
 * Builds the list of bindable platforms, pairing each title in bindplatform_titles with the icon
 * at the same index in bindplatform_images. The list is filled in onCreate and handed to a
 * BindPlatformAdapter in onViewCreated. The titles array sets the entry count.
 */
package com.zensalio.drug.ui.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;
import com.zensalio.drug.model.BindPlatformModel;
import com.zensalio.drug.ui.adapter.BindPlatformAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.android.common.util.ResourceUtil;

public class BindPlatformFragment extends BaseListFragment {

	/**
	 * Filled by loadPlatforms on each onCreate call. Nothing here clears it first.
	 */
	public List<BindPlatformModel> platforms = new ArrayList<BindPlatformModel>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadPlatforms();
	}

	private void loadPlatforms() {
		TypedArray typedArray = getResources().obtainTypedArray(R.array.bindplatform_images);
		
		List<String> titles = new ArrayList<String>(Arrays.asList(ResourceUtil.getStringArray(R.array.bindplatform_titles)));
		// One entry per title, so the titles array decides the count. If the image entry at i has
		// no resource id, login_weibo is used.
		for (int i = 0; i < titles.size(); i++) {
			platforms.add(new BindPlatformModel(typedArray.getResourceId(i, R.mipmap.login_weibo), titles.get(i)));
		}
		// Releases the TypedArray after all ids are read. It must not be read after this.
		typedArray.recycle();
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle args) {
		return inflater.inflate(R.layout.fragment_setting_layout, container, false);
	}
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the platforms filled in onCreate, which runs before the view is created.
        setListAdapter(new BindPlatformAdapter(activity, R.layout.fragment_setting_item, platforms));
    }
	
	
}
