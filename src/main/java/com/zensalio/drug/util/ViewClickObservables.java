/*
 * Wraps RxBinding click and long-click streams with throttleFirst and then composes them with
 * ApiTransformers.applyObserveOnMain. The default windows are 1000 ms for clicks and 1500 ms for
 * long clicks.
 */
package com.zensalio.drug.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.rx.transformer.ApiTransformers;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class ViewClickObservables {

    public static synchronized Observable<Void> clicks(View view) {
        return clicks(view, 1000);
    }

    public static synchronized Observable<Void> longClicks(View view) {
        return longClicks(view, 1500);
    }

    public static synchronized Observable<Void> clicks(View view, long millis) {
        // throttleFirst passes the first click, for example at 0 ms, and drops further clicks
        // until the window ends at 1000 ms.
        return RxView.clicks(view)
                .throttleFirst(millis, TimeUnit.MILLISECONDS)
                .compose(ApiTransformers.applyObserveOnMain());
    }

    public static synchronized Observable<Void> longClicks(View view, long millis) {
        return RxView.longClicks(view)
                .throttleFirst(millis, TimeUnit.MILLISECONDS)
                .compose(ApiTransformers.applyObserveOnMain());
    }

}
