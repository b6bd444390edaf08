package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

/**
 * Forwards a click, together with the ImageClickListener it was made with, to
 * AdapterDoubleItemView.notifyImageClick.
 */
final class DoubleItemTextClickListener implements View.OnClickListener {
    private final AdapterDoubleItemView.ImageClickListener arg$1;

    private DoubleItemTextClickListener(AdapterDoubleItemView.ImageClickListener imageClickListener) {
        this.arg$1 = imageClickListener;
    }

    public static View.OnClickListener create(AdapterDoubleItemView.ImageClickListener imageClickListener) {
        return new DoubleItemTextClickListener(imageClickListener);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AdapterDoubleItemView.notifyImageClick(this.arg$1, view, 1);
    }
}
