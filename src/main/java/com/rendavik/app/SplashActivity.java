/*
 * Shows a full-screen splash with an animated logo, checks the installed app version against the
 * server, and then decides which screen comes next. onCreate records the device location in the
 * shared ConfigurationParameter singleton and, when online, calls GetVersion. A matching version
 * leads to CheckLogin if a national ID is stored, otherwise to PreLoginActivity; a mismatch shows
 * a blocking update dialog. CheckLogin fills parallel per-policy arrays in the singleton, restores
 * the policy saved under "policy_no" and opens HomeActivity, or else sends the user to
 * LoginStepActivity_2. openPolicyDialog reads those same arrays, so it depends on CheckLogin
 * having filled them first.
 */
package com.rendavik.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.activities.PreLoginActivity;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.response.CheckLoginResponse;
import com.rendavik.app.response.GetVersionResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.GPSTracker;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.NetworkUtil;
import com.rendavik.app.utils.SharePrefUtil;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Built in onCreate from the application context and used once, for the connectivity check
     * that decides whether the version request is sent at all.
     */
    private NetworkUtil networkUtil;
    private TextView paramountHealth;
    private TextView yourLinkText;

    /**
     * Holds the most recent HUD from showProgressDialog so hideProgressDialog can dismiss it; it
     * stays null until the first show.
     */
    private IOSProgress mProgressHUD;
    /**
     * Shared singleton that this activity writes launch location, policy arrays and the current
     * Selected* policy fields into.
     */
    private ConfigurationParameter m_config;
    private SharePrefUtil sharePrefUtil;
    /**
     * Filled by openPolicyDialog with one radio button per entry in m_config.PolicyNo.
     */
    RadioGroup rg_policy;
    private Dialog dialog;
    /**
     * versionName of the installed package, compared with the server's version string; it stays
     * null if the package lookup throws.
     */
    private String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws
        // at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.m_config = ConfigurationParameter.getInstance();
        // Reset to 1 on every launch of this screen.
        this.m_config.SelectedRadioButton = 1;

        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ImageView logo = (ImageView) findViewById(R.id.zoom_image_view);

        /*
         * load the animation
         */

        Animation zoomin;
        // Zoom-in animation is loaded from resources and attached to the logo view.
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        logo.setAnimation(zoomin);

        // Location is read once at launch; the stored coordinates are whatever the tracker reports
        // at this moment.
        GPSTracker tracker = new GPSTracker(this);
        m_config.current_latitude = tracker.getLatitude();
        m_config.current_longitude = tracker.getLongitude();

        networkUtil = new NetworkUtil(getApplicationContext());
        // Without a connection only a message is shown and no navigation happens, so the user
        // stays on the splash screen.
        if (networkUtil.isConnected()) {
            GetVersion("Rendavik");
        } else {
            Utils.customMessage(this, "Please Check Internet Connection");
        }
    }

    /**
     * Each call replaces mProgressHUD, so hideProgressDialog can only dismiss the most recent HUD.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(SplashActivity.this, "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // The null check covers calls made before any HUD was shown; a second call does nothing
        // because isShowing is false after dismissal.
        if ((mProgressHUD != null) && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Asks the server for the current app version by app name; the reply is handled
     * asynchronously, and its callback chooses the next screen.
     */
    private void GetVersion(String appName) {
        Call<GetVersionResponse> call = Utils.getWebService().MobileVersion(appName);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetVersionResponse>() {
            @Override
            public void onResponse(Call<GetVersionResponse> call, Response<GetVersionResponse> response) {

                Log.e("GetVersion", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("GetVersion", "onResponse code: " + response.code());

                // Outcomes: HTTP 200 with body status 200 goes on to the version check; HTTP 200
                // with any other body status shows the server message; 404 shows "Data not found";
                // any other code, 500 included, shows "Something went wrong." None of these error
                // paths navigate away.
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            // Exact string match against the first entry of the returned list, so
                            // for example "1.2" against "1.2.0" counts as out of date and shows
                            // the update dialog.
                            if (version.equals(response.body().getData().get(0).getVersion())) {

                                // A non-empty national_id means an earlier CheckLogin succeeded
                                // and saved credentials, so the stored pair is replayed without
                                // asking the user.
                                if (Utils.getStringUserPreference(getApplicationContext(), "national_id") != null &&
                                        !Utils.getStringUserPreference(getApplicationContext(), "national_id").equals("")) {

                                    String nationalID = Utils.getStringUserPreference(getApplicationContext(), "national_id");
                                    String password = Utils.getStringUserPreference(getApplicationContext(), "password");
                                    CheckLogin(nationalID, password);

                                } else {

                                    // No saved ID, so the user starts at the pre-login screen and
                                    // the splash is closed.
                                    Intent intent = new Intent(SplashActivity.this, PreLoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    finish();
                                }

                            } else {

                                // Update prompt that cannot be cancelled by back or outside taps,
                                // so the user must choose Update or Cancel.
                                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);

                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                                SpannableStringBuilder ssBuilder = new SpannableStringBuilder("Rendavik Application");
                                // Only characters 0 to 16 of the title are coloured red.
                                ssBuilder.setSpan(foregroundColorSpan, 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.setTitle(ssBuilder);

                                builder.setMessage("Please Update Application To Latest Version")
                                        .setCancelable(false)
                                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                            // Opens the store listing with ACTION_VIEW; the splash
                                            // activity itself is left running behind it.
                                            public void onClick(DialogInterface dialog, int id) {

                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.rendavik.app"));
                                                startActivity(intent);

                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            // Cancel closes the dialog, finishes the splash and
                                            // moves the task to the background.
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                finish();
                                                moveTaskToBack(true);
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }

                        } else {
                            Utils.customMessage(SplashActivity.this, response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(SplashActivity.this, "Data not found");
                    } else {
                        Utils.customMessage(SplashActivity.this, "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(SplashActivity.this, "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetVersionResponse> call, Throwable t) {

                // Called on network errors or timeouts, when no HTTP response arrived at all.
                Utils.timeOutDialog(SplashActivity.this, false);

            }
        });
    }

    /**
     * Sends the national ID and password to the server; a successful reply fills the singleton's
     * policy arrays and restores the saved policy, and most other outcomes route to
     * LoginStepActivity_2.
     */
    private void CheckLogin(String nationalID, String password) {
        showProgressDialog();

        Call<CheckLoginResponse> call = Utils.getWebService(this).checkLogin(nationalID, password);
        Log.e("115 ", ": :" + call.request().url().encodedPath());
        call.enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {

                Log.e("Login", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Login", "onResponse code: " + response.code());

                // The HUD is hidden before branching; the second call at the end of onResponse
                // then finds it already dismissed and does nothing.
                hideProgressDialog();

                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            // One slot per returned policy; index i in every array describes the
                            // same policy, which is what both the restore loop below and
                            // openPolicyDialog rely on. For three policies, each array has length
                            // 3.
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

                            // Credentials are stored only after the body status is 200, so a
                            // failed login never overwrites the saved pair.
                            Utils.saveUserPreference(SplashActivity.this, "national_id", nationalID);
                            Utils.saveUserPreference(SplashActivity.this, "password", password);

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

                            m_config.NationalId = nationalID;

                            boolean policyFound = false;
                            // Looks for the policy number saved in preferences; the first match
                            // wins. For a saved "P-2" with returned ["P-1", "P-2"], i = 1 is
                            // selected and the loop stops.
                            for (int i = 0; i < m_config.PolicyNo.length; i++) {
                                if (Utils.getStringUserPreference(getApplicationContext(), "policy_no").equals(m_config.PolicyNo[i])) {

                                    m_config.SelectedPolicy = m_config.PolicyNo[i];

                                    m_config.SelectedPolicyID = m_config.PolicyID[i];
                                    m_config.SelectedClientTypeID = m_config.ClientTypeID[i];
                                    m_config.SelectedMemberID = m_config.MemberID[i];
                                    m_config.SelectedFamilyID = m_config.FamilyID[i];

                                    m_config.SelectedFullName = m_config.FullName[i];

                                    m_config.SelectedCorproateID = m_config.CorproateID[i];
                                    m_config.SelectedPlanId = m_config.PlanId[i];
                                    m_config.SelectedInsuranceID = m_config.InsuranceID[i];
                                    m_config.SelectedMobileNo = m_config.MobileNo[i];
                                    m_config.SelectedEmailID = m_config.EmailID[i];

                                    // Preferences are rewritten from the fresh server data for the
                                    // matched policy, so values such as mobile number or email
                                    // follow server-side changes.
                                    Utils.saveUserPreference(SplashActivity.this, "national_id", nationalID);
                                    Utils.saveUserPreference(SplashActivity.this, "policy_no", m_config.PolicyNo[i]);
                                    Utils.saveUserPreference(SplashActivity.this, "fullname", m_config.FullName[i]);

                                    Utils.saveUserPreference(SplashActivity.this, "policyid", String.valueOf(m_config.PolicyID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "clienttypeid", String.valueOf(m_config.ClientTypeID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "memberid", String.valueOf(m_config.MemberID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "familyid", String.valueOf(m_config.FamilyID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "corproateid", String.valueOf(m_config.CorproateID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "planid", String.valueOf(m_config.PlanId[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "insuranceid", String.valueOf(m_config.InsuranceID[i]));
                                    Utils.saveUserPreference(SplashActivity.this, "mobileno", m_config.MobileNo[i]);
                                    Utils.saveUserPreference(SplashActivity.this, "emailid", m_config.EmailID[i]);

                                    // A matched policy goes straight to the home screen, and the
                                    // splash is finished.
                                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                    policyFound = true;
                                    break;

                                }
                            }

                            // the saved policy is no longer among the returned ones
                            if (!policyFound) {

                                // Reached when no returned policy matches the saved number; the
                                // server message is shown, followed by a dialog that sends the
                                // user back to login.
                                Utils.customMessage(SplashActivity.this, response.body().getMessage());

                                AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                                // Non-cancelable dialog, so OK is the only way forward to
                                // LoginStepActivity_2.
                                builder.setMessage("Policy details have changed.\nPlease Login again with same credentials")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                Intent intent = new Intent(SplashActivity.this, LoginStepActivity_2.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                finish();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        } else {

                            // Body status other than 200 means the stored credentials were
                            // rejected, so the user is sent to the login step with the server's
                            // message.
                            Utils.customMessage(SplashActivity.this, response.body().getMessage());

                            Intent intent = new Intent(SplashActivity.this, LoginStepActivity_2.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();
                        }
                    } else if (response.code() == 404) {
                        // Unlike GetVersion, HTTP errors here still navigate, always to
                        // LoginStepActivity_2, so the user is never left on the splash screen.
                        Utils.customMessage(SplashActivity.this, "Data not found");

                        Intent intent = new Intent(SplashActivity.this, LoginStepActivity_2.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    } else {
                        Utils.customMessage(SplashActivity.this, "Something went wrong.");

                        Intent intent = new Intent(SplashActivity.this, LoginStepActivity_2.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else if (response.code() == 500) {

                    // On 500 the navigation starts before the message is shown.
                    Intent intent = new Intent(SplashActivity.this, LoginStepActivity_2.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();

                    Utils.customMessage(SplashActivity.this, "Something went wrong.");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {

                // Network failure hides the HUD and shows the timeout dialog without navigating
                // anywhere.
                hideProgressDialog();

                Utils.timeOutDialog(SplashActivity.this, false);

            }
        });
    }

    /**
     * Builds a policy chooser from m_config.PolicyNo; the arrays must already be filled, because
     * the loop reads PolicyNo.length and the listener indexes the other arrays by position.
     */
    public void openPolicyDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_selectpolicy);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rg_policy = (RadioGroup) dialog.findViewById(R.id.rg_policy);
        TextView btn_done = (TextView) dialog.findViewById(R.id.tv_btn_done);

        // Buttons are added in array order, so a button's child index equals its array index.
        for (int i = 0; i < m_config.PolicyNo.length; i++) {
            RadioButton rb = new RadioButton(this);
            rb.setText(m_config.PolicyNo[i]);
            rb.setTextSize(15);
            rb.setMaxHeight(30);
            rg_policy.addView(rb);
        }

        Window window = dialog.getWindow();
        // The window animation style is set before show so it applies when the dialog opens.
        window.getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.show();

        rg_policy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An ID of -1 means nothing is checked, for example after the group is cleared, so
                // no selection is copied.
                if (group.getCheckedRadioButtonId() != -1) {
                    // The position is taken from the checked button's child index rather than its
                    // ID, because the index lines up with the arrays. Checking the third button
                    // gives position 2, so PolicyNo[2], PolicyID[2] and so on become the
                    // selection.
                    int position = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
                    RadioButton radioButton = (RadioButton) group.getChildAt(position);
                    String selection = (String) radioButton.getText();

                    m_config.SelectedPolicy = (String) radioButton.getText();

                    m_config.SelectedFullName = m_config.FullName[position];

                    m_config.SelectedPolicyID = m_config.PolicyID[position];
                    m_config.SelectedClientTypeID = m_config.ClientTypeID[position];
                    m_config.SelectedMemberID = m_config.MemberID[position];
                    m_config.SelectedFamilyID = m_config.FamilyID[position];
                    m_config.SelectedCorproateID = m_config.CorproateID[position];
                    m_config.SelectedPlanId = m_config.PlanId[position];
                    m_config.SelectedInsuranceID = m_config.InsuranceID[position];
                    m_config.SelectedMobileNo = m_config.MobileNo[position];
                    m_config.SelectedEmailID = m_config.EmailID[position];

                    // Shows the chosen policy number as a message to confirm the choice.
                    Utils.customMessage(SplashActivity.this, selection);
                }
            }
        });

        // Done saves whatever Selected* values the singleton holds; if nothing was checked, these
        // are the values left from earlier, and String.valueOf turns a null Integer into the text
        // "null".
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Utils.saveUserPreference(SplashActivity.this, "national_id", m_config.NationalId);
                Utils.saveUserPreference(SplashActivity.this, "policy_no", m_config.SelectedPolicy);
                Utils.saveUserPreference(SplashActivity.this, "fullname", m_config.SelectedFullName);

                Utils.saveUserPreference(SplashActivity.this, "policyid", String.valueOf(m_config.SelectedPolicyID));
                Utils.saveUserPreference(SplashActivity.this, "clienttypeid", String.valueOf(m_config.SelectedClientTypeID));
                Utils.saveUserPreference(SplashActivity.this, "memberid", String.valueOf(m_config.SelectedMemberID));
                Utils.saveUserPreference(SplashActivity.this, "familyid", String.valueOf(m_config.SelectedFamilyID));
                Utils.saveUserPreference(SplashActivity.this, "corproateid", String.valueOf(m_config.SelectedCorproateID));
                Utils.saveUserPreference(SplashActivity.this, "planid", String.valueOf(m_config.SelectedPlanId));
                Utils.saveUserPreference(SplashActivity.this, "insuranceid", String.valueOf(m_config.SelectedInsuranceID));
                Utils.saveUserPreference(SplashActivity.this, "mobileno", String.valueOf(m_config.SelectedMobileNo));
                Utils.saveUserPreference(SplashActivity.this, "emailid", String.valueOf(m_config.SelectedEmailID));

                // After saving, the home screen opens and the splash activity is finished.
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }
}
