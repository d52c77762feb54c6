/*
 * Implements MyLibraryDao against a RoomDatabase. The constructor builds one insert adapter and
 * two reusable delete statements, and the write methods run these inside transactions. Each read
 * method binds its query once and hands it to the invalidation tracker, which runs it again and
 * pushes a new value to the returned LiveData whenever the datum table changes. Every SQL
 * parameter is bound by position, so the order of the placeholders must match the order of the
 * bind calls.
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

import com.user.goshenwells.models.mylibrary.Datum;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyLibraryDao_Impl implements MyLibraryDao {
  // Database whose transactions, statements and invalidation tracker every method here goes
  // through.
  private final RoomDatabase __db;

  // Writes one row per Datum by binding its fields into the INSERT built below.
  private final EntityInsertionAdapter<Datum> __insertionAdapterOfDatum;

  // Compiled once and reused across calls; each use is bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBooks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookById;

  public MyLibraryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatum = new EntityInsertionAdapter<Datum>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // with an exception. nullif turns a uid of 0 into NULL, so the database assigns the key
        // instead of storing 0. SQLite matches table names without regard to case, so `Datum` here
        // and datum in the queries name the same table.
        return "INSERT OR ABORT INTO `Datum`(`uid`,`type`,`book_id`,`book_image`,`author_name`,`notiType`,`book_name`,`book_size`,`price_identifier`,`book_price`,`book_type`,`cover_img`,`book_organisation`,`book_category`,`book_url`,`status`,`bookDesc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Datum value) {
        // uid is a primitive, so it is always bound as a number, and a new object's 0 reaches the
        // nullif above.
        stmt.bindLong(1, value.uid);
        // Each nullable field is bound as SQL NULL when absent. The index follows the column order
        // of the INSERT, running from type at 2 to bookDesc at 17, so a new column must be added
        // to both the INSERT and this list at the same position.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // bookId is an Integer and is stored as a long when present.
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBookId());
        }
        if (value.getBookImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookImage());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorName());
        }
        if (value.getNotiType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNotiType());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBookName());
        }
        if (value.getBookSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBookSize());
        }
        if (value.getPriceIdentifier() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriceIdentifier());
        }
        if (value.getBookPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookPrice());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBookType());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCoverImg());
        }
        if (value.getBookOrganisation() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBookOrganisation());
        }
        if (value.getBookCategory() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookCategory());
        }
        if (value.getBookUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getBookDesc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBookDesc());
        }
      }
    };
    this.__preparedStmtOfDeleteBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datum WHERE type=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datum WHERE book_id=?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the transaction back, so a list of three with a conflict on
  // the second stores none of them. An empty list commits without writing anything.
  @Override
  public void insertBook(List<Datum> datum) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatum.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose type equals the argument. A null type binds NULL, which matches
  // nothing, so no row is removed.
  @Override
  public void deleteBooks(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBooks.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // The parameter is bound before the transaction begins. The finally block ends the transaction
    // and then returns the statement, even when the delete fails, so later calls can reuse it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBooks.release(_stmt);
    }
  }

  // Deletes every row with this book_id, so when several rows share one id, all of them go. A null
  // id binds NULL and removes none.
  @Override
  public void deleteBookById(Integer bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookById.acquire();
    int _argIndex = 1;
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookById.release(_stmt);
    }
  }

  // The type is bound once here, so the returned LiveData keeps reporting books of that one type.
  // A null type yields an empty list on every run.
  @Override
  public LiveData<List<Datum>> getBooksByType(String type) {
    final String _sql = "SELECT * FROM datum WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Watching the datum table means any insert or delete on it makes the tracker run this
    // callable again and post the fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"datum"}, new Callable<List<Datum>>() {
      @Override
      public List<Datum> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name, so if a column is missing the lookup throws
          // rather than filling a field with the wrong data.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "book_image");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfNotiType = CursorUtil.getColumnIndexOrThrow(_cursor, "notiType");
          final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
          final int _cursorIndexOfBookSize = CursorUtil.getColumnIndexOrThrow(_cursor, "book_size");
          final int _cursorIndexOfPriceIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "price_identifier");
          final int _cursorIndexOfBookPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "book_price");
          final int _cursorIndexOfBookType = CursorUtil.getColumnIndexOrThrow(_cursor, "book_type");
          final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_img");
          final int _cursorIndexOfBookOrganisation = CursorUtil.getColumnIndexOrThrow(_cursor, "book_organisation");
          final int _cursorIndexOfBookCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "book_category");
          final int _cursorIndexOfBookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "book_url");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfBookDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "bookDesc");
          // Sized from the cursor's row count, so the list does not need to grow while it is
          // filled.
          final List<Datum> _result = new ArrayList<Datum>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Datum _item;
            _item = new Datum();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            final Integer _tmpBookId;
            // book_id is checked for NULL first because getInt cannot report NULL. This keeps a
            // missing id distinct from an id of 0.
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            }
            _item.setBookId(_tmpBookId);
            _item.setBookImage(_cursor.getString(_cursorIndexOfBookImage));
            _item.setAuthorName(_cursor.getString(_cursorIndexOfAuthorName));
            _item.setNotiType(_cursor.getString(_cursorIndexOfNotiType));
            _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
            _item.setBookSize(_cursor.getString(_cursorIndexOfBookSize));
            _item.setPriceIdentifier(_cursor.getString(_cursorIndexOfPriceIdentifier));
            _item.setBookPrice(_cursor.getString(_cursorIndexOfBookPrice));
            _item.setBookType(_cursor.getString(_cursorIndexOfBookType));
            _item.setCoverImg(_cursor.getString(_cursorIndexOfCoverImg));
            _item.setBookOrganisation(_cursor.getString(_cursorIndexOfBookOrganisation));
            _item.setBookCategory(_cursor.getString(_cursorIndexOfBookCategory));
            _item.setBookUrl(_cursor.getString(_cursorIndexOfBookUrl));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _item.setBookDesc(_cursor.getString(_cursorIndexOfBookDesc));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failed read does not leave the cursor open.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected and returns the bound query to the
      // RoomSQLiteQuery pool. The query can't be released after each run, because every later run
      // uses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows of every type, not just one, and posts the count again whenever the datum
  // table changes.
  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datum"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // The count is read from column 0 of the first row. null comes back only if the cursor
          // has no row or holds a NULL there.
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
