// Stand-in for xutils (com.lidroid) DbUtils: keeps annotated objects in the app's SQLite database "xUtils.db".
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;

public class DbUtils {
    private static final String DB_NAME = "xUtils.db";
    private static DbUtils instance;

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context) {
        if (instance == null) {
            instance = new DbUtils(context.getApplicationContext().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
        }
        return instance;
    }

    /** Deletes the row with the entity's id; a table never made holds nothing to delete. */
    public void delete(Object entity) throws DbException {
        // A null entity returns here with nothing deleted, whereas xUtils' own DbUtils reads the
        // entity's class first and so fails on null.
        if (entity == null) {
            return;
        }
        try {
            Class<?> type = entity.getClass();
            String table = tableName(type);
            if (!tableExists(table)) {
                return;
            }
            Field id = idField(type);
            id.setAccessible(true);
            Object value = id.get(entity);
            database.delete(table, columnName(id) + " = ?", new String[]{String.valueOf(value)});
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DbException(e);
        }
    }

    static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null && !table.name().isEmpty() ? table.name() : type.getName().replace('.', '_');
    }

    /** The @Id field, else a field named id or _id. */
    static Field idField(Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Id.class)) {
                    return field;
                }
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (String name : new String[]{"id", "_id"}) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException ignored) {
                    // look further up
                }
            }
        }
        throw new NoSuchFieldException("no id field in " + type.getName());
    }

    static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        if (id != null && !id.column().isEmpty()) {
            return id.column();
        }
        com.lidroid.xutils.db.annotation.Column column = field.getAnnotation(com.lidroid.xutils.db.annotation.Column.class);
        return column != null && !column.column().isEmpty() ? column.column() : field.getName();
    }

    private boolean tableExists(String table) {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }
}
