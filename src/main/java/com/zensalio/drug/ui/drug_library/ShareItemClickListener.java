/*
 * RecyclerView item callback that carries a DrugDetailsActivity and a ShareCollection. On each
 * item click it passes both, plus the recycler view, the clicked view, the position and the id, to
 * DrugDetailsActivity.onShareItemClick. The collection is fixed when of() is called, so a listener
 * built for one collection keeps reporting that collection.
 */
package com.zensalio.drug.ui.drug_library;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensalio.drug.widget.RecyclerItemListener;
import com.zensalio.drug.widget.bttom_share.ShareCollection;

final class ShareItemClickListener implements RecyclerItemListener.ItemClickCallback
{
    private final DrugDetailsActivity activity;
    private final ShareCollection collection;

    private ShareItemClickListener(final DrugDetailsActivity drugDetailsActivity, final ShareCollection shareCollection)
    {
        this.activity = drugDetailsActivity;
        this.collection = shareCollection;
    }

    public static RecyclerItemListener.ItemClickCallback of(final DrugDetailsActivity drugDetailsActivity, final ShareCollection shareCollection)
    {
        return new ShareItemClickListener(drugDetailsActivity, shareCollection);
    }

    public void onItemClick(final RecyclerView recyclerView, final View view, final int position, final long id)
    {
        DrugDetailsActivity.onShareItemClick(this.activity, this.collection, recyclerView, view, position, id);
    }
}
