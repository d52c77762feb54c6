/*
 * Maps bookmarks to and from the bookmark_table SQLite table. The column constants build the
 * create and drop statements, and getBookMarkContentValues turns a BookMarkImpl into a row that
 * insertBookMark passes to DbAdapter. getAllBookMarks reads the cursor DbAdapter returns back into
 * BookMarkImpl objects. Deletion uses DbAdapter's delete, matched on the _id column.
 */
package com.gallelio.model.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.gallelio.model.BookMarkImpl;

import java.util.ArrayList;

public class BookMarkTable {
    public static final String TAG = "BookMarkTable";
    public static final String TABLE_NAME = "bookmark_table";
    public static final String ID = "_id";
    public static final String COL_BOOK_ID = "bookId";
    /**
     * Private, unlike the other column names, so only this class can refer to the page column.
     */
    private static final String COL_PAGE_NUMBER = "page_number";
    public static final String COL_BOOK_NAME = "bookName";
    public static final String COL_AUTHOR = "author";
    public static final String COL_CHAPTER_INDEX = "chapterIndex";


    /**
     * _id autoincrements, so getBookMarkContentValues leaves it out and the database assigns it on
     * insert.
     */
    public static final String SQL_CREATE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
            " ( "+ID+" INTEGER PRIMARY KEY AUTOINCREMENT" +
            "," + COL_BOOK_ID + " TEXT" +
            "," + COL_BOOK_NAME + " TEXT" +
            "," + COL_AUTHOR + " TEXT" +
            "," + COL_CHAPTER_INDEX + " INTEGER" +
            "," + COL_PAGE_NUMBER + " INTEGER" +
            ")";
    public static final String SQL_DROP = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static long insertBookMark(BookMarkImpl bookmark){
        return DbAdapter.saveBookMark(getBookMarkContentValues(bookmark));
    }

    public static ContentValues getBookMarkContentValues(BookMarkImpl bookmark) {
        ContentValues bookmarkContentValues = new ContentValues();
        bookmarkContentValues.put(COL_BOOK_ID, bookmark.getBookId());
        bookmarkContentValues.put(COL_PAGE_NUMBER, bookmark.getPageNo());
        bookmarkContentValues.put(COL_BOOK_NAME, bookmark.getBookName());
        bookmarkContentValues.put(COL_AUTHOR, bookmark.getAuthor());
        bookmarkContentValues.put(COL_CHAPTER_INDEX, bookmark.getChapterIndex());
        return bookmarkContentValues;
    }

    public static ArrayList<BookMarkImpl> getAllBookMarks(){
        ArrayList<BookMarkImpl> allBookMarks = new ArrayList<>();
        Cursor cursor = DbAdapter.getBookMarks();
        // moveToNext starts before the first row and visits each row once; an empty table gives an
        // empty list.
        while (cursor.moveToNext()) {
            BookMarkImpl bookmark = new BookMarkImpl();
            // Column positions are looked up by name, so the result does not depend on the order
            // of columns in SQL_CREATE.
            bookmark.setId(cursor.getInt(cursor.getColumnIndex(ID)));
            bookmark.setBookId(cursor.getString(cursor.getColumnIndex(COL_BOOK_ID)));
            bookmark.setPageNo(cursor.getInt(cursor.getColumnIndex(COL_PAGE_NUMBER)));
            bookmark.setBookName(cursor.getString(cursor.getColumnIndex(COL_BOOK_NAME)));
            bookmark.setAuthor(cursor.getString(cursor.getColumnIndex(COL_AUTHOR)));
            bookmark.setChapterIndex(cursor.getInt(cursor.getColumnIndex(COL_CHAPTER_INDEX)));
            allBookMarks.add(bookmark);
        }
        cursor.close();
        return allBookMarks;
    }

    public static boolean deleteBookMark(int bookmarkId) {
        // The id is turned into text because the delete call takes its match value as a String.
        return DbAdapter.deleteById(TABLE_NAME, ID, String.valueOf(bookmarkId));
    }
}
