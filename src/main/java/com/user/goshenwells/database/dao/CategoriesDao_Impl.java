/*
 * Builds its INSERT and DELETE statements once in the constructor and reuses them. Each write runs
 * in its own transaction, and each query returns LiveData that reruns on a background thread after
 * every change to datumcategory. Columns are read back in the same order bind writes them: uid,
 * id, category_name, status.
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

import com.user.goshenwells.models.category.DatumCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CategoriesDao on the datumcategory table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriesDao_Impl implements CategoriesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DatumCategory> __insertionAdapterOfDatumCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategories;

  public CategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatumCategory = new EntityInsertionAdapter<DatumCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL so the database supplies the key. Other uids are
        // written as given, and OR ABORT fails the statement on a duplicate key. DatumCategory
        // names the datumcategory table, since SQLite ignores case in names.
        return "INSERT OR ABORT INTO `DatumCategory`(`uid`,`id`,`category_name`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatumCategory value) {
        // uid is bound straight from the field. id, name and status are strings that bind as NULL
        // when null, because bindString rejects null.
        stmt.bindLong(1, value.uid);
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datumcategory";
        return _query;
      }
    };
  }

  @Override
  public void insertCategories(List<DatumCategory> datum) {
    // The whole list commits together. One aborted row throws before setTransactionSuccessful and
    // rolls back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatumCategory.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategories() {
    // The shared DELETE is taken here and released in finally after the transaction ends, even on
    // failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategories.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatumCategory>> getCategories() {
    final String _sql = "SELECT * FROM datumcategory";
    // Pooled statement, returned only when the callable is collected, because the LiveData may
    // rerun the query whenever the table changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumcategory"}, new Callable<List<DatumCategory>>() {
      @Override
      public List<DatumCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looked up by name on each run; a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // An empty table yields an empty list, never null.
          final List<DatumCategory> _result = new ArrayList<DatumCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatumCategory _item;
            _item = new DatumCategory();
            // A NULL uid reads as 0; NULL strings read back as null.
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datumcategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumcategory"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns one non-null row, so an empty table yields 0. The null branches cover
          // a missing row or a NULL value.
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
