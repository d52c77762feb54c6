package com.user.goshenwells.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. Every address comes from the setting backend.url (a system
 * property), which points at the server on this machine.
 */
public class APIClient {
    public static final String baseUrl = System.getProperty("backend.url", "http://localhost:8080/");
    public static final String imagebaseUrl = baseUrl + "files/";

    public static Retrofit getClient() {
        return build(baseUrl + "api/", new OkHttpClient());
    }

    public static Retrofit getClientWithToken(String token) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", token).build())).build();
        return build(baseUrl + "api/", client);
    }

    public static Retrofit getCountryCodeClient() {
        return build(baseUrl + "country/", new OkHttpClient());
    }

    public static Retrofit getClientCurrency() {
        return build(baseUrl + "currency/", new OkHttpClient());
    }

    // Callbacks run on the main thread, as Retrofit does on a device.
    private static Retrofit build(String url, OkHttpClient client) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(url).client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
