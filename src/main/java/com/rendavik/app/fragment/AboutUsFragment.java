/*
 * Shows an about screen whose main content is HTML fetched from a web service and rendered in a
 * WebView. onCreateView shows the home activity's back link, makes a text view open a fixed web
 * page externally, and configures the WebView with the inner Client before it calls
 * GetAboutUs_Details. That request sends the shared configuration's SelectedRadioButton value and
 * loads the first returned entry's content into the WebView. Two separate indicators are used: the
 * IOSProgress HUD covers the network call, and Client's own ProgressDialog covers page rendering.
 */
package com.rendavik.app.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetAboutUs_DetailsResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

    /**
     * Shared configuration singleton, assigned in onCreateView; GetAboutUs_Details reads
     * SelectedRadioButton from it, so it must be set before that call.
     */
    ConfigurationParameter m_config;
    /**
     * HUD for the network request; each showProgressDialog call replaces the reference with a
     * newly shown HUD.
     */
    IOSProgress mProgressHUD;
    WebView htmlWebView;
    Dialog dialog;

    public AboutUsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_config = ConfigurationParameter.getInstance();
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // tv_BackLink is a static view on HomeActivity, so this only works while that activity has
        // created it.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        TextView tv_rendavikLink = view.findViewById(R.id.tv_rendavikLink);
        tv_rendavikLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.rendavik.com/page/about-rendavik");
                // ACTION_VIEW hands the fixed URL to whichever app handles web links, so the page
                // opens outside this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        htmlWebView = view.findViewById(R.id.webView);
        WebSettings webSettings = htmlWebView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true); // enable javascript
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // Installing Client routes link taps through shouldOverrideUrlLoading and ties the loading
        // dialog to page start and finish events.
        htmlWebView.setWebViewClient(new Client());

        // The two branches split on the same SDK bound: hardware layer from KITKAT upward,
        // software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            htmlWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            htmlWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Started last so the WebView is fully configured before the async callback loads content
        // into it.
        GetAboutUs_Details();
        return view;
    }

    public class Client extends WebViewClient {
        /**
         * Null means no dialog is up; onPageStarted creates one only when null, so repeated
         * page-start events do not stack dialogs.
         */
        ProgressDialog progressDialog;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "mailto:" goes to an external app through ACTION_VIEW, and every
            // other URL is loaded in the same WebView; returning true in both cases tells the
            // WebView the navigation has been handled here.
            if (url.contains("mailto:")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When no onPageStarted created a dialog, progressDialog is null here, and the catch
            // absorbs the exception and prints its trace.
            try {
                Log.e("ContentValues", "onPageFinished: " + url);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // Reset to null so the next page start creates and shows a fresh dialog.
                    progressDialog = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (url.equalsIgnoreCase("")) {

            }
        }
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Dismisses each indicator only when it exists and is showing, so calling it with nothing on
     * screen does nothing.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void GetAboutUs_Details() {
        showProgressDialog();
        Call<GetAboutUs_DetailsResponse> call = Utils.getWebService(getActivity()).GetAboutUs_Details(m_config.SelectedRadioButton);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetAboutUs_DetailsResponse>() {
            @Override
            public void onResponse(Call<GetAboutUs_DetailsResponse> call, Response<GetAboutUs_DetailsResponse> response) {
                Gson gson = new GsonBuilder().create();
                Log.e("GetAboutUs_Details", "onResponse: " + gson.toJson(response.body()));
                Log.e("GetAboutUs_Details", "onResponse code: " + response.code());
                // Branch order: HTTP 500 gives a generic message, HTTP 200 with a body checks the
                // body's own status, 404 gives "Data not found", and any other code gives the
                // generic message; for example HTTP 200 with body status 400 shows the body's
                // message instead of content.
                if (response.code() != 500) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().getStatus() == 200 && response.body().getData() != null && !response.body().getData().isEmpty()) {
                            // Only the first data entry is shown.
                            String data = response.body().getData().get(0).getContent();

                            // An empty base URL and the text/html type render the string as a
                            // page; this load fires Client's page events, which show and dismiss
                            // its ProgressDialog.
                            htmlWebView.loadDataWithBaseURL("", data, "text/html", "UTF-8", null);

                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");

                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");

                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");

                }
                // Reached after every branch, so the HUD is hidden whatever the response code.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetAboutUs_DetailsResponse> call, Throwable t) {
                // On a transport failure such as a timeout, the HUD is hidden first and a timeout
                // dialog takes its place.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
