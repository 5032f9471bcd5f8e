/*
 * Lists and adds vitals for the member held in the shared ConfigurationParameter. onCreateView
 * starts getVitaltypeList, which fills vitalTypes and the spinner in the same order. Setting the
 * adapter selects a type, and onItemSelected calls getVitalRecord to rebuild the row list. The
 * save button checks the form, then saveVitalRecord posts the record and, on success, clears the
 * inputs and reloads the same type. Date picking and text parts come from MyHealthRecordFragment's
 * static helpers.
 */
package com.rendavik.app.fragment.health_record;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetVitalRecordResponse;
import com.rendavik.app.response.GetVitaltypeResponse;
import com.rendavik.app.response.SaveVitalRecordResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.rendavik.app.fragment.health_record.MyHealthRecordFragment.text;

/**
 * The signed-in member's vitals: pick a vital type to list its records; the form below saves a
 * new record of that type (no attachment) and reloads the list.
 */
public class MyVitalsFragment extends Fragment {

    View rootView;
    private Spinner sp_vital_type;
    /**
     * Holds one inflated row per record. It is emptied at the start of every reply to
     * getVitalRecord.
     */
    private LinearLayout ll_vital_list;
    /**
     * Shown when a load returns no records.
     */
    private TextView tv_no_vitals;
    private EditText et_vital_date, et_vital_value, et_vital_description;
    private Button btn_vital_save;
    /**
     * Empty until types load, so the save check fails until then. Afterwards, spinner position n
     * maps to vitalTypes.get(n).
     */
    private List<GetVitaltypeResponse.DataBean> vitalTypes = new ArrayList<>();
    private IOSProgress mProgressHUD;
    private ConfigurationParameter m_config;

