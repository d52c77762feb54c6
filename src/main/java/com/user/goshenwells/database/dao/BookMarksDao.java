/*
 * Room DAO over datumbookmark. It offers a bulk insert, a delete of every row, and two LiveData
 * queries (the full list and a row count) that refresh whenever the table changes.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.bookmarks.DatumBookMark;

import java.util.List;

@Dao
public interface BookMarksDao {
    @Insert
    void insertBookMarks(List<DatumBookMark> datum);

    @Query("DELETE FROM datumbookmark")
    void deleteBookMarks();

    @Query("SELECT * FROM datumbookmark")
    LiveData<List<DatumBookMark>> getBooksMarks();

    @Query("SELECT COUNT(*) FROM datumbookmark")
    LiveData<Integer> getCount();
}
