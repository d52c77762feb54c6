/*
 * Covers the launch and sign-in flow through SplashActivity and MainActivity, with each test on a
 * fresh server and an empty database. signIn fills and submits the form and returns at once; the
 * tests then wait for a started intent or a toast. A successful sign-in stores the user, so a
 * second splash start skips sign-in and carries the same token to HomeActivity. A refused sign-in
 * stays on MainActivity. A reported newer version shows a dialog that must be accepted before the
 * splash moves on.
 */
package com.user.goshenwells.activity;

import static com.user.goshenwells.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.user.goshenwells.R;
import com.user.goshenwells.models.login.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        fresh();
    }

    @After
    public void tearDown() {
        // setLatestVersionForTest is static, so clearing it stops a forced version from carrying
        // into later tests.
        AppUpdaterUtils.setLatestVersionForTest(null);
    }

    static MainActivity signIn(String email, String password) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((EditText) main.findViewById(R.id.etEmail)).setText(email);
        ((EditText) main.findViewById(R.id.etPassword)).setText(password);
        // The click only starts the sign-in. The response is delivered later on the main looper,
        // which callers drive through next or waitFor.
        main.findViewById(R.id.btnLogin).performClick();
        return main;
    }

    @Test
    public void launcherWithoutUserOpensSignIn() throws Exception {
        // With an empty database no user is stored, so the splash goes to sign-in.
        Intent started = next(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void signInStoresUserAndSecondStartGoesHome() throws Exception {
        Intent home = next(signIn("anna@example.com", "anna123"));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Data user = (Data) home.getSerializableExtra("currentUser");
        assertEquals("anna@example.com", user.getEmail());

        // This second start reads the user saved during sign-in, which is why its token must match
        // the one in the first intent.
        Intent again = next(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(user.getToken(), ((Data) again.getSerializableExtra("currentUser")).getToken());
    }

    @Test
    public void refusedSignInStays() throws Exception {
        MainActivity main = signIn("anna@example.com", "wrong");
        // The toast marks that the refusal has been handled; only after it appears do the checks
        // below mean anything.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newerVersionAsksFirstThenGoesOn() throws Exception {
        // The forced latest version "9.0" is expected to count as newer, so the splash must not
        // start anything while its dialog is open.
        AppUpdaterUtils.setLatestVersionForTest("9.0");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
