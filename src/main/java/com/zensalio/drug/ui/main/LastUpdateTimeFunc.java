/*
 * Maps a uid string to the last update time that the given LastUpdateTimeUtil returns for it, for
 * use as a step in a reactive chain.
 */
package com.zensalio.drug.ui.main;

import com.zensalio.drug.ui.main.discover_tab.LastUpdateTimeUtil;

import rx.functions.Func1;

final class LastUpdateTimeFunc implements Func1 {

    private final LastUpdateTimeUtil util;

    private LastUpdateTimeFunc(LastUpdateTimeUtil util) {
        this.util = util;
    }

    public static Func1 create(LastUpdateTimeUtil util) {
        return new LastUpdateTimeFunc(util);
    }

    @Override
    public Object call(Object uid) {
        return util.getLastUpdateTime((String) uid);
    }
}
