/*
 * Opens the circle detail screen for one CircleBean on each emission, on behalf of a double-column
 * picture item. The context and bean are fixed when the subscriber is built.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.content.Context;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.ui.main.drug_circle.activity.YDCircleDetailActivity;

class DoubleColumnDetailSubscriber extends SimpleSubscriber<Void> {
  final CommentDoubleColumnPicItem owner;
  final Context context;
  /**
   * Captured at construction, so the detail opened belongs to the item bound when this subscriber
   * was created. A later bind of the owner does not change it.
   */
  final CircleBean bean;

  DoubleColumnDetailSubscriber(CommentDoubleColumnPicItem owner, Context context,
      CircleBean bean) {
    this.owner = owner;
    this.context = context;
    this.bean = bean;
  }

  @Override
  public void onNext(Void aVoid) {
    openDetail(aVoid);
  }

  public void openDetail(Void aVoid) {
    YDCircleDetailActivity.start(context,bean);
  }
}
