/*
 * Exposes MyLibraryRepository to the UI as an AndroidViewModel, with the repository held in a
 * public field. Nothing is cached at construction. getBooks fetches a fresh LiveData filtered by
 * the current type and also refreshes count, so callers must invoke getBooks before getCount.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.MyLibraryRepository;
import com.user.goshenwells.models.mylibrary.Datum;

import java.util.List;

public class MyLibraryViewModel extends AndroidViewModel {
    public MyLibraryRepository mRepository;
    private LiveData<List<Datum>> books;
    private LiveData<Integer> count;

    public MyLibraryViewModel(@NonNull Application application) {
        super(application);
        mRepository = new MyLibraryRepository(application);
    }

    public LiveData<List<Datum>> getBooks() {
        // Repository reads the current type now; calling again after the type changes yields a
        // differently filtered LiveData.
        books = mRepository.getBooks();
        count = mRepository.getCount();
        return books;
    }

    public void insert(List<Datum> book) {
        mRepository.insert(book);
    }

    public void deleteBooks() {
        mRepository.deleteBooks();
    }

    public LiveData<Integer> getCount() {
        // Null until getBooks has been called.
        return count;
    }

    /**
     * The Integer is unboxed to int for the repository call, so a null id throws
     * NullPointerException.
     */
    public void deleteBookById(Integer id) {
        mRepository.deleteBookById(id);

    }
}
