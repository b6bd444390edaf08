/*
 * Holds the bitmap from a long-pressed web image and, when the sheet row is chosen, passes it to
 * YDWebView.saveImage. That method writes the file on a pooled background thread.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import com.android.customviews.alert.ActionSheetDialog;

/**
 * An {@link ActionSheetDialog.OnItemClickListener} implementation that saves the given bitmap.
 */
final class SaveImageAction implements ActionSheetDialog.OnItemClickListener {

    private final Bitmap bitmap;

    private SaveImageAction(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ActionSheetDialog.OnItemClickListener create(Bitmap bitmap) {
        return new SaveImageAction(bitmap);
    }


    @Override
    public void onItemClick(int which) {
        YDWebView.saveImage(bitmap, which);
    }
}
