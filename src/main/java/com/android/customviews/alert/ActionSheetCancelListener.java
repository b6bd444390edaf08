/*
 * Forwards a click on any view it is set on to ActionSheetDialog.onCancelClick, passing the
 * clicked view along; instances come only from the static create factory.
 */
package com.android.customviews.alert;

import android.view.View;

final class ActionSheetCancelListener implements View.OnClickListener {
    private final ActionSheetDialog dialog;

    private ActionSheetCancelListener(ActionSheetDialog dialog) {
        this.dialog = dialog;
    }


    public static View.OnClickListener create(ActionSheetDialog dialog) {
        return new ActionSheetCancelListener(dialog);
    }

    @Override
    public void onClick(View v) {
        dialog.onCancelClick(v);
    }

}
