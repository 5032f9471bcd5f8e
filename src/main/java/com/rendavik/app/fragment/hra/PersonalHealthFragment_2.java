/*
 * Collects the user's seven health goals from checkboxes and stores each one as "Yes" or "No" in
 * the shared HRASingleton. It then posts the whole singleton as JSON to the save service from a
 * background task. The submit view slides up from below, and tapping it starts a storage
 * permission check. Both the direct path and the permission callback (request code 25) lead to the
 * same store-then-submit step. A 200 reply writes the returned SrNo, UserID and HRANo back into
 * the singleton, calls resetObjectsContainer and finishes the host activity. Separately, the
 * WebView client queues a PDF report download keyed on SrNo each time a page finishes, and both
 * flows share one progress HUD.
 */
package com.rendavik.app.fragment.hra;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.JsonApiCallH;
import com.rendavik.app.utils.ResultVO;
import com.rendavik.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalHealthFragment_2 extends Fragment {

    /**
     * One checkbox per goal; isValidate reads each of them and maps it to its own HRASingleton
     * setter.
     */
    private CheckBox cb_WeightControl, cb_ControlBloodSugar, cb_ImproveFitness, cb_SmokingCessation, cb_HealthyDiet,
            cb_CholesterolReduction, cb_CancerRiskReduction;

    /**
     * Shared by the page-load callbacks and the submit task. Each show replaces the reference, so
     * hideProgressDialog only dismisses the instance stored last.
     */
    IOSProgress mProgressHUD;

    private final static String TAG = PersonalHealthFragment_2.class.getSimpleName();
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personal_health_2, container, false);

        // Applies to the host activity's window, not just this fragment, so the keyboard stays
        // hidden whenever that window takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        webView = v.findViewById(R.id.webView);
        // JavaScript is turned on here, which is why the method carries the SetJavaScriptEnabled
        // lint suppression.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);


        // Routes page events through MyWebViewClient, so page start and finish drive the HUD and
        // the report download.
        webView.setWebViewClient(new MyWebViewClient());


        final TextView login = v.findViewById(R.id.login);

        // translationY is in pixels: the view starts 2000 px below its laid-out position and
        // slides to 0 over 2000 ms.
        ObjectAnimator animY = ObjectAnimator.ofFloat(login, "translationY", 2000, 0);
        animY.setDuration(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animY);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();

        cb_WeightControl = v.findViewById(R.id.cb_WeightControl);
        cb_ControlBloodSugar = v.findViewById(R.id.cb_ControlBloodSugar);
        cb_ImproveFitness = v.findViewById(R.id.cb_ImproveFitness);
        cb_SmokingCessation = v.findViewById(R.id.cb_SmokingCessation);
        cb_HealthyDiet = v.findViewById(R.id.cb_HealthyDiet);
        cb_CholesterolReduction = v.findViewById(R.id.cb_CholesterolReduction);
        cb_CancerRiskReduction = v.findViewById(R.id.cb_CancerRiskReduction);


        // The tap does not submit directly; it goes through getPermission, which either asks for
        // storage access or submits.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPermission();
            }
        });


        return v;
    }

    /**
     * The request is made only on API 23 or higher and only when both read and write storage are
     * ungranted. For example, on API 22, or with either permission already granted, it goes
     * straight to isValidate and the submit task.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= 23
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 25 must match the case handled in onRequestPermissionsResult, or the
            // reply is ignored.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 25);
        } else {
            if (isValidate()) {
                new SubmitHRAAsyncTask().execute();
            }
        }
    }


    /**
     * Only code 25 is handled, and only grantResults[0] (the read permission) is checked. An empty
     * result array, as when the request is interrupted, falls through to the "allow permissions"
     * message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("permission", "onRequestPermissionsResult: " + requestCode + " " + grantResults.length + " "
                + (grantResults.length > 0 ? grantResults[0] : ""));
        switch (requestCode) {
            case 25:

                if ((grantResults.length > 0) && (grantResults[0]
                        == PackageManager.PERMISSION_GRANTED)) {
                    {
                        if (isValidate()) {
                            new SubmitHRAAsyncTask().execute();
                        }
                    }
                } else {
                    Utils.customMessage(getActivity(), "Please allow  permissions !");

                }
                break;
        }
    }


    private class MyWebViewClient extends WebViewClient {
        ProgressDialog progressDialog;

        /**
         * Loading the URL in the same view and returning true keeps navigation inside this WebView
         * instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressDialog();


        }

        /**
         * Runs after every finished page load. The URL and file name come from the singleton's
         * current SrNo; for example, SrNo 42 gives ".../42_HRAReport.pdf", saved as
         * "HRA_Report_42.pdf" in the public Downloads folder.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressDialog();

            Utils.customMessage(getActivity(), "Please wait while downloading...");
            String DownloadUrl = "https://www.hra-reports.example/HRA/HRAReportMA/" + HRASingleton.getInstance().getSrNo() + "_HRAReport.pdf";

            Log.e(TAG, " : " + DownloadUrl);
            DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(DownloadUrl));
            request1.allowScanningByMediaScanner();
            request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes to shared external storage under Environment.DIRECTORY_DOWNLOADS
            // rather than app-private storage.
            request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    "HRA_Report_" + HRASingleton.getInstance().getSrNo() + ".pdf");
            DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            request1.setMimeType("application/pdf");
            request1.allowScanningByMediaScanner();
            // Allows the download over mobile data as well as Wi-Fi, so it is not held back
            // waiting for Wi-Fi.
            request1.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            downloadManager.enqueue(request1);
            // Finishes the host activity right after the download is queued.
            getActivity().finish();


        }


    }


    /**
     * Copies each checkbox state into the singleton as "Yes" or "No". It returns true in every
     * case, so the callers' check never blocks the submit.
     */
    private boolean isValidate() {


        if (cb_WeightControl.isChecked()) {
            HRASingleton.getInstance().setWeightControl("Yes");
        } else {
            HRASingleton.getInstance().setWeightControl("No");

        }
        if (cb_ControlBloodSugar.isChecked()) {
            HRASingleton.getInstance().setBloodSugarControl("Yes");
        } else {
            HRASingleton.getInstance().setBloodSugarControl("No");
        }
        if (cb_ImproveFitness.isChecked()) {
            HRASingleton.getInstance().setImproveFitness("Yes");
        } else {
            HRASingleton.getInstance().setImproveFitness("No");
        }
        if (cb_SmokingCessation.isChecked()) {
            HRASingleton.getInstance().setSmokingCessation("Yes");
        } else {
            HRASingleton.getInstance().setSmokingCessation("No");
        }
        if (cb_HealthyDiet.isChecked()) {
            HRASingleton.getInstance().setHealthyDiet("Yes");
        } else {
            HRASingleton.getInstance().setHealthyDiet("No");
        }
        if (cb_CholesterolReduction.isChecked()) {
            HRASingleton.getInstance().setCholesterolReduction("Yes");
        } else {
            HRASingleton.getInstance().setCholesterolReduction("No");
        }

        if (cb_CancerRiskReduction.isChecked()) {
            HRASingleton.getInstance().setCancerRiskReduction("Yes");
        } else {
            HRASingleton.getInstance().setCancerRiskReduction("No");
        }
        return true;
    }


    /**
     * The steps must run in order. onPreExecute builds the JSON snapshot on the UI thread,
     * doInBackground posts it, and onPostExecute parses the reply back on the UI thread.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void> {
        String TAG = "service_hra_save";
        JSONObject jsonObject = null;
        private ResultVO resultVO;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
            try {
                Gson gson = new Gson();
                // The status is set before serialising, so the value 1 is part of the posted JSON.
                HRASingleton.getInstance().setNationalOrbitHRAStatus(1);
                // Gson serialises the singleton's fields into the payload. If JSONObject parsing
                // throws, jsonObject stays null, and that null is what doInBackground passes on.
                jsonObject = new JSONObject(gson.toJson(HRASingleton.getInstance()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Runs off the UI thread. The endpoint is a fixed host and port joined with the path
            // held in Utils.service_hra_save.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject, "https://health360.example:5503/" + Utils.service_hra_save);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressDialog();
            // Only status 200 is acted on; any other status is just logged and the screen stays
            // open.
            if (resultVO.getStatus() == 200) {
                try {
                    JSONObject mainJsonOBject = new JSONObject(resultVO.getResult());
                    // Expects a body shaped like {"Data":[{...}]} and reads only the first
                    // element. A missing key makes getInt throw, the catch skips the rest, and the
                    // activity is not finished.
                    JSONArray mainJsonArray = mainJsonOBject.getJSONArray("Data");
                    JSONObject jsonObjectData = mainJsonArray.getJSONObject(0);
                    HRASingleton.getInstance().setSrNo(jsonObjectData.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(jsonObjectData.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(jsonObjectData.getInt("HRANo"));
                    HRASingleton.getInstance().resetObjectsContainer();
                    // The reply can arrive after the fragment has been detached, when
                    // getActivity() would return null.
                    if (!isAdded()) return;
                    getActivity().finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "onPostExecute: " + resultVO.getStatus());
            }
        }
    }


    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Safe to call when nothing has been shown yet or the HUD is already gone, because of the null
     * and isShowing checks.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }

    }

    /**
     * Dismisses any open HUD so it does not stay on screen after the fragment stops, for example
     * while a request is still running.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideProgressDialog();
    }
}
