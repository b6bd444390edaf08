/*
 * View holder that inflates the all-items-loaded layout and binds nothing, so it accepts any item
 * type T.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import com.base.BaseViewHolder;
import com.zensalio.drug.R;

public class AllItemsLoadedItem<T> extends BaseViewHolder<T> {
  @Override
  public int getLayoutId() {
    return R.layout.all_items_loaded_detail_list;
  }

  /**
   * The layout is static, so each bind, whatever the item or position, leaves the view unchanged.
   */
  @Override
  public void bindDataAt(T item, int position) {

  }
}
