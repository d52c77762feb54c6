/*
 * Shows a list of organisations, taken from the server when the device is online and from the
 * local store otherwise. Online, getOrganisations sends a Retrofit call carrying the logged-in
 * user's bearer token. A reply with status 1 first clears the stored organisations on a background
 * thread, then stores the new ones and binds them through setAdapter. Offline, an observer on the
 * view model's list wraps each list it receives in an OrganisationProp and binds that instead. A
 * non-200 reply sends the user to MainActivity and closes this screen, and HomeActivity.user must
 * already hold a user when this screen opens online.
 */
package com.user.goshenwells.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.adapter.OrganisationAdapter;
import com.user.goshenwells.database.viewmodel.OrganisationViewModel;
import com.user.goshenwells.extra.Constants;
import com.user.goshenwells.models.organisation.DatumOrganisation;
import com.user.goshenwells.models.organisation.OrganisationProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganisationActivity extends AppCompatActivity {
    /**
     * Created only on the online path in onCreate; it stays null offline, so getOrganisations may
     * be called only after that branch has set it.
     */
    private APIInterface apiInterface;

    private OrganisationViewModel mModel;

    ProgressBar progressbar;
    RecyclerView rlCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organisation);

        // Both paths need the view model: the offline path reads the stored list from it, and the
        // online path clears and refills that store.
        mModel = ViewModelProviders.of(this).get(OrganisationViewModel.class);

        progressbar = findViewById(R.id.progressbar);
        rlCategories = findViewById(R.id.rlCategories);

        // The source is chosen once per onCreate: online shows only the server reply, offline only
        // the stored rows.
        if (Constants.isNetworkConnected(OrganisationActivity.this)) {
            apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);
            getOrganisations();
        } else {
            // Called with the first stored list and again on each change while this activity is
            // started; every call wraps the list and rebuilds the adapter.
            Observer<List<DatumOrganisation>> observer = new Observer<List<DatumOrganisation>>() {
                @Override
                public void onChanged(@Nullable List<DatumOrganisation> organisations) {
                    OrganisationProp organisationProp = new OrganisationProp();
                    organisationProp.setData(organisations);
                    setAdapter(organisationProp);
                }
            };
            mModel.getOrganisations().observe(this, observer);
        }
    }

    /**
     * Replaces the list adapter on each call, whether the data came from the cache or from the
     * server. The divider is added once.
     */
    public void setAdapter(OrganisationProp organisationProp) {
        rlCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (rlCategories.getItemDecorationCount() == 0)
            rlCategories.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        OrganisationAdapter adapter = new OrganisationAdapter(organisationProp, this);
        rlCategories.setAdapter(adapter);
    }

    public void getOrganisations() {
        showProgress();
        Call<OrganisationProp> organisationCall;

        organisationCall = apiInterface.getOrganisations();

        organisationCall.enqueue(new Callback<OrganisationProp>() {
            @Override
            public void onResponse(Call<OrganisationProp> call, Response<OrganisationProp> response) {
                hideProgress();
                // Only exactly 200 counts as success; any other code, such as 401 or 500, sends
                // the user to MainActivity instead of showing an error.
                if (response.code() == 200) {
                    OrganisationProp organisationProp = response.body();
                    if (organisationProp.getStatus() == 1) {
                        // Deleting in doInBackground and inserting in onPostExecute keeps the
                        // order: the old rows are gone before the new ones go in, so the fresh
                        // list isn't wiped.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                mModel.deleteOrganisations();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                mModel.insert(organisationProp.getData());
                                // The list is bound from the reply itself, not read back from the
                                // store.
                                setAdapter(organisationProp);
                            }
                        }.execute();
                    } else {
                        Toast.makeText(OrganisationActivity.this, "Unable To Fetch Organisations", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(OrganisationActivity.this, MainActivity.class));
                    // Finishing removes this screen from the back stack, so back from MainActivity
                    // doesn't return to it.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<OrganisationProp> call, Throwable t) {
                // A network failure hides the progress bar and says so; the list stays empty.
                hideProgress();
                Toast.makeText(OrganisationActivity.this, "Unable To Fetch Organisations", Toast.LENGTH_SHORT).show();
                Log.e("#failure", t.getLocalizedMessage());
            }
        });
    }

    public void showProgress() {
        progressbar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressbar.setVisibility(View.GONE);
    }
}
