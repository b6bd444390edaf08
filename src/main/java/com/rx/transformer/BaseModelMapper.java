/*
 * Maps a raw JSON response string to a model by parsing it twice: first as BaseModel to read the
 * success flag, then into the class passed to create. Any exception thrown here is turned by map
 * into an onError event for the stream, so a failed check ends the stream instead of emitting a
 * value.
 */
package com.rx.transformer;

import com.android.http.util.GsonUtil;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.BaseModel;

import rx.functions.Func1;

final class BaseModelMapper<T> implements Func1<String, T> {
    private final Class modelClass;

    private BaseModelMapper(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Func1<String, T> create(Class klass) {
        return new BaseModelMapper<>(klass);
    }

    @Override
    public T call(String s) {
        String response = s;
        BaseModel base = GsonUtil.fromJson(response, BaseModel.class);
        // A null parse result becomes a NullPointerException, so the stream fails instead of
        // emitting null.
        if (null == base) {
            throw new NullPointerException("null == basemodel");
        }
        if (!base.success) {
            throw new ErrorcodeException("request failure");
        }
        // The cast is unchecked; the class given to create sets the real type, and a mismatch with
        // T shows up only where the subscriber uses the value.
        T t = (T) GsonUtil.fromJson(response,
                modelClass);
        return t;
    }

}
