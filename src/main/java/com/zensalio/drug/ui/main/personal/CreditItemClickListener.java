/*
 * Adapts RecyclerItemListener item clicks to the static YDCreditActivity.handleItemClick. It
 * passes on the activity and share collection captured at creation, plus every click argument
 * unchanged: the recycler, the clicked view, the index and the id.
 */
package com.zensalio.drug.ui.main.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensalio.drug.widget.bttom_share.ShareCollection;

import com.zensalio.drug.widget.RecyclerItemListener;

final class CreditItemClickListener implements RecyclerItemListener.ItemClickCallback {
  private final YDCreditActivity activity;

  /**
   * The collection is fixed when the listener is created, so clicks always see that same
   * collection object.
   */
  private final ShareCollection collection;

  private CreditItemClickListener(YDCreditActivity activity, ShareCollection collection) {
    this.activity = activity;
    this.collection = collection;
  }

  public static RecyclerItemListener.ItemClickCallback create(YDCreditActivity activity, ShareCollection collection) {
    return new CreditItemClickListener(activity, collection);
  }

  @Override public void onItemClick(RecyclerView recyclerView, View view, int index, long id) {
    YDCreditActivity.handleItemClick(activity, collection, recyclerView, view, index, id);
  }
}
