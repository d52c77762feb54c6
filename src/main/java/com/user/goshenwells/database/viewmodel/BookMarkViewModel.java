/*
 * Exposes BookmarkRepository to the UI as an AndroidViewModel. The constructor builds the
 * repository from the application and caches its bookmark and count LiveData. The rest only
 * forwards calls: insert runs in the background, while deleteBookmarks runs on the calling thread.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.BookmarkRepository;
import com.user.goshenwells.models.bookmarks.DatumBookMark;

import java.util.List;

public class BookMarkViewModel extends AndroidViewModel {
    private BookmarkRepository mRepository;
    private LiveData<List<DatumBookMark>> bookmarks;
    private LiveData<Integer> count;

    public BookMarkViewModel(@NonNull Application application) {
        super(application);
        mRepository = new BookmarkRepository(application);
        // Cached once, so every getBookmarks call returns the one LiveData the repository created.
        bookmarks = mRepository.getBookmarks();
        count =  mRepository.getCount();
    }

    public LiveData<List<DatumBookMark>> getBookmarks() {
        return bookmarks;
    }

    public void insert(List<DatumBookMark> bookmark) {
        mRepository.insert(bookmark);
    }

    public void deleteBookmarks() {
        mRepository.deleteBookmarks();
    }

    public LiveData<Integer> getCount() {
        return count;
    }
}
