/*
 * Opens a local SQLite database at version 1; on first creation it builds a history table with
 * autoincrement ids and a non-null h_name text column.
 */
package com.ralnodex.lanneto.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryHelper extends SQLiteOpenHelper {


    private static final int DB_VERSION = 1;

    public HistoryHelper(Context context) {
        super(context, "hainiaowohis.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table history(_id integer primary key autoincrement, h_name text not null)");
    }

    /**
     * Raising DB_VERSION runs this empty method, which leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
