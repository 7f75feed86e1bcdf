// Replacement for xUtils 2 DbUtils (com.lidroid.xutils.DbUtils), written from the app's calls: stores
// the app's entities in an SQLite database (android.database.sqlite). Table = @Table name (else the
// class name); columns = the fields of simple types (int, long, boolean, double, String, byte[] and
// their boxes) up the class hierarchy, named by @Column (else the field name); a @Foreign field stores
// the referenced entity's key and is read back as that entity, loaded from its table as xUtils loads
// an entity-typed link (so an update writes back the link it read); @Finder / FinderLazyLoader
// fields are not stored. The id is the @Id field, else the field named id or _id; an int or long id
// is autoincrement. Values go in as SQL parameters. Reads of a table that does not exist answer
// null, as xUtils does.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.FinderLazyLoader;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }
    }

    /** One connection per database file, shared by every DbUtils on it; reopened after close(). */
    private static final Map<String, SQLiteDatabase> OPEN = new HashMap<String, SQLiteDatabase>();

    private final DaoConfig config;

    private DbUtils(DaoConfig config) {
        this.config = config;
    }

    /**
     * A new object on every call, unlike xUtils, which keeps one DbUtils per database name and
     * hands back the same one; here only the connection in OPEN is shared.
     */
    public static DbUtils create(DaoConfig config) {
        return new DbUtils(config);
    }

    /**
     * Ignored here: xUtils, when this is true, runs each write inside a database transaction.
     */
    public DbUtils configAllowTransaction(boolean allow) {
        return this;
    }

    /**
     * Ignored here: xUtils, when debug is on, logs every SQL statement it runs.
     */
    public DbUtils configDebug(boolean debug) {
        return this;
    }

    private SQLiteDatabase db() {
        String path = config.context.getDatabasePath(config.dbName).getPath();
        synchronized (OPEN) {
            SQLiteDatabase db = OPEN.get(path);
            if (db == null || !db.isOpen()) {
                db = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
                // Only a fresh database is given the configured version; xUtils compares versions
                // when it opens one and, on a change, calls its upgrade listener or drops every
                // table, whereas here a changed dbVersion does nothing to an existing file.
                if (db.getVersion() == 0) {
                    db.setVersion(config.dbVersion);
                }
                OPEN.put(path, db);
            }
            return db;
        }
    }

    public void close() {
        String path = config.context.getDatabasePath(config.dbName).getPath();
        synchronized (OPEN) {
            SQLiteDatabase db = OPEN.remove(path);
            if (db != null) {
                db.close();
            }
        }
    }

    // ---- the mapping of an entity class ----

    private static final class Col {
        final Field field;
        final String name;
        final Foreign foreign;

        Col(Field field, String name, Foreign foreign) {
            this.field = field;
            this.name = name;
            this.foreign = foreign;
            field.setAccessible(true);
        }
    }

    private static final class TableInfo {
        String name;
        Col id;
        boolean autoId;
        final List<Col> columns = new ArrayList<Col>();
    }

    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

    private static TableInfo table(Class<?> type) {
        synchronized (TABLES) {
            TableInfo info = TABLES.get(type);
            if (info != null) {
                return info;
            }
            info = new TableInfo();
            Table table = type.getAnnotation(Table.class);
            info.name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
            Col byName = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.getAnnotation(Finder.class) != null || f.getType() == FinderLazyLoader.class) {
                        continue;
                    }
                    Foreign foreign = f.getAnnotation(Foreign.class);
                    Column column = f.getAnnotation(Column.class);
                    if (foreign == null && sqlType(f.getType()) == null) {
                        continue;
                    }
                    String name = foreign != null ? foreign.column()
                            : column != null && column.column().length() > 0 ? column.column() : f.getName();
                    Col col = new Col(f, name, foreign);
                    if (f.getAnnotation(Id.class) != null) {
                        info.id = col;
                    } else if (byName == null && foreign == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                        byName = col;
                    }
                    info.columns.add(col);
                }
            }
            if (info.id == null) {
                info.id = byName;
            }
            if (info.id != null) {
                Class<?> t = info.id.field.getType();
                info.autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            }
            TABLES.put(type, info);
            return info;
        }
    }

    /** A foreign key column takes the type of the referenced column, so lookups by its value match. */
    private static String foreignType(Col col) {
        TableInfo referenced = table(col.field.getType());
        for (Col c : referenced.columns) {
            if (c.name.equals(col.foreign.foreign()) && c.foreign == null) {
                return sqlType(c.field.getType());
            }
        }
        return "INTEGER";
    }

    /**
     * Fewer types than xUtils, which also stores Date, short, byte and char fields; fields of
     * those types get no column here and are skipped when saving and reading.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == String.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    // ---- tables ----

    private boolean tableExists(TableInfo info) {
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{info.name});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Only names, types and the primary key go into the statement, while xUtils also writes
     * UNIQUE, NOT NULL, CHECK and DEFAULT from its column annotations.
     */
    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo info = table(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(info.name).append("\" (");
        boolean first = true;
        for (Col col : info.columns) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(col.name).append("\" ");
            if (col == info.id && info.autoId) {
                sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {
                sql.append(col.foreign != null ? foreignType(col) : sqlType(col.field.getType()));
                if (col == info.id) {
                    sql.append(" PRIMARY KEY");
                }
            }
        }
        sql.append(')');
        try {
            db().execSQL(sql.toString());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---- writes ----

    public void save(Object entity) throws DbException {
        insert(entity);
    }

    public boolean saveBindingId(Object entity) throws DbException {
        TableInfo info = table(entity.getClass());
        long rowId = insert(entity);
        if (rowId == -1) {
            return false;
        }
        if (info.id != null && info.autoId) {
            try {
                Class<?> t = info.id.field.getType();
                info.id.field.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }
        return true;
    }

    private long insert(Object entity) throws DbException {
        TableInfo info = table(entity.getClass());
        createTableIfNotExist(entity.getClass());
        ContentValues values = values(info, entity, info.autoId);
        try {
            return db().insertOrThrow(info.name, info.id != null ? info.id.name : null, values);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Writes every column of the row with this entity's id. */
    public void update(Object entity) throws DbException {
        TableInfo info = table(entity.getClass());
        if (info.id == null) {
            throw new DbException("this entity has no id: " + entity.getClass().getName());
        }
        createTableIfNotExist(entity.getClass());
        try {
            db().update(info.name, values(info, entity, true), "\"" + info.id.name + "\" = ?",
                    new String[]{String.valueOf(info.id.field.get(entity))});
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableInfo info = table(entityType);
        try {
            if (!tableExists(info)) {
                return;
            }
            if (whereBuilder == null) {
                db().delete(info.name, null, null);
            } else {
                db().delete(info.name, whereBuilder.toSql(), whereBuilder.args());
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    private ContentValues values(TableInfo info, Object entity, boolean skipId) throws DbException {
        ContentValues values = new ContentValues();
        try {
            for (Col col : info.columns) {
                if (col == info.id && skipId) {
                    continue;
                }
                Object value = col.field.get(entity);
                if (col.foreign != null && value != null) {
                    value = foreignKey(value, col.foreign.foreign());
                }
                put(values, col.name, value);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
        return values;
    }

    /** The value of the referenced entity's column named {@code column} (its id when so named). */
    private static Object foreignKey(Object referenced, String column) throws IllegalAccessException {
        TableInfo info = table(referenced.getClass());
        for (Col col : info.columns) {
            if (col.name.equals(column)) {
                return col.field.get(referenced);
            }
        }
        return info.id != null ? info.id.field.get(referenced) : null;
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer) {
            values.put(name, (Integer) value);
        } else if (value instanceof Long) {
            values.put(name, (Long) value);
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double) {
            values.put(name, (Double) value);
        } else if (value instanceof Float) {
            values.put(name, (Float) value);
        } else if (value instanceof byte[]) {
            values.put(name, (byte[]) value);
        } else {
            values.put(name, String.valueOf(value));
        }
    }

    // ---- reads ----

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        List<Object> list = query(selector, "1");
        return list == null || list.isEmpty() ? null : (T) list.get(0);
    }

    private List<Object> query(Selector selector, String limit) throws DbException {
        TableInfo info = table(selector.getEntityType());
        WhereBuilder where = selector.getWhere();
        try {
            if (!tableExists(info)) {
                return null;
            }
            Cursor cursor = db().query(info.name, null, where == null ? null : where.toSql(),
                    where == null ? null : where.args(), null, null, null, limit);
            try {
                List<Object> result = new ArrayList<Object>();
                while (cursor.moveToNext()) {
                    result.add(read(info, selector.getEntityType(), cursor));
                }
                return result;
            } finally {
                cursor.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private Object read(TableInfo info, Class<?> type, Cursor cursor) throws DbException {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Col col : info.columns) {
                int index = cursor.getColumnIndex(col.name);
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = col.field.getType();
                Object value;
                if (col.foreign != null) {
                    value = findFirst(Selector.from(t).where(col.foreign.foreign(), "=", cursor.getString(index)));
                } else if (t == int.class || t == Integer.class) {
                    value = cursor.getInt(index);
                } else if (t == long.class || t == Long.class) {
                    value = cursor.getLong(index);
                } else if (t == boolean.class || t == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (t == double.class || t == Double.class) {
                    value = cursor.getDouble(index);
                } else if (t == float.class || t == Float.class) {
                    value = cursor.getFloat(index);
                } else if (t == byte[].class) {
                    value = cursor.getBlob(index);
                } else {
                    value = cursor.getString(index);
                }
                col.field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }
}
