package com.rx.transformer;

import rx.bk_2;

/**
 * Holds one Class per instance, and of() always builds a new one; call passes that class with the
 * cast argument to parseUserJson.
 */
final class ClassBoundCallMapperAlt implements bk_2.c_2 {

    private final Class clazz;

    private ClassBoundCallMapperAlt(Class clazz) {
        this.clazz = clazz;
    }

    public static bk_2.c_2 of(Class clazz) {
        return new ClassBoundCallMapperAlt(clazz);
    }

    @Override
    public Object call(Object t) {
        return ApiTransformers.parseUserJson(clazz, (bk_2) t);
    }

}
