/*
 * Lists the devices linked to the signed-in user. onCreateView chooses the source once. Online, it
 * builds a token-carrying client, and getDevices fetches by user id; on status 1 it clears the
 * device cache on a background thread before storing and showing the new rows. Offline, it
 * observes the cached rows and passes each emitted list straight to setAdapter. It reads the
 * static HomeActivity.user and casts its host to HomeActivity for the progress indicator, so it
 * works only inside that activity.
 */
package com.user.goshenwells.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.user.goshenwells.adapter.DevicesAdapter;
import com.user.goshenwells.database.viewmodel.DeviceViewModel;
import com.user.goshenwells.extra.Constants;
import com.user.goshenwells.models.deviceslist.DatumDevice;
import com.user.goshenwells.models.deviceslist.DeviceProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The devices the user is signed in on. Online they are fetched and replace the cache; offline the
 * cache is shown.
 */
public class Devices extends Fragment {
    /**
     * The list view, found in the shared activity_webstore layout; this screen has no empty-list
     * label.
     */
    RecyclerView rvLibraries;
    /**
     * Assigned only when onCreateView finds a network; it stays null offline.
     */
    APIInterface apiInterface;
    /**
     * Fragment-scoped access to the cached device rows.
     */
    private DeviceViewModel mModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webstore, container, false);
        mModel = ViewModelProviders.of(Devices.this).get(DeviceViewModel.class);
        rvLibraries = view.findViewById(R.id.rvLibraries);
        if (Constants.isNetworkConnected(getContext())) {
            // The token is sent as "Bearer " followed by the stored value.
            apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);
            getDevices();
        } else {
            // Keeps the list in step with the device table for as long as the fragment lives; each
            // emission replaces the adapter.
            mModel.getDevices().observe(this, new Observer<List<DatumDevice>>() {
                @Override
                public void onChanged(@Nullable List<DatumDevice> datum) {
                    setAdapter(datum);
                }
            });
        }
        return view;
    }

    /**
     * Takes the list directly, unlike the bookmarks screen's wrapper. With no empty label, an
     * empty list simply shows nothing. A new layout manager and adapter are built on every call.
     */
    public void setAdapter(List<DatumDevice> datum) {
        rvLibraries.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLibraries.setAdapter(new DevicesAdapter(getActivity(), datum));
    }

    /**
     * Must only run after the online branch has set apiInterface, and only while hosted by
     * HomeActivity.
     */
    public void getDevices() {
        ((HomeActivity) getActivity()).showProgress();
        // Enqueued rather than executed, so the UI thread is not blocked; callbacks come back on
        // the main thread.
        apiInterface.getDevices(HomeActivity.user.getId()).enqueue(new Callback<DeviceProp>() {
            @Override
            public void onResponse(Call<DeviceProp> call, Response<DeviceProp> response) {
                // Stops if the fragment was detached during the request, since later steps need
                // the activity.
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
                // Any HTTP code other than 200 sends the user to MainActivity and finishes this
                // activity.
                if (response.code() == 200) {
                    DeviceProp deviceProp = response.body();
                    // Status 1 is the only success value; anything else shows a toast and keeps
                    // the cached rows.
                    if (deviceProp.getStatus() == 1) {
                        // The cache is emptied first on a background thread, and the new rows are
                        // stored only afterwards, so the table ends up holding just this reply.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                mModel.deleteDevices();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                // Runs on the main thread once the delete is done; the same list
                                // is both stored and shown.
                                mModel.insert(deviceProp.getData());
                                setAdapter(deviceProp.getData());
                            }
                        }.execute();
                    } else {
                        Toast.makeText(getContext(), "Unable To Fetch Devices", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<DeviceProp> call, Throwable t) {
                // On failure the progress is hidden and nothing else changes: no list and no
                // message.
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
            }
        });
    }
}
