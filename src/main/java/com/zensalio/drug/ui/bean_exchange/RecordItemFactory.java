package com.zensalio.drug.ui.bean_exchange;

import android.support.annotation.NonNull;

import com.base.BaseViewHolder;
import com.zensalio.api.model.ExchangeBeanRecordModel;
import com.zensalio.drug.ui.adapteritem.BeanRecordItem;
import com.zensalio.drug.ui.adapteritem.MonthItem;

/**
 * Item factory for the bean record list that turns each record model into one of two row views.
 * The type read from the model selects the row: 0 creates a MonthItem and 1 creates a
 * BeanRecordItem. The constructor's size is reported as the number of view types.
 */
class RecordItemFactory extends com.base.list.ItemAdapter<ExchangeBeanRecordModel.BeanRecodeMode> {

  final BeanExchangeRecordFragment fragment;
  /**
   * Reported unchanged as the view type count.
   */
  private final int size;

  RecordItemFactory(BeanExchangeRecordFragment fragment, int size) {
    this.size = size;
    this.fragment = fragment;
  }

  @Override
  public int getViewTypeCount() {
    return size;
  }

  @Override
  @NonNull
  public com.base.AdapterItem<ExchangeBeanRecordModel.BeanRecodeMode> createItem(int type) {
    // Starts as null but every accepted case assigns it, and any other type throws before the
    // return.
    BaseViewHolder<ExchangeBeanRecordModel.BeanRecodeMode> result = null;

    switch (type) {
      case 0:

        result = new MonthItem();
        break;
      case 1:
        result = new BeanRecordItem();
        break;
      default:
        // Any type other than 0 or 1 throws IllegalArgumentException.
        throw new IllegalArgumentException("不合法的type");
    }
    return result;
  }

  @Override
  public int getItemType(ExchangeBeanRecordModel.BeanRecodeMode object) {
    // The type comes straight from the model and must match the cases in createItem.
    return object.type;
  }
}
