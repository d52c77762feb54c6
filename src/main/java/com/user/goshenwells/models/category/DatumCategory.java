/*
 * Holds one category, shared by Gson and Room through the same fields, with each JSON key reused
 * as the column name. All three data fields are text, including the id and the status.
 */
package com.user.goshenwells.models.category;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category, filled by Gson and cached in the DatumCategory table.
 */
@Entity
public class DatumCategory {

    /**
     * The server's id is a plain column, not the table key, so nothing stops the same category
     * being stored twice.
     */
    @Expose
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id;
    @Expose
    @ColumnInfo(name = "category_name")
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;

    /**
     * Room's own key: left at 0, a new value is assigned on insert. It is unrelated to the server
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
