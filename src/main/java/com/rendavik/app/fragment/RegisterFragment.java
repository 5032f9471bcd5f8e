/*
 * Shows a sign-up form, checks its fields on the device and sends them to the registration web
 * service. onCreateView wires every control: the calendar icon fills the birth-date field, the
 * Terms checkbox sets chkFlag, and the submit button runs isValidate, then the Terms and
 * password-match checks, and only then Registration. The submit button's tag is state shared
 * between the click handler and the request callbacks, so a second tap while a request is open is
 * only logged. A reply with status 200 pops this screen, a reply with any other status opens the
 * login screen, and a reply with no body or a network failure leaves the form open for another
 * try.
 */
package com.rendavik.app.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.request.RegistrationRequest;
import com.rendavik.app.response.RegistrationResponse;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.KeyboardUtil;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;

import static com.rendavik.app.utils.Config.slideFragment;
import static com.rendavik.app.utils.Utils.customMessage;
import static com.rendavik.app.utils.Utils.getWebService;
import static com.rendavik.app.utils.Utils.timeOutDialog;

public class RegisterFragment extends Fragment {
    View rootView;
    /**
     * Holds "Yes" or "No". It starts as "No" and changes only when the checkbox listener fires, so
     * it follows ticks made after onCreateView, not the box's starting state.
     */
    String chkFlag = "No";
    private EditText et_cpr_no, et_dob, et_mobile, et_emailid, et_Password, et_rePassword;
    private ImageView iv_date;
    private CheckBox ckh_terms;
    private Button btn_submit;
    private TextView tv_sign_IN, tv_terms_condition;
    /**
     * Set by showProgressDialog and read by hideProgressDialog; it stays null until the first
     * request.
     */
    IOSProgress mProgressHUD;

