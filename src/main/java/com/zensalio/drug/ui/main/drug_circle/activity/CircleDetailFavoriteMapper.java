/*
 * Stateless RxJava mapping function, shared as a single instance, that casts each emitted value to
 * GetCircleDetailResult and passes it to YDCircleDetailActivity.mapFavoriteResult.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import com.zensalio.api.model.GetCircleDetailResult;

final class CircleDetailFavoriteMapper implements rx.functions.Func1 {
  private static final CircleDetailFavoriteMapper INSTANCE = new CircleDetailFavoriteMapper();

  private CircleDetailFavoriteMapper() { }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object result) {
    return YDCircleDetailActivity.mapFavoriteResult((GetCircleDetailResult) result);
  }
}
