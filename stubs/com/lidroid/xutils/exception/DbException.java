// Replacement for xUtils 2 DbUtils (com.lidroid.xutils.exception.DbException): the checked
// exception every DbUtils data method declares; it wraps the SQLite error.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException() {
    }

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
