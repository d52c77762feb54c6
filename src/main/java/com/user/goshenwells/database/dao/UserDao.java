/*
 * Declares Room access to the data table: insert one Data row, delete every row, and observe the
 * stored row or the row count as LiveData.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.login.Data;

@Dao
public interface UserDao {
    @Insert
    void insertUser(Data data);

    @Query("DELETE FROM data")
     void deleteUser();

    /**
     * The query has no filter, so the LiveData carries a single Data object even if several rows
     * exist.
     */
    @Query("SELECT * FROM data")
    LiveData<Data> getUser();

    @Query("SELECT COUNT(*) FROM data")
    LiveData<Integer> getCount();
}
