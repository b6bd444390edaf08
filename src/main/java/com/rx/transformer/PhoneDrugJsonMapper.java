/*
 * Maps a raw JSON response to a model after checking its phonedrug value. It parses the response
 * as ParsePhoneDrugJson to check it, then parses the whole string again into the requested class.
 * Both exceptions below reach onError through map.
 */
package com.rx.transformer;

import com.android.common.util.StringUtils;
import com.android.http.util.GsonUtil;
import com.zensalio.api.ErrorcodeException;
import com.zensalio.api.model.ParsePhoneDrugJson;

import rx.functions.Func1;

final class PhoneDrugJsonMapper<T> implements Func1<String, T> {
    private final Class modelClass;

    private PhoneDrugJsonMapper(Class klass) {
        this.modelClass = klass;
    }

    public static <T> Func1<String, T> create(Class klass) {
        return new PhoneDrugJsonMapper<>(klass);
    }

    @Override
    public T call(String s) {
        String response = s;
        ParsePhoneDrugJson phoneDrugJson = GsonUtil.fromJson(response, ParsePhoneDrugJson.class);
        // A missing object or a null phonedrug field both become a NullPointerException, so the
        // stream ends with an error.
        if (null == phoneDrugJson || null == phoneDrugJson.phonedrug) {
            throw new NullPointerException("null == parseJson || null == user");
        }
        //对返回内容做检查，如果是无效值，表示接口异常，抛出对应的异常
        if (StringUtils.isEmptyValue(phoneDrugJson.phonedrug.toString())) {
            // The server's errCode goes into the exception, so the subscriber can tell why the
            // request failed.
            throw new ErrorcodeException(phoneDrugJson.errCode);
        }
        // The target class is parsed from the full response, not from the phonedrug field alone.
        Object user = GsonUtil.fromJson(response,
                modelClass);
        return (T) user;
    }

}
