// Stand-in for lite-orm (com.litesuits): the where, order and limit of a query on one class's table.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> type) {
        this.type = type;
    }

    /** A condition with "?" for each argument; conditions given one after another must all hold. */
    public QueryBuilder<T> where(String condition, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(condition).append(')');
        for (Object arg : args) {
            whereArgs.add(arg);
        }
        return this;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        return where(column + " = ?", value);
    }

    public QueryBuilder<T> whereGreaterThan(String column, Object value) {
        return where(column + " > ?", value);
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String order) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append(order);
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + ", " + length;
        return this;
    }

    public Class<T> getQueryClass() {
        return type;
    }

    /** The where clause, or null for every row. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    /** The where arguments as SQLite reads them: booleans as 1 and 0. */
    public String[] getWhereArgs() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object arg = whereArgs.get(i);
            args[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return args;
    }

    public String getOrderBy() {
        return orderBy.length() == 0 ? null : orderBy.toString();
    }

    public String getLimit() {
        return limit;
    }
}
