/*
 * Reads and writes per-user circle update times through a LiteOrm instance, taken once from
 * LiteOrmUtil when the singleton is first used.
 */
package com.zensalio.drug.ui.main.discover_tab;

import com.bean.database.CircleLastUpdateTime;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.util.LiteOrmUtil;

import java.util.ArrayList;
import java.util.Date;

public enum  LastUpdateTimeUtil {
    INSTANCE;

    private LiteOrm liteOrm;

    LastUpdateTimeUtil() {
        liteOrm = LiteOrmUtil.INSTANCE.getLiteOrm();
    }

    public CircleLastUpdateTime getLastUpdateTime(String uid) {
        QueryBuilder<CircleLastUpdateTime> qb =
                new QueryBuilder<>(CircleLastUpdateTime.class)
                .whereEquals("_user_id", uid);
        ArrayList<CircleLastUpdateTime> times = liteOrm.query(qb);
        // When several rows match, the first one returned is used. When none match, a new unsaved
        // record with time 0 is returned, so any real timestamp compares as later.
        if (!times.isEmpty()) {
            return times.get(0);
        } else {
            return new CircleLastUpdateTime(uid, new Date(0L).getTime());
        }
    }

    public void saveUpdateTime() {
        String uid = UserManager.getInstance().getUid();
        // Milliseconds since the epoch, stored for the user that UserManager currently reports.
        long longTime = new Date(). getTime();
        CircleLastUpdateTime updateTime = new CircleLastUpdateTime(uid, longTime);
        liteOrm.save(updateTime);
    }
}
