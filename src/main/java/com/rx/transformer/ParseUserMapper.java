/*
 * Parses a wrapper's user string into the class held by the ParseJsonTransformer that created it,
 * reading that class at each call.
 */
package com.rx.transformer;

import com.android.http.util.GsonUtil;
import com.zensalio.api.model.ParseJson;

import rx.functions.Func1;

final class ParseUserMapper<T> implements Func1<ParseJson<String>, T> {

    private final ParseJsonTransformer parser;


    private ParseUserMapper(ParseJsonTransformer parser) {
        this.parser = parser;
    }

    public static <T> Func1<ParseJson<String>, T> create(ParseJsonTransformer parser) {
        return new ParseUserMapper<>(parser);
    }

    @Override
    public T call(ParseJson<String> stringParseJson) {
        // The cast is unchecked; the result has whatever type the transformer's modelClass gives.
        return (T) GsonUtil.fromJson(stringParseJson.user, parser.modelClass);
    }



}
