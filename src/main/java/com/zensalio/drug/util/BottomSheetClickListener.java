package com.zensalio.drug.util;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * Bound to one bottom sheet dialog; each click hands that dialog and the clicked view to
 * ShareHelper.dismissDialog.
 */
final class BottomSheetClickListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;
    private BottomSheetClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(BottomSheetDialog dialog) {
        return new BottomSheetClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        ShareHelper.dismissDialog(dialog, view);
    }
}
