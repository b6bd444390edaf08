/*
 * Handles the server reply after one bookmark on the favorites list is toggled, choosing by the
 * user code in the ParseJson reply. Code 916 deselects the clicked view and removes that bookmark
 * from the adapter; code 905 shows the other-device login dialog; any other code does nothing.
 */
package com.zensalio.drug.ui.favorite;

import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ParseJson;
import com.zensalio.api.model.ZiXunfavoListModel;
import com.zensalio.drug.manager.UserManager;

class FavoriteToggleSubscriber extends SimpleSubscriber {
    final ZiXunfavoListModel.Bookmarkinformation bookmark;
    final NewsFavoriteFragment fragment;
    final View view;

    FavoriteToggleSubscriber(NewsFavoriteFragment fragment, View view, ZiXunfavoListModel.Bookmarkinformation bookmark) {
        this.fragment = fragment;
        this.view = view;
        this.bookmark = bookmark;
    }

    public void onNext(Object response) {
        handleResponse((ParseJson<String>) response);
    }

    public void handleResponse(ParseJson<String> parseJson) {
        // This is a string switch, so a null user code throws a NullPointerException before any
        // case is checked.
        switch (parseJson.user) {
            case "916":
                // Bookmark removed: deselect it and drop it from the list
                view.setSelected(false);
                // The removal and notifyDataSetChanged run together on the UI thread, so the
                // adapter's data and the list view change in the same step.
                UiThreadUtils.runOnUiThread(() -> {
                    fragment.adapter.getData().remove(bookmark);
                    fragment.adapter.notifyDataSetChanged();
                });
                return;
            case "905":
                UserManager.getInstance().otherDeviceLoginDialog(fragment.activity);
                return;
            default:
        }
    }
}
