/*
 * Turns each click on the history header's delete icon into a new ClearSearchHistoryEvent, posted
 * on the default EventBus.
 */
package com.zensalio.drug.ui.main.drug_circle.search.history;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.event.ClearSearchHistoryEvent;

import org.greenrobot.eventbus.EventBus;

class ClearHistoryClickSubscriber extends SimpleSubscriber {

  final CircleSearchHistoryTitleItem item;

  ClearHistoryClickSubscriber(CircleSearchHistoryTitleItem item) {
    this.item = item;
  }

  @Override
  public void onNext(Object click) {
    // The emitted click value must be null or a Void, or this cast throws ClassCastException.
    postClearHistory((Void)click);
  }

  public void postClearHistory(Void aVoid) {
    EventBus.getDefault().post(new ClearSearchHistoryEvent());
  }

}
