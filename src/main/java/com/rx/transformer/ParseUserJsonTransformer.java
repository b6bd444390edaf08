/*
 * Transformer bound to one class, made by of(). Each call casts its argument to Observable, which
 * throws ClassCastException for anything else, and passes it with that class to
 * ApiTransformers.mapUserJson.
 */
package com.rx.transformer;

import rx.Observable;

final class ParseUserJsonTransformer implements Observable.Transformer {

    private final Class clazz;

    private ParseUserJsonTransformer(Class clazz) {
        this.clazz = clazz;
    }

    public static Observable.Transformer of(Class clazz) {
        return new ParseUserJsonTransformer(clazz);
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.mapUserJson(clazz, (Observable) t);
    }

}
