/*
 * Sets up process-wide services when the app starts: it stores a Firebase auth instance,
 * initialises the Facebook SDK, opens DbAdapter and resets the StrictMode VM policy.
 */
package com.user.goshenwells.application;

import android.app.Application;
import android.os.StrictMode;

import com.facebook.FacebookSdk;
import com.gallelio.model.sqlite.DbAdapter;
import com.google.firebase.auth.FirebaseAuth;

public class App extends Application {
    /**
     * Static, so it is set only after `onCreate` runs.
     */
    public static FirebaseAuth mAuth;

    public void onCreate() {
        super.onCreate();
        getFireBaseInstacne();
        FacebookSdk.sdkInitialize(this);
        DbAdapter.open(this);
        // A builder with no detections set produces a policy that checks nothing, so this turns
        // off all VM-level StrictMode checks.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

    }
    public void getFireBaseInstacne(){
        mAuth = FirebaseAuth.getInstance();
    }
}
