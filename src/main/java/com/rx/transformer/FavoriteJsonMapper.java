/*
 * Maps a raw JSON response to a model after checking its nodes value. It parses the response once
 * as FavoriteJson to check it, then parses the whole string again into the requested class.
 * Exceptions thrown here reach the subscriber's onError through map.
 */
package com.rx.transformer;

import com.android.common.util.StringUtils;
import com.android.http.util.GsonUtil;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.FavoriteJson;

import rx.functions.Func1;

final class FavoriteJsonMapper<T> implements Func1<String, T> {
    private final Class modelClass;

    private FavoriteJsonMapper(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Func1<String, T> create(Class klass) {
        return new FavoriteJsonMapper<>(klass);
    }

    @Override
    public T call(String s) {
        String response = s;
        FavoriteJson parseJson = GsonUtil.fromJson(response, FavoriteJson.class);
        // A missing object and a null nodes field are both reported here; the message text names
        // user, not nodes.
        if (null == parseJson || null == parseJson.nodes) {
            throw new NullPointerException("null == parseJson || null == user");
        }
        // nodes is turned into text and checked with StringUtils.isEmptyValue; when that matches,
        // the same text is used as the exception message.
        if (StringUtils.isEmptyValue(String.valueOf(parseJson.nodes))) {
            throw new ErrorcodeException(String.valueOf(parseJson.nodes));
        }
        // The target class is parsed from the full response, not from nodes alone.
        Object user = GsonUtil.fromJson(response,
                modelClass);
        return (T) user;
    }

}
