/*
 * Wraps the bookmark DAO from the app database and gives callers two LiveData handles, the
 * bookmark list and its row count. Both are fetched once in the constructor and shared by every
 * later getter call. Inserts go through an AsyncTask, so the DAO write runs off the calling
 * thread. Deletes call the DAO directly on whatever thread invokes them.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.BookMarksDao;
import com.user.goshenwells.models.bookmarks.DatumBookMark;

import java.util.List;

public class BookmarkRepository {
    private BookMarksDao bookMarksDao;
    private LiveData<List<DatumBookMark>> bookmarks;
    private LiveData<Integer> count;

    public BookmarkRepository(Application application) {
        bookMarksDao = AppDatabase.getDatabase(application).bookMarksDao();
        // Fetched once here, so getBookmarks and getCount return the same LiveData instances for
        // this repository's whole lifetime.
        bookmarks = bookMarksDao.getBooksMarks();
        count = bookMarksDao.getCount();
    }

    // Room executes all queries on a separate thread. Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<DatumBookMark>> getBookmarks() {
        return bookmarks;
    }

    public void insert (List<DatumBookMark> bookmark) {
        // Returns at once; the write happens later on the AsyncTask's background thread, and
        // observers of the list see it afterwards.
        new insertAsyncTask(bookMarksDao).execute(bookmark);
    }

    public void deleteBookmarks() {
        bookMarksDao.deleteBookMarks();
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<DatumBookMark>, Void, Void> {

        private BookMarksDao mAsyncTaskDao;

        insertAsyncTask(BookMarksDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<DatumBookMark>... params) {
            // execute receives exactly one list, so only params[0] is read and the whole list
            // reaches the DAO in a single call.
            mAsyncTaskDao.insertBookMarks(params[0]);
            return null;
        }
    }
}
