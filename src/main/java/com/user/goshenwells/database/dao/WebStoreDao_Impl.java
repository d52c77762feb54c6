/*
 * Moves DatumWebStore records between objects and the datumwebstore table. insertBook writes a
 * whole list in one transaction, and deleteBooksByType removes the rows whose type and book_type
 * equal two bound strings. getBooksByType returns LiveData of the rows that match the same pair.
 * The invalidation tracker re-runs that filtered query after any write to the table, so an insert
 * or delete for one pair also makes observers of other pairs re-query. getCount counts every row
 * regardless of type.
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

import com.user.goshenwells.models.webstore.DatumWebStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WebStoreDao on the datumwebstore table; rows are kept and cleared per type and
 * book_type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebStoreDao_Impl implements WebStoreDao {
  private final RoomDatabase __db;

  // Writes one row per DatumWebStore; its 17 bound indexes must follow the order of the column
  // list in createQuery.
  private final EntityInsertionAdapter<DatumWebStore> __insertionAdapterOfDatumWebStore;

  // Compiled once with two placeholders, which each deleteBooksByType call binds again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBooksByType;

  public WebStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatumWebStore = new EntityInsertionAdapter<DatumWebStore>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL and keeps any other uid as given. OR ABORT makes
        // a conflict throw, which rolls back the whole insertBook batch. `DatumWebStore` names the
        // same table as datumwebstore, because SQLite ignores case in table names.
        return "INSERT OR ABORT INTO `DatumWebStore`(`uid`,`type`,`book_id`,`book_image`,`notiType`,`author_name`,`book_name`,`book_size`,`price_identifier`,`book_price`,`book_type`,`cover_img`,`book_organisation`,`book_category`,`book_url`,`status`,`bookDesc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatumWebStore value) {
        // uid is bound without a null check; the other 16 columns are bound as NULL when their
        // getter returns null.
        stmt.bindLong(1, value.uid);
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          // book_id is the only nullable numeric column, so it is bound with bindLong rather than
          // as a string.
          stmt.bindLong(3, value.getBookId());
        }
        if (value.getBookImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookImage());
        }
        if (value.getNotiType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNotiType());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthorName());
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
    this.__preparedStmtOfDeleteBooksByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datumwebstore WHERE type=? AND book_type=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBook(List<DatumWebStore> datum) {
    // If any element fails, setTransactionSuccessful is skipped and endTransaction discards every
    // row of the list already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatumWebStore.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBooksByType(String type, String subType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBooksByType.acquire();
    // Arguments bind by position: type goes to the first ? and subType to the second, which is
    // compared with book_type. A null binds NULL, and type=NULL is never true in SQL, so a null
    // argument deletes nothing.
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (subType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subType);
    }
    // Binding happens before the transaction, and release in finally returns the statement for
    // reuse even if the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBooksByType.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatumWebStore>> getBooksByType(String type, String subType) {
    final String _sql = "SELECT * FROM datumwebstore WHERE type=? AND book_type=?";
    // Both arguments are bound once here, so the returned LiveData stays tied to this type and
    // subType pair for its whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    // Re-queries after any write to datumwebstore, whichever pair the write touched; a delete of
    // the matching rows makes it emit an empty list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumwebstore"}, new Callable<List<DatumWebStore>>() {
      @Override
      public List<DatumWebStore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are resolved by name on each run, so a missing column throws instead of
          // shifting fields.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfBookImage = CursorUtil.getColumnIndexOrThrow(_cursor, "book_image");
          final int _cursorIndexOfNotiType = CursorUtil.getColumnIndexOrThrow(_cursor, "notiType");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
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
          // Sized to the row count; no matching rows gives an empty list, never null.
          final List<DatumWebStore> _result = new ArrayList<DatumWebStore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatumWebStore _item;
            _item = new DatumWebStore();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.setType(_cursor.getString(_cursorIndexOfType));
            final Integer _tmpBookId;
            // The isNull check keeps a NULL book_id as null, where getInt alone would turn it into
            // 0.
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getInt(_cursorIndexOfBookId);
            }
            _item.setBookId(_tmpBookId);
            _item.setBookImage(_cursor.getString(_cursorIndexOfBookImage));
            _item.setNotiType(_cursor.getString(_cursorIndexOfNotiType));
            _item.setAuthorName(_cursor.getString(_cursorIndexOfAuthorName));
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
          // Closed in finally so the cursor is freed even when a lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query and its two bound arguments once the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datumwebstore";
    // Counts all rows across every type and book_type, unlike the filtered read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumwebstore"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) yields one non-null row even on an empty table, for example 0, so the null
          // branches act only as a guard.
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
