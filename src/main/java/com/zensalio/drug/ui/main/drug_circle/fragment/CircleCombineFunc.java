/*
 * Func2 bound to one CircleFragment that casts its first argument to CircleParentJsonBean and its
 * second to AppRecommendJson, so the source order must match, then returns what
 * CircleFragment.combineCircleAndRecommend builds from them.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import com.zensalio.api.model.AppRecommendJson;
import com.zensalio.api.model.CircleParentJsonBean;

import rx.functions.Func2;

// combines the circle data with the app recommendations.
final class CircleCombineFunc implements Func2 {
    private final CircleFragment fragment;
    private CircleCombineFunc(CircleFragment fragment) {
        this.fragment = fragment;
    }
    public static Func2 create(CircleFragment fragment) {
        return new CircleCombineFunc(fragment);
    }
    @Override
    public Object call(Object circleData, Object recommendData) {
        return CircleFragment.combineCircleAndRecommend(fragment, (CircleParentJsonBean) circleData, (AppRecommendJson) recommendData);
    }
}
