/*
 * On each Void emission, toggles the bottom bar's SnsPopupWindow at mIvComment, creating it and
 * attaching ItemBottomMenuListener the first time.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.SnsPopupWindow;

class ItemBottomPopupSubscriber extends SimpleSubscriber<Void> {
    final AdapterItemBottomView view;

    ItemBottomPopupSubscriber(AdapterItemBottomView adapterItemBottomView) {
        this.view = adapterItemBottomView;
    }

    @Override // com.rx.transformer.SimpleSubscriber
    public void onNext(Void v) {
        handleResult(v);
    }

    public void handleResult(Void v) {
        // the popup is created lazily on the first click
        if (this.view.popupWindow == null) {
            this.view.popupWindow = new SnsPopupWindow(this.view.context);
            this.view.popupWindow.setOnSnsItemClickListener(ItemBottomMenuListener.create(this));
        }
        // Item 0 is refreshed on every tap before the toggle, so its label tracks the bean's
        // current isApproved state: one string when approved, the other when not.
        this.view.popupWindow.updateItem(0, UiThreadUtils.getDrawable(R.drawable.circle_like_white), this.view.circleBean.isApproved() ? "取消" : "赞");
        this.view.popupWindow.toggleAt(this.view.mIvComment);
    }
}
