/*
 * Exposes UserRepository to the UI as an AndroidViewModel. It caches the single-user LiveData and
 * the count at construction and forwards insert and delete calls to the repository.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.UserRepository;
import com.user.goshenwells.models.login.Data;

public class UserViewModel extends AndroidViewModel {
    private UserRepository mRepository;
    private LiveData<Data> user;
    private LiveData<Integer> count;

    public UserViewModel(@NonNull Application application) {
        super(application);
        mRepository = new UserRepository(application);
        // Fetched once, so each getUser call returns the same observable user record.
        user = mRepository.getUser();
        count = mRepository.getCount();
    }

    public LiveData<Data> getUser() {
        return user;
    }

    public void insert(Data user1) {
        // The write finishes later on a background thread inside the repository.
        mRepository.insert(user1);
    }

    public void deleteUser() {
        mRepository.deleteUser();
    }

    public LiveData<Integer> getCount() {
        return count;
    }
}
