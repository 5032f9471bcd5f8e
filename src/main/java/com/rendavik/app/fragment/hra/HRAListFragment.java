/*
 * Lists the user's HRA reports in a two-column grid and downloads a chosen report as a PDF. Each
 * onResume fetches the reports from the web service, using the scenario and nationality held in
 * ConfigurationParameter, and then shows either the list or a not-found message. Tapping an item
 * calls the adapter callback, which stores it in selectedReport and checks storage permissions.
 * The confirmation dialog then enqueues a DownloadManager request. The add button opens
 * HRAActivity to start a new assessment.
 */
package com.rendavik.app.fragment.hra;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.adapter.HRAListAdapter;
import com.rendavik.app.response.HRAResponse;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.NetworkUtil;
import com.rendavik.app.utils.SharePrefUtil;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HRAListFragment extends Fragment {

    private GridView gridView;
    private Button btnAddHRA;
    private NetworkUtil networkUtil;
    IOSProgress mProgressHUD;
    private ArrayList<HRASingleton> hraSingletonArrayList = new ArrayList<>();
    private RecyclerView recyclerView;
    TextView tv_data_not_found;
    /**
     * Set by the adapter callback before the permission check. The download dialog reads its URL
     * and file name, so it must be set before dowonloadReport runs.
     */
    public HRAResponse.DataBean selectedReport;
    /**
     * onRequestPermissionsResult matches this code to know that a result belongs to the storage
     * request made here.
     */
    public static final int PERMISSION_REQUEST_CODE = 25;
    HRAListAdapter.SelectProfile singleHRA;
    private SharePrefUtil sharePrefUtil;
    ConfigurationParameter m_config;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_praofile, container, false);

        sharePrefUtil = new SharePrefUtil(getActivity());
        networkUtil = new NetworkUtil(getActivity());
        m_config = ConfigurationParameter.getInstance();
        initView(view);
        // HomeActivity.tv_BackLink is a static view on the host, and it is made visible each time
        // this fragment builds its view.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        btnAddHRA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), HRAActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // GetHRAdetails hands this callback to every HRAListAdapter it creates, so an item tap
        // reaches getPermission through it.
        singleHRA = new HRAListAdapter.SelectProfile() {
            @Override
            public void profile(HRAResponse.DataBean DataBean) {
                selectedReport = DataBean;
                getPermission();
            }
        };
        return view;
    }

    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Both storage permissions are requested in one call. The dialog then waits until
            // onRequestPermissionsResult reports a grant.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, PERMISSION_REQUEST_CODE);
        } else {
            dowonloadReport();
        }
    }

    //function to open dialog
    private void dowonloadReport() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("HRA Report");
        builder.setMessage("Are you sure you want to download the HRA Report?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The report URL is used as given. The file is saved in the public
                        // Downloads folder under the report's own file name.
                        String url = selectedReport.getFileURL();
                        Uri uri = Uri.parse(url);
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED); //Notify client once download is completed!
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, selectedReport.getFileName());
                        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        request.setMimeType("application/pdf");
                        request.allowScanningByMediaScanner();
                        // OR-ing the two flags allows the download over either mobile data or
                        // Wi-Fi.
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                        // enqueue returns at once. The system downloads in the background and
                        // shows a notification on completion, as set above.
                        dm.enqueue(request);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE because it comes first
        // in the requested array.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dowonloadReport();
        } else {
            // A different request code, an empty result array or a denial all end here: the
            // message is shown and the result is passed to the superclass.
            Utils.customMessage(getActivity(), "Please allow  permissions !");
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    private void initView(View view) {
        gridView = view.findViewById(R.id.gridView);
        // The layout's grid view is hidden; the reports appear in the recycler view instead.
        gridView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.recyclerView);
        btnAddHRA = view.findViewById(R.id.btn_add_family);
        tv_data_not_found = view.findViewById(R.id.tv_data_not_found);
        btnAddHRA.setText(" \u00A0Add Health Risk Assessment here.\u00A0 ");
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    private void hideProgressDialog() {
        // Checks both null and showing, so it can run from the response callbacks and the back key
        // handler even when no dialog is open.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    private void GetHRAdetails(int ScenarioId, String NationalityId) {
        showProgressDialog();

        // Retrofit's enqueue runs the request in the background and delivers the callbacks on the
        // main thread, which is why views are changed directly in onResponse.
        Call<HRAResponse> call = Utils.getWebService().GetHRAdetails(ScenarioId, NationalityId);
        Log.e("fragment", "GetHRAdetails: " + call.request().url());
        call.enqueue(new Callback<HRAResponse>() {
            @Override
            public void onResponse(Call<HRAResponse> call, Response<HRAResponse> response) {
                hideProgressDialog();
                Log.e("TAg Yo", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                // With HTTP 200 and isSuccess true, the two-column list is shown. With 200 and
                // isSuccess false, the not-found text is shown. Any other code only shows a retry
                // message and leaves the views as they were.
                if (response.code() == 200) {
                    if (response.body().isSuccess() == true) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        recyclerView.setAdapter(new HRAListAdapter(getActivity(), response.body().getData(), singleHRA));
                        recyclerView.setVisibility(View.VISIBLE);
                        tv_data_not_found.setVisibility(View.GONE);
                    } else {
                        tv_data_not_found.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    Utils.customMessage(getActivity(), "Please try again..");
                }
            }

            @Override
            public void onFailure(Call<HRAResponse> call, Throwable t) {
                hideProgressDialog();
                // Retrofit calls this for network errors and for responses it cannot convert.
                // Either way the progress dialog is closed before the timeout dialog opens.
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched again on every resume, for example after returning from HRAActivity,
        // so a newly submitted assessment shows without a manual refresh.
        GetHRAdetails(m_config.SelectedRadioButton, m_config.NationalId);

        // getView is null when no view was created; the back key handling is then skipped.
        if (getView() == null) {
            return;
        }
        // The root view must be focusable in touch mode and hold focus to receive key events,
        // otherwise the back listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP of the back key is handled, so one press pops once. ACTION_DOWN
                // and all other keys return false and go on as usual.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    hideProgressDialog();
                    // The fragment back stack is popped here, so the activity's own back handling
                    // does not run.
                    getFragmentManager().popBackStack();

                    return true;
                } else {
                    return false;
                }
            }
        });
    }


}
