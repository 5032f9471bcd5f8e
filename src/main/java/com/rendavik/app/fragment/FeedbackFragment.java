/*
 * Shows a feedback form with name, mobile, email and message fields, and submits it to the web
 * service. Tapping submit runs isValidate, then sends the four texts together with the member code
 * held in the ConfigurationParameter singleton through an asynchronous Retrofit call. A progress
 * HUD stays up while the call is in flight. On a successful reply, the server's message is shown
 * and the fragment pops itself off the back stack; any other outcome shows an error message and
 * leaves the form filled.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.request.InsertFeedbackRequest;
import com.rendavik.app.response.InsertFeedbackResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment extends Fragment {

    View rootView;
    private EditText et_Name;
    private EditText et_Mobile_Number;
    private EditText et_Email_ID;
    private EditText et_Message;

    private Button btn_submit;
    private ConfigurationParameter m_config;
    IOSProgress mProgressHUD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        m_config = ConfigurationParameter.getInstance();
        // The static back link on HomeActivity is made visible every time this view is built.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        et_Name = (EditText) rootView.findViewById(R.id.et_Name);
        et_Mobile_Number = (EditText) rootView.findViewById(R.id.et_Mobile_Number);
        et_Email_ID = (EditText) rootView.findViewById(R.id.et_Email_ID);
        et_Message = (EditText) rootView.findViewById(R.id.et_Message);

        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If validation fails, nothing is sent, and isValidate has already shown the
                // reason.
                if (isValidate()) {

                    String name = et_Name.getText().toString();
                    String mobile = et_Mobile_Number.getText().toString();
                    String emailid = et_Email_ID.getText().toString();
                    String message = et_Message.getText().toString();

                    // The member code sent with the feedback is the config's NationalId.
                    InsertFeedback(m_config.NationalId, name, mobile, emailid, message);
                }
            }
        });
        return rootView;
    }

    /**
     * The progress HUD is shown before the request is built, and only the callbacks below dismiss
     * it.
     */
    private void InsertFeedback(String memberCode, String name, String mobileNo, String emailId, String description) {
        showProgressDialog();
        InsertFeedbackRequest insertFeedbackRequest = new InsertFeedbackRequest();
        insertFeedbackRequest.setMemberCode(memberCode);
        insertFeedbackRequest.setName(name);
        insertFeedbackRequest.setMobileNo(mobileNo);
        insertFeedbackRequest.setEmailId(emailId);
        insertFeedbackRequest.setDescription(description);

        Call<InsertFeedbackResponse> insertFeedbackCall = Utils.getWebService(getActivity()).InsertFeedback(insertFeedbackRequest);
        Log.e("115 ", ": :" + insertFeedbackCall.request().url().toString());
        insertFeedbackCall.enqueue(new Callback<InsertFeedbackResponse>() {
            @Override
            public void onResponse(@NonNull Call<InsertFeedbackResponse> call, @NonNull Response<InsertFeedbackResponse> response) {
                // The HUD is dismissed before the isAdded check, so it closes even if the fragment
                // has been detached in the meantime.
                hideProgressDialog();
                if (!isAdded()) {
                    return;
                }

                // Only HTTP 200 is read further; any other status gets the generic retry message.
                if (response.code() == 200) {
                    if (response.body().isSuccess()) {
                        Utils.customMessage(getActivity(), response.body().getMessage());
                        // Popping the back stack returns the user to the previous screen once
                        // feedback has been accepted.
                        getFragmentManager().popBackStack();
                    } else {
                        Utils.customMessage(getActivity(), "Please try again...");
                    }
                } else {
                    Utils.customMessage(getActivity(), "Please try again...");
                }
            }

            @Override
            public void onFailure(@NonNull Call<InsertFeedbackResponse> call, @NonNull Throwable t) {
                hideProgressDialog();
                // onFailure covers network errors and timeouts, which show a timeout dialog
                // instead of a message.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    private void showProgressDialog() {
        // The HUD is kept in a field so that hideProgressDialog can close it; showing it again
        // replaces the reference.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    private void hideProgressDialog() {
        // The null check handles a hide request that arrives before any HUD has been shown.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * The fields are checked in screen order, and the first empty one stops the check with a
     * single message. Only exactly empty text fails, so a lone space passes.
     */
    private boolean isValidate() {
        if (et_Name.getText().toString().equals("")) {
            Utils.customMessage(getActivity(), "Please Enter Name");
            return false;
        }

        if (et_Mobile_Number.getText().toString().equals("")) {
            Utils.customMessage(getActivity(), "Please Enter Mobile Number");
            return false;
        }

        if (et_Email_ID.getText().toString().equals("")) {
            Utils.customMessage(getActivity(), "Please Enter Email");
            return false;
        }

        if (et_Message.getText().toString().equals("")) {
            Utils.customMessage(getActivity(), "Please Enter Message");
            return false;
        }
        return true;
    }
}
