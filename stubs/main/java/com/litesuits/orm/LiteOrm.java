// Stand-in for lite-orm (com.litesuits) LiteOrm: stores annotated objects in tables of an SQLite database.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One table per class (@Table name, else the class name), one column per field that is not
 * static, transient or @Ignore (@Column name, else the field name); numbers and booleans are
 * INTEGER or REAL, strings TEXT, other values TEXT holding their JSON. Tables are made on first use.
 */
public class LiteOrm {
    private static final Gson GSON = new Gson();

    private final SQLiteDatabase database;
    private final Set<String> madeTables = new HashSet<>();

    private LiteOrm(SQLiteDatabase database) {
        this.database = database;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Inserts the object, or replaces the row with its primary key; the row id. */
    public long save(Object entity) {
        if (entity == null) {
            return -1;
        }
        String table = table(entity.getClass());
        ContentValues values = new ContentValues();
        Field key = primaryKey(entity.getClass());
        boolean autoKey = key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT
                && ((Number) get(key, entity)).longValue() <= 0;
        for (Field field : fields(entity.getClass())) {
            if (field.equals(key) && autoKey) {
                continue;
            }
            put(values, column(field), get(field, entity));
        }
        long rowId = database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (autoKey && rowId > 0) {
            set(key, entity, rowId);
        }
        return rowId;
    }

    /** Saves each object; how many were saved. */
    public <T> int save(Collection<T> entities) {
        int count = 0;
        if (entities == null) {
            return 0;
        }
        database.beginTransaction();
        try {
            for (T entity : entities) {
                if (save(entity) != -1) {
                    count++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    public <T> ArrayList<T> query(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        String table = table(type);
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = database.query(table, null, builder.getWhere(), builder.getWhereArgs(), null, null,
                builder.getOrderBy(), builder.getLimit())) {
            while (cursor.moveToNext()) {
                result.add(read(cursor, type));
            }
        }
        return result;
    }

    /** The object whose primary key has the value, or null. */
    public <T> T queryById(String id, Class<T> type) {
        Field key = primaryKey(type);
        if (key == null || id == null) {
            return null;
        }
        ArrayList<T> found = query(new QueryBuilder<>(type).whereEquals(column(key), id).limit(0, 1));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Deletes the object's row (by primary key); how many rows went. */
    public int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        Field key = primaryKey(entity.getClass());
        if (key == null) {
            return 0;
        }
        return database.delete(table(entity.getClass()), column(key) + " = ?",
                new String[]{String.valueOf(toSql(get(key, entity)))});
    }

    /** Deletes the rows the builder's where clause selects. */
    public <T> int delete(QueryBuilder<T> builder) {
        return database.delete(table(builder.getQueryClass()), builder.getWhere(), builder.getWhereArgs());
    }

    /** Deletes every row of the class's table. */
    public <T> int delete(Class<T> type) {
        return database.delete(table(type), null, null);
    }

    public <T> int deleteAll(Class<T> type) {
        return delete(type);
    }

    public boolean dropTable(String tableName) {
        database.execSQL("DROP TABLE IF EXISTS \"" + tableName.replace("\"", "\"\"") + "\"");
        madeTables.remove(tableName);
        return true;
    }

    // --- mapping

    private synchronized String table(Class<?> type) {
        Table annotation = type.getAnnotation(Table.class);
        String name = annotation != null ? annotation.value() : type.getName().replace('.', '_');
        if (madeTables.add(name)) {
            // Only a missing table is made. An existing table keeps its columns, so a field added
            // to the class later gets no column in this stub, whereas lite-orm adds new columns to
            // an existing table.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            Field key = primaryKey(type);
            boolean first = true;
            for (Field field : fields(type)) {
                if (!first) {
                    sql.append(", ");
                }
                first = false;
                // Fields marked @NotNull get no NOT NULL constraint in this stub, while lite-orm
                // adds one for them.
                sql.append('"').append(column(field)).append("\" ").append(sqlType(field.getType()));
                if (field.equals(key)) {
                    sql.append(" PRIMARY KEY");
                    if (key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT) {
                        sql.append(" AUTOINCREMENT");
                    }
                } else if (field.isAnnotationPresent(Unique.class)) {
                    sql.append(" UNIQUE");
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return name;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static String column(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.value() : field.getName();
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value == null || value instanceof Number || value instanceof String) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        return GSON.toJson(value);
    }

    private static void put(ContentValues values, String column, Object value) {
        Object sql = toSql(value);
        if (sql == null) {
            values.putNull(column);
        } else if (sql instanceof Integer) {
            values.put(column, (Integer) sql);
        } else if (sql instanceof Long) {
            values.put(column, (Long) sql);
        } else if (sql instanceof Number) {
            values.put(column, ((Number) sql).doubleValue());
        } else {
            values.put(column, sql.toString());
        }
    }

    private static <T> T read(Cursor cursor, Class<T> type) {
        T entity = newInstance(type);
        for (Field field : fields(type)) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> t = field.getType();
            Object value;
            if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == char.class || t == Character.class) {
                value = cursor.getString(index).charAt(0);
            } else if (t.isEnum()) {
                value = enumValue(t, cursor.getString(index));
            } else {
                value = GSON.fromJson(cursor.getString(index), field.getGenericType());
            }
            set(field, entity, value);
        }
        return entity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) {
        return Enum.valueOf((Class) type, name);
    }

    /** By the no-argument constructor, or, where the class has none, without running one. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            try {
                Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Method allocate = unsafeType.getMethod("allocateInstance", Class.class);
                return (T) allocate.invoke(theUnsafe.get(null), type);
            } catch (ReflectiveOperationException inner) {
                throw new IllegalStateException("cannot make a " + type.getName(), inner);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + type.getName(), e);
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            Class<?> t = field.getType();
            if (value instanceof Long && (t == int.class || t == Integer.class)) {
                value = ((Long) value).intValue();
            }
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
