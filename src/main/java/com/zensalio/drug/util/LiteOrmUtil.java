package com.zensalio.drug.util;

import com.litesuits.orm.LiteOrm;
import com.zensalio.application.MyApplication;

public enum LiteOrmUtil {
    INSTANCE;

    private final LiteOrm liteOrm;

    {
        // Nothing opened the database before: it is opened here, on first use.
        liteOrm = LiteOrm.newSingleInstance(MyApplication.appContext, "zensalio.db");
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
