/*
 * Opens the detail screen for a fixed circle on each signal, unless the item view is in selectable
 * mode, in which case the signal is ignored. The selectable flag is read at click time, not at
 * construction.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class OpenCircleDetailSubscriber extends SimpleSubscriber<Void> {
  final AdapterSingleItemView view;
  final CircleBean bean;

  OpenCircleDetailSubscriber(final AdapterSingleItemView view, final CircleBean bean) {
    this.view = view;
    this.bean = bean;
  }

  @Override
  public void onNext(final Void aVoid) {
    openDetail(aVoid);
  }

  public void openDetail(final Void aVoid) {
    if (!view.selectable) {
      YDCircleDetailActivity.start(view.context, bean);
    }
  }
}
