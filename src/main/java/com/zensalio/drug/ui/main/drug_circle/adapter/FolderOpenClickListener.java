/*
 * Click listener that keeps one FolderHolder and passes it with the clicked view to
 * FolderHolder.access$2000; the private constructor leaves create as the outside entry point.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.view.View;

final class FolderOpenClickListener implements View.OnClickListener {

    private final FolderHolder holder;

    private FolderOpenClickListener(FolderHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(FolderHolder holder) {
        return new FolderOpenClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        FolderHolder.access$2000(holder, v);
    }
}
