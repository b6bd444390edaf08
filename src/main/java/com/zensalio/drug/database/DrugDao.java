/*
 * Wraps the DAO that the application's session for a named database holds for an entity class.
 * Over it, the class offers load, query, save, update and delete by drug id.
 */
package com.zensalio.drug.database;

import android.content.Context;

import com.zensalio.application.MyApplication;

import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.WhereCondition;

/** 按实体类取得 greenDAO 的表，供列表页读写药品小红点 **/
public class DrugDao<T>
{
    private final AbstractDao<T, Long> dao;

    private DrugDao(AbstractDao<T, Long> dao)
    {
        this.dao = dao;
    }

    @SuppressWarnings("unchecked")
    public static <T> DrugDao<T> open(Context context, String dbName, Class<T> entityClass)
    {
        // The cast is unchecked: the entity's DAO must use Long keys, and deleteByDrugId filters
        // on the red-dot table's drugId column, so T is expected to be RedDotRecord.
        return new DrugDao<T>((AbstractDao<T, Long>) MyApplication.getDaoSession(context, dbName).getDao(entityClass));
    }

    public List<T> loadAll()
    {
        return dao.loadAll();
    }

    public List<T> query(WhereCondition condition)
    {
        return dao.queryBuilder().where(condition).list();
    }

    /** 同一药品ID已有记录时替换 **/
    public void saveAll(List<T> items)
    {
        dao.insertOrReplaceInTx(items);
    }

    public void update(T item)
    {
        dao.update(item);
    }

    public void deleteByDrugId(String drugId)
    {
        dao.deleteInTx(dao.queryBuilder().where(DrugRedDotDao.Properties.drugId.eq(drugId)).list());
    }
}
