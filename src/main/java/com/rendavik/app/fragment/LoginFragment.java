/*
 * Runs the login screen: it checks a CPR number and password against the web service and loads the
 * returned policy records into the shared ConfigurationParameter singleton. The login button
 * validates the input and then calls CheckLogin. That callback fills parallel arrays with one slot
 * per record. A single record is chosen automatically, saved to user preferences, and HomeActivity
 * opens. Several records open openPolicyDialog so the user can pick one first. A forgot-password
 * button sends the entered number to ForgotPassword, and the register link slides in the terms
 * fragment; a progress HUD covers each request until its callback hides it.
 */
package com.rendavik.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.CheckLoginResponse;
import com.rendavik.app.response.ForgotPasswordResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.KeyboardUtil;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {

    /**
     * Created by showProgressDialog and dismissed by hideProgressDialog; each request replaces it,
     * so only the most recent HUD is tracked.
     */
    private IOSProgress mProgressHUD;
    /**
     * Number field on the login screen itself, separate from et_cpr, which belongs to the
     * forgot-password dialog.
     */
    private EditText et_CPR;
    /**
     * Filled by openPolicyDialog with one button per policy, in array order, so a button's child
     * index equals its index in every m_config array.
     */
    RadioGroup rg_policy;

    private Button btn_submit;
    private ImageView iv_close;
    private EditText et_cpr;
    Dialog dialog1;

    private Button btn_Login;
    private TextView et_Password;
    private TextView tv_Register;

    private Button tv_forgot;

    /**
     * Process-wide singleton; the record arrays and Selected fields written here are what later
     * screens read.
     */
    private ConfigurationParameter m_config;
    /**
     * The policy dialog, kept in a field so onPause can dismiss it.
     */
    private Dialog dialog;
    View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // Starts with the soft keyboard hidden and pans the window instead of resizing it when the
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        KeyboardUtil keyboardUtil = new KeyboardUtil(getActivity(), rootView.findViewById(R.id.login));

        m_config = ConfigurationParameter.getInstance();

        et_CPR = rootView.findViewById(R.id.et_CPR);
        et_Password = rootView.findViewById(R.id.et_Password);
        btn_Login = rootView.findViewById(R.id.btn_Login);
        tv_Register = rootView.findViewById(R.id.tv_Register);

        tv_forgot = (Button) rootView.findViewById(R.id.tv_forgot);
        // Each click builds a fresh dialog from add_cpr, and iv_close, et_cpr and btn_submit are
        // reassigned to that newest dialog's views.
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.add_cpr, null);
                dialogBuilder.setView(dialogView);

                iv_close = dialogView.findViewById(R.id.iv_close);
                et_cpr = dialogView.findViewById(R.id.et_cpr);
                btn_submit = dialogView.findViewById(R.id.btn_submit);

                final AlertDialog alert = dialogBuilder.create();
                alert.show();

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String cpr = et_cpr.getText().toString();

                        // Empty text keeps the dialog open with a prompt; any other text, even
                        // only spaces, closes it and sends the request.
                        if (!cpr.equals("")) {
                            // Closing the dialog before the request lets the progress HUD show
                            // over the login screen.
                            alert.dismiss();
                            ForgotPassword(cpr);
                        } else {
                            Utils.customMessage(getActivity(), "Enter CPR No.");
                        }
                    }
                });

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                    }
                });
            }
        });

        tv_Register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Config.slideFragment(new UserLoginFragment_Terms(), "", getFragmentManager(), R.id.content_frame, "2");
            }
        });

        btn_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = et_CPR.getText().toString();
                String password = et_Password.getText().toString();

                // Blank fields are checked before the space rule, so an empty password shows
                // "Blank value not allowed" rather than the space message.
                if (userName.equals("") || password.equals("")) {
                    Utils.customMessage(getActivity(), "Blank value not allowed");

                } else {
                    // A space anywhere in the password stops the request, e.g. "ab c" shows "Space
                    // not allowed!!"; the number field is not checked for spaces.
                    if (!password.contains(" ")) {
                        CheckLogin(userName, password);
                    } else {
                        Utils.customMessage(getActivity(), "Space not allowed!!");
                    }

                }
            }
        });

        return rootView;
    }

    /**
     * Pops every back-stack entry synchronously, then commits a removal transaction for each
     * non-null fragment the manager lists.
     */
    public void clearStack() {
        //Get a reference to the Activity's fragment manager
        FragmentManager fm = getFragmentManager();
        //Here we are clearing back stack fragment entries
        int backStackEntry = fm.getBackStackEntryCount();

        // The count is read once before the loop, so it pops once per original entry: 3 entries
        // give 3 pops.
        if (backStackEntry > 0) {
            for (int i = 0; i < backStackEntry; i++) {
                fm.popBackStackImmediate();
            }
        }
        if (getFragmentManager().getFragments() != null) {
            if (getFragmentManager().getFragments().size() > 0) {
                for (int i = 0; i < getFragmentManager().getFragments().size(); i++) {
                    Fragment mFragment = getFragmentManager().getFragments().get(i);
                    if (mFragment != null) {
                        getFragmentManager().beginTransaction().remove(mFragment).commit();
                    }
                }
            }
        }
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Also works when nothing is showing: the null and isShowing checks make it do nothing in that
     * case.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }

        if (dialog1 != null) {
            if (dialog1.isShowing()) {
                dialog1.dismiss();
            }
        }
    }


    // Forgot Password

    private void ForgotPassword(String nationalID) {
        // The HUD is shown before the request is enqueued, and every callback path below hides it
        // again.
        showProgressDialog();

        // Retrofit's enqueue runs the request in the background and delivers onResponse or
        // onFailure back on the Android main thread.
        Call<ForgotPasswordResponse> call = Utils.getWebService(getActivity()).ForgotPassword(nationalID);
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                Log.e("ForgotResponse", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ForgotResponse", "onResponse code: " + response.code());
                // The HUD is hidden before any branch runs, so the message appears after it is
                // gone.
                hideProgressDialog();
                // Branch order: HTTP 200 then body status 200 shows getData() as the message; HTTP
                // 200 with any other body status shows getMessage(); 404 shows "Data not found";
                // 500 and every other code show the same generic text.
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        // The body carries its own status apart from the HTTP code; for example,
                        // HTTP 200 with body status 400 shows the server's message.
                        if (response.body().getStatus() == 200) {
                            Utils.customMessage(getActivity(), response.body().getData());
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
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                hideProgressDialog();
                // Reached when no HTTP response arrives, such as a network error or timeout,
                // rather than on an error status code.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }

    private void CheckLogin(final String nationalID, final String password) {
        showProgressDialog();

        Call<CheckLoginResponse> call = Utils.getWebService(getActivity()).checkLogin(nationalID, password);
        call.enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                Log.e("Login", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Login", "onResponse code: " + response.code());
                // Uses the same HTTP/body status branching as ForgotPassword, but the HUD is
                // hidden only after all branches finish.
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // Eleven parallel arrays are all sized to the data list, so index i in
                            // every one of them describes the same record. They are replaced on
                            // each successful login, so records from an earlier login do not
                            // remain.
                            m_config.FullName = new String[response.body().getData().size()];
                            m_config.PolicyNo = new String[response.body().getData().size()];
                            m_config.PolicyID = new Integer[response.body().getData().size()];
                            m_config.ClientTypeID = new Integer[response.body().getData().size()];
                            m_config.MemberID = new Integer[response.body().getData().size()];
                            m_config.FamilyID = new Integer[response.body().getData().size()];
                            m_config.CorproateID = new Integer[response.body().getData().size()];
                            m_config.PlanId = new Integer[response.body().getData().size()];
                            m_config.InsuranceID = new Integer[response.body().getData().size()];
                            m_config.MobileNo = new String[response.body().getData().size()];
                            m_config.EmailID = new String[response.body().getData().size()];

                            // These two preferences are written as soon as the body status is 200,
                            // before the record count is checked, so they are stored even when the
                            // list is empty.
                            Utils.saveUserPreference(getActivity(), "national_id", nationalID);
                            Utils.saveUserPreference(getActivity(), "password", password);

                            // Copies each record's fields into slot i of the matching array.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                m_config.FullName[i] = response.body().getData().get(i).getPrimaryMember();
                                m_config.PolicyNo[i] = response.body().getData().get(i).getPolicyNo();
                                m_config.PolicyID[i] = response.body().getData().get(i).getPolicyID();
                                m_config.ClientTypeID[i] = response.body().getData().get(i).getClientTypeID();
                                m_config.MemberID[i] = response.body().getData().get(i).getMemberID();
                                m_config.FamilyID[i] = response.body().getData().get(i).getFamilyID();
                                m_config.CorproateID[i] = response.body().getData().get(i).getCorproateID();
                                m_config.PlanId[i] = response.body().getData().get(i).getPlanId();
                                m_config.InsuranceID[i] = response.body().getData().get(i).getInsuranceID();
                                m_config.MobileNo[i] = response.body().getData().get(i).getMobileNo();
                                m_config.EmailID[i] = response.body().getData().get(i).getEmailID();
                            }

                            // Kept so the policy dialog's Done button can save it later.
                            m_config.NationalId = nationalID;


                            // The record count picks the path: 3 records open the dialog with 3
                            // buttons, 0 records show the server message, and exactly 1 is
                            // selected automatically.
                            if (m_config.PolicyNo.length > 1) {
                                openPolicyDialog();
                            } else if (m_config.PolicyNo.length == 0) {
                                Utils.customMessage(getActivity(), response.body().getMessage());
                            } else {
                                // Copies slot 0 into the Selected fields, the same fields the
                                // dialog fills for whichever button is checked.
                                m_config.SelectedPolicy = m_config.PolicyNo[0];
                                m_config.SelectedPolicyID = m_config.PolicyID[0];
                                m_config.SelectedClientTypeID = m_config.ClientTypeID[0];
                                m_config.SelectedMemberID = m_config.MemberID[0];
                                m_config.SelectedFamilyID = m_config.FamilyID[0];
                                m_config.SelectedFullName = m_config.FullName[0];
                                m_config.SelectedCorproateID = m_config.CorproateID[0];
                                m_config.SelectedPlanId = m_config.PlanId[0];
                                m_config.SelectedInsuranceID = m_config.InsuranceID[0];
                                m_config.SelectedMobileNo = m_config.MobileNo[0];
                                m_config.SelectedEmailID = m_config.EmailID[0];

                                // These preference keys match the ones the dialog's Done button
                                // writes, so later screens read the same keys whichever path ran.
                                Utils.saveUserPreference(getActivity(), "national_id", nationalID);
                                Utils.saveUserPreference(getActivity(), "policy_no", m_config.PolicyNo[0]);
                                Utils.saveUserPreference(getActivity(), "fullname", m_config.FullName[0]);
                                Utils.saveUserPreference(getActivity(), "policyid", String.valueOf(m_config.PolicyID[0]));
                                Utils.saveUserPreference(getActivity(), "clienttypeid", String.valueOf(m_config.ClientTypeID[0]));
                                Utils.saveUserPreference(getActivity(), "memberid", String.valueOf(m_config.MemberID[0]));
                                Utils.saveUserPreference(getActivity(), "familyid", String.valueOf(m_config.FamilyID[0]));
                                Utils.saveUserPreference(getActivity(), "corproateid", String.valueOf(m_config.CorproateID[0]));
                                Utils.saveUserPreference(getActivity(), "planid", String.valueOf(m_config.PlanId[0]));
                                Utils.saveUserPreference(getActivity(), "insuranceid", String.valueOf(m_config.InsuranceID[0]));
                                // String.valueOf turns a null mobile number or email into the text
                                // "null"; the Done button in openPolicyDialog passes these two
                                // values unchanged.
                                Utils.saveUserPreference(getActivity(), "mobileno", String.valueOf(m_config.MobileNo[0]));
                                Utils.saveUserPreference(getActivity(), "emailid", String.valueOf(m_config.EmailID[0]));

                                // Finishing the hosting activity takes the login screen out of the
                                // back stack, and overridePendingTransition right after it applies
                                // the slide animation to this switch.
                                Intent i1 = new Intent(getActivity(), HomeActivity.class);
                                startActivity(i1);
                                getActivity().finish();
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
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

                // Runs after every branch, including the path that has already finished the
                // activity.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }


    /**
     * Shows a title-less, full-width dialog listing every PolicyNo as a radio button. Checking a
     * button copies that record into the Selected fields, and Done saves them and opens
     * HomeActivity.
     */
    public void openPolicyDialog() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_selectpolicy);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rg_policy = (RadioGroup) dialog.findViewById(R.id.rg_policy);
        TextView btndone = (TextView) dialog.findViewById(R.id.tv_btn_done);

        // RadioGroup gives each added button an id of its own when it has none, which is what
        // getCheckedRadioButtonId returns below.
        for (int i = 0; i < m_config.PolicyNo.length; i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setText(m_config.PolicyNo[i]);
            rb.setTextSize(15);
            rb.setMaxHeight(30);
            rg_policy.addView(rb);
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.show();

        rg_policy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // -1 means no button is checked, so nothing is copied.
                if (rg.getCheckedRadioButtonId() != -1) {
                    int id = rg.getCheckedRadioButtonId();
                    View radioButton = rg.findViewById(id);
                    // Maps the checked id back to its child index; the second button gives radioId
                    // 1, which is slot 1 of every array.
                    int radioId = rg.indexOfChild(radioButton);
                    RadioButton btn = (RadioButton) rg.getChildAt(radioId);
                    String selection = (String) btn.getText();

                    // The button text is PolicyNo[radioId], so this equals reading the array at
                    // that index.
                    m_config.SelectedPolicy = (String) btn.getText();
                    m_config.SelectedFullName = m_config.FullName[radioId];
                    m_config.SelectedPolicyID = m_config.PolicyID[radioId];
                    m_config.SelectedClientTypeID = m_config.ClientTypeID[radioId];
                    m_config.SelectedMemberID = m_config.MemberID[radioId];
                    m_config.SelectedFamilyID = m_config.FamilyID[radioId];
                    m_config.SelectedCorproateID = m_config.CorproateID[radioId];
                    m_config.SelectedPlanId = m_config.PlanId[radioId];
                    m_config.SelectedInsuranceID = m_config.InsuranceID[radioId];
                    m_config.SelectedMobileNo = m_config.MobileNo[radioId];
                    m_config.SelectedEmailID = m_config.EmailID[radioId];


                    Utils.customMessage(getActivity(), selection);

                }
            }
        });

        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing Done with no selection keeps the dialog open and shows a prompt.
                if (rg_policy.getCheckedRadioButtonId() == -1) {
                    Utils.customMessage(getActivity(), "Please select policy");
                    return;
                }
                // Writes the same keys as the single-record path in CheckLogin.
                Utils.saveUserPreference(getActivity(), "national_id", m_config.NationalId);
                Utils.saveUserPreference(getActivity(), "policy_no", m_config.SelectedPolicy);
                Utils.saveUserPreference(getActivity(), "fullname", m_config.SelectedFullName);
                Utils.saveUserPreference(getActivity(), "policyid", String.valueOf(m_config.SelectedPolicyID));
                Utils.saveUserPreference(getActivity(), "clienttypeid", String.valueOf(m_config.SelectedClientTypeID));
                Utils.saveUserPreference(getActivity(), "memberid", String.valueOf(m_config.SelectedMemberID));
                Utils.saveUserPreference(getActivity(), "familyid", String.valueOf(m_config.SelectedFamilyID));
                Utils.saveUserPreference(getActivity(), "corproateid", String.valueOf(m_config.SelectedCorproateID));
                Utils.saveUserPreference(getActivity(), "planid", String.valueOf(m_config.SelectedPlanId));
                Utils.saveUserPreference(getActivity(), "insuranceid", String.valueOf(m_config.SelectedInsuranceID));
                Utils.saveUserPreference(getActivity(), "mobileno", m_config.SelectedMobileNo);
                Utils.saveUserPreference(getActivity(), "emailid", m_config.SelectedEmailID);


                Intent i1 = new Intent(getActivity(), HomeActivity.class);
                startActivity(i1);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Dismissing the policy dialog here stops it from staying on screen once the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
