/*
 * Adapts an image-click callback to a plain View.OnClickListener: each click passes the callback
 * and the clicked view to AdapterSingleItemView.notifyImageClick.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

final class ItemViewOnClickListener implements View.OnClickListener {

	private final AdapterSingleItemView.OnImageClickListener callback;

	private ItemViewOnClickListener(AdapterSingleItemView.OnImageClickListener callback) {
		this.callback = callback;
	}

	public static View.OnClickListener create(AdapterSingleItemView.OnImageClickListener callback) {
		return new ItemViewOnClickListener(callback);
	}

	@Override
	public void onClick(View view) {
		AdapterSingleItemView.notifyImageClick(callback, view);
	}
}
