/*
 * Wraps the organisation DAO from the app database and exposes the organisation list and its count
 * as LiveData. Both are created once in the constructor and shared by every getter call. Inserts
 * run on an AsyncTask background thread so the calling thread never waits for the write. Deletion
 * calls the DAO directly on the calling thread.
 */
package com.user.goshenwells.database.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.database.dao.OrganisationDao;
import com.user.goshenwells.models.organisation.DatumOrganisation;

import java.util.List;

public class OrganisationRepository {
    private OrganisationDao organisationDao;
    private LiveData<List<DatumOrganisation>> organisations;
    private LiveData<Integer> count;

    public OrganisationRepository(Application application) {
        organisationDao = AppDatabase.getDatabase(application).organisationDao();
        // Fetched once, so getOrganisations and getCount always return these same instances.
        organisations = organisationDao.getOrganisation();
        count = organisationDao.getCount();
    }

    // Room executes all queries on a separate thread. Observed LiveData will notify the observer when the data has changed.
    public LiveData<List<DatumOrganisation>> getOrganisations() {
        return organisations;
    }

    public void insert (List<DatumOrganisation> organisation) {
        // Returns immediately; the insert completes later on a background thread.
        new insertAsyncTask(organisationDao).execute(organisation);
    }

    public void deleteOrganisations() {
        organisationDao.deleteOrganisations();
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    private static class insertAsyncTask extends AsyncTask<List<DatumOrganisation>, Void, Void> {

        private OrganisationDao mAsyncTaskDao;

        insertAsyncTask(OrganisationDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<DatumOrganisation>... params) {
            // Only params[0] is read because insert passes exactly one list to execute.
            mAsyncTaskDao.insertOrganisation(params[0]);
            return null;
        }
    }
}
