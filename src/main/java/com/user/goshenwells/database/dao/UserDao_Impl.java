/*
 * Stores and reads Data records in the data table. The constructor prepares an insert adapter for
 * single Data objects and a reusable statement that clears the whole table. insertUser and
 * deleteUser each wrap their write in a transaction that commits only when the write returns
 * normally. getUser and getCount hand Callables to the invalidation tracker, which turns them into
 * LiveData that re-queries whenever the data table changes. insertUser adds a row rather than
 * replacing one, so only deleteUser empties the table again.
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

import com.user.goshenwells.models.login.Data;

import java.util.concurrent.Callable;

/**
 * Implements UserDao on the data table; getUser reads the first row only, or null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Inserts one Data object per call, binding 18 parameters whose order must match the column list
  // in createQuery.
  private final EntityInsertionAdapter<Data> __insertionAdapterOfData;

  // Compiled once and reused by every deleteUser call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfData = new EntityInsertionAdapter<Data>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL and any other uid, for example 12, as given. OR
        // ABORT makes a conflict throw out of insertUser. `Data` and data name the same table,
        // because SQLite ignores case in table names.
        return "INSERT OR ABORT INTO `Data`(`uid`,`id`,`firstname`,`lastname`,`email`,`password`,`socialId`,`registrationType`,`deviceType`,`deviceToken`,`subscribe_goshenwells_emails`,`subscribe_thirdparty_emails`,`createdOn`,`status`,`confirmCode`,`resetCode`,`credits`,`token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Data value) {
        // uid and status (index 14) are bound without null checks; the other 16 columns are
        // strings bound as NULL when their getter returns null.
        stmt.bindLong(1, value.uid);
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSocialId());
        }
        if (value.getRegistrationType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistrationType());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceType());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceToken());
        }
        if (value.getSubscribeGoshenwellsEmails() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubscribeGoshenwellsEmails());
        }
        if (value.getSubscribeThirdpartyEmails() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubscribeThirdpartyEmails());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedOn());
        }
        // status comes from getStatus with no null branch and is read back with getInt, so it is
        // stored and returned as an integer.
        stmt.bindLong(14, value.getStatus());
        if (value.getConfirmCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getConfirmCode());
        }
        if (value.getResetCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResetCode());
        }
        if (value.getCredits() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCredits());
        }
        if (value.getToken() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getToken());
        }
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM data";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(Data data) {
    // A throw from the adapter skips setTransactionSuccessful, so endTransaction rolls the insert
    // back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; on an empty table it affects 0 rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  @Override
  public LiveData<Data> getUser() {
    final String _sql = "SELECT * FROM data";
    // Prepared once with no arguments and reused on each re-run of call until finalize releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query after any write to data, so insertUser and deleteUser both
    // make it emit again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"data"}, new Callable<Data>() {
      @Override
      public Data call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Every column index is resolved by name before a row is read, so a missing column
          // throws instead of filling the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "socialId");
          final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationType");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfSubscribeGoshenwellsEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_goshenwells_emails");
          final int _cursorIndexOfSubscribeThirdpartyEmails = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_thirdparty_emails");
          final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfConfirmCode = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmCode");
          final int _cursorIndexOfResetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resetCode");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final Data _result;
          // With no ORDER BY, SQLite decides which row comes first when several exist; the rest
          // are not read.
          if (_cursor.moveToFirst()) {
            _result = new Data();
            _result.uid = _cursor.getInt(_cursorIndexOfUid);
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setFirstname(_cursor.getString(_cursorIndexOfFirstname));
            _result.setLastname(_cursor.getString(_cursorIndexOfLastname));
            _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
            _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
            _result.setSocialId(_cursor.getString(_cursorIndexOfSocialId));
            _result.setRegistrationType(_cursor.getString(_cursorIndexOfRegistrationType));
            _result.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
            _result.setDeviceToken(_cursor.getString(_cursorIndexOfDeviceToken));
            _result.setSubscribeGoshenwellsEmails(_cursor.getString(_cursorIndexOfSubscribeGoshenwellsEmails));
            _result.setSubscribeThirdpartyEmails(_cursor.getString(_cursorIndexOfSubscribeThirdpartyEmails));
            _result.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
            final int _tmpStatus;
            // status is read with getInt into an int before it is passed to the setter.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            _result.setConfirmCode(_cursor.getString(_cursorIndexOfConfirmCode));
            _result.setResetCode(_cursor.getString(_cursorIndexOfResetCode));
            _result.setCredits(_cursor.getString(_cursorIndexOfCredits));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
          } else {
            // An empty table, for example right after deleteUser, makes the LiveData emit null, so
            // observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query when the Callable is collected, because every run of call shares it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as getUser, so both LiveData values update together after each write.
    return __db.getInvalidationTracker().createLiveData(new String[]{"data"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns one row even on an empty table, for example 0 after deleteUser, so
          // the null branches are only a guard.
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
          // Closed in finally so the cursor is freed even when reading fails.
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
