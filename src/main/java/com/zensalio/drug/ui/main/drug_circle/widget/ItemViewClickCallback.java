/*
 * Image-click listener bound to one item view and its list. Each click at a position goes to
 * AdapterSingleItemView.notifyImageClickAt with that view, list, image and position. Instances are
 * made only through create.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

import java.util.ArrayList;

final class ItemViewClickCallback implements AdapterSingleItemView.OnImageClickListener {

	private final AdapterSingleItemView view;
	private final ArrayList list;

	private ItemViewClickCallback(AdapterSingleItemView view, ArrayList list) {
		this.view = view;
		this.list = list;
	}

	public static AdapterSingleItemView.OnImageClickListener create(AdapterSingleItemView view, ArrayList list) {
		return new ItemViewClickCallback(view, list);
	}

	@Override
	public void onImageClick(View image, int position) {
		AdapterSingleItemView.notifyImageClickAt(view, list, image, position);
	}
}
