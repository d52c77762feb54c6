/*
 * Covers the book store list in HomeActivity: listing and offline caching, currency conversion,
 * search, ending the session when the server rejects the device or token, and the buy button's
 * billing answers. Each test resets state with fresh(), logs in and opens HomeActivity, then uses
 * shown to wait until rvLibraries has bound its first row before asserting. The backend.country
 * system property sets the country the backend stub reports, and tearDown clears it so one test's
 * choice does not reach the next.
 */
package com.user.goshenwells.fragments;

import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.activity.MainActivity;
import com.user.goshenwells.models.login.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebstoreTest {
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @After
    public void tearDown() {
        System.clearProperty("backend.country");
    }

    /**
     * Polls until the first row has a view holder, so callers can read row text as soon as this
     * returns.
     */
    static RecyclerView shown(HomeActivity activity) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rvLibraries);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    /**
     * Sets the query and fires the keyboard's search action on etSearch, which starts the search.
     * Nothing is awaited here, so callers poll for the result.
     */
    static void search(HomeActivity activity, String query) {
        EditText etSearch = activity.findViewById(R.id.etSearch);
        etSearch.setText(query);
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsRecentPaidBooksThenShowsThemOfflineFromCache() throws Exception {
        Data anna = login("anna@example.com", "anna123", "screens");
        RecyclerView online = shown(home(anna));
        // Ten rows is one page: the backend stub hands out books ten per page, highest book id
        // first.
        assertEquals(10, online.getAdapter().getItemCount());
        assertEquals("Faith for Young Hearts", text(online, 0, R.id.tvBookName));
        assertEquals("£1.49", text(online, 0, R.id.tvPrice));

        // Goes offline through the application context and then builds a new HomeActivity, so the
        // second list can only come from what the first run cached.
        offline(RuntimeEnvironment.getApplication());
        RecyclerView cached = shown(home(anna));
        assertEquals(10, cached.getAdapter().getItemCount());
        assertEquals("Ruth Amos", text(cached, 0, R.id.tvAuthor));
    }

    @Test
    public void pricesAreConvertedToTheCountrysCurrency() throws Exception {
        // With the country set to US, the first book, priced £1.49 under the default GB, is
        // expected as $1.89.
        System.setProperty("backend.country", "US");
        RecyclerView rv = shown(home(login("anna@example.com", "anna123", "screens")));
        assertEquals("$1.89", text(rv, 0, R.id.tvPrice));
    }

    @Test
    public void searchShowsMatchesOrNoBookFound() throws Exception {
        HomeActivity activity = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView rv = shown(activity);
        search(activity, "hollis");
        // Waiting for both the count of three and a bound first row keeps the test from reading
        // the old list before the search answer arrives.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Grace at Home", text(rv, 0, R.id.tvBookName));
        search(activity, "no such book");
        waitFor(() -> activity.findViewById(R.id.tvNoBookFound).getVisibility() == View.VISIBLE);
        // the answer may come after the store is left
        search(activity, "faith");
        // Leaves the store for bookmarks right after starting the "faith" search. The test passes
        // when the bookmarks list still binds its first row after the late answer.
        RecyclerView marks = BookMarksTest.show(activity, R.id.menuBookmarks);
        waitFor(() -> marks.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void searchFromARemovedDeviceEndsTheSession() throws Exception {
        Data user = login(newAccount(), "pw", "old");
        HomeActivity activity = home(user);
        shown(activity);
        // The new account has only the "old" device, so item 0 is the session's own device.
        // Deleting it puts its token in the backend stub's revoked set, and the next authorised
        // call is answered with status -2.
        api(user).deleteDevice(user.getId(), api(user).getDevices(user.getId()).execute().body().getData().get(0).getId()).execute();
        search(activity, "faith");
        // String.valueOf keeps contains from failing while the latest toast text is still null.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("maximum number of devices"));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void rejectedTokenEndsTheSession() throws Exception {
        Data user = login("anna@example.com", "anna123", "screens");
        // The token "expired" matches no device, so the backend stub throws SecurityException and
        // answers 401. Loading the home screen must then send the user back to MainActivity.
        user.setToken("expired");
        assertEquals(MainActivity.class.getName(), next(home(user)).getComponent().getClassName());
    }

    @Test
    public void buyingAnswersUnpaid() throws Exception {
        HomeActivity activity = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView rv = shown(activity);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnBuy).performClick();
        waitFor(() -> "Purchase Canceled".equals(ShadowToast.getTextOfLatestToast()));

        // Replacing the shared static client with one that was built but never connected makes the
        // next click meet a client that is not ready. The toast is asserted without waitFor, so it
        // must be shown during performClick itself.
        HomeActivity.client = BillingClient.newBuilder(activity).setListener((result, purchases) -> { }).enablePendingPurchases().build();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnBuy).performClick();
        assertEquals("Billing client is not ready. Please try again!", ShadowToast.getTextOfLatestToast());
    }
}
