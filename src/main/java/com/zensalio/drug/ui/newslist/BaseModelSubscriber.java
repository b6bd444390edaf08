/*
 * Rx subscriber bound to a NewsFragment. It casts each emitted item to BaseModel and hands it to
 * handleModel, so an item of another type fails the cast.
 */
package com.zensalio.drug.ui.newslist;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BaseModel;

class BaseModelSubscriber extends SimpleSubscriber {
  final NewsFragment fragment;

  BaseModelSubscriber(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object object) {
    handleModel((BaseModel) object);
  }

  public void handleModel(BaseModel model) {

  }
}
