/*
 * Shows the paid web store book list in a RecyclerView. When online, the list comes from the API
 * and is cached through the view model; offline, the cached rows are used instead. Before any list
 * is shown, setAdapter connects a Play Billing client stored in HomeActivity.client, and ApiCall
 * then looks up the device's country and a pound-based exchange rate. The adapter's buy clicks
 * come back through onBuyClick, which queries the SKU and launches the billing flow on that same
 * shared client. Failed requests and a status of -2 delete the local user and send the app back to
 * MainActivity.
 */
package com.user.goshenwells.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.FacebookSdk;
import com.user.goshenwells.R;
import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.activity.MainActivity;
import com.user.goshenwells.adapter.WebStoreAdapter;
import com.user.goshenwells.database.viewmodel.WebStoreViewModel;
import com.user.goshenwells.extra.Constants;
import com.user.goshenwells.models.webstore.BooksProp;
import com.user.goshenwells.models.webstore.DatumWebStore;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import java.util.Currency;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's click callback; the adapter receives minstance as its listener, so buy
 * taps on rows land in onBuyClick.
 */
public class Webstore extends Fragment implements WebStoreAdapter.OnItemClickListener {
    /**
     * Set on every onCreateView, so getInstance returns the most recently created view's fragment,
     * or null before the first one.
     */
    private static Webstore minstance;

    RecyclerView rvLibraries;

    /**
     * page starts at 1 and is sent as the string "1" in the first getBooks request.
     */
    public int page = 1, searchPage = 1;
    ProgressBar pbDownload;
    TextView tvNoBookFound;
    public WebStoreAdapter webStoreAdapter;
    View view;
    APIInterface apiInterface;
    /**
     * Cached store rows; created in onCreateView before init, so getBooks and booksObserver can
     * rely on it being set.
     */
    private WebStoreViewModel mModel;

