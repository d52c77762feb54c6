/*
 * Exercises the devices screen in HomeActivity. One test checks that the list shown online is
 * shown again from the cache after going offline. The other checks that a row disappears only when
 * the backend accepts the deletion. Each test starts from fresh() state and logs in to get a user,
 * then drives the RecyclerView while waitFor polls until asynchronous loading has bound the rows.
 */
package com.user.goshenwells.fragments;

import static com.user.goshenwells.TestSupport.*;
import static com.user.goshenwells.fragments.BookMarksTest.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.models.login.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @Test
    public void listsFromServerThenFromCacheOffline() throws Exception {
        HomeActivity activity = home(login("anna@example.com", "anna123", "screens"));
        RecyclerView online = show(activity, R.id.menuDevices);
        waitFor(() -> online.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Anna's tablet", text(online, 0, R.id.tvDeviceName));
        // The online row count is taken before going offline so the cached list can be compared
        // with it. The wait below needs both that count and a bound first row, since an adapter
        // can exist before its rows are laid out.
        int rows = online.getAdapter().getItemCount();
        offline(activity);
        RecyclerView cached = show(activity, R.id.menuDevices);
        waitFor(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == rows
                && cached.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Anna's tablet", text(cached, 0, R.id.tvDeviceName));
    }

    @Test
    public void deleteRemovesRowOnlyWhenServerAgrees() throws Exception {
        String email = newAccount();
        Data user = login(email, "pw", "d1");
        // Three logins with different third arguments are expected to create three device rows,
        // which is also the backend stub's default limit (backend.deviceLimit, 3), so none is
        // refused.
        login(email, "pw", "d2");
        login(email, "pw", "d3");
        RecyclerView rv = show(home(user), R.id.menuDevices);
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // the third device is removed on another device first
        api(user).deleteDevice(user.getId(), api(user).getDevices(user.getId()).execute().body().getData().get(2).getId()).execute();
        // The third row's device was already deleted on the server, so this delete gets status 0
        // and the row must stay with a toast. Deleting row 1 afterwards succeeds, leaving two rows
        // on screen and one device on the server.
        delete(rv, 2);
        waitFor(() -> "Unable To Delete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rv.getAdapter().getItemCount());
        delete(rv, 1);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(1, api(user).getDevices(user.getId()).execute().body().getData().size());
    }
}
