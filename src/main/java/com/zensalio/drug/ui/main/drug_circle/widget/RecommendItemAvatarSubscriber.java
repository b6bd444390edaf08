/*
 * On each Void emission, notifies the optional click listener with the item view's self field,
 * then opens the personal center through the item view.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.rx.transformer.SimpleSubscriber;

class RecommendItemAvatarSubscriber extends SimpleSubscriber<Void> {
    final RecommendItemView itemView;

    RecommendItemAvatarSubscriber(RecommendItemView recommendItemView) {
        this.itemView = recommendItemView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        if (this.itemView.clickListener != null) {
            // The view passed here is self, not a child view, so listeners see the whole item as
            // the tap source.
            this.itemView.clickListener.onClick(this.itemView.self);
        }
        this.itemView.openPersonalCenter();
    }
}
