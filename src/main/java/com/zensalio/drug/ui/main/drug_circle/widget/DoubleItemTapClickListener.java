package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

/**
 * Like the other DoubleItem click listeners, but it also keeps the AdapterDoubleItemView. Clicks
 * go to onFifthSlotClick with both captured objects.
 */
final class DoubleItemTapClickListener implements View.OnClickListener {
    private final AdapterDoubleItemView arg$1;
    private final AdapterDoubleItemView.ImageClickListener arg$2;

    private DoubleItemTapClickListener(AdapterDoubleItemView adapterDoubleItemView, AdapterDoubleItemView.ImageClickListener imageClickListener) {
        this.arg$1 = adapterDoubleItemView;
        this.arg$2 = imageClickListener;
    }

    public static View.OnClickListener create(AdapterDoubleItemView adapterDoubleItemView, AdapterDoubleItemView.ImageClickListener imageClickListener) {
        return new DoubleItemTapClickListener(adapterDoubleItemView, imageClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1.onFifthSlotClick(this.arg$2, view);
    }
}