    public static Webstore getInstance() {
        return minstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_webstore, container, false);
        // Scoped to this fragment, so the same view model instance survives view recreation while
        // the fragment lives.
        mModel = ViewModelProviders.of(Webstore.this).get(WebStoreViewModel.class);
        // Assigned before any request starts, so the adapters built in ApiCall's callbacks always
        // get a non-null listener.
        minstance = this;
        init();
        ((HomeActivity) getActivity()).showToolbar();
        ((HomeActivity) getActivity()).setRecent();
        ((HomeActivity) getActivity()).setPaid();
        // These static HomeActivity fields are the arguments of the request below; currentType is
        // also stamped on each cached row.
        HomeActivity.currentType = "recent";
        HomeActivity.subType = "paid";
        HomeActivity.searchId = "";
        // Offline, the cached rows from the view model are shown instead, observed for as long
        // as this view lives.
        if (Constants.isNetworkConnected(getContext()))
            getBooks(HomeActivity.subType, HomeActivity.currentType, page + "",
                    HomeActivity.user.getId(), HomeActivity.searchId);
        else
            mModel.getBooks().observe(getViewLifecycleOwner(), booksObserver);
        return view;
    }

    public void init() {
        rvLibraries = view.findViewById(R.id.rvLibraries);
        tvNoBookFound = view.findViewById(R.id.tvNoBookFound);
        // Both getBooks and searchWebstore enqueue through this client, so init must run before
        // either; it carries the signed-in user's bearer token.
        apiInterface = APIClient.getClientWithToken("Bearer " + HomeActivity.user.getToken()).create(APIInterface.class);
    }

    /**
     * Loads one page of books. On 200 it replaces the cached rows and shows the list; other codes
     * end the session; a transport failure shows the empty message.
     */
    public void getBooks(String subCat, String type, String now_page, String user_id, String id) {
        apiInterface.getBooks(subCat, type, now_page, user_id, id).enqueue(new Callback<BooksProp>() {
            @Override
            public void onResponse(Call<BooksProp> call, Response<BooksProp> response) {
                if (response.code() == 200) {
                    BooksProp booksProp = response.body();

                    // An empty page leaves the existing cache as it is and only swaps the list for
                    // the "no book" text.
                    if (booksProp.getData().size() == 0) {
                        tvNoBookFound.setVisibility(View.VISIBLE);
                        rvLibraries.setVisibility(View.GONE);
                    } else {

                        tvNoBookFound.setVisibility(View.GONE);
                        rvLibraries.setVisibility(View.VISIBLE);
                        // The delete runs on a background thread. onPostExecute runs on the main
                        // thread only after it finishes, so old rows are cleared before the new
                        // ones are inserted.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                mModel.deleteBooks();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void voids) {
                                super.onPostExecute(voids);

                                // For example, with type "recent", every row of the page is saved
                                // as a "recent" row, so cached rows keep the category they were
                                // fetched for.
                                for (int i = 0; i < booksProp.getData().size(); i++) {
                                    booksProp.getData().get(i).setType(type);
                                }
                                mModel.insert(booksProp.getData());
                                setAdapter(booksProp);
                            }

                        }.execute();
                    }
                } else if (getActivity() != null) {
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            ((HomeActivity) getActivity()).mModel.deleteUser();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void voids) {
                            super.onPostExecute(voids);
                            startActivity(new Intent(getContext(), MainActivity.class));
                            getActivity().finish();
                        }

                    }.execute();
                }
            }

            @Override
            public void onFailure(Call<BooksProp> call, Throwable t) {
                // The callback can arrive after the fragment is detached; returning early avoids
                // casting a null activity.
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
                tvNoBookFound.setVisibility(View.VISIBLE);
                rvLibraries.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new billing client on each call and replaces the static one that loadSKUs uses. The
     * list is only bound once billing reports OK and the currency lookups in ApiCall finish, so
     * rows appear after two more network round trips.
     */
    public void setAdapter(BooksProp booksProp) {
        if (getActivity() == null) {
            return;
        }
        Log.e("@@@@@", "webstore .java");
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // The application-wide context is used so the toast can show even when this
                    // fragment is no longer attached.
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
                } else {
                    // Handle any other error codes.
                    Toast.makeText(FacebookSdk.getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HomeActivity.client = BillingClient.newBuilder(getActivity())
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
        HomeActivity.client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup continues to ApiCall; any other result leaves the list
                // without an adapter from this call.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    ApiCall(booksProp);

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects with the same listener, so a later successful setup calls ApiCall
                // again and rebuilds the adapter.
                HomeActivity.client.startConnection(this);
            }
        });
    }

    /**
     * Chains two requests: a country lookup, then a rate from pounds into that country's currency.
     * Every failure path ends in the same adapter setup with rate 1 and the pound sign.
     */
    private void ApiCall(BooksProp booksProp) {
        Call<ResponseBody> call = APIClient.getCountryCodeClient().create(APIInterface.class).getCountry();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Falls back to the UK when the country lookup fails
                String iso = "GB";
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    iso = jsonObject.getString("countryCode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A locale with an empty language and only the region set gives that country's
                // currency, e.g. "US" gives "USD", and the fallback "GB" gives "GBP".
                Locale loc = new Locale("", iso);
                Currency currency = Currency.getInstance(loc);
                String currencyCode = currency.getCurrencyCode();
                // The pair key is built as "GBP_" plus the local code, e.g. "GBP_USD", and the
                // same key is read back from the response below.
                Call<ResponseBody> call1 = APIClient.getClientCurrency().create(APIInterface.class).
                        getCurrencies("GBP_" + currencyCode, "YOUR_CURRENCY_API_KEY", "ultra");
                call1.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // For example, a reply of {"GBP_USD": 1.25} gives rate 1.25. That rate
                            // goes to the adapter with the symbol of USD for the default locale.
                            double rate = jsonObject.getDouble("GBP_" + currencyCode);

                            Currency instance = Currency.getInstance(currencyCode);
                            webStoreAdapter = new WebStoreAdapter(getActivity(), booksProp, rate,
                                    instance.getSymbol(), minstance);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rvLibraries.setLayoutManager(layoutManager);
                            rvLibraries.setItemAnimator(new DefaultItemAnimator());
                            rvLibraries.setAdapter(webStoreAdapter);
                        } catch (Exception e) {
                            webStoreAdapter = new WebStoreAdapter(getActivity(), booksProp,
                                    1, "\u00a3", minstance);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rvLibraries.setLayoutManager(layoutManager);
                            rvLibraries.setItemAnimator(new DefaultItemAnimator());
                            rvLibraries.setAdapter(webStoreAdapter);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure on the rate request uses the same fallback as a
                        // parse failure.
                        webStoreAdapter = new WebStoreAdapter(getActivity(), booksProp,
                                1, "\u00a3", minstance);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        rvLibraries.setLayoutManager(layoutManager);
                        rvLibraries.setItemAnimator(new DefaultItemAnimator());
                        rvLibraries.setAdapter(webStoreAdapter);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // If the country request itself fails, the rate request is never sent and the list
                // is shown in pounds at rate 1.
                webStoreAdapter = new WebStoreAdapter(getActivity(), booksProp,
                        1, "\u00a3", minstance);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rvLibraries.setLayoutManager(layoutManager);
                rvLibraries.setItemAnimator(new DefaultItemAnimator());
                rvLibraries.setAdapter(webStoreAdapter);
            }
        });
    }

    /**
     * Subscribes the cache observer again; it uses the view lifecycle owner, so it is only valid
     * while this fragment's view exists.
     */
    public void observe() {
        mModel.getBooks().observe(getViewLifecycleOwner(), booksObserver);
    }

    /**
     * Created with the fragment and shared by onCreateView and observe(). Each change in the
     * cached list rebuilds the billing client and the currency lookup through setAdapter.
     */
    Observer<List<DatumWebStore>> booksObserver = new Observer<List<DatumWebStore>>() {
        @Override
        public void onChanged(@Nullable List<DatumWebStore> datum) {

            if (datum.size() == 0) {
                tvNoBookFound.setVisibility(View.VISIBLE);
                rvLibraries.setVisibility(View.GONE);
            } else {

                tvNoBookFound.setVisibility(View.GONE);
                rvLibraries.setVisibility(View.VISIBLE);
                // The cached rows are wrapped in a new BooksProp so that the offline path goes
                // through the same setAdapter route as network results.
                BooksProp booksProp = new BooksProp();
                booksProp.setData(datum);
                setAdapter(booksProp);

            }
        }
    };


    /**
     * Runs a filtered search for the given page. It shows HomeActivity's progress indicator until
     * a response or failure arrives, then shows the results or the empty message.
     */
    public void searchWebstore(String query, String category, String subject, String filter_condition, String filter_language, String now_page, String userId) {
        ((HomeActivity) getActivity()).showProgress();
        apiInterface.searchBooksWebStore(userId, category, subject, now_page, filter_condition, filter_language, query).enqueue(new Callback<BooksProp>() {
            @Override
            public void onResponse(Call<BooksProp> call, Response<BooksProp> response) {
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
                if (response.code() == 200) {
                    // A status of -2 is the device-limit case. After the long toast, it runs the
                    // same user delete and return to MainActivity as a failed request.
                    if (response.body().getStatus() == -2) {
                        Toast.makeText(getContext(), "Sorry, You have reached the maximum number of devices. Please log on using one of the registered devices, go to settings and then manage your devices.", Toast.LENGTH_LONG).show();
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                ((HomeActivity) getActivity()).mModel.deleteUser();
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void voids) {
                                super.onPostExecute(voids);
                                startActivity(new Intent(getContext(), MainActivity.class));
                                getActivity().finish();
                            }

                        }.execute();
                    } else {
                        // Search results are shown but not written to the cache, unlike getBooks,
                        // so the offline list still holds the last page loaded by getBooks.
                        BooksProp booksProp = response.body();
                        if (booksProp.getData().size() == 0) {
                            tvNoBookFound.setVisibility(View.VISIBLE);
                            rvLibraries.setVisibility(View.GONE);
                        } else {
                            tvNoBookFound.setVisibility(View.GONE);
                            rvLibraries.setVisibility(View.VISIBLE);
                            setAdapter(booksProp);
                        }
                    }
                } else {
                    // A non-200 code on search also clears the stored user and returns to
                    // MainActivity. The activity was already checked at the top of this callback.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            ((HomeActivity) getActivity()).mModel.deleteUser();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void voids) {
                            super.onPostExecute(voids);
                            startActivity(new Intent(getContext(), MainActivity.class));
                            getActivity().finish();
                        }

                    }.execute();
                }
            }

            @Override
            public void onFailure(Call<BooksProp> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                ((HomeActivity) getActivity()).hideProgress();
                tvNoBookFound.setVisibility(View.VISIBLE);
                rvLibraries.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Requests in-app product details for the given SKU ids on the shared client, then starts the
     * purchase for the first result. The outcome arrives in the purchase listener that setAdapter
     * attached to that client.
     */
    private void loadSKUs(List<String> listSkuItem) {
        if (HomeActivity.client.isReady()) {
            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
            skuDetailsParamsBuilder.setSkusList(listSkuItem).setType(BillingClient.SkuType.INAPP);
            Log.e("###", "onSkuDetailsBHarr");

            HomeActivity.client.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

                    Log.e("###", "onSkuDetailsResponse" + billingResult);

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        if (list != null && list.size() > 0) {

                            // Only the first returned product is bought, even if the list holds
                            // several ids.
                            SkuDetails skuDetails = list.get(0);
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            // The billing library shows its purchase screen over the host
                            // activity; its result is reported to purchasesUpdatedListener, not
                            // returned here.
                            HomeActivity.client.launchBillingFlow(getActivity(), billingFlowParams);
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(FacebookSdk.getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            // While the client is still connecting or has disconnected, no query is made and the
            // user is asked to retry.
            Toast.makeText(FacebookSdk.getApplicationContext(), "Billing client is not ready. Please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBuyClick(int position, List<String> skuList) {
        loadSKUs(skuList);
    }

}
