/*
 * Drives the category and organisation pickers opened from HomeActivity's menu, signed in as the
 * seeded account. pick clicks the menu item, checks which activity was requested, and builds that
 * activity from the same intent. It then taps a row and hands the picker's result code and intent
 * back to HomeActivity, as if the picker had returned. The tests wait for the store to reload with
 * the chosen filter and check that categories are listed again offline. A rejected token must send
 * the picker to sign-in.
 */
package com.user.goshenwells.activity;

import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.models.login.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    @Before
    public void setUp() throws Exception {
        // fresh empties the Room database, so the offline listing can only come from what this
        // test fetched.
        fresh();
    }

    static RecyclerView list(Activity activity, int id) throws Exception {
        RecyclerView rv = activity.findViewById(id);
        // Waits until row 0 is laid out so callers can read or click it; waitFor fails the test if
        // the list stays empty.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    /** Opens the picker from HomeActivity's menu, taps a row and hands its result back. */
    static Activity pick(HomeActivity home, int menu, Class<? extends Activity> screen, int row) throws Exception {
        shadowOf(home).clickMenuItem(menu);
        // receiveResult is later handed this same intent, so it can be matched to the request
        // HomeActivity made.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, request.intent).setup().get();
        list(picker, R.id.rlCategories).findViewHolderForAdapterPosition(row).itemView.performClick();
        // Tapping a row must finish the picker, with its result already set.
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void pickedCategoryFiltersTheStoreAndIsCachedForOffline() throws Exception {
        HomeActivity home = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView store = list(home, R.id.rvLibraries);
        // Row 2 is the third category, and the picker reports it as "3" in the categoryId extra.
        Activity picker = pick(home, R.id.menuCategories, CategoryActivity.class, 2);
        assertEquals("3", shadowOf(picker).getResultIntent().getStringExtra("categoryId"));
        // The filtered store should hold four books. Waiting for row 1 as well ensures that row is
        // bound before its title is read.
        waitFor(() -> store.getAdapter().getItemCount() == 4 && store.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Grace at Home", text(store, 1, R.id.tvBookName));

        // offline reports a disconnected Wi-Fi network. A new CategoryActivity is then expected to
        // show three cached categories, with Family in row 2.
        offline(RuntimeEnvironment.getApplication());
        RecyclerView cached = list(Robolectric.setupActivity(CategoryActivity.class), R.id.rlCategories);
        assertEquals(3, cached.getAdapter().getItemCount());
        assertEquals("Family", text(cached, 2, R.id.tvCategory));
    }

    @Test
    public void pickedOrganisationFiltersTheStore() throws Exception {
        HomeActivity home = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView store = list(home, R.id.rvLibraries);
        Activity picker = pick(home, R.id.menuOrganisations, OrganisationActivity.class, 1);
        assertEquals("2", shadowOf(picker).getResultIntent().getStringExtra("organisationId"));
        // The organisation at row 1 filters the store to five books; row 1 must be bound before
        // its title is checked.
        waitFor(() -> store.getAdapter().getItemCount() == 5 && store.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Parables Today", text(store, 1, R.id.tvBookName));
    }

    @Test
    public void rejectedTokenSendsThePickerToSignIn() throws Exception {
        Data user = login("anna@example.com", "anna123", "screens");
        // The altered token is expected to make the server refuse the picker's request. The user
        // is placed in HomeActivity's static field before the picker starts.
        user.setToken("expired");
        HomeActivity.user = user;
        Activity picker = Robolectric.setupActivity(CategoryActivity.class);
        assertEquals(MainActivity.class.getName(), next(picker).getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
