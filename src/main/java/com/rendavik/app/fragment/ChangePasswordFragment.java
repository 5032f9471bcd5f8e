/*
 * Runs a password-change form with old, new and confirm fields. The submit listener checks the
 * fields in a fixed order and, only when all pass, sends the request with the shared
 * configuration's NationalId as the user id. A success response shows a non-cancelable dialog;
 * confirming it clears stored preferences and restarts the login screen as a new task, ending the
 * signed-in session. Other responses and network failures hide the HUD and show a message or a
 * timeout dialog.
 */
package com.rendavik.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.response.ChangePasswordResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChangePasswordFragment extends Fragment  {

    View rootView;
    private Button btn_submit;
    private EditText et_oldPass, et_new_password, et_confim_password;
    /**
     * Assigned in onCreateView and read by the submit listener for NationalId.
     */
    private ConfigurationParameter m_config;
    /**
     * HUD shown for the duration of the change request.
     */
    IOSProgress mProgressHUD;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
        m_config = ConfigurationParameter.getInstance();
        // Must run before the listener is attached, because init is what assigns btn_submit.
        init(rootView);

        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks stop at the first failure: empty old, then empty new, then empty confirm,
                // then mismatch; e.g. old "a", new "b", confirm "c" shows the mismatch message,
                // and spaces count as content because raw length is tested.
                if (et_oldPass.getText().toString().length()==0) {
                    Utils.customMessage(getActivity(), "Please enter old password !!");
                } else if (et_new_password.getText().toString().length() == 0) {
                    Utils.customMessage(getActivity(),"Please enter new password !!");
                } else if (et_confim_password.getText().toString().length() == 0) {
                    Utils.customMessage(getActivity(),"Please enter confirm password !!");
                } else if (!et_new_password.getText().toString().equals(et_confim_password.getText().toString())) {
                    Utils.customMessage(getActivity(),"new password & confirm password not match !!");
                } else {
                    ChangePassword(m_config.NationalId,et_oldPass.getText().toString(), et_new_password.getText().toString());
                }

            }
        });
        return rootView;
    }

    private void init(View rootView) {
        et_oldPass = (EditText) rootView.findViewById(R.id.et_oldPass);
        et_new_password = (EditText) rootView.findViewById(R.id.et_new_password);
        et_confim_password = (EditText) rootView.findViewById(R.id.et_confim_password);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
    }

    //ChangePassword API Method
    private void ChangePassword(String userId, String currentPassword, String password) {
        showProgressDialog();
        Call<ChangePasswordResponse> callChangePassword = Utils.getWebService().ChangePassword(userId,currentPassword,password);
        callChangePassword.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, final Response<ChangePasswordResponse> response) {
                Gson gson = new GsonBuilder().create();
                Log.e("ChangePassword", "onResponse: " + gson.toJson(response.body()));
                Log.e("ChangePassword", "onResponse code: " + response.code());
                // Hidden before any branching so every response path dismisses the HUD.
                hideProgressDialog();
                if (response.code() == 200) {
                    // HTTP 200 can still carry a failure status in the body; in that case the
                    // body's data string is shown as the message.
                    if (response.body().getStatus() == 200) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // Non-cancelable, so the only way out is the button, which always leads to
                        // the logout below.
                        builder.setCancelable(false);
                        builder.setMessage("Password change successfully!!\nPlease re-Login!!")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clears the named preference file and then Utils' own
                                        // stored preferences before the login screen opens.
                                        getActivity().getSharedPreferences("com.rendavik.app", Context.MODE_PRIVATE).edit().clear().commit();
                                        Utils.clearAllPreference(getActivity());

                                        Intent intent = new Intent(getActivity(), LoginStepActivity_2.class);
                                        // NEW_TASK together with CLEAR_TASK starts the login
                                        // activity on an emptied task, so Back cannot return to
                                        // the signed-in screens.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                    }
                                }).show();
                    } else {
                        Utils.customMessage(getActivity(),response.body().getData());
                    }
                } else {
                    // On non-200 codes Retrofit leaves body() null, so a general message is shown.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                hideProgressDialog();
                // A transport failure such as a timeout hides the HUD and shows the timeout
                // dialog.
                Utils.timeOutDialog(getActivity(), true);
            }
        });

    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);

    }

    /**
     * Dismisses only when a HUD exists and is showing; otherwise it does nothing.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }
}
