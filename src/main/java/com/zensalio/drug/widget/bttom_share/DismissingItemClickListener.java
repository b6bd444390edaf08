/*
 * Wraps a grid item click callback so that the sheet closes after each click. The caller's
 * callback runs first, then the dialog is dismissed.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensalio.drug.widget.RecyclerItemListener;

final class DismissingItemClickListener implements RecyclerItemListener.ItemClickCallback {
    private final RecyclerItemListener.ItemClickCallback callback;
    private final BottomSheetDialog dialog;

    private DismissingItemClickListener(RecyclerItemListener.ItemClickCallback callback,
                                        BottomSheetDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Both arguments may be null; onItemClick skips whichever one is missing.
     */
    public static RecyclerItemListener.ItemClickCallback wrap(RecyclerItemListener.ItemClickCallback callback, BottomSheetDialog dialog) {
        return new DismissingItemClickListener(callback, dialog);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int position, long itemId) {
        // With no callback, a click still closes the dialog.
        if (callback != null) {
            callback.onItemClick(recyclerView, childView, position, itemId);
        }
        // Dismissing comes after the callback, so the callback runs while the dialog is still
        // showing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
