/*
 * Opens the SQLite database named railway at schema version 2 and creates the table
 * railway_search, which has an autoincrement _id and a search text column.
 */
package com.fenvoza.railway.app.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String COMIC_DATABASE_NAME = "railway";
    public static final String SEARCH_TABLE_NAME = "railway_search";
    public static final String CREATE_SEARCH_TABLE =
            "create table railway_search (_id integer primary key autoincrement, search text)";

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onUpgrade when an existing file has a version lower than this 2.
        super(context, COMIC_DATABASE_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SEARCH_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            db.execSQL(CREATE_SEARCH_TABLE);
        }
    }
}
