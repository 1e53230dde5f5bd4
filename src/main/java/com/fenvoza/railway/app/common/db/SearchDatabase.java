/*
 * Stores, reads and clears search terms in railway_search through DatabaseHelper. Each of insert,
 * queryAll and deleteAll opens the database, runs one statement and closes it again. destroy
 * closes the helper when its owner is done with it.
 */
package com.fenvoza.railway.app.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchDatabase {
    private final DatabaseHelper dbHelper;

    public SearchDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void insert(String search) {
        String insertSql = "insert into " + DatabaseHelper.SEARCH_TABLE_NAME
                + "(search) values( ?)";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The term is bound as an argument rather than concatenated into the SQL, so quotes in it
        // need no escaping.
        db.execSQL(insertSql, new String[]{search});
        db.close();
    }

    public List<String> queryAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<String> search = new ArrayList<>();
        // Returns newest first by _id, at most 10 rows; select * puts _id at index 0, so index 1
        // below is search, and an empty table makes isAfterLast true at once and yields an empty
        // list.
        Cursor cursor = db.rawQuery("select * from " + DatabaseHelper.SEARCH_TABLE_NAME + " order by _id desc limit 10", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            search.add(cursor.getString(1));
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
        return search;
    }


    public void deleteAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + DatabaseHelper.SEARCH_TABLE_NAME);
        db.close();
    }

    public void destroy() {
        dbHelper.close();
    }
}
