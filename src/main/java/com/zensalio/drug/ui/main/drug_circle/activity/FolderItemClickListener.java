/*
 * Bridges the folder adapter's item click to the folder activity, passing the clicked view and its
 * adapter position unchanged to handleFolderClick. create builds one listener per call, each
 * holding its activity strongly.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.view.View;

import com.zensalio.drug.ui.main.drug_circle.adapter.ImageSelectFolderDataProver;

final class FolderItemClickListener implements ImageSelectFolderDataProver.OnFolderClickListener {
    private final YDFolderActivity activity;
    private FolderItemClickListener(YDFolderActivity activity) {
        this.activity = activity;
    }
    public static ImageSelectFolderDataProver.OnFolderClickListener create(YDFolderActivity activity) {
        return new FolderItemClickListener(activity);
    }

    @Override public void onItemClick(View view, int position) {
        activity.handleFolderClick(view, position);
    }
}
