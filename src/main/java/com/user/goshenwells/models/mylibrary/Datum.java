/*
 * Holds one library book, shared by Gson and Room through the same fields, with each JSON key
 * reused as the column name. Almost every value is text, price and size included. Only bookId is a
 * number, and as a boxed Integer it is null when the key is missing. The table key is uid, not the
 * book id, so storing the same book twice gives two rows.
 */
package com.user.goshenwells.models.mylibrary;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A library book, filled by Gson and cached in the Datum table; type holds the list it came
 * from.
 */
@Entity
public class Datum {

    /**
     * Text label stored with every row, so rows from different lists can share one table.
     */
    @Expose
    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;
    /**
     * Boxed so a missing key yields null rather than 0; unboxing it into an int without a check
     * would throw.
     */
    @Expose
    @ColumnInfo(name = "book_id")
    @SerializedName("book_id")
    private Integer bookId;
    /**
     * book_image and cover_img are two independent image columns; neither falls back to the other
     * here.
     */
    @Expose
    @ColumnInfo(name = "book_image")
    @SerializedName("book_image")
    private String bookImage;
    @Expose
    @ColumnInfo(name = "author_name")
    @SerializedName("author_name")
    private String authorName;
    /**
     * Text column copied as given; nothing here interprets it.
     */
    @Expose
    @ColumnInfo(name = "notiType")
    @SerializedName("notiType")
    private String notiType;
    @Expose
    @ColumnInfo(name = "book_name")
    @SerializedName("book_name")
    private String bookName;
    /**
     * Size is text, so no unit or number is assumed.
     */
    @Expose
    @ColumnInfo(name = "book_size")
    @SerializedName("book_size")
    private String bookSize;
    /**
     * The price identifier and the displayed price are separate text columns, and neither is
     * derived from the other.
     */
    @Expose
    @ColumnInfo(name = "price_identifier")
    @SerializedName("price_identifier")
    private String priceIdentifier;
    @Expose
    @ColumnInfo(name = "book_price")
    @SerializedName("book_price")
    private String bookPrice;
    /**
     * Type, organisation and category are all stored as text values.
     */
    @Expose
    @ColumnInfo(name = "book_type")
    @SerializedName("book_type")
    private String bookType;
    @Expose
    @ColumnInfo(name = "cover_img")
    @SerializedName("cover_img")
    private String coverImg;
    @Expose
    @ColumnInfo(name = "book_organisation")
    @SerializedName("book_organisation")
    private String bookOrganisation;
    @Expose
    @ColumnInfo(name = "book_category")
    @SerializedName("book_category")
    private String bookCategory;
    /**
     * Link to the book kept as text; it is not validated here.
     */
    @Expose
    @ColumnInfo(name = "book_url")
    @SerializedName("book_url")
    private String bookUrl;
    /**
     * Text status, unlike the integer status on the reply wrapper.
     */
    @Expose
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;
    @Expose
    @ColumnInfo(name = "bookDesc")
    @SerializedName("bookDesc")
    private String bookDesc;

    /**
     * Room's own key, filled on insert when it is 0 and independent of bookId.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getBookImage() {
        return bookImage;
    }

    public void setBookImage(String bookImage) {
        this.bookImage = bookImage;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getNotiType() {
        return notiType;
    }

    public void setNotiType(String notiType) {
        this.notiType = notiType;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookSize() {
        return bookSize;
    }

    public void setBookSize(String bookSize) {
        this.bookSize = bookSize;
    }

    public String getPriceIdentifier() {
        return priceIdentifier;
    }

    public void setPriceIdentifier(String priceIdentifier) {
        this.priceIdentifier = priceIdentifier;
    }

    public String getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(String bookPrice) {
        this.bookPrice = bookPrice;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBookOrganisation() {
        return bookOrganisation;
    }

    public void setBookOrganisation(String bookOrganisation) {
        this.bookOrganisation = bookOrganisation;
    }

    public String getBookCategory() {
        return bookCategory;
    }

    public void setBookCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBookDesc() {
        return bookDesc;
    }

    public void setBookDesc(String bookDesc) {
        this.bookDesc = bookDesc;
    }
}
