/*
 * Row that shows one app recommendation through a RecommendItemView. The compact flag set at
 * construction is passed to setVipMode once, when the view is bound. Each data bind then only
 * hands the item to setData.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.view.View;

import butterknife.BindView;

import com.base.BaseViewHolder;
import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.drug.R;
import com.zensalio.drug.ui.main.drug_circle.widget.RecommendItemView;

public class RecommendItem extends BaseViewHolder<AppRecommendJson.Data> {

  @BindView(R.id.recommend_item_view)
  RecommendItemView mRecommendItemView;
  /**
   * Final, so the mode chosen in bindView holds for every item this holder later shows.
   */
  private final boolean compact;

  public RecommendItem(boolean compact) {
    this.compact=compact;
  }

  @Override
  public void bindView(View itemView) {
    super.bindView(itemView);
    // Must follow super.bindView, which is where the binding fills mRecommendItemView before it is
    // used.
    mRecommendItemView.setVipMode(compact);
  }

  @Override
  public int getLayoutId() {
    return R.layout.circle_recommend_item_layout;
  }

  @Override
  public void bindDataAt(AppRecommendJson.Data item, int position) {
    mRecommendItemView.setData(item);
  }
}
