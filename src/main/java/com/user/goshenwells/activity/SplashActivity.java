/*
 * Picks the screen to open after the splash and checks Google Play for a newer version on the way.
 * The stored user count is observed first: a count of 0 goes on with no user, and any other count
 * observes the stored user and passes it on. Either way, checkUpdates runs after a 3 second delay
 * posted through a shared Handler and compares the Play version with the installed one, showing a
 * dialog that must be acknowledged when Play is ahead. Every outcome opens MainActivity when there
 * is no user, or HomeActivity with the user as the currentUser extra, then finishes the splash.
 */
package com.user.goshenwells.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.user.goshenwells.R;
import com.user.goshenwells.database.viewmodel.UserViewModel;
import com.user.goshenwells.models.login.Data;

public class SplashActivity extends AppCompatActivity {

    ImageView imageView;
    public UserViewModel mModel;
    // Holds the delayed update check, so leaving the splash early cancels it.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mModel = ViewModelProviders.of(this).get(UserViewModel.class);

        // The stored user count drives the first step: 0 goes on without a user, and any other
        // count reads the stored user first.
        Observer<Integer> observer1 = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {

                if (value == 0) {
                    // The 3000 ms delay keeps the splash on screen for three seconds before the
                    // update check starts; the null user leads to MainActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkUpdates(null);
                        }
                    }, 3000);
                } else {

                    // Each emission of the stored user posts another delayed check, so a user that
                    // changes while the splash waits schedules a second one.
                    Observer<Data> observer = new Observer<Data>() {
                        @Override
                        public void onChanged(@Nullable Data user) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkUpdates(user);
                                }
                            }, 3000);
                        }
                    };
                    // SplashActivity.this is needed here because plain this would be the anonymous
                    // observer, not the lifecycle owner.
                    mModel.getUser().observe(SplashActivity.this, observer);
                }

            }
        };
        // Observing the count starts the whole chain; nothing navigates until it delivers a value.
        mModel.getCount().observe(this, observer1);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post on this handler, so no delayed checkUpdates runs
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void checkUpdates(Data user) {
        // The latest version is looked up on Google Play; the result comes back through the
        // listener below, where each path ends either in navigation or in the dialog whose Ok
        // navigates.
        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)

                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean isUpdateAvailable) {
                        try {
                            // Versions are compared part by part as numbers: a Play version of
                            // "1.10" against an installed "1.9" shows the dialog. A part that is
                            // not a number drops to the catch and navigates without prompting.
                            String[] current = update.getLatestVersion().split("\\.");
                            // The installed versionName is the other side of the comparison; a
                            // null name throws here and falls to the catch below.
                            String[] previous = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.split("\\.");
                            int compare = 0;
                            // Parts are compared left to right until one differs, and a part
                            // missing on the shorter side counts as 0. For Play 2.0.1 against
                            // installed 2.0, the third step compares 1 with 0, compare becomes 1
                            // and the dialog shows; 1.2 against 1.2.0 ends at 0 and skips it.
                            for (int i = 0; compare == 0 && i < Math.max(current.length, previous.length); i++) {
                                compare = Integer.compare(i < current.length ? Integer.parseInt(current[i]) : 0, i < previous.length ? Integer.parseInt(previous[i]) : 0);
                            }
                            // Only a newer Play version prompts; equal or older goes straight on.
                            // The library's isUpdateAvailable flag is not consulted.
                            if (compare > 0) {

                                AlertDialog.Builder builder1 = new AlertDialog.Builder(SplashActivity.this);
                                // Not cancellable, so back or an outside tap cannot close it; Ok
                                // is the only way forward.
                                builder1.setCancelable(false);
                                builder1.setMessage("A new version of " + update.getLatestVersion() + " is available. Please update to version " + update.getLatestVersion() + " now. You are seeing this message because you have not enabled automatic updates for Apps on your devices. You can manually update Bookmeadow App by going to the App Store now and update Bookmeadow. However, to ensure you don’t miss out on new features, performance improvements and bug fixes, ‘Automatic Update’ is highly recommended. You can enable automatic update by going to Settings, then ‘Google Play Store’ and enable ‘Updates’ within the ‘AUTOMATIC DOWNLOAD’ section.");
                                builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (user == null) {
                                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                            // The user travels as the currentUser extra, which
                                            // putExtra can accept only because Data is
                                            // Serializable or Parcelable.
                                            intent.putExtra("currentUser", user);
                                            startActivity(intent);
                                            // Finishing the splash keeps back from HomeActivity
                                            // from returning here.
                                            finish();
                                        }
                                    }
                                });

                                builder1.show();
                            } else {
                                if (user == null) {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    intent.putExtra("currentUser", user);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the comparison, such as a null version name or a
                            // non-numeric part, still navigates, so a failed comparison still
                            // leaves the splash.
                            if (user == null) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                intent.putExtra("currentUser", user);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        // A failed lookup proceeds exactly like an up-to-date app, without any
                        // prompt.
                        if (user == null) {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        } else {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            intent.putExtra("currentUser", user);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
        appUpdaterUtils.start();
    }
}
