/*
 * View binding for FindFragment. The constructor finds the three required views in the inflated
 * source and assigns them to the fragment's fields. Utils.findRequiredViewAsType throws if an id
 * is missing or has the wrong type, naming the field in the message. unbind nulls those fields and
 * forgets the target.
 */
package com.zensalio.drug.ui.main.find_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.zensalio.drug.R;

public class FindFragment_ViewBinding implements Unbinder {
	private FindFragment target;

	@UiThread
	public FindFragment_ViewBinding(FindFragment target, View source) {
		this.target = target;

		target.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mEmptyView = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
		target.mLoadMore = (PtrCustomLayout) Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMore'", PtrCustomLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FindFragment target = this.target;
		// Because the target is cleared on the first unbind, a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mEmptyView = null;
		target.mLoadMore = null;
	}
}
