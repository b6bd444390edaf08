/*
 * Receives the loaded folder list through FolderLoadListener and passes the raw ArrayList
 * unchanged to the post share activity's applyFolders, without copying, filtering or switching
 * threads itself.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import java.util.ArrayList;

import app.listener.FolderLoadListener;

final class ImageListCallback implements FolderLoadListener {
    private final YDPostShareActivity activity;
    private ImageListCallback(YDPostShareActivity activity) {
        this.activity = activity;
    }
    public static FolderLoadListener create(YDPostShareActivity activity) {
        return new ImageListCallback(activity);
    }

    @Override public void onFoldersLoaded(ArrayList list) {
        activity.applyFolders(list);
    }
}