    private DatePickerDialog datePickerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register, container, false);
        // Keeps the keyboard closed when the form opens, and pans the window rather than resizing
        // it when a field takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        new KeyboardUtil(getActivity(), rootView.findViewById(R.id.register));
        et_cpr_no = (EditText) rootView.findViewById(R.id.et_cpr_no);
        et_dob = (EditText) rootView.findViewById(R.id.et_dob);
        et_mobile = (EditText) rootView.findViewById(R.id.et_mobile);
        et_emailid = (EditText) rootView.findViewById(R.id.et_emailid);
        et_Password = (EditText) rootView.findViewById(R.id.et_Password);
        et_rePassword = (EditText) rootView.findViewById(R.id.et_rePassword);
        ckh_terms = (CheckBox) rootView.findViewById(R.id.ckh_terms);
        btn_submit = (Button) rootView.findViewById(R.id.btn_submit);
        iv_date = (ImageView) rootView.findViewById(R.id.iv_date);
        tv_terms_condition = (TextView) rootView.findViewById(R.id.tv_terms_condition);
        tv_sign_IN = (TextView) rootView.findViewById(R.id.tv_sign_IN);
        iv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender
                final Calendar c = Calendar.getInstance();
                // These values make the picker open on today's date.
                int year = c.get(Calendar.YEAR); // current year
                int month = c.get(Calendar.MONTH); // current month
                int day = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String monthString;
                                String dateString;
                                // Day and month are padded to two digits so the field reads
                                // year-month-day. DatePicker months are zero-based, hence the +1.
                                // For example, 5 March 2001 arrives as year 2001, monthOfYear 2
                                // and dayOfMonth 5, and is written as 2001-03-05.
                                if (dayOfMonth < 10) {
                                    dateString = "0" + dayOfMonth;
                                } else {
                                    dateString = String.valueOf(dayOfMonth);
                                }

                                if (monthOfYear + 1 < 10) {
                                    monthString = "0" + (monthOfYear + 1);
                                } else {
                                    monthString = String.valueOf(monthOfYear + 1);
                                }
                                et_dob.setText(year + "-"
                                        + monthString + "-" + dateString);

                            }
                        }, year, month, day);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Caps the picker at the current moment, so a future birth date can't be picked;
                // there is no lower limit.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
            }
        });

        // chkFlag follows the Terms checkbox; unticked, submit shows the Terms message below.
        ckh_terms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkFlag = isChecked ? "Yes" : "No";
            }
        });
        // the tag guards against submitting twice
        btn_submit.setTag(true);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate shows its own message and returns false at the first field that
                // fails, so nothing else runs here in that case.
                if (isValidate()) {
                    String cpr_value = et_cpr_no.getText().toString();
                    String date_of_birth = et_dob.getText().toString();
                    String mobile_number = et_mobile.getText().toString();
                    String email_value = et_emailid.getText().toString();
                    String password_value = et_Password.getText().toString();
                    String repassword_value = et_rePassword.getText().toString();

                    // The checks run in this order: Terms, then matching passwords, then the
                    // open-request tag. A failure in either of the first two shows a message and
                    // leaves the tag as it was.
                    if (chkFlag.equals("Yes")) {
                        if (password_value.equals(repassword_value)) {

                            // The tag is set to false before the request starts; a failed request
                            // sets it back to true, so the user can submit again.
                            if ((boolean) btn_submit.getTag()) {
                                btn_submit.setTag(false);
                                Registration(cpr_value, password_value, date_of_birth, email_value, mobile_number);

                            } else {
                                Log.e("fragment", "onClick: double click");
                            }

                        } else {
                            customMessage(getActivity(), "Password and rePassword should be same");
                        }
                    } else {
                        customMessage(getActivity(), "Please check Terms and Condition");
                    }

                }
            }
        });

        tv_sign_IN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this form with the login screen in content_frame.
                slideFragment(new LoginFragment(), "", getFragmentManager(), R.id.content_frame, "2");
            }
        });

        return rootView;
    }

    /**
     * Copies the five field values into a request, shows the progress dialog and queues the call.
     * The callbacks run later, after the user may have tapped again, which is why the button tag
     * rather than a local flag tracks the open request. The re-typed password is used only for the
     * match check and is not sent.
     */
    private void Registration(String cpr_value, String password_value, String date_of_birth, String email_value, String mobile_number) {
        showProgressDialog();
        RegistrationRequest request = new RegistrationRequest();
        request.setCPR(cpr_value);
        request.setPassword(password_value);
        request.setDOB(date_of_birth);
        request.setEmailID(email_value);
        request.setMobile(mobile_number);
        Call<RegistrationResponse> call = getWebService(getActivity()).Registration(request);
        // Logs the full request URL before the call is queued.
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, retrofit2.Response<RegistrationResponse> response) {
                // Closes the progress dialog first on every reply, whatever its body holds.
                hideProgressDialog();
                // Success is judged by the status field in the body. An HTTP error has no body:
                // the user stays on the form and may submit again.
                if (response.body() == null) {
                    btn_submit.setTag(true);
                    customMessage(getActivity(), "Something went wrong.");
                } else if (response.body().getStatus() == 200) {
                    customMessage(getActivity(), response.body().getMessage());
                    getFragmentManager().popBackStack();

                } else {
                    // Any other status shows the server's message and opens the login screen in
                    // place of this one. The tag is not reset on this path.
                    customMessage(getActivity(), response.body().getMessage());
                    slideFragment(new LoginFragment(), "", getFragmentManager(), R.id.content_frame, "2");
                }

            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                hideProgressDialog();
                // Network errors and timeouts both end here; the progress dialog is closed before
                // the timeout dialog opens, and submit works again.
                btn_submit.setTag(true);
                timeOutDialog(getActivity(), false);
            }
        });
    }

    //progress bar methods
    private void showProgressDialog() {
        // Each call replaces the reference in mProgressHUD, so hideProgressDialog closes only the
        // latest dialog.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    private void hideProgressDialog() {
        // The null check covers a hide before any show, and isShowing skips a dialog that is
        // already closed.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Checks fields from top to bottom, stops at the first failure, shows a message and moves
     * focus to that field. A field counts as blank only when it is exactly empty, so a field of
     * spaces passes, except the password, which may not contain any space. The re-typed password
     * is not checked for spaces; the caller compares it with the password instead.
     */
    private boolean isValidate() {
        if (et_cpr_no.getText().toString().equals("")) {
            customMessage(getActivity(), "Please CPR No.");
            et_cpr_no.requestFocus();
            return false;
        } else if (et_dob.getText().toString().equals("")) {
            customMessage(getActivity(), "Please Enter Date of Birth");
            et_dob.requestFocus();
            return false;
        } else if (et_mobile.getText().toString().equals("")) {
            customMessage(getActivity(), "Please Enter Mobile Number");
            et_mobile.requestFocus();
            return false;
        } else if (et_emailid.getText().toString().equals("")) {
            customMessage(getActivity(), "Please Enter Email");
            et_emailid.requestFocus();
            return false;
        } else if (et_Password.getText().toString().equals("")) {
            customMessage(getActivity(), "Please Enter Password");
            et_Password.requestFocus();
            return false;
        } else if (et_Password.getText().toString().contains(" ")) {
            customMessage(getActivity(), "Space not allowed!!");
            et_Password.requestFocus();
            return false;
        } else if (et_rePassword.getText().toString().equals("")) {
            customMessage(getActivity(), "Please Enter RePassword");
            et_rePassword.requestFocus();
            return false;
        }

        // Reaching here means every field is non-empty and the password has no space. The formats
        // of CPR, mobile and email are not checked.
        return true;
    }
}
