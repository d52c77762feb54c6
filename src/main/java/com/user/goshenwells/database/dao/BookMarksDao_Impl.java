/*
 * Builds its INSERT and DELETE statements once in the constructor and reuses them. Each write runs
 * in its own transaction, and each query returns LiveData that reruns its SQL on a background
 * thread whenever datumbookmark changes. Reading maps each column back onto a DatumBookMark in the
 * same order that bind writes them, so a change to one side needs the same change to the other.
 */
package com.user.goshenwells.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.user.goshenwells.models.bookmarks.DatumBookMark;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BookMarksDao on the datumbookmark table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookMarksDao_Impl implements BookMarksDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each list element in turn into the same statement.
  private final EntityInsertionAdapter<DatumBookMark> __insertionAdapterOfDatumBookMark;

  // One compiled DELETE shared by all callers; it is taken with acquire and returned with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookMarks;

  public BookMarksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatumBookMark = new EntityInsertionAdapter<DatumBookMark>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so the database supplies the key. A non-zero uid
        // is written as given, and OR ABORT makes a duplicate key fail the statement. SQLite names
        // are case-insensitive, so DatumBookMark here is the same datumbookmark table the queries
        // read.
        return "INSERT OR ABORT INTO `DatumBookMark`(`uid`,`bookmark_db_id`,`user_id`,`book_db_id`,`author`,`bookId`,`bookmarkId`,`chapterName`,`chapterNumber`,`content`,`date`,`offset`,`page`,`created_on`,`bookUpload`,`bookTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatumBookMark value) {
        // Placeholders 1 to 16 follow the column list. uid is a field read directly; the rest come
        // through getters.
        stmt.bindLong(1, value.uid);
        // Null strings bind as SQL NULL, because bindString rejects null.
        if (value.getBookmarkDbId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookmarkDbId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getBookDbId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookDbId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookId());
        }
        if (value.getBookmarkId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookmarkId());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapterName());
        }
        if (value.getChapterNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getChapterNumber());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate());
        }
        if (value.getOffset() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOffset());
        }
        if (value.getPage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPage());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedOn());
        }
        if (value.getBookUpload() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookUpload());
        }
        if (value.getBookTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBookTitle());
        }
      }
    };
    this.__preparedStmtOfDeleteBookMarks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datumbookmark";
        return _query;
      }
    };
  }

  @Override
  public void insertBookMarks(List<DatumBookMark> datum) {
    // One transaction covers the whole list. If any row aborts, the exception skips
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfDatumBookMark.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits only when the transaction was marked successful;
      // otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookMarks() {
    // acquire hands out the shared statement when it is free, otherwise a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookMarks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is free for
      // the next call.
      __preparedStmtOfDeleteBookMarks.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatumBookMark>> getBooksMarks() {
    final String _sql = "SELECT * FROM datumbookmark";
    // Taken from Room's query pool with no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the LiveData gains an observer, and again after each write to
    // datumbookmark, such as insertBookMarks or deleteBookMarks.
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumbookmark"}, new Callable<List<DatumBookMark>>() {
      @Override
      public List<DatumBookMark> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indices are looked up by name once per run; a missing column throws instead of reading
          // the wrong one.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfBookmarkDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_db_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBookDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_db_id");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOfBookmarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNumber");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "created_on");
          final int _cursorIndexOfBookUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "bookUpload");
          final int _cursorIndexOfBookTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bookTitle");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<DatumBookMark> _result = new ArrayList<DatumBookMark>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatumBookMark _item;
            _item = new DatumBookMark();
            // getInt reads a NULL uid as 0.
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            // getString returns null for NULL, so nulls written by bind come back unchanged.
            _item.setBookmarkDbId(_cursor.getString(_cursorIndexOfBookmarkDbId));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setBookDbId(_cursor.getString(_cursorIndexOfBookDbId));
            _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
            _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
            _item.setBookmarkId(_cursor.getString(_cursorIndexOfBookmarkId));
            _item.setChapterName(_cursor.getString(_cursorIndexOfChapterName));
            _item.setChapterNumber(_cursor.getString(_cursorIndexOfChapterNumber));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setOffset(_cursor.getString(_cursorIndexOfOffset));
            _item.setPage(_cursor.getString(_cursorIndexOfPage));
            _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
            _item.setBookUpload(_cursor.getString(_cursorIndexOfBookUpload));
            _item.setBookTitle(_cursor.getString(_cursorIndexOfBookTitle));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is collected, because the
        // LiveData may rerun it at any time.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datumbookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumbookmark"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each rerun opens a new cursor on the same pooled statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one non-null row, so an empty table gives 0. The null branches
          // cover a cursor with no row or a NULL value.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
