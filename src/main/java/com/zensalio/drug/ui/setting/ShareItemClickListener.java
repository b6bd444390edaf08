/*
 * Recycler item click callback for a share sheet. It captures the seed center activity and the
 * share collection at creation, then forwards each click to
 * SeedCenterActivity.handleShareItemClick with the recycler view, item view, position and id.
 */
package com.zensalio.drug.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener;

final class ShareItemClickListener implements RecyclerItemListener.ItemClickCallback {
	private final SeedCenterActivity activity;
	private final ShareCollection collection;

	private ShareItemClickListener(SeedCenterActivity activity, ShareCollection collection) {
		this.activity = activity;
		this.collection = collection;
	}

	/**
	 * Static factory. The constructor is private.
	 */
	public static RecyclerItemListener.ItemClickCallback create(SeedCenterActivity activity,
	                                                            ShareCollection collection) {
		return new ShareItemClickListener(activity, collection);
	}

	@Override
	public void onItemClick(RecyclerView recyclerView, View view, int position, long id) {
		SeedCenterActivity.handleShareItemClick(activity, collection, recyclerView, view, position, id);
	}
}
