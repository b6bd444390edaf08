package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

import java.util.ArrayList;

/**
 * Image-click handler that keeps a view and a list. Each click goes to openPreview with the
 * clicked view and its index i.
 */
final class DoubleItemSelectionListener implements AdapterDoubleItemView.ImageClickListener {
    private final AdapterDoubleItemView arg$1;
    /**
     * The list reference is stored as given, so later changes to that list are seen.
     */
    private final ArrayList arg$2;

    private DoubleItemSelectionListener(AdapterDoubleItemView adapterDoubleItemView, ArrayList arrayList) {
        this.arg$1 = adapterDoubleItemView;
        this.arg$2 = arrayList;
    }

    public static AdapterDoubleItemView.ImageClickListener create(AdapterDoubleItemView adapterDoubleItemView, ArrayList arrayList) {
        return new DoubleItemSelectionListener(adapterDoubleItemView, arrayList);
    }

    @Override // com.zensalio.drug.ui.main.drug_circle.widget.AdapterDoubleItemView.ImageClickListener
    public void onImageClick(View view, int i) {
        this.arg$1.openPreview(this.arg$2, view, i);
    }
}
