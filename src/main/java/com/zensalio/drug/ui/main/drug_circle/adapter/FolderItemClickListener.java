package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.view.View;

/**
 * Keeps the folder item and the position it had when created. That stored position, not the
 * current one, goes to onFolderClick with the clicked view.
 */
final class FolderItemClickListener implements View.OnClickListener {

    private final ImageSelectFolderDataProver.FolderRecyclerAdapterItem item;
    private final int position;

    private FolderItemClickListener(ImageSelectFolderDataProver.FolderRecyclerAdapterItem item, int position) {
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(ImageSelectFolderDataProver.FolderRecyclerAdapterItem item, int position) {
        return new FolderItemClickListener(item, position);
    }

    @Override
    public void onClick(View v) {
        ImageSelectFolderDataProver.FolderRecyclerAdapterItem.onFolderClick(item, position, v);
    }
}
