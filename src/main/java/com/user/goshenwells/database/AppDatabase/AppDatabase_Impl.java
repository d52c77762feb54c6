/*
 * Sets up the SQLite storage behind the app's abstract database class. It supplies an open helper
 * whose callback creates, drops and checks seven entity tables. It also supplies an invalidation
 * tracker that watches the same seven tables, a routine that empties them, and one lazily built
 * DAO per table group. When a database is first requested, the Room open helper uses the schema
 * version and the identity string to choose between creating the tables, migrating and then
 * validating them, or just opening them; onOpen then keeps the handle and starts the tracker.
 * Every DAO is built with `this`, so all DAOs share this instance's helper, transactions and
 * tracker.
 */
package com.user.goshenwells.database.AppDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.user.goshenwells.database.dao.BookMarksDao;
import com.user.goshenwells.database.dao.BookMarksDao_Impl;
import com.user.goshenwells.database.dao.CategoriesDao;
import com.user.goshenwells.database.dao.CategoriesDao_Impl;
import com.user.goshenwells.database.dao.DevicesDao;
import com.user.goshenwells.database.dao.DevicesDao_Impl;
import com.user.goshenwells.database.dao.MyLibraryDao;
import com.user.goshenwells.database.dao.MyLibraryDao_Impl;
import com.user.goshenwells.database.dao.OrganisationDao;
import com.user.goshenwells.database.dao.OrganisationDao_Impl;
import com.user.goshenwells.database.dao.UserDao;
import com.user.goshenwells.database.dao.UserDao_Impl;
import com.user.goshenwells.database.dao.WebStoreDao;
import com.user.goshenwells.database.dao.WebStoreDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose DAO fields stay null until their getter is first called; after that,
 * each getter returns the same instance for the life of this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in userDao() sees a DAO fully published by another
   * thread, not a half-built one; the six fields below follow the same rule for their own getters.
   */
  private volatile UserDao _userDao;

  private volatile MyLibraryDao _myLibraryDao;

  private volatile WebStoreDao _webStoreDao;

  private volatile CategoriesDao _categoriesDao;

  private volatile OrganisationDao _organisationDao;

  private volatile DevicesDao _devicesDao;

  private volatile BookMarksDao _bookMarksDao;

  /**
   * Only builds the helper; no file is opened here, because the callback runs when the base class
   * first asks the helper for a readable or writable database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version compared against the version stored in the file, and the first
    // string after the delegate is the identity value checked against room_master_table on open;
    // it must stay identical to the value inserted in createAllTables, or opening reports a schema
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table uses an autoincrementing uid as its key; in Data, status is the only other
        // NOT NULL column, so every insert must supply it, while all remaining columns accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `firstname` TEXT, `lastname` TEXT, `email` TEXT, `password` TEXT, `socialId` TEXT, `registrationType` TEXT, `deviceType` TEXT, `deviceToken` TEXT, `subscribe_goshenwells_emails` TEXT, `subscribe_thirdparty_emails` TEXT, `createdOn` TEXT, `status` INTEGER NOT NULL, `confirmCode` TEXT, `resetCode` TEXT, `credits` TEXT, `token` TEXT)");
        // Datum and DatumWebStore hold the same seventeen columns, with notiType and author_name
        // in swapped order; validateMigration keys columns by name, so that order difference does
        // not affect the check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Datum` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `book_id` INTEGER, `book_image` TEXT, `author_name` TEXT, `notiType` TEXT, `book_name` TEXT, `book_size` TEXT, `price_identifier` TEXT, `book_price` TEXT, `book_type` TEXT, `cover_img` TEXT, `book_organisation` TEXT, `book_category` TEXT, `book_url` TEXT, `status` TEXT, `bookDesc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatumWebStore` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `book_id` INTEGER, `book_image` TEXT, `notiType` TEXT, `author_name` TEXT, `book_name` TEXT, `book_size` TEXT, `price_identifier` TEXT, `book_price` TEXT, `book_type` TEXT, `cover_img` TEXT, `book_organisation` TEXT, `book_category` TEXT, `book_url` TEXT, `status` TEXT, `bookDesc` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatumCategory` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `category_name` TEXT, `status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatumOrganisation` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `organisation_name` TEXT, `status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatumDevice` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `user_id` TEXT, `device_id` TEXT, `device_name` TEXT, `device_token` TEXT, `auth_token` TEXT, `addedOn` TEXT, `addedOnTimeStamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DatumBookMark` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmark_db_id` TEXT, `user_id` TEXT, `book_db_id` TEXT, `author` TEXT, `bookId` TEXT, `bookmarkId` TEXT, `chapterName` TEXT, `chapterNumber` TEXT, `content` TEXT, `date` TEXT, `offset` TEXT, `page` TEXT, `created_on` TEXT, `bookUpload` TEXT, `bookTitle` TEXT)");
        // Holds the identity value that is read back on later opens; INSERT OR REPLACE on the
        // fixed id 42 keeps a single row, so recreating the schema overwrites it instead of adding
        // a duplicate.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"931724cbf9da622ca5a1ab41c9a61f2e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the seven entity tables but leaves room_master_table, whose row createAllTables
        // then replaces when the schema is rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `Data`");
        _db.execSQL("DROP TABLE IF EXISTS `Datum`");
        _db.execSQL("DROP TABLE IF EXISTS `DatumWebStore`");
        _db.execSQL("DROP TABLE IF EXISTS `DatumCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DatumOrganisation`");
        _db.execSQL("DROP TABLE IF EXISTS `DatumDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `DatumBookMark`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the guard; an index loop
        // calls them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before the user callbacks run, so code
        // in those callbacks can already query through this database and have its writes tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration steps run, so that table changes
        // made by a migration do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Compares the expected shape of each of the seven tables with the shape read from the
        // file after a migration, one table at a time, and throws at the first mismatch. Each
        // Column is given a name, a declared type, a not-null flag and a primary key position: 1
        // for uid and 0 for all other columns. For example, if a migration left Data.status
        // nullable, the expected column says notNull true while the file says false, so equals
        // fails and the exception prints both descriptions. The map capacity, 18, is simply the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsData = new HashMap<String, TableInfo.Column>(18);
        _columnsData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsData.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsData.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0));
        _columnsData.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0));
        _columnsData.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsData.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsData.put("socialId", new TableInfo.Column("socialId", "TEXT", false, 0));
        _columnsData.put("registrationType", new TableInfo.Column("registrationType", "TEXT", false, 0));
        _columnsData.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsData.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0));
        _columnsData.put("subscribe_goshenwells_emails", new TableInfo.Column("subscribe_goshenwells_emails", "TEXT", false, 0));
        _columnsData.put("subscribe_thirdparty_emails", new TableInfo.Column("subscribe_thirdparty_emails", "TEXT", false, 0));
        _columnsData.put("createdOn", new TableInfo.Column("createdOn", "TEXT", false, 0));
        // Must stay in step with `status INTEGER NOT NULL` in createAllTables; changing one
        // without the other makes every migrated database fail this check.
        _columnsData.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsData.put("confirmCode", new TableInfo.Column("confirmCode", "TEXT", false, 0));
        _columnsData.put("resetCode", new TableInfo.Column("resetCode", "TEXT", false, 0));
        _columnsData.put("credits", new TableInfo.Column("credits", "TEXT", false, 0));
        _columnsData.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        // Empty sets mean the check expects no foreign keys and no indices, so an index added to
        // this table by a migration alone would also fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoData = new TableInfo("Data", _columnsData, _foreignKeysData, _indicesData);
        // Reads the actual columns, keys and indices of the named table from the open database,
        // which is what the expected description is compared against.
        final TableInfo _existingData = TableInfo.read(_db, "Data");
        if (!_infoData.equals(_existingData)) {
          throw new IllegalStateException("Migration didn't properly handle Data(com.user.goshenwells.models.login.Data).\n"
                  + " Expected:\n" + _infoData + "\n"
                  + " Found:\n" + _existingData);
        }
        // Same check for Datum with its seventeen columns; book_id is the only nullable INTEGER
        // column and must stay so on disk.
        final HashMap<String, TableInfo.Column> _columnsDatum = new HashMap<String, TableInfo.Column>(17);
        _columnsDatum.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatum.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDatum.put("book_id", new TableInfo.Column("book_id", "INTEGER", false, 0));
        _columnsDatum.put("book_image", new TableInfo.Column("book_image", "TEXT", false, 0));
        _columnsDatum.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
        _columnsDatum.put("notiType", new TableInfo.Column("notiType", "TEXT", false, 0));
        _columnsDatum.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0));
        _columnsDatum.put("book_size", new TableInfo.Column("book_size", "TEXT", false, 0));
        _columnsDatum.put("price_identifier", new TableInfo.Column("price_identifier", "TEXT", false, 0));
        _columnsDatum.put("book_price", new TableInfo.Column("book_price", "TEXT", false, 0));
        _columnsDatum.put("book_type", new TableInfo.Column("book_type", "TEXT", false, 0));
        _columnsDatum.put("cover_img", new TableInfo.Column("cover_img", "TEXT", false, 0));
        _columnsDatum.put("book_organisation", new TableInfo.Column("book_organisation", "TEXT", false, 0));
        _columnsDatum.put("book_category", new TableInfo.Column("book_category", "TEXT", false, 0));
        _columnsDatum.put("book_url", new TableInfo.Column("book_url", "TEXT", false, 0));
        _columnsDatum.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsDatum.put("bookDesc", new TableInfo.Column("bookDesc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatum = new TableInfo("Datum", _columnsDatum, _foreignKeysDatum, _indicesDatum);
        final TableInfo _existingDatum = TableInfo.read(_db, "Datum");
        if (!_infoDatum.equals(_existingDatum)) {
          throw new IllegalStateException("Migration didn't properly handle Datum(com.user.goshenwells.models.mylibrary.Datum).\n"
                  + " Expected:\n" + _infoDatum + "\n"
                  + " Found:\n" + _existingDatum);
        }
        // DatumWebStore is checked against the same column set as Datum, but under its own table
        // name, so either table can drift and fail on its own.
        final HashMap<String, TableInfo.Column> _columnsDatumWebStore = new HashMap<String, TableInfo.Column>(17);
        _columnsDatumWebStore.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatumWebStore.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_id", new TableInfo.Column("book_id", "INTEGER", false, 0));
        _columnsDatumWebStore.put("book_image", new TableInfo.Column("book_image", "TEXT", false, 0));
        _columnsDatumWebStore.put("notiType", new TableInfo.Column("notiType", "TEXT", false, 0));
        _columnsDatumWebStore.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_name", new TableInfo.Column("book_name", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_size", new TableInfo.Column("book_size", "TEXT", false, 0));
        _columnsDatumWebStore.put("price_identifier", new TableInfo.Column("price_identifier", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_price", new TableInfo.Column("book_price", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_type", new TableInfo.Column("book_type", "TEXT", false, 0));
        _columnsDatumWebStore.put("cover_img", new TableInfo.Column("cover_img", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_organisation", new TableInfo.Column("book_organisation", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_category", new TableInfo.Column("book_category", "TEXT", false, 0));
        _columnsDatumWebStore.put("book_url", new TableInfo.Column("book_url", "TEXT", false, 0));
        _columnsDatumWebStore.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsDatumWebStore.put("bookDesc", new TableInfo.Column("bookDesc", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatumWebStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatumWebStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatumWebStore = new TableInfo("DatumWebStore", _columnsDatumWebStore, _foreignKeysDatumWebStore, _indicesDatumWebStore);
        final TableInfo _existingDatumWebStore = TableInfo.read(_db, "DatumWebStore");
        if (!_infoDatumWebStore.equals(_existingDatumWebStore)) {
          throw new IllegalStateException("Migration didn't properly handle DatumWebStore(com.user.goshenwells.models.webstore.DatumWebStore).\n"
                  + " Expected:\n" + _infoDatumWebStore + "\n"
                  + " Found:\n" + _existingDatumWebStore);
        }
        // DatumCategory and DatumOrganisation below are small four-column tables that differ only
        // in their name column.
        final HashMap<String, TableInfo.Column> _columnsDatumCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsDatumCategory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatumCategory.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsDatumCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsDatumCategory.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatumCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatumCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatumCategory = new TableInfo("DatumCategory", _columnsDatumCategory, _foreignKeysDatumCategory, _indicesDatumCategory);
        final TableInfo _existingDatumCategory = TableInfo.read(_db, "DatumCategory");
        if (!_infoDatumCategory.equals(_existingDatumCategory)) {
          throw new IllegalStateException("Migration didn't properly handle DatumCategory(com.user.goshenwells.models.category.DatumCategory).\n"
                  + " Expected:\n" + _infoDatumCategory + "\n"
                  + " Found:\n" + _existingDatumCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDatumOrganisation = new HashMap<String, TableInfo.Column>(4);
        _columnsDatumOrganisation.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatumOrganisation.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsDatumOrganisation.put("organisation_name", new TableInfo.Column("organisation_name", "TEXT", false, 0));
        _columnsDatumOrganisation.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatumOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatumOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatumOrganisation = new TableInfo("DatumOrganisation", _columnsDatumOrganisation, _foreignKeysDatumOrganisation, _indicesDatumOrganisation);
        final TableInfo _existingDatumOrganisation = TableInfo.read(_db, "DatumOrganisation");
        if (!_infoDatumOrganisation.equals(_existingDatumOrganisation)) {
          throw new IllegalStateException("Migration didn't properly handle DatumOrganisation(com.user.goshenwells.models.organisation.DatumOrganisation).\n"
                  + " Expected:\n" + _infoDatumOrganisation + "\n"
                  + " Found:\n" + _existingDatumOrganisation);
        }
        // DatumDevice holds nine columns; every one apart from uid is nullable TEXT, including the
        // timestamp column.
        final HashMap<String, TableInfo.Column> _columnsDatumDevice = new HashMap<String, TableInfo.Column>(9);
        _columnsDatumDevice.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatumDevice.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsDatumDevice.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsDatumDevice.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        _columnsDatumDevice.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0));
        _columnsDatumDevice.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0));
        _columnsDatumDevice.put("auth_token", new TableInfo.Column("auth_token", "TEXT", false, 0));
        _columnsDatumDevice.put("addedOn", new TableInfo.Column("addedOn", "TEXT", false, 0));
        _columnsDatumDevice.put("addedOnTimeStamp", new TableInfo.Column("addedOnTimeStamp", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatumDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatumDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatumDevice = new TableInfo("DatumDevice", _columnsDatumDevice, _foreignKeysDatumDevice, _indicesDatumDevice);
        final TableInfo _existingDatumDevice = TableInfo.read(_db, "DatumDevice");
        if (!_infoDatumDevice.equals(_existingDatumDevice)) {
          throw new IllegalStateException("Migration didn't properly handle DatumDevice(com.user.goshenwells.models.deviceslist.DatumDevice).\n"
                  + " Expected:\n" + _infoDatumDevice + "\n"
                  + " Found:\n" + _existingDatumDevice);
        }
        // DatumBookMark holds sixteen columns; page, offset and chapterNumber are stored as TEXT,
        // so any numeric meaning is left to the code that reads them.
        final HashMap<String, TableInfo.Column> _columnsDatumBookMark = new HashMap<String, TableInfo.Column>(16);
        _columnsDatumBookMark.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDatumBookMark.put("bookmark_db_id", new TableInfo.Column("bookmark_db_id", "TEXT", false, 0));
        _columnsDatumBookMark.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsDatumBookMark.put("book_db_id", new TableInfo.Column("book_db_id", "TEXT", false, 0));
        _columnsDatumBookMark.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsDatumBookMark.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
        _columnsDatumBookMark.put("bookmarkId", new TableInfo.Column("bookmarkId", "TEXT", false, 0));
        _columnsDatumBookMark.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0));
        _columnsDatumBookMark.put("chapterNumber", new TableInfo.Column("chapterNumber", "TEXT", false, 0));
        _columnsDatumBookMark.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDatumBookMark.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsDatumBookMark.put("offset", new TableInfo.Column("offset", "TEXT", false, 0));
        _columnsDatumBookMark.put("page", new TableInfo.Column("page", "TEXT", false, 0));
        _columnsDatumBookMark.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0));
        _columnsDatumBookMark.put("bookUpload", new TableInfo.Column("bookUpload", "TEXT", false, 0));
        _columnsDatumBookMark.put("bookTitle", new TableInfo.Column("bookTitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatumBookMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatumBookMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatumBookMark = new TableInfo("DatumBookMark", _columnsDatumBookMark, _foreignKeysDatumBookMark, _indicesDatumBookMark);
        final TableInfo _existingDatumBookMark = TableInfo.read(_db, "DatumBookMark");
        if (!_infoDatumBookMark.equals(_existingDatumBookMark)) {
          throw new IllegalStateException("Migration didn't properly handle DatumBookMark(com.user.goshenwells.models.bookmarks.DatumBookMark).\n"
                  + " Expected:\n" + _infoDatumBookMark + "\n"
                  + " Found:\n" + _existingDatumBookMark);
        }
      }

      // No post-migration work is needed; the open helper calls this after validation has passed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "931724cbf9da622ca5a1ab41c9a61f2e", "d93085653938deee42ab39250921859e");
    // Reuses the caller's context and database name, and attaches the callback above, so creation,
    // migration and opening all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the caller decides which SQLite implementation
    // backs the helper returned here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views, so the
    // tracker only has to watch the plain tables listed next.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; a table left out here would change
    // without notifying observers that depend on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Data","Datum","DatumWebStore","DatumCategory","DatumOrganisation","DatumDevice","DatumBookMark");
  }

  @Override
  public void clearAllTables() {
    // Relies on the base class check to stop this from running on the main thread, since deleting
    // seven tables and vacuuming can take noticeable time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Putting all seven deletes in one transaction means a failure part way through rolls them all
    // back instead of leaving some tables empty.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Data`");
      _db.execSQL("DELETE FROM `Datum`");
      _db.execSQL("DELETE FROM `DatumWebStore`");
      _db.execSQL("DELETE FROM `DatumCategory`");
      _db.execSQL("DELETE FROM `DatumOrganisation`");
      _db.execSQL("DELETE FROM `DatumDevice`");
      _db.execSQL("DELETE FROM `DatumBookMark`");
      // Without this mark, endTransaction in the finally block would roll back the deletes, so it
      // must stay the last step inside try.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not a delete failed, so the transaction is always closed
      // before the checkpoint and vacuum run.
      super.endTransaction();
      // A full checkpoint copies pending write-ahead-log pages into the main file so the VACUUM
      // that follows can shrink it; the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open and this one was nested in it.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns quickly once the DAO exists, and the second
   * null check inside the lock keeps two racing first callers from each building one. For example,
   * if threads A and B both see null, A builds the DAO under the lock, and B then finds it set and
   * returns A's instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Follows the userDao pattern but caches its instance in _myLibraryDao, so any new accessor for
   * this DAO must reuse that field to share the single instance.
   */
  @Override
  public MyLibraryDao booksDao() {
    if (_myLibraryDao != null) {
      return _myLibraryDao;
    } else {
      synchronized(this) {
        if(_myLibraryDao == null) {
          _myLibraryDao = new MyLibraryDao_Impl(this);
        }
        return _myLibraryDao;
      }
    }
  }

  /**
   * Same locked lazy build as the other getters, locking on this database object, so getters
   * called for different DAOs also wait on one another during a first build.
   */
  @Override
  public WebStoreDao webStoreDao() {
    if (_webStoreDao != null) {
      return _webStoreDao;
    } else {
      synchronized(this) {
        if(_webStoreDao == null) {
          _webStoreDao = new WebStoreDao_Impl(this);
        }
        return _webStoreDao;
      }
    }
  }

  /**
   * Builds the CategoriesDao once and hands it this database, so its queries share the helper and
   * tracker set up above.
   */
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }

  /**
   * Like the category getter, but for OrganisationDao, which has its own cached field.
   */
  @Override
  public OrganisationDao organisationDao() {
    if (_organisationDao != null) {
      return _organisationDao;
    } else {
      synchronized(this) {
        if(_organisationDao == null) {
          _organisationDao = new OrganisationDao_Impl(this);
        }
        return _organisationDao;
      }
    }
  }

  /**
   * Returns the cached DevicesDao; it is built at most once per database instance, even with
   * concurrent first calls.
   */
  @Override
  public DevicesDao devicesDao() {
    if (_devicesDao != null) {
      return _devicesDao;
    } else {
      synchronized(this) {
        if(_devicesDao == null) {
          _devicesDao = new DevicesDao_Impl(this);
        }
        return _devicesDao;
      }
    }
  }

  /**
   * Last of the seven getters; its DAO works on the DatumBookMark table checked in
   * validateMigration.
   */
  @Override
  public BookMarksDao bookMarksDao() {
    if (_bookMarksDao != null) {
      return _bookMarksDao;
    } else {
      synchronized(this) {
        if(_bookMarksDao == null) {
          _bookMarksDao = new BookMarksDao_Impl(this);
        }
        return _bookMarksDao;
      }
    }
  }
}
