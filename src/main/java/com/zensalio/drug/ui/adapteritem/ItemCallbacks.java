package com.zensalio.drug.ui.adapteritem;

import android.content.Context;

/**
 * Callbacks that list rows hand their clicks to.
 */
public final class ItemCallbacks {

    private ItemCallbacks() {
    }

    /**
     * Told of a click on a row, with the row's item and position; also gives the context the row
     * loads its pictures with.
     */
    public interface ItemListener<T> {
        void onItemClick(T item, int position);

        Context getContext();
    }
}
