package com.zensalio.drug.util;

import com.litesuits.orm.LiteOrm;
import com.zensalio.appconfig.MyApplication;

public enum LiteOrmUtil {
    INSTANCE;

    private final LiteOrm liteOrm;

    {
        liteOrm = MyApplication.liteOrm;
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
