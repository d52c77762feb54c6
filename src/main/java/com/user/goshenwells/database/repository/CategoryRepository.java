/*
 * Wraps the category DAO from the app database and exposes the category list and its count as
 * LiveData. Both are obtained once at construction and returned unchanged by the getters. Inserts
 * are passed to an AsyncTask so the DAO write runs on a background thread. Deletion calls the DAO
 * synchronously on the caller's thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.CategoriesDao;
import com.user.goshenwells.models.category.DatumCategory;

import java.util.List;

public class CategoryRepository {
    private CategoriesDao categoriesDao;
    private LiveData<List<DatumCategory>> categories;
    private LiveData<Integer> count;

    public CategoryRepository(Application application) {
        categoriesDao = AppDatabase.getDatabase(application).categoriesDao();
        // Built once in the constructor, so every caller of getCategories or getCount shares these
        // same LiveData objects.
        categories = categoriesDao.getCategories();
        count = categoriesDao.getCount();
    }

    // Room executes all queries on a separate thread. Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<DatumCategory>> getCategories() {
        return categories;
    }

    public void insert (List<DatumCategory> category) {
        // A new task is created per call because an AsyncTask instance can be executed only once.
        new insertAsyncTask(categoriesDao).execute(category);
    }

    public void deleteCategories() {
        categoriesDao.deleteCategories();
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<DatumCategory>, Void, Void> {

        private CategoriesDao mAsyncTaskDao;

        insertAsyncTask(CategoriesDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<DatumCategory>... params) {
            // Only params[0] exists, since insert passes a single list to execute.
            mAsyncTaskDao.insertCategories(params[0]);
            return null;
        }
    }
}
