/*
 * Calls the APIInterface methods directly, without screens. api(null) is used for registration,
 * social login and password reset. A logged-in user's api is used for purchase, vouchers, library
 * listing, search, removal, reminder time and logout. The calls run in order within one test
 * because each relies on what earlier ones stored. The last call checks that the same token is
 * refused with HTTP 401 after logout.
 */
package com.user.goshenwells.retrofit;

import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.models.mylibrary.Datum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @Test
    public void accountAndBookCalls() throws Exception {
        String email = newAccount();
        // Expects status 0, the backend's duplicate-email answer, because newAccount has already
        // registered this address.
        assertEquals(0, api(null).getRegRes(email, "pw", "T", "U", "", "android", "normal", "0", "0").execute().body().getStatus());
        // A random socialId and email match no user, so the social login creates one and signs in,
        // which must yield a non-empty token.
        String other = UUID.randomUUID().toString();
        assertFalse(api(null).getSocialLoginRes(other + "@example.com", other, "S", "L", "", "android", "s1", "Phone")
                .execute().body().getData().getToken().isEmpty());
        assertEquals(1, api(null).getForgetPassRes(email).execute().body().getStatus());
        assertEquals(0, api(null).getForgetPassRes("nobody@example.com").execute().body().getStatus());

        Data user = login(email, "pw", "calls");
        APIInterface api = api(user);
        String id = user.getId();
        // Buying book 1 and redeeming GOSHEN7 for book 7 both add a library row, since in the stub
        // a valid voucher falls through into the purchase case. The WRONG code matches no voucher
        // and gets 0.
        assertEquals(1, api.purchase("1", id).execute().body().getStatus());
        assertEquals(1, api.applyVoucher("7", id, "GOSHEN7").execute().body().getStatus());
        assertEquals(0, api.applyVoucher("4", id, "WRONG").execute().body().getStatus());
        // The library comes back highest book id first, so 7 precedes 1. ids keeps the list order,
        // so the order is asserted too.
        assertEquals(Arrays.asList(7, 1), ids(api.getLibraries("", "", "1", id, "").execute().body().getData()));
        // "Faith for Young Hearts" also matches but is not in the library
        assertEquals(Arrays.asList(1), ids(api.searchBooks(id, "library", "", "1", "", "", "faith").execute().body().getData()));
        // Removing book 1 drops its library row, leaving only book 7 for the next listing.
        assertEquals(1, api.deleteBook(id, "1").execute().body().getStatus());
        assertEquals(Arrays.asList(7), ids(api.getLibraries("", "", "1", id, "").execute().body().getData()));
        assertEquals("08:30", api.notiGetData("7", id, "08:30", "UTC").execute().body().getReminder_time());

        // Logout removes the "calls" device row but does not add its token to the revoked set. The
        // next call therefore finds no device for the token and gets 401 rather than status -2.
        assertEquals(1, api.logOut(id, "calls").execute().body().getStatus());
        assertEquals(401, api.getLibraries("", "", "1", id, "").execute().code());
    }

    private static List<Integer> ids(List<Datum> books) {
        return books.stream().map(Datum::getBookId).collect(Collectors.toList());
    }
}
