/*
 * Transformer bound to one class, made by of(). Each call casts its argument to Observable and
 * passes it, with that class, to ApiTransformers.mapBaseModel.
 */
package com.rx.transformer;

import rx.Observable;

final class ParseModelTransformer implements Observable.Transformer {

    private final Class clazz;

    private ParseModelTransformer(Class clazz) {
        this.clazz = clazz;
    }

    public static Observable.Transformer of(Class clazz) {
        return new ParseModelTransformer(clazz);
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.mapBaseModel(clazz, (Observable) t);
    }

}
