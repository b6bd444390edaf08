package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

/**
 * Like the other DoubleItem click listeners, but it also keeps the AdapterDoubleItemView. Clicks
 * go to onFourthSlotClick with both captured objects.
 */
final class DoubleItemHoldClickListener implements View.OnClickListener {
    private final AdapterDoubleItemView arg$1;
    private final AdapterDoubleItemView.ImageClickListener arg$2;

    private DoubleItemHoldClickListener(AdapterDoubleItemView adapterDoubleItemView, AdapterDoubleItemView.ImageClickListener imageClickListener) {
        this.arg$1 = adapterDoubleItemView;
        this.arg$2 = imageClickListener;
    }

    public static View.OnClickListener create(AdapterDoubleItemView adapterDoubleItemView, AdapterDoubleItemView.ImageClickListener imageClickListener) {
        return new DoubleItemHoldClickListener(adapterDoubleItemView, imageClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1.onFourthSlotClick(this.arg$2, view);
    }
}
