/*
 * Keeps one static SQLiteDatabase, opened through the nested helper and shared by the static calls
 * that insert, list and delete bookmark rows.
 */
package com.gallelio.model.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The reader's own SQLite database; open must run (App.onCreate) before the static calls.
 */
public class DbAdapter {
    private static final String DATABASE_NAME = "gallelio.db";
    private static final int DATABASE_VERSION = 1;
    private static SQLiteDatabase mDatabase;

    public static void open(Context context) {
        mDatabase = new DatabaseHelper(context).getWritableDatabase();
    }

    /**
     * Returns the new row id, or -1 if SQLite rejects the row.
     */
    public static long saveBookMark(ContentValues values) {
        return mDatabase.insert(BookMarkTable.TABLE_NAME, null, values);
    }

    public static Cursor getBookMarks() {
        // Returns all columns of all rows, in no set order; the caller owns the cursor and must
        // close it.
        return mDatabase.query(BookMarkTable.TABLE_NAME, null, null, null, null, null, null);
    }

    public static boolean deleteById(String table, String column, String value) {
        // column goes into the where clause as written and value as a bound argument; the result
        // is true when at least one row was removed.
        return mDatabase.delete(table, column + "=?", new String[]{value}) > 0;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(BookMarkTable.SQL_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Dropping and recreating the table on a version change discards every stored
            // bookmark.
            db.execSQL(BookMarkTable.SQL_DROP);
            onCreate(db);
        }
    }
}
