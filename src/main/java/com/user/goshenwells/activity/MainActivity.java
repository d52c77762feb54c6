/*
 * login reads the device's ANDROID_ID and sends it twice, together with the typed email and
 * password, the platform "android", and the manufacturer and model, through a client with no
 * token. The reply decides between storing the user and moving on, or staying on this screen with
 * a toast. The progress bar is hidden in every outcome.
 */
package com.user.goshenwells.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.user.goshenwells.R;
import com.user.goshenwells.database.viewmodel.UserViewModel;
import com.user.goshenwells.models.login.LoginDataProp;
import com.user.goshenwells.retrofit.APIClient;
import com.user.goshenwells.retrofit.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen, opened when no user is stored. A signed-in user is stored and handed to
 * HomeActivity as "currentUser"; a refusal shows the server's message and stays here.
 */
public class MainActivity extends AppCompatActivity {
    EditText etEmail, etPassword;
    ProgressBar progressbar;
    UserViewModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mModel = ViewModelProviders.of(this).get(UserViewModel.class);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        progressbar = findViewById(R.id.progressbar);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
    }

    void login() {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        progressbar.setVisibility(View.VISIBLE);
        // The fields are sent as typed, with no check for empty input.
        APIClient.getClient().create(APIInterface.class).getLoginRes(etEmail.getText().toString(),
                etPassword.getText().toString(), deviceId, deviceId, "android",
                Build.MANUFACTURER + " " + Build.MODEL).enqueue(new Callback<LoginDataProp>() {
            @Override
            public void onResponse(Call<LoginDataProp> call, Response<LoginDataProp> response) {
                progressbar.setVisibility(View.GONE);
                // Retrofit gives a null body for non-2xx codes.
                LoginDataProp loginDataProp = response.body();
                // The code is tested first, so a non-200 reply never reaches getStatus on a null
                // body.
                if (response.code() == 200 && loginDataProp.getStatus() == 1) {
                    mModel.insert(loginDataProp.getData());
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    intent.putExtra("currentUser", loginDataProp.getData());
                    startActivity(intent);
                    // Finishing removes sign-in from the back stack, so Back from home does not
                    // return here.
                    finish();
                } else {
                    // A null body falls back to a fixed message; otherwise the server's own
                    // message is shown.
                    Toast.makeText(MainActivity.this, loginDataProp == null ? "Unable To Sign In" : loginDataProp.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginDataProp> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                // Network or parsing failures show the throwable's message.
                Toast.makeText(MainActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
