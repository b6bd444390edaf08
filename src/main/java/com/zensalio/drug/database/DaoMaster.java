/*
 * Sets up the greenDAO database that holds one table, the drug red-dot records. The open helpers
 * create it on first open, and DevOpenHelper drops and rebuilds it on a version change. The
 * DaoMaster instance registers the DAO class, so each new session can build its own DAO from the
 * shared config.
 */
package com.zensalio.drug.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** greenDAO 的数据库入口：建表并为每张表注册 DAO **/
public class DaoMaster extends AbstractDaoMaster
{
    /**
     * Passed to SQLiteOpenHelper; raising it sends existing databases through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** 创建所有表 **/
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists)
    {
        DrugRedDotDao.createTable(db, ifNotExists);
    }

    /** 删除所有表 **/
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists)
    {
        DrugRedDotDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper
    {
        public OpenHelper(Context context, String name, CursorFactory factory)
        {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            // false: the database is new at this point, so the table is created without IF NOT
            // EXISTS.
            createAllTables(db, false);
        }
    }

    /** 升级时删表重建 **/
    public static class DevOpenHelper extends OpenHelper
    {
        public DevOpenHelper(Context context, String name, CursorFactory factory)
        {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Every stored record is lost on upgrade; the table comes back empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db)
    {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DrugRedDotDao.class);
    }

    @Override
    public DaoSession newSession()
    {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type)
    {
        return new DaoSession(db, type, daoConfigMap);
    }
}
