/*
 * Debounced click handler that calls the feedback activity's setIbPhoneClear. The stored binding
 * reference is not read here.
 */
package com.zensalio.drug.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackPhoneClearClickListener extends DebouncingOnClickListener {
	final FeedBackGouMaiActivity_ViewBinding binding;
	final FeedBackGouMaiActivity activity;

	FeedBackPhoneClearClickListener(FeedBackGouMaiActivity_ViewBinding binding, FeedBackGouMaiActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.setIbPhoneClear();
	}
}
