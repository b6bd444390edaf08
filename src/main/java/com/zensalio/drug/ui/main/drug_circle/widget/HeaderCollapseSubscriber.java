/*
 * Rx subscriber that collapses the header on each event. It calls toggleExpand only while the
 * expand tools are visible, so a collapsed header stays collapsed.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class HeaderCollapseSubscriber extends SimpleSubscriber<Void> {
	final AdapterItemHeaderView headerView;

	HeaderCollapseSubscriber(AdapterItemHeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onNext(Void aVoid) {
		collapseIfExpanded(aVoid);
	}

	public void collapseIfExpanded(Void aVoid) {
		if (headerView.expandToolVisible) {
			headerView.toggleExpand();
		}
	}
}
