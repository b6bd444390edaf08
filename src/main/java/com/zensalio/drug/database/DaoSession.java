/*
 * Builds one session's red-dot DAO from the master's registered config and registers it under
 * RedDotRecord, so getDao(RedDotRecord.class) finds it.
 */
package com.zensalio.drug.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** 一次数据库会话，持有各表的 DAO **/
public class DaoSession extends AbstractDaoSession
{
    private final DaoConfig drugRedDotDaoConfig;

    private final DrugRedDotDao drugRedDotDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(db);

        // Cloned so this session's identity scope stays out of other sessions; throws when the map
        // lacks DrugRedDotDao, so the map must come from a DaoMaster.
        drugRedDotDaoConfig = daoConfigMap.get(DrugRedDotDao.class).clone();
        drugRedDotDaoConfig.initIdentityScope(type);

        drugRedDotDao = new DrugRedDotDao(drugRedDotDaoConfig, this);

        registerDao(RedDotRecord.class, drugRedDotDao);
    }

    public DrugRedDotDao getDrugRedDotDao()
    {
        return drugRedDotDao;
    }
}
