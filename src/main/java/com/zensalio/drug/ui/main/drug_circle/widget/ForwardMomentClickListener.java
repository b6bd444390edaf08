package com.zensalio.drug.ui.main.drug_circle.widget;

import android.view.View;

import java.util.ArrayList;

/**
 * Click handler that keeps a ForwardMomentView and a list, and hands both to
 * ForwardMomentView.openPreview together with the clicked view.
 */
final class ForwardMomentClickListener implements View.OnClickListener {
    private final ForwardMomentView arg$1;
    /**
     * The reference is stored, not a copy, so later changes to that list are visible when the
     * click fires.
     */
    private final ArrayList arg$2;

    private ForwardMomentClickListener(ForwardMomentView forwardMomentView, ArrayList arrayList) {
        this.arg$1 = forwardMomentView;
        this.arg$2 = arrayList;
    }

    public static View.OnClickListener create(ForwardMomentView forwardMomentView, ArrayList arrayList) {
        return new ForwardMomentClickListener(forwardMomentView, arrayList);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.arg$1.openPreview(this.arg$2, view);
    }
}
