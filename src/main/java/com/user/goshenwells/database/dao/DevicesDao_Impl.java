/*
 * Moves DatumDevice records between objects and the datumdevice table. The constructor builds an
 * insert adapter and a reusable delete statement over the shared RoomDatabase. insertDevices and
 * deleteDevices each run their write inside a transaction that commits only if the write returns
 * without throwing. getDevices and getCount each prepare one query and hand a Callable to the
 * database's invalidation tracker. The tracker turns it into LiveData that re-runs the query
 * whenever the datumdevice table is written, including by the two write methods here.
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

import com.user.goshenwells.models.deviceslist.DatumDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DevicesDao on the datumdevice table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DevicesDao_Impl implements DevicesDao {
  private final RoomDatabase __db;

  // Writes one row per DatumDevice; the column list in createQuery and the indexes 1 to 9 used in
  // bind must stay in the same order.
  private final EntityInsertionAdapter<DatumDevice> __insertionAdapterOfDatumDevice;

  // Holds the compiled DELETE so repeated deleteDevices calls reuse one statement instead of
  // compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDevices;

  public DevicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatumDevice = new EntityInsertionAdapter<DatumDevice>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL and keeps any other value, so uid 0 stores NULL
        // while uid 5 stores 5. OR ABORT makes a constraint conflict throw instead of replacing
        // the row. `DatumDevice` here and datumdevice in the queries name the same table, because
        // SQLite ignores case in table names.
        return "INSERT OR ABORT INTO `DatumDevice`(`uid`,`id`,`user_id`,`device_id`,`device_name`,`device_token`,`auth_token`,`addedOn`,`addedOnTimeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DatumDevice value) {
        // uid is bound with no null check; every other column is a String that is bound as NULL
        // when its getter returns null.
        stmt.bindLong(1, value.uid);
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceName());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceToken());
        }
        if (value.getAuthToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthToken());
        }
        if (value.getAddedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddedOn());
        }
        if (value.getAddedOnTimeStamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddedOnTimeStamp());
        }
      }
    };
    this.__preparedStmtOfDeleteDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM datumdevice";
        return _query;
      }
    };
  }

  @Override
  public void insertDevices(List<DatumDevice> datum) {
    // If the adapter throws on any element, setTransactionSuccessful is skipped and endTransaction
    // rolls back the rows already inserted from the same list, so a batch is stored whole or not
    // at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDatumDevice.insert(datum);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDevices() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDevices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDevices.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DatumDevice>> getDevices() {
    final String _sql = "SELECT * FROM datumdevice";
    // The query takes no arguments (count 0) and lives as long as the LiveData: it is re-run on
    // every table change and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches datumdevice; after any write to it, call runs again and the LiveData
    // emits the new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumdevice"}, new Callable<List<DatumDevice>>() {
      @Override
      public List<DatumDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name on each run, so the column order of SELECT * does not
          // matter, and a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
          final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_token");
          final int _cursorIndexOfAddedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOn");
          final int _cursorIndexOfAddedOnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "addedOnTimeStamp");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<DatumDevice> _result = new ArrayList<DatumDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DatumDevice _item;
            _item = new DatumDevice();
            _item.uid = _cursor.getInt(_cursorIndexOfUid);
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
            _item.setDeviceName(_cursor.getString(_cursorIndexOfDeviceName));
            _item.setDeviceToken(_cursor.getString(_cursorIndexOfDeviceToken));
            _item.setAuthToken(_cursor.getString(_cursorIndexOfAuthToken));
            _item.setAddedOn(_cursor.getString(_cursorIndexOfAddedOn));
            _item.setAddedOnTimeStamp(_cursor.getString(_cursorIndexOfAddedOnTimeStamp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room when the Callable is garbage collected, because every
        // run of call shares it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM datumdevice";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"datumdevice"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one non-null row, so this returns the row count, for
          // example 0 for an empty table; the null branches act only as a guard.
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
