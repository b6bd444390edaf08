// Stand-in for xutils (com.lidroid): a failed database operation of DbUtils.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
