/*
 * Forwards each change notification from a PostedImageAdapter to that adapter's refreshAddItem,
 * passing the adapter's own config. As a result, the add-picture placeholder is re-checked after
 * any full reset, update, insert, removal or move. PostedImageAdapter's constructor registers one
 * instance on itself. Each override calls the base method before refreshing.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.v7.widget.RecyclerView;

class PostedImageAdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Set once by the constructor; every callback reads both the method and the config field from
     * this adapter.
     */
    final PostedImageAdapters.PostedImageAdapter adapter;

    PostedImageAdapterObserver(PostedImageAdapters.PostedImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.refreshAddItem(adapter.config);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        adapter.refreshAddItem(adapter.config);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        adapter.refreshAddItem(adapter.config);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        adapter.refreshAddItem(adapter.config);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        adapter.refreshAddItem(adapter.config);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        adapter.refreshAddItem(adapter.config);
    }
}
