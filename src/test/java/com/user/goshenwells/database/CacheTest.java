/*
 * Checks that each Room-backed view model stores rows, serves them through LiveData and clears
 * them. await observes a LiveData and idles the main looper until the predicate holds on the
 * latest value, for up to about two seconds. Deletes go through inBackground because Room refuses
 * queries on the main thread. The library and store reads depend on the static
 * HomeActivity.currentType and subType, which are set before each read. Those tests also show that
 * deleteBooks removes only rows of the current type, or type and subtype.
 */
package com.user.goshenwells.database;

import static android.os.Looper.getMainLooper;
import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.database.viewmodel.*;
import com.user.goshenwells.models.category.DatumCategory;
import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.models.mylibrary.Datum;
import com.user.goshenwells.models.organisation.DatumOrganisation;
import com.user.goshenwells.models.webstore.DatumWebStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts each test on an empty database: other tests leave rows in the caches. */
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    private static <T> void await(LiveData<T> data, Predicate<T> done) throws Exception {
        boolean[] ok = {false};
        // Each emission overwrites ok, so only the latest value counts: an earlier match followed
        // by a failing value leaves ok false.
        Observer<T> observer = v -> ok[0] = done.test(v);
        data.observeForever(observer);
        // 200 rounds of a 10 ms sleep plus a looper idle give Room's background query time to
        // finish and post its result.
        for (int i = 0; i < 200 && !ok[0]; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // observeForever has no lifecycle to end it, so the observer is removed explicitly to keep
        // it from reacting to later emissions.
        data.removeObserver(observer);
        assertTrue(ok[0]);
    }

    @Test
    public void userIsKeptAndCleared() throws Exception {
        UserViewModel model = new UserViewModel(app);
        Data user = new Data();
        user.setId("7");
        model.insert(user);
        await(model.getUser(), u -> u != null && "7".equals(u.getId()));
        // A count of 1 shows that the insert added exactly one row.
        await(model.getCount(), c -> c == 1);
        // deleteUser runs a Room query, so it goes through inBackground to stay off the main
        // thread.
        inBackground(model::deleteUser);
        await(model.getUser(), u -> u == null);
    }

    @Test
    public void libraryIsKeptAndClearedByType() throws Exception {
        MyLibraryViewModel model = new MyLibraryViewModel(app);
        Datum recent = new Datum(), purchased = new Datum();
        recent.setType("recent");
        recent.setBookId(5);
        purchased.setType("purchased");
        model.insert(Arrays.asList(recent, purchased));
        // The test expects getBooks to return only rows whose type equals
        // HomeActivity.currentType, so only the recent row with book id 5 matches.
        HomeActivity.currentType = "recent";
        await(model.getBooks(), l -> l.size() == 1 && l.get(0).getBookId() == 5);
        inBackground(model::deleteBooks);
        await(model.getBooks(), List::isEmpty);
        // The purchased row must survive deleteBooks, which is expected to clear only the type
        // that was current.
        HomeActivity.currentType = "purchased";
        await(model.getBooks(), l -> l.size() == 1);
    }

    @Test
    public void storeIsKeptAndClearedByTypeAndSubType() throws Exception {
        WebStoreViewModel model = new WebStoreViewModel(app);
        DatumWebStore paid = new DatumWebStore(), free = new DatumWebStore();
        paid.setType("recent");
        paid.setBookType("paid");
        paid.setBookName("A");
        free.setType("recent");
        free.setBookType("free");
        model.insert(Arrays.asList(paid, free));
        HomeActivity.currentType = "recent";
        // Both rows share the type "recent", so subType alone separates them; with "paid" only
        // book A matches.
        HomeActivity.subType = "paid";
        await(model.getBooks(), l -> l.size() == 1 && "A".equals(l.get(0).getBookName()));
        inBackground(model::deleteBooks);
        await(model.getBooks(), List::isEmpty);
        // The free row is expected to remain, because deleteBooks cleared only the paid subtype.
        HomeActivity.subType = "free";
        await(model.getBooks(), l -> l.size() == 1);
    }

    @Test
    public void categoriesAreKeptAndCleared() throws Exception {
        CategoryViewModel model = new CategoryViewModel(app);
        DatumCategory row = new DatumCategory();
        row.setCategoryName("Poetry");
        model.insert(Collections.singletonList(row));
        await(model.getCategories(), l -> l.size() == 1 && "Poetry".equals(l.get(0).getCategoryName()));
        inBackground(model::deleteCategories);
        // After clearing, the LiveData must emit an empty list; a null value would make
        // List::isEmpty throw inside the observer.
        await(model.getCategories(), List::isEmpty);
    }

    @Test
    public void organisationsAreKeptAndCleared() throws Exception {
        OrganisationViewModel model = new OrganisationViewModel(app);
        DatumOrganisation row = new DatumOrganisation();
        row.setOrganisationName("Church");
        model.insert(Collections.singletonList(row));
        await(model.getOrganisations(), l -> l.size() == 1 && "Church".equals(l.get(0).getOrganisationName()));
        inBackground(model::deleteOrganisations);
        await(model.getOrganisations(), List::isEmpty);
    }
}
