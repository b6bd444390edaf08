/*
 * On each click signal, scrolls the square activity's circle fragment to the top.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.rx.transformer.SimpleSubscriber;

class SquareRefreshSubscriber extends SimpleSubscriber {
    final YDSquareActivity activity;

    SquareRefreshSubscriber(YDSquareActivity yDSquareActivity) {
        this.activity = yDSquareActivity;
    }

    @Override
    public void onNext(Object click) {
        refreshSquare((Void) click);
    }

    public void refreshSquare(Void ignored) {
        // Scrolls only when the fragment exists, has a view and is added; otherwise the click does
        // nothing.
        if (this.activity.circleFragment != null && this.activity.circleFragment.getView() != null && this.activity.circleFragment.isAdded()) {
            this.activity.circleFragment.scrollToTop();
        }
    }
}
