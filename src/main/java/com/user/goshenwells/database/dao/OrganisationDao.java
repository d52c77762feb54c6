/*
 * Declares Room operations on the datumorganisation table: insert a list, clear the whole table,
 * and observe either all rows or their count as LiveData.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.organisation.DatumOrganisation;

import java.util.List;

@Dao
public interface OrganisationDao {
    @Insert
    void insertOrganisation(List<DatumOrganisation> datum);

    @Query("DELETE FROM datumorganisation")
     void deleteOrganisations();

    @Query("SELECT * FROM datumorganisation")
    LiveData<List<DatumOrganisation>> getOrganisation();

    @Query("SELECT COUNT(*) FROM datumorganisation")
    LiveData<Integer> getCount();
}
