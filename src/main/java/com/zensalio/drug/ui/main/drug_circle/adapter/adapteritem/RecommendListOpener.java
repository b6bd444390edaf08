/*
 * Starts YDRecommendListActivity from the context of the owning recommend item's view each time an
 * emission arrives.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.ui.main.drug_circle.activity.YDRecommendListActivity;

class RecommendListOpener extends SimpleSubscriber<Void> {
  final CircleRecommendItem item;

  RecommendListOpener(CircleRecommendItem item) {
    this.item = item;
  }

  @Override
  public void onNext(Void aVoid) {
    openRecommendList(aVoid);
  }

  public void openRecommendList(Void aVoid) {
    // The context is taken from the item view at click time, not stored.
    YDRecommendListActivity.start(item.itemView.getContext());
  }
}
