/*
 * Transformer that maps each response string through FavoriteJsonMapper without changing threads,
 * so a check failure ends the stream with an error.
 */
package com.rx.transformer;

import rx.Observable;

final class ParseFavoriteTransformer<T> implements Observable.Transformer<String, T> {
    private final Class modelClass;

    private ParseFavoriteTransformer(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Observable.Transformer<String, T> create(Class klass) {
        return new ParseFavoriteTransformer<>(klass);
    }


    @Override
    public Observable<T> call(Observable<String> observable) {
        return observable.map(FavoriteJsonMapper.create(modelClass));
    }
}
