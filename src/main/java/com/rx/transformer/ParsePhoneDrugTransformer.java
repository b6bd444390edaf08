/*
 * Transformer that maps each response string through PhoneDrugJsonMapper without changing threads,
 * so a failed check ends the stream with an error.
 */
package com.rx.transformer;

import rx.Observable;

final class ParsePhoneDrugTransformer<T> implements Observable.Transformer<String, T> {
    private final Class modelClass;

    private ParsePhoneDrugTransformer(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Observable.Transformer<String, T> create(Class klass) {
        return new ParsePhoneDrugTransformer<>(klass);
    }


    @Override
    public Observable<T> call(Observable<String> observable) {
        return observable.map(PhoneDrugJsonMapper.create(modelClass));
    }
}
