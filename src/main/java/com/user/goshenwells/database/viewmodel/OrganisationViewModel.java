/*
 * Exposes OrganisationRepository to the UI as an AndroidViewModel. The constructor creates the
 * repository and caches its organisation list and count LiveData, which the getters return for the
 * view model's lifetime. Insert and delete calls are forwarded unchanged; insert completes on a
 * background thread, and delete on the caller's.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.OrganisationRepository;
import com.user.goshenwells.models.organisation.DatumOrganisation;

import java.util.List;

public class OrganisationViewModel extends AndroidViewModel {
    private OrganisationRepository mRepository;
    private LiveData<List<DatumOrganisation>> organisations;
    private LiveData<Integer> count;

    public OrganisationViewModel(@NonNull Application application) {
        super(application);
        mRepository = new OrganisationRepository(application);
        // Taken once from the repository so all observers share the same LiveData.
        organisations = mRepository.getOrganisations();
        count = mRepository.getCount();
    }

    public LiveData<List<DatumOrganisation>> getOrganisations() {
        return organisations;
    }

    public void insert(List<DatumOrganisation> organisation) {
        mRepository.insert(organisation);
    }

    public void deleteOrganisations() {
        mRepository.deleteOrganisations();
    }

    public LiveData<Integer> getCount() {
        return count;
    }


}
