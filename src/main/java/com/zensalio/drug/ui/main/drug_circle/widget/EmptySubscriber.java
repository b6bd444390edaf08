/*
 * Rx subscriber whose onNext forwards to onEmpty, which has an empty body, so an emission has no
 * effect.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class EmptySubscriber extends SimpleSubscriber<Void> {
	final AdapterItemHeaderView headerView;

	EmptySubscriber(AdapterItemHeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onNext(Void aVoid) {
		onEmpty(aVoid);
	}

	public void onEmpty(Void aVoid) {
	}
}
