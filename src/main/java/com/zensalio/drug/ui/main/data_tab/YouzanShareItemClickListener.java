/*
 * Adapts a RecyclerView item click to the static YouzanActivity.onShareItemClick, passing the
 * activity and ShareCollection captured at creation together with all the click arguments as
 * received.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensalio.drug.widget.RecyclerItemListener;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

final class YouzanShareItemClickListener implements RecyclerItemListener.ItemClickCallback {
    private final YouzanActivity activity;
    private final ShareCollection mShareCollection;

    private YouzanShareItemClickListener(YouzanActivity activity, ShareCollection mShareCollection) {
        this.activity = activity;
        this.mShareCollection = mShareCollection;
    }

    /**
     * The constructor is private, so create is the only factory; the ShareCollection reference is
     * stored as given, so later changes to that object are seen at click time.
     */
    public static RecyclerItemListener.ItemClickCallback create(YouzanActivity activity, ShareCollection mShareCollection) {
        return new YouzanShareItemClickListener(activity, mShareCollection);
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {
        YouzanActivity.onShareItemClick(activity, mShareCollection, parent, itemView, position, id);
    }
}
