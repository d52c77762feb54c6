/*
 * Plain mutable holder for one bookmark row: an int row id, the book's string id, an int page
 * number and chapter index, and the book's name and author. Each is read and written through its
 * own getter and setter, with no checks and no defaults beyond Java's (0 for the ints, null for
 * the strings).
 */
package com.gallelio.model;

/**
 * A bookmark kept on the device in bookmark_table.
 */
public class BookMarkImpl {
    private int id;
    private String bookId;
    private int pageNo;
    private String bookName;
    private String author;
    private int chapterIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }
}
