/*
 * Wraps the web store DAO from the app database, filtering queries and deletes by the static
 * HomeActivity.currentType and HomeActivity.subType read at call time. The constructor fetches
 * nothing. getBooks assigns both stored LiveData fields, so getCount returns null until getBooks
 * has been called. Inserts run on an AsyncTask background thread. Deletes run on the caller's
 * thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.WebStoreDao;
import com.user.goshenwells.models.webstore.DatumWebStore;

import java.util.List;

public class WebStoreRepository {
    private WebStoreDao webStoreDao;
    private LiveData<List<DatumWebStore>> books;
    private LiveData<Integer> count;

    public WebStoreRepository(Application application) {
        webStoreDao = AppDatabase.getDatabase(application).webStoreDao();
    }

    /* Room executes all queries on a separate thread.
    Observed LiveData will notify the observer when the data has changed.*/

    public LiveData<List<DatumWebStore>> getBooks() {
        // Both filter values are read at this call; later changes to them only affect later calls,
        // not the LiveData returned here.
        books = webStoreDao.getBooksByType(HomeActivity.currentType, HomeActivity.subType);
        count = webStoreDao.getCount();
        return books;
    }

    public void insert (List<DatumWebStore> books) {
        new insertAsyncTask(webStoreDao).execute(books);
    }

    public void deleteBooks() {
        // Deletes only rows matching both the current type and subtype at the moment of the call.
        webStoreDao.deleteBooksByType(HomeActivity.currentType, HomeActivity.subType);
    }

    public LiveData<Integer> getCount() {
        // Null before the first getBooks call, since count is only assigned there.
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<DatumWebStore>, Void, Void> {

        private WebStoreDao mAsyncTaskDao;

        insertAsyncTask(WebStoreDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<DatumWebStore>... params) {
            // Only the first vararg is used; insert passes exactly one list.
            mAsyncTaskDao.insertBook(params[0]);
            return null;
        }
    }
}
