/*
 * Implements OrganisationDao against a RoomDatabase. The constructor prepares an insert adapter
 * and one shared delete statement, and the two write methods run these inside transactions. Both
 * reads hand an unparameterised query to the invalidation tracker, which runs it again after any
 * change to datumorganisation and updates the LiveData it returned. Because no query here takes an
 * argument, each LiveData always covers the entire table.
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

import com.user.goshenwells.models.organisation.DatumOrganisation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganisationDao_Impl implements OrganisationDao {
  private final RoomDatabase __db;

  // Binds one DatumOrganisation per row into the INSERT below.
  private final EntityInsertionAdapter<DatumOrganisation> __insertionAdapterOfDatumOrganisation;

  // Reusable statement that empties the table; each use is bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrganisations;

  public OrganisationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatumOrganisation = new EntityInsertionAdapter<DatumOrganisation>(__db) {
      @Override
      public String createQuery() {
        // A uid of 0 becomes NULL through nullif, so the database assigns the key. Any constraint
        // conflict aborts the statement with an exception.
        return "INSERT OR ABORT INTO `DatumOrganisation`(`uid`,`id`,`organisation_name`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatumOrganisation value) {
        // The bind positions follow the INSERT column order: uid, id, organisation_name, status.
        stmt.bindLong(1, value.uid);
        // id is a String here, so it is bound as text or as NULL when absent.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getOrganisationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganisationName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    this.__preparedStmtOfDeleteOrganisations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datumorganisation";
        return _query;
      }
    };
  }

  // Runs the whole list in one transaction. A failure on any row skips setTransactionSuccessful,
  // so every row in the list is rolled back together.
  @Override
  public void insertOrganisation(List<DatumOrganisation> datum) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatumOrganisation.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Has no parameter to bind and removes every row. The statement goes back to the shared pool in
  // finally, even when the delete fails.
  @Override
  public void deleteOrganisations() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrganisations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrganisations.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatumOrganisation>> getOrganisation() {
    final String _sql = "SELECT * FROM datumorganisation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every run rebuilds the full list, so each change to the table delivers a new list rather
    // than an update to the old one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumorganisation"}, new Callable<List<DatumOrganisation>>() {
      @Override
      public List<DatumOrganisation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name, and a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrganisationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<DatumOrganisation> _result = new ArrayList<DatumOrganisation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatumOrganisation _item;
            _item = new DatumOrganisation();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setOrganisationName(_cursor.getString(_cursorIndexOfOrganisationName));
            _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
            _result.add(_item);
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

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datumorganisation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumorganisation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) is read from column 0 of the first row. An empty cursor or a NULL value
          // yields null.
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

      // Returns the query to the RoomSQLiteQuery pool once the callable is garbage-collected,
      // since every run reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
