/*
 * Wraps the user DAO from the app database and exposes a single user record, not a list, along
 * with a count as LiveData. Both are obtained once in the constructor. Inserts go through an
 * AsyncTask on a background thread. Deletion calls the DAO on the caller's thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.UserDao;
import com.user.goshenwells.models.login.Data;

public class UserRepository {
    private UserDao userDao;
    private LiveData<Data> user;
    private LiveData<Integer> count;

    public UserRepository(Application application) {
        userDao = AppDatabase.getDatabase(application).userDao();
        // Created once here and returned unchanged by getUser and getCount.
        user = userDao.getUser();
        count = userDao.getCount();
    }

    // Room executes all queries on a separate thread. Observed LiveData will notify the observer when the data has changed.
    public LiveData<Data> getUser() {
        return user;
    }

    public void insert (Data user) {
        // Passes one Data object; the task writes it on a background thread after this method
        // returns.
        new insertAsyncTask(userDao).execute(user);
    }

    public void deleteUser() {
        userDao.deleteUser();
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<Data, Void, Void> {

        private UserDao mAsyncTaskDao;

        insertAsyncTask(UserDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Data... params) {
            // execute receives one Data, so params[0] is the only element.
            mAsyncTaskDao.insertUser(params[0]);
            return null;
        }
    }
}
