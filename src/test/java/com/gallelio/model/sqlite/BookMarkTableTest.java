/*
 * Checks one round trip through BookMarkTable's static methods. A bookmark with every field set is
 * inserted, read back whole by getAllBookMarks, and then deleted by the row id that the insert
 * returned. The test expects exactly one row after a single insert, so it relies on the table
 * starting empty.
 */
package com.gallelio.model.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallelio.model.BookMarkImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookMarkTableTest {
    @Test
    public void storesListsAndDeletesBookMarks() {
        BookMarkImpl mark = new BookMarkImpl();
        mark.setBookId("b1");
        mark.setPageNo(4);
        mark.setBookName("Psalms");
        mark.setAuthor("David");
        mark.setChapterIndex(2);
        long id = BookMarkTable.insertBookMark(mark);

        List<BookMarkImpl> all = BookMarkTable.getAllBookMarks();
        assertEquals(1, all.size());
        BookMarkImpl read = all.get(0);
        assertEquals(id, read.getId());
        assertEquals("b1", read.getBookId());
        assertEquals(4, read.getPageNo());
        assertEquals("Psalms", read.getBookName());
        assertEquals("David", read.getAuthor());
        assertEquals(2, read.getChapterIndex());

        // The second delete of the same id must return false, so deleteBookMark reports whether a
        // row was actually removed, not merely that the call ran.
        assertTrue(BookMarkTable.deleteBookMark((int) id));
        assertFalse(BookMarkTable.deleteBookMark((int) id));
        assertTrue(BookMarkTable.getAllBookMarks().isEmpty());
    }
}
