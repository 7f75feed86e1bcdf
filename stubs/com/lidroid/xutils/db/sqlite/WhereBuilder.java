// Replacement for xUtils 2 DbUtils (com.lidroid.xutils.db.sqlite.WhereBuilder): a WHERE clause of
// "column op ?" terms joined by AND; the values are kept apart and bound as SQL parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    public WhereBuilder and(String column, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(value == null ? null : String.valueOf(value));
        return this;
    }

    public String toSql() {
        return sql.toString();
    }

    public String[] args() {
        return args.toArray(new String[0]);
    }
}
