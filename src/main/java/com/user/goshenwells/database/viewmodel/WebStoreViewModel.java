/*
 * Exposes WebStoreRepository to the UI as an AndroidViewModel. Nothing is cached at construction.
 * getBooks fetches a LiveData filtered by the current type and subtype and refreshes count, so
 * getBooks must be called before getCount returns a value.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.WebStoreRepository;
import com.user.goshenwells.models.webstore.DatumWebStore;

import java.util.List;

public class WebStoreViewModel extends AndroidViewModel {
    private WebStoreRepository mRepository;
    private LiveData<List<DatumWebStore>> books;
    private LiveData<Integer> count;

    public WebStoreViewModel(@NonNull Application application) {
        super(application);
        mRepository = new WebStoreRepository(application);
    }

    public LiveData<List<DatumWebStore>> getBooks() {
        // Filter values are read by the repository now; a later call after they change gives a
        // different list.
        books = mRepository.getBooks();
        count = mRepository.getCount();
        return books;
    }

    public void insert(List<DatumWebStore> book) {
        mRepository.insert(book);
    }

    public void deleteBooks() {
        mRepository.deleteBooks();
    }

    public LiveData<Integer> getCount() {
        // Null until getBooks has run at least once.
        return count;
    }
}
