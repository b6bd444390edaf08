package com.zensalio.util;

import android.app.Activity;
import android.view.View;

import com.zensalio.manager.FavoriteManager;
import com.zensalio.model.DrugModel;

/**
 * "Yes" of the remove-favourite dialog: takes the drug out of the user's favourites.
 */
final class RemoveFavoriteListener implements View.OnClickListener {

    private final Activity activity;
    private final DrugModel item;

    RemoveFavoriteListener(Activity activity, DrugModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FavoriteManager.getInstance().removeFavorite(activity, item);
    }
}
