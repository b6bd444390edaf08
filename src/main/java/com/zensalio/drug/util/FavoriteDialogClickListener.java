/*
 * Positive-button listener for the remove-favorite confirmation built in
 * FavoriteHelper.toggleFavorite. On click it sends the bookmark request for the stored drug,
 * whichever button index is passed.
 */
package com.zensalio.drug.util;

import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;

import com.zensalio.api.model.DrugModel;

final class FavoriteDialogClickListener implements DialogInterface.OnClickListener {
    private final AppCompatActivity activity;
    private final DrugModel model;

    private FavoriteDialogClickListener(AppCompatActivity activity, DrugModel model) {
        this.activity = activity;
        this.model = model;
    }

    /**
     * The listener keeps the same DrugModel instance that postFavoriteEvent later flips in place
     * once the server replies.
     */
    public static DialogInterface.OnClickListener createListener(AppCompatActivity activity, DrugModel model) {
        return new FavoriteDialogClickListener(activity, model);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        FavoriteHelper.bookmarkDrug(activity, model);
    }
}
