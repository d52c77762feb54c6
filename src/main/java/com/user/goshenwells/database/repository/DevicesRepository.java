/*
 * Wraps the device DAO from the app database and exposes the device list and its count as
 * LiveData, each fetched once in the constructor. Inserts run through an AsyncTask on a background
 * thread. Deletion calls the DAO directly on the calling thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.DevicesDao;
import com.user.goshenwells.models.deviceslist.DatumDevice;

import java.util.List;

public class DevicesRepository {
    private DevicesDao devicesDao;
    private LiveData<List<DatumDevice>> devices;
    private LiveData<Integer> count;

    public DevicesRepository(Application application) {
        devicesDao = AppDatabase.getDatabase(application).devicesDao();
        // Obtained once here and handed back as-is by getDevices and getCount.
        devices = devicesDao.getDevices();
        count = devicesDao.getCount();
    }

    // Room executes all queries on a separate thread. Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<DatumDevice>> getDevices() {
        return devices;
    }

    public void insert (List<DatumDevice> device) {
        // Each call builds a fresh task, because an AsyncTask instance can be executed only once;
        // the method returns before the write is done.
        new insertAsyncTask(devicesDao).execute(device);
    }

    public void deleteDevices() {
        devicesDao.deleteDevices();
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<DatumDevice>, Void, Void> {

        private DevicesDao mAsyncTaskDao;

        insertAsyncTask(DevicesDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<DatumDevice>... params) {
            // Only the first vararg is used; insert always passes exactly one list.
            mAsyncTaskDao.insertDevices(params[0]);
            return null;
        }
    }
}
