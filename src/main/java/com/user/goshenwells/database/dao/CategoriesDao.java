/*
 * Room DAO over datumcategory. It offers a bulk insert, a delete of every row, and LiveData for
 * the full list and for the row count, which refresh after each change.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.category.DatumCategory;

import java.util.List;

@Dao
public interface CategoriesDao {
    @Insert
    void insertCategories(List<DatumCategory> datum);

    @Query("DELETE FROM datumcategory")
    void deleteCategories();

    @Query("SELECT * FROM datumcategory")
    LiveData<List<DatumCategory>> getCategories();

    @Query("SELECT COUNT(*) FROM datumcategory")
    LiveData<Integer> getCount();
}
