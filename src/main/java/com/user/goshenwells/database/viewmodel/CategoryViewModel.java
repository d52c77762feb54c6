/*
 * Exposes CategoryRepository to the UI as an AndroidViewModel. The constructor creates the
 * repository and caches its category list and count LiveData for the view model's lifetime.
 * Inserts and deletes are forwarded unchanged; insert completes in the background, and delete runs
 * on the calling thread.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.CategoryRepository;
import com.user.goshenwells.models.category.DatumCategory;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel {
    private CategoryRepository mRepository;
    private LiveData<List<DatumCategory>> categories;
    private LiveData<Integer> count;

    public CategoryViewModel(@NonNull Application application) {
        super(application);
        mRepository = new CategoryRepository(application);
        // Copied once from the repository, so the getters hand out the same LiveData each time.
        categories = mRepository.getCategories();
        count = mRepository.getCount();
    }

    public LiveData<List<DatumCategory>> getCategories() {
        return categories;
    }

    public void insert(List<DatumCategory> category) {
        mRepository.insert(category);
    }

    public void deleteCategories() {
        mRepository.deleteCategories();
    }

    public LiveData<Integer> getCount() {
        return count;
    }
}
