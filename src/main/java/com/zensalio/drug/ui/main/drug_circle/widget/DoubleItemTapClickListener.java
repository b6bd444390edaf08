package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

/**
 * Like the other DoubleItem click listeners, but it also keeps the AdapterDoubleItemView. Clicks
 * go to access$2000 with both captured objects.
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
        AdapterDoubleItemView.access$2000(this.arg$1, this.arg$2, view);
    }
}
