/*
 * Declares Room access to datumwebstore: a batch insert, a delete and an observed read by a type
 * and book_type pair, and a count over all rows.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.webstore.DatumWebStore;

import java.util.List;

@Dao
public interface WebStoreDao {
    @Insert
    void insertBook(List<DatumWebStore> datum);

    /**
     * A null argument matches no rows, because SQL equality with NULL is never true.
     */
    @Query("DELETE FROM datumwebstore WHERE type=:type AND book_type=:subType")
    void deleteBooksByType(String type, String subType);

    @Query("SELECT * FROM datumwebstore WHERE type=:type AND book_type=:subType")
    LiveData<List<DatumWebStore>> getBooksByType(String type, String subType);

    @Query("SELECT COUNT(*) FROM datumwebstore")
    LiveData<Integer> getCount();
}
