package com.rx.transformer;

import rx.Observable;
import rx.functions.Func1;

/**
 * Steps that turn the server's answers into the data a screen uses.
 */
public final class ResponseTransformers {

    private static final Observable.Transformer<Object, Object> EXTRACT_DATA =
            new Observable.Transformer<Object, Object>() {
                @Override
                public Observable<Object> call(Observable<Object> observable) {
                    return observable.filter(new Func1<Object, Boolean>() {
                        @Override
                        public Boolean call(Object data) {
                            return data != null;
                        }
                    });
                }
            };

    private ResponseTransformers() {
    }

    /** Passes on the answers that carry data; an empty body (null) ends nothing and shows nothing. */
    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> extractData() {
        return (Observable.Transformer<T, T>) (Observable.Transformer<?, ?>) EXTRACT_DATA;
    }
}
