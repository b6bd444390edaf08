/*
 * Click listener that keeps one FolderHolder and hands it, with the clicked view, to
 * FolderHolder.access$2100; outside this class, create is the only way to build one.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.view.View;

final class FolderCloseClickListener implements View.OnClickListener {

    private final FolderHolder holder;

    private FolderCloseClickListener(FolderHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(FolderHolder holder) {
        return new FolderCloseClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        FolderHolder.access$2100(holder, v);
    }
}
