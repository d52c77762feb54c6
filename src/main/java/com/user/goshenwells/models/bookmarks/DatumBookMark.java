package com.user.goshenwells.models.bookmarks;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no tableName given, Room names the table after the class, so renaming the class changes the
 * table Room expects.
 */
@Entity
public class DatumBookMark {

    /**
     * Server-side bookmark id, separate from the local uid; it is the same key the bookmark delete
     * request in APIInterface sends as bookmark_db_id.
     */
    @Expose
    @ColumnInfo(name = "bookmark_db_id")
    @SerializedName("bookmark_db_id")
    private String bookmarkDbId;

    @Expose
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String userId;

    @Expose
    @ColumnInfo(name = "book_db_id")
    @SerializedName("book_db_id")
    private String bookDbId;
    @Expose
    @ColumnInfo(name = "author")
    @SerializedName("author")
    private String author;
    @Expose
    @ColumnInfo(name = "bookId")
    @SerializedName("bookId")
    private String bookId;
    @Expose
    @ColumnInfo(name = "bookmarkId")
    @SerializedName("bookmarkId")
    private String bookmarkId;
    @Expose
    @ColumnInfo(name = "chapterName")
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * Chapter numbers, pages, offsets and dates are all stored as text, so an SQL ORDER BY on
     * these columns compares characters, and "10" sorts before "9".
     */
    @Expose
    @ColumnInfo(name = "chapterNumber")
    @SerializedName("chapterNumber")
    private String chapterNumber;
    @Expose
    @ColumnInfo(name = "content")
    @SerializedName("content")
    private String content;
    @Expose
    @ColumnInfo(name = "date")
    @SerializedName("date")
    private String date;
    @Expose
    @ColumnInfo(name = "offset")
    @SerializedName("offset")
    private String offset;
    @Expose
    @ColumnInfo(name = "created_on")
    @SerializedName("created_on")
    private String createdOn;
    @Expose
    @ColumnInfo(name = "bookUpload")
    @SerializedName("bookUpload")
    private String bookUpload;
    @Expose
    @ColumnInfo(name = "bookTitle")
    @SerializedName("bookTitle")
    private String bookTitle;
    @Expose
    @ColumnInfo(name = "page")
    @SerializedName("page")
    private String page;

    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getBookmarkDbId() {
        return bookmarkDbId;
    }

    public void setBookmarkDbId(String bookmarkDbId) {
        this.bookmarkDbId = bookmarkDbId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookDbId() {
        return bookDbId;
    }

    public void setBookDbId(String bookDbId) {
        this.bookDbId = bookDbId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getBookUpload() {
        return bookUpload;
    }

    public void setBookUpload(String bookUpload) {
        this.bookUpload = bookUpload;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

}
