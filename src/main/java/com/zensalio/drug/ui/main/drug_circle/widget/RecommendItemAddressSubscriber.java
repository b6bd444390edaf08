/*
 * On each Void emission, tells the recommend item's optional click listener that mTvAddress was
 * tapped, then opens the personal center through the item view.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class RecommendItemAddressSubscriber extends SimpleSubscriber<Void> {
    final RecommendItemView itemView;

    RecommendItemAddressSubscriber(RecommendItemView recommendItemView) {
        this.itemView = recommendItemView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // The listener is notified before navigation. A null listener only skips the notice.
        if (this.itemView.clickListener != null) {
            this.itemView.clickListener.onClick(this.itemView.mTvAddress);
        }
        this.itemView.openPersonalCenter();
    }
}
