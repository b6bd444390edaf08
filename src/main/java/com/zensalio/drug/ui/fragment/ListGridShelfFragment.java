/*
 * Inflates the grid shelf layout as this fragment's view, without attaching it to the container,
 * and does nothing else.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;

public class ListGridShelfFragment extends BaseFragment {

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list_grid_shelf,container,false);
	}
}
