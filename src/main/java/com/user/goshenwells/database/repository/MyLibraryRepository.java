/*
 * Wraps the library DAO from the app database. Queries and deletes are filtered by the static
 * HomeActivity.currentType, which is read at the moment each method runs. Unlike most repositories
 * here, the constructor fetches nothing. getBooks queries the DAO and assigns both stored LiveData
 * fields, so it must be called before getCount. Inserts run on an AsyncTask background thread, and
 * deletes run on the caller's thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.MyLibraryDao;
import com.user.goshenwells.models.mylibrary.Datum;

import java.util.List;

public class MyLibraryRepository {
    private MyLibraryDao myLibraryDao;
    private LiveData<List<Datum>> books;
    private LiveData<Integer> count;

    public MyLibraryRepository(Application application) {
        myLibraryDao = AppDatabase.getDatabase(application).booksDao();
    }

    /* Room executes all queries on a separate thread.
    Observed LiveData will notify the observer when the data has changed.*/

    public LiveData<List<Datum>> getBooks() {
        // Each call asks the DAO again using the type that is current now and replaces the stored
        // fields; a LiveData returned by an earlier call stays tied to the type used then.
        books = myLibraryDao.getBooksByType(HomeActivity.currentType);
        count = myLibraryDao.getCount();
        return books;
    }

    /**
     * The parameter shadows the books field; only the argument is sent to the task.
     */
    public void insert (List<Datum> books) {
        new insertAsyncTask(myLibraryDao).execute(books);
    }

    public void deleteBooks() {
        // Removes rows only for the currentType value at the time of the call.
        myLibraryDao.deleteBooks(HomeActivity.currentType);
    }

    public void deleteBookById(int id) {
        myLibraryDao.deleteBookById(id);
    }

    /**
     * Returns null until getBooks has run at least once, because count is only assigned there.
     */
    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<Datum>, Void, Void> {

        private MyLibraryDao mAsyncTaskDao;

        insertAsyncTask(MyLibraryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<Datum>... params) {
            mAsyncTaskDao.insertBook(params[0]);
            return null;
        }
    }
}
