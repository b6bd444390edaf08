/*
 * Filter predicate for ParseJson wrappers: it logs the user field at INFO level through
 * LoggerFacade, then returns the success flag.
 */
package com.rx.transformer;

import com.orhanobut.logger.LoggerFacade;
import com.zensalio.api.model.ParseJson;

import rx.functions.Func1;

final class ParseSuccessMapper implements Func1<ParseJson<String>, Boolean> {
    private static final ParseSuccessMapper instance = new ParseSuccessMapper();

    private ParseSuccessMapper() {
    }

    public static Func1<ParseJson<String>, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(ParseJson<String> user) {
        // The log line is written before the flag is read, so failed wrappers are logged too.
        LoggerFacade.info(user.user);
        return user.success;
    }



}
