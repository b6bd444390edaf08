/*
 * Handles the user-status string returned by a bookmark request. A "905" status shows the
 * other-device login dialog on the UI thread; every other status counts as success and flips and
 * broadcasts the drug's favorite state through FavoriteHelper.postFavoriteEvent.
 */
package com.zensalio.drug.util;

import android.support.v7.app.AppCompatActivity;

import com.android.common.util.UiThreadUtils;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;

final class BookmarkSubscriber extends SimpleSubscriber {
    final AppCompatActivity activity;
    final DrugModel model;

    BookmarkSubscriber(AppCompatActivity activity, DrugModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onNext(Object response) {
        // The cast relies on ParseJsonUserFunction having already mapped the server reply to its
        // user string.
        handleResult((String) response);
    }

    public void handleResult(String userStatus) {
        switch (userStatus) {
            // 905: 账号已在其他设备登录
            case "905":
                UiThreadUtils.runOnUiThread(OtherDeviceLoginRunnable.create(activity));
                break;

            default:
                FavoriteHelper.postFavoriteEvent(activity, model);
                break;
        }
    }
}
