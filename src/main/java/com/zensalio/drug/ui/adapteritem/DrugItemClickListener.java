/*
 * Forwards a click on a grid cell to MainGridViewItem.handleDrugClick, passing the grid item and
 * drug model captured at creation along with the clicked view.
 */
package com.zensalio.drug.ui.adapteritem;

import android.view.View;

import com.zensalio.api.model.DrugModel;

final class DrugItemClickListener implements View.OnClickListener {

    private final MainGridViewItem item;
    private final DrugModel model;

    /**
     * The constructor is private, so create is the only way to get one, and callers see it only as
     * a View.OnClickListener.
     */
    private DrugItemClickListener(MainGridViewItem mainGridViewItem, DrugModel drugModel) {
        this.item = mainGridViewItem;
        this.model = drugModel;
    }

    public static View.OnClickListener create(MainGridViewItem item, DrugModel model) {
        return new DrugItemClickListener(item, model);
    }

    @Override
    public void onClick(View v) {
        MainGridViewItem.handleDrugClick(item, model, v);
    }
}
