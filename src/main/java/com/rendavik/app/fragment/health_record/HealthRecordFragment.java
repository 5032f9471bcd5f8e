/*
 * Shows a patient's health records as a list of cards fetched from the web service, and lets the
 * user download a record's file or delete a record. Each onResume fetches the list for the
 * configured national id, rebuilds the rows and keeps the returned list, so each row's delete
 * button, tagged with its index, can find the record id. Sharing stores the chosen record in a
 * field and asks for storage permissions. Once they are granted, the file URL and name go to the
 * system download manager, whose completion broadcast is reported back through a callback. A
 * successful delete fetches the list again, and the two floating buttons swap in other fragments.
 */
package com.rendavik.app.fragment.health_record;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.DeleteEPHealthResponse;
import com.rendavik.app.response.GetHealthRecordResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.MyCallback;
import com.rendavik.app.utils.NetworkUtil;
import com.rendavik.app.utils.SharePrefUtil;
import com.rendavik.app.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthRecordFragment extends Fragment {

    /**
     * Progress indicator shared by the fetch and delete calls; each show replaces this reference,
     * so hideProgressDialog acts on the newest one only.
     */
    IOSProgress mProgressHUD;
    /**
     * Row views from here down are reassigned for every inflated row, so after a fetch they point
     * at the last row; each listener is attached while the field still points at its own row.
     */
    LinearLayout ll_Card;
    TextView tv_Name;
    TextView tv_HealthTypeName;
    TextView tv_VisitDate;
    TextView tv_Prescription;
    private ImageView iv_delete;
    /**
     * Singleton set in onCreate; its NationalId selects whose records are fetched, both on resume
     * and after a delete.
     */
    ConfigurationParameter m_config;
    ImageView image_photo;
    LinearLayout ll_health_List;
    TextView tv_data_not_found;
    /**
     * Records from the latest successful fetch; delete tags are indices into this list, and they
     * stay in step because rows and list come from the same response.
     */
    private List<GetHealthRecordResponse.DataBean> dataBeanGetHealthRecordList;
    /**
     * Download progress dialog, dismissed by the download callback on both success and error.
     */
    private ProgressDialog dialog;

    /**
     * InDate holds the time the view was created, formatted in onCreateView.
     */
    String InDate, OutDate;
    private SharePrefUtil sharePref;
    private NetworkUtil networkUtil;

    private FloatingActionMenu fam;
    private FloatingActionButton fabAdd, fabLogWeight;
    /**
     * Public holder for the record being downloaded, kept across the asynchronous permission
     * request.
     */
    public GetHealthRecordResponse.DataBean getHealthRecord;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_health_record, container, false);

        // HomeActivity exposes its back link statically, and this screen makes it visible whenever
        // its view is created.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        ll_health_List = view.findViewById(R.id.ll_health_List);
        tv_data_not_found = view.findViewById(R.id.tv_data_not_found);
        sharePref = new SharePrefUtil(getActivity().getApplicationContext());

        networkUtil = new NetworkUtil(getActivity().getApplicationContext());
        // 12-hour clock with an AM/PM marker; in an English locale a time of 14:05:09 becomes
        // 02:05:09 PM.
        String pattern = "hh:mm:ss aa";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        InDate = simpleDateFormat.format(Calendar.getInstance().getTime());

        fabAdd = (FloatingActionButton) view.findViewById(R.id.fab1);
        fabLogWeight = (FloatingActionButton) view.findViewById(R.id.fab2);
        fam = (FloatingActionMenu) view.findViewById(R.id.fab_menu);

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu with animation, then replaces this fragment in
                // fragment_placeholder.
                fam.close(true);
                Config.slideFragment(new MyHealthRecordFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
            }
        });

        fabLogWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fam.close(true);
                Config.slideFragment(new MyVitalsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
            }
        });

        return view;
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    /**
     * Dismisses the progress indicator if it is showing.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means that coming back from the add or vitals screens shows
        // fresh data.
        getPatientHealthRecord(m_config.NationalId);
    }

    /**
     * Fetches the records for NationalId and rebuilds the card list on the main thread when
     * Retrofit calls back.
     */
    private void getPatientHealthRecord(String NationalId) {
        showProgressDialog();
        Call call = Utils.getWebService().getPatientHealthRecord(NationalId);

        call.enqueue(new Callback<GetHealthRecordResponse>() {
            public void onResponse(Call<GetHealthRecordResponse> call, Response<GetHealthRecordResponse> response) {
                Log.e("getClaim", "onResponse code: " + response.code());
                // Once the fragment is detached, getActivity and the views can't be used, so the
                // handler only hides the indicator and stops.
                if (!isAdded()) {
                    hideProgressDialog();
                    return;
                }

                if (response.code() == 200) {
                    if (response.code() == 200) {
                        // Clearing the list first keeps rows from piling up, because this runs
                        // on every onResume and after every successful delete (also of the last).
                        ll_health_List.removeAllViews();
                        // The HTTP code and the body's own status are separate; only a body status
                        // of 200 fills the list, and any other status shows the not-found text
                        // over the already cleared list.
                        if (response.body().getStatus() == 200) {
                            dataBeanGetHealthRecordList = response.body().getData();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                final GetHealthRecordResponse.DataBean getListPatientHealth = response.body().getData().get(i);
                                // Inflated with a null parent, so the row root's XML layout
                                // parameters are not applied; addView gives it the container's
                                // defaults.
                                final View alertLayout = LayoutInflater.from(getActivity()).inflate(R.layout.health_record_list, null);

                                ll_Card = alertLayout.findViewById(R.id.ll_Card);
                                tv_Name = alertLayout.findViewById(R.id.tv_Name);
                                tv_HealthTypeName = alertLayout.findViewById(R.id.tv_HealthTypeName);
                                tv_VisitDate = alertLayout.findViewById(R.id.tv_VisitDate);
                                tv_Prescription = alertLayout.findViewById(R.id.tv_Prescription);
                                ImageView iv_share = alertLayout.findViewById(R.id.iv_share);
                                image_photo = alertLayout.findViewById(R.id.image_photo);
                                iv_delete = alertLayout.findViewById(R.id.iv_delete);

                                tv_Name.setText("Name : " + getListPatientHealth.getFullName());
                                tv_HealthTypeName.setText("Service : " + getListPatientHealth.getCategoryname());
                                tv_VisitDate.setText("Visit Date : " + getListPatientHealth.getHRdate());
                                tv_Prescription.setText("Prescription : " + getListPatientHealth.getDescription());

                                ll_Card.setTag(i);
                                // The index ties this row to its position in
                                // dataBeanGetHealthRecordList; for the third row the tag is 2.
                                iv_delete.setTag(i);

                                ll_health_List.addView(alertLayout);

                                iv_share.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The permission result reads getHealthRecord, not this
                                        // argument, so it is stored first.
                                        getHealthRecord = getListPatientHealth;
                                        getPermissionFilePicker(getListPatientHealth);

                                    }
                                });

                                ll_Card.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });

                                // Deletes only after the user confirms in a dialog; "No" just
                                // closes it.
                                iv_delete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage("Are you sure you want to delete ?");
                                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // v is the tapped delete icon captured from the
                                                // outer listener, so its tag gives this row's index;
                                                // tag 2 deletes the EPHRID of the third record.
                                                int Position = Integer.valueOf(v.getTag().toString());
                                                DeleteEPHealthRecordDetails(dataBeanGetHealthRecordList.get(Position).getEPHRID());
                                            }
                                        });
                                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });

                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                    }
                                });
                            }
                            // Hidden after the rows are built, so a body status of 200 with zero
                            // records leaves an empty list with no message.
                            tv_data_not_found.setVisibility(View.GONE);
                        } else {
                            tv_data_not_found.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 404) {
                        tv_data_not_found.setVisibility(View.VISIBLE);
                    } else
                    {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }

                } else if (response.code() == 500) {
                    // HTTP 500 shows a message; any code other than 200 and 500 only hides the
                    // indicator below.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }

                // Reached on every path past the isAdded check.
                hideProgressDialog();
            }


            public void onFailure(Call<GetHealthRecordResponse> call, Throwable t) {
                // Network failure or timeout shows the time-out dialog; this call passes true,
                // while the delete failure passes false.
                Utils.timeOutDialog(getActivity(), true);
                hideProgressDialog();
            }
        });
    }

    private void getPermissionFilePicker(GetHealthRecordResponse.DataBean getPatientHealthy) {
        // Below API 23 permissions are granted at install, so with all three held the download
        // starts at once; otherwise, and always on API 23 and above, the request goes out and the
        // answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT < 23 && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            downloadFileWithPermission(getPatientHealthy);
        } else {
            // onRequestPermissionsResult matches request code 26. Camera is requested too, but
            // that check needs only the two storage permissions.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 26);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The download goes ahead only when the storage permissions it needs are held, read back
        // from the system (the results can come empty when the request is interrupted). It
        // downloads the record stored in getHealthRecord, so the share handler must set that field
        // before asking for permissions.
        if (requestCode == 26 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadFileWithPermission(getHealthRecord);
        } else {
            Utils.customMessage(getActivity(), "Please allow  permissions !");
            // Any other request code also shows the message above before being passed to the
            // superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts a download of the record's file and reports its outcome through toast-style messages
     * once the download manager finishes.
     */
    public void downloadFileWithPermission(GetHealthRecordResponse.DataBean getPatientHealthy) {
        // Cancelable and indeterminate; cancelling it does not stop the download, and the callback
        // still calls dismiss later.
        dialog = ProgressDialog.show(getActivity(), "Downloading File",
                "Downloading ", true, true);
        String FileURL = getPatientHealthy.getFileURL();
        String FileName = getPatientHealthy.getFileName();

        MyCallback myCallback = new MyCallback() {

            @Override
            public void onSuccess(Uri path, String name) {
                dialog.dismiss();
                Utils.customMessage(getActivity(), "Downloading completed");

            }

            @Override
            public void onError() {
                dialog.dismiss();
                Utils.customMessage(getActivity(), "Downloading error on server!!");
            }
        };
        // Uses the activity as context, so the completion receiver is registered on it.
        downloadPdf(getActivity(), FileURL, FileName, myCallback);
    }


    /**
     * Enqueues the file with the system DownloadManager and registers a receiver that, for this
     * download's id only, reads the final status and calls onSuccess with the local URI or
     * onError.
     */
    public static void downloadPdf(final Context context, String url, final String name, final MyCallback callback) {


        Uri uri = null;
        // A failed parse calls onError and returns before anything is enqueued or registered.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            callback.onError();
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(uri);

        // Saves under the public Downloads folder using the server's file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);

        request.allowScanningByMediaScanner();

        // The system notification stays visible while downloading and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver compares each broadcast against this returned id.
        final long downloadId = dm.enqueue(request);

        // Reports the result once the enqueued download finishes
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {

                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    // A completion for any other id is another download's: it is ignored and the
                    // receiver stays registered for this one.
                    if (id != downloadId) {
                        return;
                    }

                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = dm.query(query);
                    // No row for the id, for instance when the download was removed, counts as an
                    // error.
                    if (cursor.moveToFirst()) {

                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            // COLUMN_LOCAL_URI holds a URI string for the saved file, which is
                            // passed to onSuccess together with the requested name.
                            Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                            callback.onSuccess(uri, name);
                        } else {
                            callback.onError();
                        }
                    } else {
                        callback.onError();
                    }
                    // Runs only after the matching id has been handled, so each call's receiver
                    // removes itself exactly once.
                    ctxt.unregisterReceiver(this);

                }
            }
        };
        // Registered on the context passed in, after the download has been enqueued.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Deletes one record by its EPHRID and refreshes the list on success; the progress indicator
     * covers the call.
     */
    private void DeleteEPHealthRecordDetails(int m_HealthID) {

        showProgressDialog();

        Call call = Utils.getWebService(getActivity()).DeleteEPHealthRecordDetails(m_HealthID);
        // Logs the full request URL built from the record id.
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<DeleteEPHealthResponse>() {
            public void onResponse(Call<DeleteEPHealthResponse> call, Response<DeleteEPHealthResponse> response) {

                Log.e("DeleteEPHealth", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("DeleteEPHealth", "onResponse code: " + response.code());

                // Unlike the fetch, the indicator is hidden before the isAdded check, so it closes
                // even when the fragment is gone.
                hideProgressDialog();
                if (!isAdded()) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // Success reloads the list, which shows the indicator again and
                            // rebuilds every row.
                            getPatientHealthRecord(m_config.NationalId);
                        } else {
                            // The server's own message is shown for a body status other than 200.
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");
                    } else
                    {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }

                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }


            public void onFailure(Call<DeleteEPHealthResponse> call, Throwable t) {
                hideProgressDialog();
                // Network failure or timeout hides the indicator and shows the time-out dialog
                // with false.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }


}
