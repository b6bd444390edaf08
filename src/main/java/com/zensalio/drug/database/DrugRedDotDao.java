/*
 * Maps RedDotRecord entities to the DRUG_RED_DOT SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues fills insert and update statements, and readKey and the
 * readEntity overloads read rows back. Column positions 0 to 4 must match across the Property
 * ordinals, the CREATE TABLE order, the 1-based bind indexes and the cursor offsets. SQLite
 * assigns ids on insert, and updateKeyAfterInsert copies them back.
 */
package com.zensalio.drug.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 药品小红点处理 **/
public class DrugRedDotDao extends AbstractDao<RedDotRecord, Long>
{

    /**
     * The name is also written out quoted in createTable and dropTable, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "DRUG_RED_DOT";

    /**
     * Properties of entity RedDotRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    { // 属性

        /**
         * Id **自增长
         **/
        public final static Property id = new Property(0, Long.class, "id", true, "_id");

        /**
         * 药品ID
         **/
        public final static Property drugId = new Property(1, String.class, "drugId", false, "DRUG_ID");

        /**
         * 是否第一次查看
         **/
        public final static Property isNew = new Property(2, Boolean.class, "isNew", false, "IS_NEW");

        /**
         * Ordinal 3 pairs with bind index 4 and cursor offset 3; ordinal 4 likewise pairs with 5
         * and 4.
         */
        public final static Property isHstype = new Property(3, String.class, "isHstype", false, "IS_HSTYPE");

        public final static Property type = new Property(4, String.class, "type", false, "TYPE");

    }

    public DrugRedDotDao(DaoConfig config)
    {
        super(config);
    }

    public DrugRedDotDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** 创建表 **/
    public static void createTable(SQLiteDatabase db, boolean ifNotExists)
    {
        // With ifNotExists true, running against an existing table does nothing instead of raising
        // a SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DRUG_ID is NOT NULL UNIQUE, so a second record for the same drug fails the constraint;
        // IS_NEW stores the Boolean as an integer 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'DRUG_RED_DOT' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DRUG_ID' TEXT NOT NULL UNIQUE ," + // 1: drugId
                "'IS_NEW' INTEGER," + // 2: isNew
                "'IS_HSTYPE' TEXT," + // 3: isHstype
                "'TYPE' TEXT);"); // 4: type
    }

    /** 删除表 **/
    public static void dropTable(SQLiteDatabase db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DRUG_RED_DOT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RedDotRecord entity)
    {
        // The statement is reused, so without clearing, a null field would keep the previous
        // entity's bound value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            // Leaving _id unbound inserts NULL, which lets AUTOINCREMENT assign the key.
            stmt.bindLong(1, id);
        }
        // Bound without a null check; Android rejects a null string here, in line with the NOT
        // NULL column.
        stmt.bindString(2, entity.getDrugId());

        Boolean isNew = entity.isNew();
        if (isNew != null)
        {
            // true is stored as 1 and false as 0; reading maps any nonzero value back to true.
            stmt.bindLong(3, isNew ? 1l : 0l);
        }

        String isHstype = entity.getIsHstype();
        if (isHstype != null)
        {
            stmt.bindString(4, isHstype);
        }

        String type = entity.getType();
        if (type != null)
        {
            stmt.bindString(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RedDotRecord readEntity(Cursor cursor, int offset)
    {
        // Offsets are relative, so a row can be read starting mid-cursor; drugId skips the null
        // check because its column is NOT NULL.
        RedDotRecord entity = new RedDotRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // drugId
                cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // isNew
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isHstype
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RedDotRecord entity, int offset)
    {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugId(cursor.getString(offset + 1));
        entity.setNew(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsHstype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(RedDotRecord entity, long rowId)
    {
        // An entity inserted with a null id carries its generated row id afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RedDotRecord entity)
    {
        // A null entity yields a null key instead of throwing.
        if (entity != null)
        {
            return entity.getId();
        }
        else
        {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable()
    {
        // Returning true allows stored entities to be updated through this DAO.
        return true;
    }
}
