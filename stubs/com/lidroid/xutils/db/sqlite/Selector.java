// Replacement for xUtils 2 DbUtils (com.lidroid.xutils.db.sqlite.Selector): the entity type to read
// and its WHERE clause, run by DbUtils.findAll/findFirst.
package com.lidroid.xutils.db.sqlite;

/**
 * Holds only type and WHERE clause; xUtils 2's Selector also has orderBy, limit and offset.
 */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        if (where == null) {
            return where(column, op, value);
        }
        where.and(column, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhere() {
        return where;
    }
}
