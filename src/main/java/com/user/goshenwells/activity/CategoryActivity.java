/*
 * onCreate picks a path once, by the connectivity at start. The online path needs
 * HomeActivity.user to be set already, because its token signs the request. A non-200 reply sends
 * the user to sign-in, a status other than 1 only shows a toast and leaves the cache untouched,
 * and success clears the cache before inserting the new list and showing it. Offline, the cached
 * list is wrapped in a CategoryProp so that both paths share setAdapter.
 */
package com.user.goshenwells.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.adapter.CategoryAdapter;
import com.user.goshenwells.database.viewmodel.CategoryViewModel;
import com.user.goshenwells.extra.Constants;
import com.user.goshenwells.models.category.CategoryProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Category picker, as OrganisationActivity is for organisations: online it fetches the categories
 * and rewrites the cache, offline it shows the cache. A tap returns "categoryId".
 */
public class CategoryActivity extends AppCompatActivity {
    private APIInterface apiInterface;
    private CategoryViewModel mModel;
    ProgressBar progressbar;
    RecyclerView rlCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the organisation layout, so that layout must keep the progressbar and
        // rlCategories ids.
        setContentView(R.layout.activity_organisation);
        mModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        progressbar = findViewById(R.id.progressbar);
        rlCategories = findViewById(R.id.rlCategories);

        if (Constants.isNetworkConnected(this)) {
            apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);
            getCategories();
        } else {
            // The observer runs for each value the LiveData emits and rebuilds the adapter every
            // time.
            mModel.getCategories().observe(this, categories -> {
                CategoryProp categoryProp = new CategoryProp();
                categoryProp.setData(categories);
                setAdapter(categoryProp);
            });
        }
    }

    public void setAdapter(CategoryProp categoryProp) {
        rlCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The guard keeps repeated calls from stacking a second divider.
        if (rlCategories.getItemDecorationCount() == 0)
            rlCategories.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rlCategories.setAdapter(new CategoryAdapter(categoryProp, this));
    }

    public void getCategories() {
        // The bar is hidden again in both callbacks, whatever the outcome.
        progressbar.setVisibility(View.VISIBLE);
        apiInterface.getCategories().enqueue(new Callback<CategoryProp>() {
            @Override
            public void onResponse(Call<CategoryProp> call, Response<CategoryProp> response) {
                progressbar.setVisibility(View.GONE);
                // Any code other than 200 closes this screen and opens sign-in; body() is read
                // only after this check, for a 200 reply.
                if (response.code() != 200) {
                    startActivity(new Intent(CategoryActivity.this, MainActivity.class));
                    finish();
                } else if (response.body().getStatus() != 1) {
                    Toast.makeText(CategoryActivity.this, "Unable To Fetch Categories", Toast.LENGTH_SHORT).show();
                } else {
                    CategoryProp categoryProp = response.body();
                    // Clearing runs on a background thread. Insert and display wait in
                    // onPostExecute, on the main thread, until the delete has finished, so the
                    // delete cannot wipe the fresh rows.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            mModel.deleteCategories();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            // The adapter gets the server's list directly, not the cache read
                            // back.
                            mModel.insert(categoryProp.getData());
                            setAdapter(categoryProp);
                        }
                    }.execute();
                }
            }

            @Override
            public void onFailure(Call<CategoryProp> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                Log.e("#failure", t.getLocalizedMessage());
                Toast.makeText(CategoryActivity.this, "Unable To Fetch Categories", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
