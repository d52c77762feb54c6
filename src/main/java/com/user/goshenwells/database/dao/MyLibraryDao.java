/*
 * Declares the Room operations on the datum table: a bulk insert, deletes by type or by book id,
 * and LiveData queries for the books of one type and for the total row count.
 */
package com.user.goshenwells.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.user.goshenwells.models.mylibrary.Datum;

import java.util.List;

@Dao
public interface MyLibraryDao {
    @Insert
    void insertBook(List<Datum> datum);

    /**
     * A null type matches no row, because SQL never treats type=NULL as true.
     */
    @Query("DELETE FROM datum WHERE type=:type")
    void deleteBooks(String type);

    @Query("DELETE FROM datum WHERE book_id=:bookId")
    void deleteBookById(Integer bookId);

    @Query("SELECT * FROM datum WHERE type=:type")
    LiveData<List<Datum>> getBooksByType(String type);

    @Query("SELECT COUNT(*) FROM datum")
    LiveData<Integer> getCount();
}
