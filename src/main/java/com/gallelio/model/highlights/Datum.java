/*
 * Gson target for one highlight. Each field maps to the JSON key in its SerializedName, and Expose
 * marks it for both reading and writing when Gson is set to skip unmarked fields. Gson fills the
 * fields by reflection, so there are no setters, and callers read only the database id and the
 * note.
 */
package com.gallelio.model.highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One highlight in the reply to getHighlights, with the fields addHighlight sends.
 */
public class Datum {

    @Expose
    @SerializedName("highlight_db_id")
    private String highlightDbId;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("book_db_id")
    private String bookDbId;
    @Expose
    @SerializedName("bookId")
    private String bookId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("contentPost")
    private String contentPost;
    @Expose
    @SerializedName("contentPre")
    private String contentPre;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("highlightId")
    private String highlightId;
    @Expose
    @SerializedName("length")
    private String length;
    /**
     * Boxed Integer, so a location or page absent from the JSON stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("location")
    private Integer location;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("type")
    private String type;

    public String getHighlightDbId() {
        return highlightDbId;
    }

    public String getNote() {
        return note;
    }
}
