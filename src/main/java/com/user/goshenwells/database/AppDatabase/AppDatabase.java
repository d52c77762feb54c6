/*
 * Declares the Room database over seven entity tables and gives one shared instance through
 * `getDatabase`. Callers get a DAO from that instance for each table.
 */
package com.user.goshenwells.database.AppDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.user.goshenwells.database.dao.BookMarksDao;
import com.user.goshenwells.database.dao.CategoriesDao;
import com.user.goshenwells.database.dao.DevicesDao;
import com.user.goshenwells.database.dao.MyLibraryDao;
import com.user.goshenwells.database.dao.OrganisationDao;
import com.user.goshenwells.database.dao.UserDao;
import com.user.goshenwells.database.dao.WebStoreDao;
import com.user.goshenwells.models.bookmarks.DatumBookMark;
import com.user.goshenwells.models.category.DatumCategory;
import com.user.goshenwells.models.deviceslist.DatumDevice;
import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.models.mylibrary.Datum;
import com.user.goshenwells.models.organisation.DatumOrganisation;
import com.user.goshenwells.models.webstore.DatumWebStore;

/**
 * Changing any entity needs a version bump. Because of the destructive fallback below, a bump with
 * no migration wipes the stored data.
 */
@Database(entities = {Data.class, Datum.class, DatumWebStore.class,DatumCategory.class,DatumOrganisation.class, DatumDevice.class, DatumBookMark.class},version = 2)
public abstract class AppDatabase extends RoomDatabase {

    // `volatile` makes a fully built instance visible to other threads in the double-checked lock
    // below.
    private static volatile AppDatabase INSTANCE;

    public abstract UserDao userDao();
    public abstract MyLibraryDao booksDao();
    public abstract WebStoreDao webStoreDao();
    public abstract CategoriesDao categoriesDao();
    public abstract BookMarksDao bookMarksDao();
    public abstract OrganisationDao organisationDao();
    public abstract DevicesDao devicesDao();

    public static AppDatabase getDatabase(final Context context){
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two threads from each building a database.
        if (INSTANCE == null){
            synchronized (AppDatabase.class){
                if (INSTANCE == null){
                    // The application context keeps the singleton from holding an activity.
                    // `fallbackToDestructiveMigration` drops and recreates the tables when the
                    // version changes without a migration, so cached local data is lost.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "GoshenWellsDatabse").fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }
}
