/*
 * Drives the app screen by screen. Each pass prints the current activity, fills and clicks the
 * sign-in form if one is shown, then waits until that activity starts another or raises a toast. A
 * started intent becomes the next activity, found by its class name; a toast ends the run with its
 * text. The loop stops at the first screen holding rvLibraries, which is printed once its rows
 * appear. print walks the view tree depth first and outputs only visible, non-empty text.
 */
package com.user.goshenwells;

import static com.user.goshenwells.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.user.goshenwells.activity.SplashActivity;
import com.user.goshenwells.retrofit.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import backend.BackendServer;

/**
 * The app's start in its host here (not a test): launches SplashActivity against the backend
 * stand-in, signs in with -Demail and -Dpassword, and prints what each screen it reaches shows.
 * Run: mvn test -Dtest=AppStart -Demail=anna@example.com -Dpassword=anna123
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server listens on the port in APIClient.baseUrl, so it follows the backend.url
        // property; with the default address the port is 8080.
        BackendServer.start(URI.create(APIClient.baseUrl).getPort());
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        while (screen.findViewById(R.id.rvLibraries) == null) {
            print(screen);
            // Only a screen with btnLogin receives credentials, and unset email or password
            // properties become empty strings.
            if (screen.findViewById(R.id.btnLogin) != null) {
                ((EditText) screen.findViewById(R.id.etEmail)).setText(System.getProperty("email", ""));
                ((EditText) screen.findViewById(R.id.etPassword)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.btnLogin).performClick();
            }
            Activity current = screen;
            // A lambda can capture only effectively final locals. A one-element array therefore
            // lets the lambda hand back the intent it finds, and current copies screen because
            // screen is reassigned.
            Intent[] next = new Intent[1];
            // waitFor idles the main looper in 20 ms steps for up to 250 tries, and fails the run
            // if neither an activity start nor a toast appears.
            waitFor(() -> (next[0] = shadowOf(current).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
            if (next[0] == null) {
                System.out.println("  refused: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // The next screen is built from the started intent itself, so it receives that
            // intent's extras.
            screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
        ViewGroup list = screen.findViewById(R.id.rvLibraries);
        // The list counts as settled once it is hidden or has any child; otherwise waitFor fails
        // after its retries.
        waitFor(() -> list.getVisibility() != View.VISIBLE || list.getChildCount() > 0);
        print(screen);
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
