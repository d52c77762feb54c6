/*
 * Tests HomeActivity's bookmarks screen. It covers the list loaded from the server, the same rows
 * shown from the local cache when offline, opening a bookmarked book, and deleting rows. show
 * picks the bookmarks menu item, idles the main looper so the fragment is in place, and returns
 * that fragment's rvLibraries list. delete taps a row's delete control and confirms the dialog.
 * Opening a bookmark saves the book into the public Documents directory and hands it to GalleLio,
 * whose last-opened text begins with the file path.
 */
package com.user.goshenwells.fragments;

import static android.os.Looper.getMainLooper;
import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallelio.GalleLio;
import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.retrofit.APIClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


@RunWith(RobolectricTestRunner.class)
public class BookMarksTest {
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    static RecyclerView show(HomeActivity activity, int menu) {
        shadowOf(activity).clickMenuItem(menu);
        // Idling the main looper runs the pending fragment change before the container is read.
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.rvLibraries);
    }

    static void delete(RecyclerView rv, int row) {
        // The delete control opens a confirmation dialog, and the delete goes ahead only through
        // that dialog's positive button.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsFromServerThenFromCacheOffline() throws Exception {
        HomeActivity activity = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView online = show(activity, R.id.menuBookmarks);
        waitFor(() -> online.findViewHolderForAdapterPosition(0) != null);
        assertEquals("The Quiet Well", text(online, 0, R.id.tvBookTitle));
        // rows is the online count; the offline list must show the same number, which means every
        // row was cached.
        int rows = online.getAdapter().getItemCount();
        // Once offline, showing the list again has to draw on the cache.
        offline(activity);
        RecyclerView cached = show(activity, R.id.menuBookmarks);
        // The adapter may still be null until the fragment sets it, so it is checked before its
        // count is read.
        waitFor(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == rows
                && cached.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Ruth Amos", text(cached, 0, R.id.tvAuthor));
    }

    @Test
    public void opensDownloadedBookAtPageAndChapter() throws Exception {
        HomeActivity activity = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView rv = show(activity, R.id.menuBookmarks);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first bookmark's llMain starts fetching its book, which is saved as
        // book-3.txt.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        File book = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "book-3.txt");
        // String.valueOf turns a null last-opened value into "null", so the check can run before
        // anything has opened.
        waitFor(() -> String.valueOf(GalleLio.get().getLastOpened()).startsWith(book.getAbsolutePath() + " "));
        // The bookmark is expected to open at page 1 and chapter 2, recorded after the path.
        assertTrue(GalleLio.get().getLastOpened().startsWith(book + " page 1 chapter 2 "));
        assertTrue(new String(Files.readAllBytes(book.toPath())).startsWith("The Quiet Well\n"));
        // a new list opens the saved copy without downloading it again
        RecyclerView again = show(activity, R.id.menuBookmarks);
        waitFor(() -> again.findViewHolderForAdapterPosition(0) != null);
        again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMain).performClick();
        // The progress bar staying GONE shows that the saved file was opened without a new
        // download.
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void deleteRemovesRowOnlyWhenServerAgrees() throws Exception {
        // A new account keeps seeded bookmarks out of this test, so the list holds exactly the two
        // added below.
        Data user = login(newAccount(), "pw", "screens");
        com.gallelio.retrofit.APIInterface reader = APIClient.getClientWithToken("Bearer " + user.getToken())
                .create(com.gallelio.retrofit.APIInterface.class);
        for (String id : new String[]{"1", "2"}) {
            // Each bookmark goes to a different book id, 1 and 2, and execute makes every add
            // finish before the list is shown.
            reader.addBookMark(user.getId(), "", id, "book-" + id + ".txt", "bm", "Chapter 1", 1, "", "", 1, "0").execute();
        }
        RecyclerView rv = show(home(user), R.id.menuBookmarks);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // the second bookmark is removed on another device first
        api(user).deleteBookmark(user.getId(), api(user).getBookMarks(user.getId()).execute().body().getData().get(1).getBookmarkDbId()).execute();
        // The server refuses this delete, so the row must stay and the refusal toast must appear.
        delete(rv, 1);
        waitFor(() -> "Unable To Delete BookMark".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 still exists on the server, so this delete succeeds: the adapter shrinks to one
        // row and the server holds no bookmarks.
        delete(rv, 0);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(0, api(user).getBookMarks(user.getId()).execute().body().getData().size());
    }
}
