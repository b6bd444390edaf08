/*
 * Rx subscriber that opens the circle detail screen on each emitted event. It uses the context
 * held by the given item view and the circle it was constructed with, so every emission opens the
 * same circle.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class CircleDetailSubscriber extends SimpleSubscriber<Void> {
	final AdapterSingleItemView view;
	final CircleBean circle;

	CircleDetailSubscriber(AdapterSingleItemView view, CircleBean circle) {
		this.view = view;
		this.circle = circle;
	}

	@Override
	public void onNext(Void aVoid) {
		openCircleDetail(aVoid);
	}

	public void openCircleDetail(Void aVoid) {
		YDCircleDetailActivity.start(view.context, circle);
	}
}
