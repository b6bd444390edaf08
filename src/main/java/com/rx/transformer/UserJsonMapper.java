/*
 * Maps a raw JSON response to a model after checking its user value. It parses the response as
 * ParseJson to check it, then parses the whole string again into the requested class. Both
 * exceptions below reach the subscriber's onError through map.
 */
package com.rx.transformer;

import com.android.common.util.StringUtils;
import com.android.http.util.GsonUtil;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.ParseJson;

import rx.functions.Func1;

final class UserJsonMapper<T> implements Func1<String, T> {
    private final Class modelClass;

    private UserJsonMapper(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Func1<String, T> create(Class klass) {
        return new UserJsonMapper<>(klass);
    }

    @Override
    public T call(String s) {
        String response = s;
        ParseJson parseJson = GsonUtil.fromJson(response, ParseJson.class);
        // A missing object or a null user field becomes a NullPointerException, so the stream
        // fails instead of emitting null.
        if (null == parseJson || null == parseJson.user) {
            throw new NullPointerException("null == parseJson || null == user");
        }
        //对user的输出做检查，如果是无效值，表示接口异常，没有返回user信息，抛出对应的异常
        if (StringUtils.isEmptyValue(parseJson.user.toString())) {
            // The user value is turned into text for StringUtils.isEmptyValue; when it matches,
            // the server's errCode is carried in the exception.
            throw new ErrorcodeException(parseJson.errCode);
        }
        // The target class is parsed from the full response, not from the user field alone.
        Object user = GsonUtil.fromJson(response,
                modelClass);
        return (T) user;
    }

}
