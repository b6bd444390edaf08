/*
 * Stateless singleton map step that compresses a String with ZipUtils.zipCompress.
 * MainBaseActivity uses it before the phonebrand request.
 */
package com.base;

import com.android.common.util.ZipUtils;

import rx.functions.Func1;

final class StringMapFunc implements Func1 {
    private static final StringMapFunc INSTANCE = new StringMapFunc();

    private StringMapFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object text) {
        return ZipUtils.zipCompress((String) text);
    }
}
