/*
 * Static fields carry the signed-in user and the current search state to other screens and
 * fragments; each onCreate or pick overwrites them. Menu items either swap the fragment in the
 * container or start a picker for a result. A keyboard search and a returned pick both act only
 * when the Webstore fragment is the one shown, found through store(); otherwise they are ignored.
 */
package com.user.goshenwells.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.user.goshenwells.R;
import com.user.goshenwells.database.viewmodel.UserViewModel;
import com.user.goshenwells.fragments.BookMarks;
import com.user.goshenwells.fragments.Devices;
import com.user.goshenwells.fragments.Webstore;
import com.user.goshenwells.models.login.Data;

/**
 * Home screen of a signed-in user: the toolbar, a search field, and the fragment chosen from the
 * menu, the Webstore first. The user arrives as the "currentUser" extra.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request codes for the two pickers; any result whose code is not PICK_CATEGORY is read as an
     * organisation pick.
     */
    public static final int PICK_CATEGORY = 1, PICK_ORGANISATION = 2;

    public static Data user;
    /**
     * subType is read in this class but never assigned here; searchId keeps the last pick until
     * another pick replaces it.
     */
    public static String currentType, subType, searchId;
    public static BillingClient client;

    public UserViewModel mModel;
    Toolbar toolbar;
    TextView tvRecent, tvPaid;
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        user = (Data) getIntent().getSerializableExtra("currentUser");
        mModel = ViewModelProviders.of(this).get(UserViewModel.class);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvRecent = findViewById(R.id.tvRecent);
        tvPaid = findViewById(R.id.tvPaid);
        progressbar = findViewById(R.id.progressbar);
        EditText etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false lets the keyboard handle other actions. A search typed while another
            // fragment is shown does nothing.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || store() == null) {
                return false;
            }
            // Starts from page "1" with the typed text, the current subType and searchId, and the
            // user's id; empty strings fill the other arguments.
            store().searchWebstore(v.getText().toString(), "", subType, "", searchId, "1", user.getId());
            return true;
        });
        // After recreation the fragment manager restores the shown fragment, and replacing it here
        // would lose it.
        if (savedInstanceState == null) {
            show(new Webstore());
        }
    }

    void show(Fragment fragment) {
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous fragment. The commit runs later, so store() does not see the new fragment at
        // once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuStore) {
            show(new Webstore());
        } else if (id == R.id.menuCategories) {
            startActivityForResult(new Intent(this, CategoryActivity.class), PICK_CATEGORY);
        } else if (id == R.id.menuOrganisations) {
            startActivityForResult(new Intent(this, OrganisationActivity.class), PICK_ORGANISATION);
        } else if (id == R.id.menuBookmarks) {
            show(new BookMarks());
        } else if (id == R.id.menuDevices) {
            show(new Devices());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A picked category or organisation becomes the search id, and the store list is fetched
     * again with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, an empty result or a hidden store discards the pick and leaves
        // currentType and searchId as they were.
        if (resultCode != RESULT_OK || data == null || store() == null) {
            return;
        }
        if (requestCode == PICK_CATEGORY) {
            currentType = "category";
            searchId = data.getStringExtra("categoryId");
        } else {
            currentType = "organisation";
            searchId = data.getStringExtra("organisationId");
        }
        // Reloads from page "1", filtered by the picked id.
        store().getBooks(subType, currentType, "1", user.getId(), searchId);
    }

    /** The store fragment when it is the one shown, else null. */
    Webstore store() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
        return shown instanceof Webstore ? (Webstore) shown : null;
    }

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void setRecent() {
        // Only sets the colour; nothing in this class resets it.
        tvRecent.setTextColor(ContextCompat.getColor(this, R.color.chosen));
    }

    public void setPaid() {
        tvPaid.setTextColor(ContextCompat.getColor(this, R.color.chosen));
    }

    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }
}
