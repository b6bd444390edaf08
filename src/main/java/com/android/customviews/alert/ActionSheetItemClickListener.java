/*
 * Click listener that binds one action-sheet entry to its position. On a click it hands the stored
 * item callback, its index and the clicked view to ActionSheetDialog.onActionItemClick. The index
 * is fixed when create builds the instance, so each entry needs its own listener.
 */
package com.android.customviews.alert;

import android.view.View;

final class ActionSheetItemClickListener implements View.OnClickListener {
    private final ActionSheetDialog dialog;

    private final ActionSheetDialog.OnItemClickListener item;

    private final int index;


    private ActionSheetItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.OnItemClickListener item,
                                         int index) {

        this.dialog = dialog;
        this.item = item;
        this.index = index;
    }

    public static View.OnClickListener create(ActionSheetDialog dialog, ActionSheetDialog.OnItemClickListener item,
                                       int index) {
        return new ActionSheetItemClickListener(dialog, item, index);
    }

    @Override
    public void onClick(View v) {
        dialog.onActionItemClick(item, index, v);
    }
}
