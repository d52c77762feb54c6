package com.user.goshenwells;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.goshenwells.activity.HomeActivity;
import com.user.goshenwells.database.AppDatabase.AppDatabase;
import com.user.goshenwells.models.login.Data;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What the app's tests share: the server, a bounded wait on the main looper, sign-in. */
public class TestSupport {
    /**
     * Starts the backend stand-in and gives the app a new, empty Room database: the singleton
     * outlives a test, and its LiveData would wake the activities of earlier tests.
     */
    public static void fresh() throws Exception {
        BackendServer.start(18080);
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
        inBackground(() -> AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables());
    }

    /** Runs Room work off the main thread, which Room requires, and waits for it. */
    public static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = done.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            met = done.getAsBoolean();
        }
        assertTrue(met);
    }

    /** The next activity that the given one starts. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static Data login(String email, String password, String device) throws Exception {
        return api(null).getLoginRes(email, password, device, "", "android", device).execute().body().getData();
    }

    /** Registers a new account, so a test that changes it touches no seeded data. */
    public static String newAccount() throws Exception {
        String email = UUID.randomUUID() + "@example.com";
        api(null).getRegRes(email, "pw", "T", "U", "", "android", "normal", "0", "0").execute();
        return email;
    }

    public static APIInterface api(Data user) {
        return (user == null ? APIClient.getClient() : APIClient.getClientWithToken("Bearer " + user.getToken())).create(APIInterface.class);
    }

    public static HomeActivity home(Data user) {
        return Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("currentUser", user)).setup().get();
    }

    public static String text(RecyclerView rv, int row, int view) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(view)).getText().toString();
    }

    public static void offline(Context context) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }
}