    public MyVitalsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_vitals, container, false);
        // Read for NationalId, SelectedFullName and the language id.
        m_config = ConfigurationParameter.getInstance();
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        sp_vital_type = (Spinner) rootView.findViewById(R.id.sp_vital_type);
        ll_vital_list = (LinearLayout) rootView.findViewById(R.id.ll_vital_list);
        tv_no_vitals = (TextView) rootView.findViewById(R.id.tv_no_vitals);
        et_vital_date = (EditText) rootView.findViewById(R.id.et_vital_date);
        et_vital_value = (EditText) rootView.findViewById(R.id.et_vital_value);
        et_vital_description = (EditText) rootView.findViewById(R.id.et_vital_description);
        btn_vital_save = (Button) rootView.findViewById(R.id.btn_vital_save);

        sp_vital_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection starts a new fetch for that type's records.
                getVitalRecord(vitalTypes.get(position).getVitalTypeID());
            }

            // With no selection, the current list stays as it is.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        et_vital_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the same yyyy-MM-dd text as the health record form.
                MyHealthRecordFragment.pickDate(et_vital_date);
            }
        });
        btn_vital_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure. Description is never checked,
                // so it may be blank.
                if (vitalTypes.isEmpty() || sp_vital_type.getSelectedItemPosition() < 0) {
                    Utils.customMessage(getActivity(), "Please Select Vital Type");
                } else if (et_vital_date.getText().toString().trim().equals("")) {
                    Utils.customMessage(getActivity(), "Please Select Date");
                } else if (et_vital_value.getText().toString().trim().equals("")) {
                    Utils.customMessage(getActivity(), "Please Enter Value");
                } else {
                    // Sends the ID of the type currently selected, which is also the type reloaded
                    // after a successful save.
                    saveVitalRecord(vitalTypes.get(sp_vital_type.getSelectedItemPosition()).getVitalTypeID());
                }
            }
        });
        // SelectedRadioButton is passed as the language id for the type names.
        getVitaltypeList(m_config.SelectedRadioButton);
        return rootView;
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Fetches the vital types for langId. On success it replaces vitalTypes and rebuilds the
     * spinner.
     */
    private void getVitaltypeList(int langId) {
        showProgressDialog();
        Call<GetVitaltypeResponse> call = Utils.getWebService(getActivity()).getVitaltypeList(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetVitaltypeResponse>() {
            @Override
            public void onResponse(Call<GetVitaltypeResponse> call, Response<GetVitaltypeResponse> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200 && response.body().getData() != null) {
                        // Names are added in list order, so spinner positions match vitalTypes.
                        vitalTypes = response.body().getData();
                        List<String> names = new ArrayList<>();
                        for (GetVitaltypeResponse.DataBean type : vitalTypes) {
                            names.add(type.getVitalTypeName());
                        }
                        // Setting the adapter selects the first type, which loads its records.
                        sp_vital_type.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                    } else {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetVitaltypeResponse> call, Throwable t) {
                // Network errors and timeouts show the time-out dialog. The type list stays as it
                // was.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    /**
     * Loads the records of one vital type, sending NationalId twice along with the type ID.
     */
    private void getVitalRecord(int vitalTypeId) {
        showProgressDialog();
        Call<GetVitalRecordResponse> call = Utils.getWebService(getActivity()).getVitalRecord(m_config.NationalId, m_config.NationalId, vitalTypeId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetVitalRecordResponse>() {
            @Override
            public void onResponse(Call<GetVitalRecordResponse> call, Response<GetVitalRecordResponse> response) {
                // Logs the reply body serialized as JSON.
                Log.e("VitalRecord", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                hideProgressDialog();
                // Rows are removed before any branch runs, so even an error reply leaves the list
                // empty rather than showing the previous type's records.
                ll_vital_list.removeAllViews();
                // Rows are built only for HTTP 200, Status 200 and a non-null, non-empty data
                // list.
                if (response.code() == 200 && response.body().getStatus() == 200
                        && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    tv_no_vitals.setVisibility(View.GONE);
                    for (GetVitalRecordResponse.DataBean record : response.body().getData()) {
                        // Inflated against the list to get its layout params but not attached,
                        // then added explicitly below.
                        View row = LayoutInflater.from(getActivity()).inflate(R.layout.row_vital_record, ll_vital_list, false);
                        ((TextView) row.findViewById(R.id.tv_vital_row_date)).setText(record.getDate());
                        ((TextView) row.findViewById(R.id.tv_vital_row_value)).setText(record.getValue());
                        ((TextView) row.findViewById(R.id.tv_vital_row_description)).setText(record.getDescription());
                        // Rows are appended in the order the server returned them.
                        ll_vital_list.addView(row);
                    }
                } else if (response.code() == 200 || response.code() == 404) {
                    tv_no_vitals.setVisibility(View.VISIBLE);
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetVitalRecordResponse> call, Throwable t) {
                // On failure the old rows stay, because removeAllViews runs only in onResponse.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    /**
     * vitalTypeId is final so the success callback can reload the same type's list.
     */
    private void saveVitalRecord(final int vitalTypeId) {
        showProgressDialog();
        // VTRecordID 0: a new record. No attachment part is sent (a null part is left out).
        Call<SaveVitalRecordResponse> call = Utils.getWebService(getActivity()).SaveVitalRecord(
                text(m_config.NationalId), text(m_config.SelectedFullName), text(String.valueOf(vitalTypeId)),
                text(et_vital_date.getText().toString().trim()), text(et_vital_description.getText().toString().trim()),
                text(et_vital_value.getText().toString().trim()), text(m_config.NationalId), text("0"), null);
        call.enqueue(new Callback<SaveVitalRecordResponse>() {
            @Override
            public void onResponse(Call<SaveVitalRecordResponse> call, Response<SaveVitalRecordResponse> response) {
                Log.e("SaveVitalRecord", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                hideProgressDialog();
                if (response.code() == 200) {
                    // On HTTP 200 the server's message is shown whether or not Status is 200.
                    Utils.customMessage(getActivity(), response.body().getMessage());
                    if (response.body().getStatus() == 200) {
                        // Value and description are cleared but the date is kept, so several
                        // readings for one day can be entered in a row.
                        et_vital_value.setText("");
                        et_vital_description.setText("");
                        // Reloads the list so the new record appears.
                        getVitalRecord(vitalTypeId);
                    }
                } else {
                    // Other HTTP codes give a fixed message and leave the inputs filled.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<SaveVitalRecordResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
