/*
 * Shows the signed-in user's bookmarks in a list. onCreateView picks the source once. When
 * connected, it builds a client carrying the user's token and calls getBookMarks; on status 1 that
 * empties the bookmark cache on a background thread, then stores the new rows and hands them to
 * setAdapter. When offline, it observes the cached rows and wraps each emitted list in a
 * BookMarksProp for setAdapter. Both paths read the static HomeActivity.user for its id and token,
 * and the progress calls cast the host to HomeActivity, so the fragment only works inside that
 * activity.
 */
package com.user.goshenwells.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.activity.MainActivity;
import com.user.goshenwells.adapter.BookMarkAdapter;
import com.user.goshenwells.database.viewmodel.BookMarkViewModel;
import com.user.goshenwells.extra.Constants;
import com.user.goshenwells.models.bookmarks.BookMarksProp;
import com.user.goshenwells.models.bookmarks.DatumBookMark;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's bookmarks. Online they are fetched and replace the cache; offline the cache is shown.
 */
public class BookMarks extends Fragment {
    /**
     * The list view, found in the shared activity_webstore layout that this fragment inflates.
     */
    RecyclerView rvLibraries;
    /**
     * Made visible only when the list being shown is empty.
     */
    TextView tvNoBookFound;
    /**
     * Retrofit service built around the user's token; it is assigned only on the online path and
     * stays null when the fragment starts offline.
     */
    APIInterface apiInterface;
    /**
     * Scoped to this fragment, and the only way the fragment reaches the cached bookmark rows.
     */
    private BookMarkViewModel mModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webstore, container, false);
        mModel = ViewModelProviders.of(BookMarks.this).get(BookMarkViewModel.class);
        rvLibraries = view.findViewById(R.id.rvLibraries);
        tvNoBookFound = view.findViewById(R.id.tvNoBookFound);
        if (Constants.isNetworkConnected(getContext())) {
            // The user's token is prefixed with "Bearer " before it goes to the client factory.
            apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);
            getBookMarks();
        } else {
            // With the fragment as lifecycle owner, the list keeps following the cache while the
            // fragment lives, and each change rebuilds the adapter from the newest list.
            mModel.getBookmarks().observe(this, new Observer<List<DatumBookMark>>() {
                @Override
                public void onChanged(@Nullable List<DatumBookMark> datum) {
                    // setAdapter expects the wrapper type, so the raw cached list goes into a
                    // fresh BookMarksProp whose status is left at 0.
                    BookMarksProp bookMarksProp = new BookMarksProp();
                    bookMarksProp.setData(datum);
                    setAdapter(bookMarksProp);
                }
            });
        }
        return view;
    }

    /**
     * The wrapped data list must not be null, since its size is read directly. A new layout
     * manager and adapter are made on every call rather than updating the old ones.
     */
    public void setAdapter(BookMarksProp bookMarksProp) {
        // Example: an empty list shows the no-books label, while a list of three hides it with
        // GONE, so it takes no space.
        tvNoBookFound.setVisibility(bookMarksProp.getData().size() == 0 ? View.VISIBLE : View.GONE);
        rvLibraries.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLibraries.setAdapter(new BookMarkAdapter(getActivity(), bookMarksProp));
    }

    /**
     * Needs apiInterface, which is set only on the online path of onCreateView, and a HomeActivity
     * host for showProgress.
     */
    public void getBookMarks() {
        ((HomeActivity) getActivity()).showProgress();
        // The request runs asynchronously and Retrofit delivers its callbacks on the main thread,
        // which is why they may touch views and the activity.
        apiInterface.getBookMarks(HomeActivity.user.getId()).enqueue(new Callback<BookMarksProp>() {
            @Override
            public void onResponse(Call<BookMarksProp> call, Response<BookMarksProp> response) {
                // The fragment may have been detached while the request ran; returning here avoids
                // using an activity that is no longer there.
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
                // Only HTTP 200 counts as an answer; any other code, for example 401, opens
                // MainActivity and finishes the current activity.
                if (response.code() == 200) {
                    BookMarksProp bookMarksProp = response.body();
                    // Inside a 200 reply, status 1 marks success; any other value leaves both the
                    // list and the cache as they were and shows a short toast.
                    if (bookMarksProp.getStatus() == 1) {
                        // The delete must finish before the insert, so the old rows are cleared
                        // rather than mixed with the new ones; inserting first would let the
                        // delete wipe the fresh rows.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                mModel.deleteBookmarks();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                // onPostExecute runs on the main thread after doInBackground
                                // returns, so the insert and the adapter build both happen after
                                // the cache is empty.
                                mModel.insert(bookMarksProp.getData());
                                setAdapter(bookMarksProp);
                            }
                        }.execute();
                    } else {
                        Toast.makeText(getContext(), "Unable To Fetch BookMarks", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<BookMarksProp> call, Throwable t) {
                // Same detach guard as in onResponse. A failed request only hides the progress: no
                // adapter is set and no message is shown.
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
            }
        });
    }
}
