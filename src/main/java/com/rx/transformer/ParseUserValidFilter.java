/*
 * Filter predicate that keeps only wrappers whose user string has content.
 */
package com.rx.transformer;

import android.text.TextUtils;

import com.android.common.util.StringUtils;
import com.zensalio.api.model.ParseJson;

import rx.functions.Func1;

final class ParseUserValidFilter implements Func1<ParseJson<String>, Boolean> {
    private static final ParseUserValidFilter instance = new ParseUserValidFilter();

    private ParseUserValidFilter() {
    }

    public static Func1<ParseJson<String>, Boolean> getInstance() {
        return instance;
    }

    @Override
    public Boolean call(ParseJson<String> user) {
        // TextUtils.isEmpty rejects null and "" first, so StringUtils.isEmptyValue only sees
        // non-empty strings.
        return !TextUtils.isEmpty(user.user) && (!StringUtils.isEmptyValue(user.user));
    }


}
