/*
 * Decides once, at first creation, which pre-sign-in step to show, based on the LANGUAGE user
 * preference. With no saved value, it sends an asynchronous language-list request. On success,
 * that request stores the reply on the shared ConfigurationParameter singleton and opens a bottom
 * sheet that cannot be cancelled. With a saved value, it puts LoginFragment in content_frame. Both
 * branches run only when savedInstanceState is null, so on recreation the fragment manager's
 * restored state is relied on instead. The progress HUD opens before the request and is hidden
 * first in both callbacks.
 */
package com.rendavik.app.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.fragment.BottonDialogFragment;
import com.rendavik.app.fragment.LoginFragment;
import com.rendavik.app.response.LanguageResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Constants;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen before sign-in. Without a saved language it asks for the language list and opens the
 * language sheet (which saves the choice and starts this activity again); with one it shows the
 * login form in content_frame.
 */
public class PreLoginActivity extends AppCompatActivity {

    /**
     * Holds the HUD opened by showProgressDialog so hideProgressDialog can close it; it stays null
     * until the first request.
     */
    private IOSProgress mProgressHUD;
    private ConfigurationParameter m_config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelogin);
        m_config = ConfigurationParameter.getInstance();

        String language = Utils.getStringUserPreference(this, Constants.LANGUAGE);
        // A null and an empty preference both count as no language. On a rotation
        // savedInstanceState is non-null, so neither branch runs and the request is not repeated.
        if ((language == null || language.equals("")) && savedInstanceState == null) {
            getLanguageList();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new LoginFragment()).commit();
        }
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(this, "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // The null check covers a callback that arrives before any HUD exists; isShowing skips
        // dismissing one that is already closed.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    private void getLanguageList() {
        showProgressDialog();
        Call<LanguageResponse> call = Utils.getWebService(this).getLanguageList();
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<LanguageResponse>() {
            @Override
            public void onResponse(Call<LanguageResponse> call, Response<LanguageResponse> response) {
                Log.e("Language", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Language", "onResponse code: " + response.code());
                hideProgressDialog();
                // The HTTP code is checked first, then the status field inside the body; both must
                // be 200 for the sheet to open.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        // Stores the whole reply on the singleton before the sheet is shown.
                        m_config.setLanguageResponse(response.body());
                        // "No": after the labels load the sheet starts this activity again.
                        BottonDialogFragment sheet = BottonDialogFragment.newInstance(response.body().getData(), "No");
                        // Because the sheet cannot be cancelled, back press or an outside touch
                        // cannot dismiss it without a choice.
                        sheet.setCancelable(false);
                        sheet.show(getSupportFragmentManager(), "language");
                    } else {
                        Utils.customMessage(PreLoginActivity.this, response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    Utils.customMessage(PreLoginActivity.this, "Data not found");
                } else {
                    Utils.customMessage(PreLoginActivity.this, "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<LanguageResponse> call, Throwable t) {
                hideProgressDialog();
                // Reached on network failure or timeout, not on an HTTP error code; the HUD is
                // hidden before the dialog appears.
                Utils.timeOutDialog(PreLoginActivity.this, false);
            }
        });
    }
}
