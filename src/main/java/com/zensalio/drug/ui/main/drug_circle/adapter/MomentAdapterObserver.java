/*
 * Keeps the moment adapter's recommend row position current. Every whole or ranged data change
 * notification first runs the default handler and then triggers updateRecommendPosition on the
 * adapter. The adapter registers this observer in its own constructor, so the observer sees every
 * notify call the adapter makes.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.v7.widget.RecyclerView;

class MomentAdapterObserver extends RecyclerView.AdapterDataObserver {

  final MomentRecyclerDataProvider.MomentRecyclerAdapter adapter;

  MomentAdapterObserver(MomentRecyclerDataProvider.MomentRecyclerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onChanged() {
    super.onChanged();
    // The position depends only on the item count and the recommend data, so computing it again
    // after each notification gives the same result and costs little.
    adapter.updateRecommendPosition();
  }

  @Override public void onItemRangeChanged(int positionStart, int itemCount) {
    super.onItemRangeChanged(positionStart, itemCount);
    adapter.updateRecommendPosition();
  }

  @Override public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    super.onItemRangeChanged(positionStart, itemCount, payload);
    adapter.updateRecommendPosition();
  }

  @Override public void onItemRangeInserted(int positionStart, int itemCount) {
    super.onItemRangeInserted(positionStart, itemCount);
    adapter.updateRecommendPosition();
  }

  @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
    super.onItemRangeRemoved(positionStart, itemCount);
    adapter.updateRecommendPosition();
  }

  @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
    adapter.updateRecommendPosition();
  }
}
