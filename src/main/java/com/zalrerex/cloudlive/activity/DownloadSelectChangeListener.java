/*
 * Keeps the download activity's shared selectedItems list in step with one checkbox: checking adds
 * this item's name and unchecking removes it.
 */
package com.zalrerex.cloudlive.activity;

import android.widget.CompoundButton;

/**
 * 下载项选择状态监听器
 * 用于处理下载列表项的选择状态变化
 */
class DownloadSelectChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selection state object that gives access to the owning activity and its list.
     */
    final PlayDownLoadActivity.DownloadSelectionState holder;
    final String itemName;

    DownloadSelectChangeListener(PlayDownLoadActivity.DownloadSelectionState holder, String itemName) {
        this.holder = holder;
        this.itemName = itemName;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains check stops a repeated checked event from adding the same name twice.
            if (!holder.activity.selectedItems.contains(itemName)) {
                holder.activity.selectedItems.add(itemName);
            }
        } else {
            // Unchecking a name that is not in the list leaves the list unchanged.
            if (holder.activity.selectedItems.contains(itemName)) {
                holder.activity.selectedItems.remove(itemName);
            }
        }
    }
}
