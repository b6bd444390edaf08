/*
 * Shared stateless Func1 used in FavoriteHelper.bookmarkDrug to turn a ParseJson reply into its
 * user field as a String, which BookmarkSubscriber then reads as a status.
 */
package com.zensalio.drug.util;

import com.zensalio.api.model.ParseJson;

import rx.functions.Func1;

final class ParseJsonUserFunction implements Func1 {
    private static final ParseJsonUserFunction instance = new ParseJsonUserFunction();

    private ParseJsonUserFunction() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object response) {
        ParseJson parseJson = (ParseJson) response;
        return (String) parseJson.user;
    }
}
