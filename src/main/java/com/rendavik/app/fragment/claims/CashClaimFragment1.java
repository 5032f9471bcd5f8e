/*
 * Both buttons send the singleton's SelectedMemberID and SelectedRadioButton, the latter as the
 * language id, along with the option taken from the checked radio button. Download calls
 * UploadClaimPDF, takes the first entry of the reply's data list and passes its URL and file name
 * to HealthRecordFragment.downloadPdf, which reports back through MyCallback. Send first validates
 * the email field and calls SendClaimPDFToMail only for a non-empty address that matches
 * Patterns.EMAIL_ADDRESS. Each request shows the HUD until its reply or failure. HTTP 200 with
 * body status 200 is success, 404 shows "Data not found", and other codes show a generic message.
 */
package com.rendavik.app.fragment.claims;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.fragment.health_record.HealthRecordFragment;
import com.rendavik.app.response.SendPDFToMailResponse;
import com.rendavik.app.response.UploadClaimPDFResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.MyCallback;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cash (reimbursement) claim form: the member picks the form (medical, dental or optical) and
 * downloads the server-made PDF, or has it mailed to an address.
 */
public class CashClaimFragment1 extends Fragment {

    View rootView;
    private Button btn_download_claim_form, btn_send_claim_form;
    private EditText et_claim_email;
    private RadioGroup rg_claim_option;
    /**
     * Shared by both requests: showProgressDialog stores each new HUD here, and hideProgressDialog
     * dismisses whatever it holds.
     */
    private IOSProgress mProgressHUD;
    private ConfigurationParameter m_config;

    public CashClaimFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash_claim, container, false);
        // The click handlers read this singleton's fields at tap time, not here, so values changed
        // after the view was created are still sent.
        m_config = ConfigurationParameter.getInstance();
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        btn_download_claim_form = (Button) rootView.findViewById(R.id.btn_download_claim_form);
        btn_send_claim_form = (Button) rootView.findViewById(R.id.btn_send_claim_form);
        et_claim_email = (EditText) rootView.findViewById(R.id.et_claim_email);
        rg_claim_option = (RadioGroup) rootView.findViewById(R.id.rg_claim_option);
        // Prefills the email from SelectedEmailID when one is set; the field stays editable.
        if (m_config.SelectedEmailID != null) {
            et_claim_email.setText(m_config.SelectedEmailID);
        }

        btn_download_claim_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The member id is sent as a string, e.g. 1024 becomes "1024".
                UploadClaimPDF(String.valueOf(m_config.SelectedMemberID), m_config.SelectedRadioButton, claimOption());
            }
        });

        btn_send_claim_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so surrounding spaces neither count as input nor fail the
                // pattern.
                String email = et_claim_email.getText().toString().trim();
                // Empty input gets its own message before the format check runs.
                if (email.equals("")) {
                    Utils.customMessage(getActivity(), "Please Enter Email");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Utils.customMessage(getActivity(), "Please Enter valid Email");
                } else {
                    // The trimmed address is the one sent, not the raw field text.
                    SendClaimPDFToMail(String.valueOf(m_config.SelectedMemberID), m_config.SelectedRadioButton, email, claimOption());
                }
            }
        });
        return rootView;
    }

    /** The API's Option: the chosen form's place in rg_claim_option, from 1 (medical, dental, optical). */
    private int claimOption() {
        // Maps the checked button to its child index plus one: with medical, dental and optical in
        // that order, dental gives 1 + 1 = 2. With nothing checked, the id is -1, findViewById
        // returns null, indexOfChild gives -1, and the option becomes 0. This relies on the
        // buttons being direct children of the group.
        return rg_claim_option.indexOfChild(rg_claim_option.findViewById(rg_claim_option.getCheckedRadioButtonId())) + 1;
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    private void UploadClaimPDF(String memberId, int langId, int option) {
        showProgressDialog();
        Call<UploadClaimPDFResponse> call = Utils.getWebService(getActivity()).UploadClaimPDF(memberId, langId, option);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<UploadClaimPDFResponse>() {
            @Override
            public void onResponse(Call<UploadClaimPDFResponse> call, Response<UploadClaimPDFResponse> response) {
                Log.e("UploadClaimPDF", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                hideProgressDialog();
                if (response.code() == 200) {
                    // Success needs body status 200 and at least one entry; a null or empty data
                    // list falls to the else branch and shows the server's message.
                    if (response.body().getStatus() == 200 && response.body().getData() != null
                            && !response.body().getData().isEmpty()) {
                        // Only the first entry is used; any further entries are ignored.
                        UploadClaimPDFResponse.DataBean form = response.body().getData().get(0);
                        Utils.customMessage(getActivity(), "Downloading " + form.getFileName());
                        // The path and name passed to onSuccess are not used here; the callback
                        // only shows a message.
                        HealthRecordFragment.downloadPdf(getActivity(), form.getFileURL(), form.getFileName(), new MyCallback() {
                            @Override
                            public void onSuccess(Uri path, String name) {
                                Utils.customMessage(getActivity(), "Downloading completed");
                            }

                            @Override
                            public void onError() {
                                Utils.customMessage(getActivity(), "Downloading error on server!!");
                            }
                        });
                    } else {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    Utils.customMessage(getActivity(), "Data not found");
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<UploadClaimPDFResponse> call, Throwable t) {
                hideProgressDialog();
                // Network errors and timeouts land here rather than in onResponse.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    /**
     * Follows the same flow as UploadClaimPDF, but success only shows a message and downloads no
     * file.
     */
    private void SendClaimPDFToMail(String memberId, int langId, String email, int option) {
        showProgressDialog();
        Call<SendPDFToMailResponse> call = Utils.getWebService(getActivity()).SendClaimPDFToMail(memberId, langId, email, option);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<SendPDFToMailResponse>() {
            @Override
            public void onResponse(Call<SendPDFToMailResponse> call, Response<SendPDFToMailResponse> response) {
                Log.e("SendClaimPDFToMail", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        // Uses the data string as the message and falls back to the body message
                        // when data is null or empty.
                        String data = response.body().getData();
                        Utils.customMessage(getActivity(), data != null && !data.equals("") ? data : response.body().getMessage());
                    } else {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                    }
                } else if (response.code() == 404) {
                    Utils.customMessage(getActivity(), "Data not found");
                } else {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<SendPDFToMailResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
