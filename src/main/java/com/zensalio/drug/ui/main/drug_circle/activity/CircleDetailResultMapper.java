/*
 * Stateless RxJava mapping function, shared as a single instance, that hands each
 * GetCircleDetailResult to YDCircleDetailActivity.mapDetailResult and emits what that returns.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.api.model.GetCircleDetailResult;

final class CircleDetailResultMapper implements rx.functions.Func1 {
  private static final CircleDetailResultMapper INSTANCE = new CircleDetailResultMapper();

  private CircleDetailResultMapper() { }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object result) {
    // A value of any other type fails the cast with a ClassCastException.
    return YDCircleDetailActivity.mapDetailResult((GetCircleDetailResult) result);
  }
}
