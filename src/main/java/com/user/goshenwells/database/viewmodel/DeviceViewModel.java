/*
 * Exposes DevicesRepository to the UI as an AndroidViewModel. The device list and count LiveData
 * are taken from the repository once, in the constructor. Insert and delete calls pass straight
 * through, with insert finishing on a background thread.
 */
package com.user.goshenwells.database.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.user.goshenwells.database.repository.DevicesRepository;
import com.user.goshenwells.models.deviceslist.DatumDevice;

import java.util.List;

public class DeviceViewModel extends AndroidViewModel {
    private DevicesRepository mRepository;
    private LiveData<List<DatumDevice>> devices;
    private LiveData<Integer> count;

    public DeviceViewModel(@NonNull Application application) {
        super(application);
        mRepository = new DevicesRepository(application);
        // Cached here; repeated getDevices calls return this same instance.
        devices = mRepository.getDevices();
        count = mRepository.getCount();
    }

    public LiveData<List<DatumDevice>> getDevices() {
        return devices;
    }

    public void insert(List<DatumDevice> device) {
        mRepository.insert(device);
    }

    public void deleteDevices() {
        mRepository.deleteDevices();
    }

    public LiveData<Integer> getCount() {
        return count;
    }
}
