/*
 * Receives each loaded ExchangeBeanRecordModel and passes it on to the fragment's handleResult,
 * which turns the loaded records into list content.
 */
package com.zensalio.drug.ui.bean_exchange;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ExchangeBeanRecordModel;

class RecordSubscriber extends SimpleSubscriber<ExchangeBeanRecordModel> {

  final BeanExchangeRecordFragment fragment;

  RecordSubscriber(BeanExchangeRecordFragment fragment) {
    this.fragment = fragment;
  }

  public void onNext(final ExchangeBeanRecordModel model) {
    onRecordsLoaded(model);
  }

  public void onRecordsLoaded(ExchangeBeanRecordModel model) {
    fragment.handleResult(model);
  }
}
