/*
 * Declares the Room operations on the datumdevice table: a batch insert, a delete of all rows, and
 * two observable reads, the full row list and the row count.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.deviceslist.DatumDevice;

import java.util.List;

@Dao
public interface DevicesDao {
    @Insert
    void insertDevices(List<DatumDevice> datum);

    @Query("DELETE FROM datumdevice")
    void deleteDevices();

    @Query("SELECT * FROM datumdevice")
    LiveData<List<DatumDevice>> getDevices();

    @Query("SELECT COUNT(*) FROM datumdevice")
    LiveData<Integer> getCount();
}
