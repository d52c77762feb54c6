/*
 * Exercises the reader's highlight and bookmark endpoints against the running backend, using a
 * newly registered account so seeded data is left alone. Every call runs synchronously through
 * execute, and a status of 1 in the response body counts as success. Highlights are added, edited,
 * listed and deleted. Bookmarks are added through the reader interface but listed through the
 * app's own interface, which checks that both interfaces see the same server data.
 */
package com.gallelio.retrofit;

import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallelio.model.highlights.Datum;
import com.user.goshenwells.models.bookmarks.DatumBookMark;
import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.retrofit.APIClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReaderSyncTest {
    @Before
    public void setUp() throws Exception {
        // fresh starts the backend and empties the app database before each test.
        fresh();
    }

    @Test
    public void highlightsAndBookmarksReachTheServer() throws Exception {
        Data user = login(newAccount(), "pw", "reader");
        String id = user.getId();
        APIInterface reader = APIClient.getClientWithToken("Bearer " + user.getToken()).create(APIInterface.class);
        assertEquals(1, reader.addHighlight(id, "3", "book-3.txt", "all is still", ".", "Beside the well, ",
                "2021-06-01 08:05:00", "hl-t", "12", 17, "", 0, "yellow").execute().body().getStatus());
        // editHighlight finds the row by "hl-t", the client-side id passed to addHighlight, not by
        // a database id.
        assertEquals(1, reader.editHighlight("calm", "hl-t").execute().body().getStatus());
        List<Datum> highlights = reader.getHighlights(id, "3").execute().body().getData();
        assertEquals(1, highlights.size());
        assertEquals("calm", highlights.get(0).getNote());
        // Deletion needs the server's database id, which only the listing returns.
        assertEquals(1, reader.deleteHighlight(id, highlights.get(0).getHighlightDbId()).execute().body().getStatus());
        assertTrue(reader.getHighlights(id, "3").execute().body().getData().isEmpty());

        assertEquals(1, reader.addBookMark(id, "Ruth Amos", "3", "book-3.txt", "bm-t", "Chapter 2", 2,
                "Water for the thirsty.", "2021-06-01 08:00:00", 1, "0").execute().body().getStatus());
        List<DatumBookMark> marks = api(user).getBookMarks(id).execute().body().getData();
        // The id "bm-t" sent on add comes back unchanged, which ties this row to the bookmark just
        // created.
        assertEquals("bm-t", marks.get(0).getBookmarkId());
        assertEquals(1, reader.deleteBookmark(id, marks.get(0).getBookmarkDbId()).execute().body().getStatus());
        assertTrue(api(user).getBookMarks(id).execute().body().getData().isEmpty());
    }
}
