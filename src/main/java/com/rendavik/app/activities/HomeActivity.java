/*
 * Serves as the app's home screen. On start it sets up text-to-speech, reads a GPS fix into the
 * shared ConfigurationParameter singleton, binds the toolbar and puts MainFragment in the
 * placeholder container. When the launch intent carries any extras, it re-checks the stored login
 * in the background and pops an alert built from the "title" and "body" extras. Otherwise it
 * builds the context menu at once and sends the device's Firebase token to the server. Menu picks
 * either slide in fragments or re-run the login to switch policy, which may restart this activity.
 * Per-policy data lives in the singleton's parallel arrays and Selected* fields and is mirrored
 * into user preferences so it survives restarts.
 */
package com.rendavik.app.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.rendavik.app.R;
import com.rendavik.app.SplashActivity;
import com.rendavik.app.fragment.AboutUsFragment;
import com.rendavik.app.fragment.ChangePasswordFragment;
import com.rendavik.app.fragment.ContactUsFragment;
import com.rendavik.app.fragment.MainFragment;
import com.rendavik.app.fragment.NotificationFragment;
import com.rendavik.app.login.LoginStepActivity_2;
import com.rendavik.app.response.CheckLoginResponse;
import com.rendavik.app.response.InsertFCMResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.GPSTracker;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemLongClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, OnMenuItemClickListener, OnMenuItemLongClickListener {

    /**
     * Process-wide configuration singleton. It holds the per-policy parallel arrays, the
     * selected-policy fields and the location that every method here reads or rewrites.
     */
    private ConfigurationParameter m_config;
    private SpaceNavigationView spaceNavigationView;
    /**
     * Static, so it points at the title view of whichever HomeActivity ran initToolbar most
     * recently; the notification login callback rewrites its text.
     */
    public static TextView mToolBarTextView;
    public static TextView tv_BackLink;
    /**
     * Stays null until initMenuFragment runs, which happens only on the no-extras path or after a
     * successful notification login; while it is null the toolbar menu icon does nothing.
     */
    private ContextMenuDialogFragment mMenuDialogFragment;
    private FragmentManager fragmentManager;
    private RadioGroup rg_policy;
    /**
     * Set by showProgressDialog and dismissed by hideProgressDialog, which both CheckLogin
     * callbacks call.
     */
    private IOSProgress mProgressHUD;
    public static Toolbar mToolbar;
    private Dialog dialog;
    /**
     * Holds the fragment last found in the placeholder by onBackPressed; it is only read there.
     */
    private Fragment mFragment;
    /**
     * Static, so the speak calls in this class reach the engine created by the latest onCreate.
     * onInit configures it and onDestroy shuts it down.
     */
    public static TextToSpeech tts;


    /**
     * Startup order matters here: the toolbar views must be bound before the login callback writes
     * the title, and the default MainFragment is added only on a fresh start.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        m_config = ConfigurationParameter.getInstance();

        Log.e("FirebaseInstanceId ",": :"+FirebaseInstanceId.getInstance().getToken());
        // The engine finishes starting up asynchronously and reports back to onInit, where the
        // language and pitch are applied.
        tts = new TextToSpeech(HomeActivity.this,HomeActivity.this);

        // The location is read once, at creation, into the singleton; it is not refreshed by
        // anything in this class.
        GPSTracker tracker = new GPSTracker(this);
        m_config.current_latitude = tracker.getLatitude();
        m_config.current_longitude = tracker.getLongitude();
        fragmentManager = getSupportFragmentManager();
        // This runs before the login check below so that mToolBarTextView is already bound when
        // that call's response arrives and updates the title.
        initToolbar();

        // Any extras at all take this branch, and that skips initMenuFragment, so the menu stays
        // unavailable until CheckLogin_Notification succeeds.
        if(getIntent().getExtras()!=null)
        {
            // The background re-login is attempted only when a non-empty national_id is stored;
            // the alert below is shown either way.
            if (Utils.getStringUserPreference(getApplicationContext(),"national_id")!=null && !Utils.getStringUserPreference(getApplicationContext(),"national_id").equals(""))
            {
                CheckLogin_Notification(Utils.getStringUserPreference(getApplicationContext(),"national_id"),Utils.getStringUserPreference(getApplicationContext(),"password"));
            }
            String title = getIntent().getStringExtra("title");
            String body = getIntent().getStringExtra("body");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.notification_alert,null);
            builder.setView(view);
            builder.setCancelable(true);
            TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
            TextView tv_Description = (TextView)view.findViewById(R.id.tv_Description);
            TextView tv_tag = (TextView)view.findViewById(R.id.tv_tag);
            Button btn_Ok = (Button)view.findViewById(R.id.btn_Ok);
            tv_title.setText(title);
            tv_Description.setText("Description : \n\n"+body);
            // The listeners are attached after show(), but this all runs on the main thread inside
            // onCreate, so no click can be handled before they are set.
            final AlertDialog alert = builder.create();
            alert.show();
            btn_Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                alert.dismiss();
                // OK closes the alert and then opens the notification list in the placeholder
                // container.
                Config.slideFragment(new NotificationFragment(), "", getSupportFragmentManager(), R.id.fragment_placeholder, "2");
                }
            });
            ImageView iv_close = (ImageView)view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    alert.dismiss();
                }
            });
        }else
        {
            initMenuFragment();
            // The member code is whatever m_config.NationalId held when this activity started. The
            // call does not block, and its result is only logged.
            InsertDeviceId(m_config.NationalId, FirebaseInstanceId.getInstance().getToken(), "Android");
        }


        try{
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }catch(Exception e)
        { e.printStackTrace(); }



        // After a recreation the fragment manager restores the existing fragment itself, so adding
        // another here would stack a duplicate MainFragment.
        if (savedInstanceState == null) {
            MainFragment mainFragment = new MainFragment("");
            addFragment(mainFragment,true,R.id.fragment_placeholder);
        }
    }

    /**
     * Passes results on to whichever fragment currently fills the placeholder, so results for
     * activities started by that fragment reach it.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers the device token with the server without waiting for the result. The response body
     * is logged as JSON, and failures are dropped without retry or notice.
     */
    private void InsertDeviceId(String MemberCode, String FCMID, String AppType)
    {
        InsertFCMResponse fcmResponse = new InsertFCMResponse();
        fcmResponse.setMemberCode(MemberCode);
        fcmResponse.setFCMID(FCMID);
        fcmResponse.setAppType(AppType);

        Call<InsertFCMResponse> fcmResponseCall = Utils.getWebService(this).insertFCM(fcmResponse);
        Log.e("115 ",": :"+fcmResponseCall.request().url().toString());
        fcmResponseCall.enqueue(new Callback<InsertFCMResponse>() {
            @Override
            public void onResponse(Call<InsertFCMResponse> call, Response<InsertFCMResponse> response) {
                Log.e("insertFCM", "onResponse: " + new GsonBuilder().create().toJson(response.body()));

            }

            @Override
            public void onFailure(Call<InsertFCMResponse> call, Throwable t) {
            }
        });


    }

    /**
     * Creates a fresh menu dialog each time it is called. That lets CheckLogin_Notification
     * rebuild the menu after the policy arrays change, so the Switch Policy entry appears or
     * disappears to match.
     */
    private void initMenuFragment() {
        MenuParams menuParams = new MenuParams();
        // The dimension is in pixels and is truncated to int for the library.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(getMenuObjects());
        menuParams.setClosableOutside(false);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
        mMenuDialogFragment.setItemLongClickListener(this);
    }

    /**
     * Builds the menu in the order Close, Contact Us, About Us, then Switch Policy (only if there
     * is more than one policy), Notification, Change Password, Logout. For example, one policy
     * gives 6 entries and three policies give 7. These titles must match the strings compared in
     * onMenuItemClick. PolicyNo must be non-null.
     */
    private List<MenuObject> getMenuObjects() {
        List<MenuObject> menuObjects = new ArrayList<>();
        MenuObject close = new MenuObject("Close");
        Utils.setVectorForPreLollipop_MenuObject(close, R.drawable.ic_close, this);
        close.setDividerColor(R.color.colorPrimaryDark);
        close.setBgColor(getResources().getColor(R.color.colorPrimary));

        MenuObject ContactUs = new MenuObject("Contact Us");
        ContactUs.setResource(R.drawable.ic_contacts);
        ContactUs.setBgColor(getResources().getColor(R.color.colorPrimary));
        ContactUs.setDividerColor(R.color.colorPrimaryDark);

        MenuObject AboutUs = new MenuObject("About Us");
        AboutUs.setResource(R.drawable.ic_aboutus);
        AboutUs.setBgColor(getResources().getColor(R.color.colorPrimary));
        AboutUs.setDividerColor(R.color.colorPrimaryDark);

        MenuObject switchPolicy = null;
        // The same test guards the add below, so switchPolicy is only added after it has been
        // created here.
        if (m_config.PolicyNo.length > 1) {
            switchPolicy = new MenuObject("Switch Policy");
            Utils.setVectorForPreLollipop_MenuObject(switchPolicy, R.drawable.ic_changepass, this);
            switchPolicy.setBgColor(getResources().getColor(R.color.colorPrimary));
            switchPolicy.setDividerColor(R.color.colorPrimaryDark);
        }
        MenuObject notification = new MenuObject("Notification");
        Utils.setVectorForPreLollipop_MenuObject(notification, R.drawable.ic_notification, this);
        notification.setBgColor(getResources().getColor(R.color.colorPrimary));
        notification.setDividerColor(R.color.colorPrimaryDark);

        MenuObject changepwd = new MenuObject("Change Password");
        Utils.setVectorForPreLollipop_MenuObject(changepwd, R.drawable.ic_settings, this);
        changepwd.setBgColor(getResources().getColor(R.color.colorPrimary));
        changepwd.setDividerColor(R.color.colorPrimaryDark);

        MenuObject logout = new MenuObject("Logout");
        Utils.setVectorForPreLollipop_MenuObject(logout, R.drawable.ic_logout, this);
        logout.setDividerColor(R.color.colorPrimaryDark);
        logout.setBgColor(getResources().getColor(R.color.colorPrimary));

        menuObjects.add(close);
        menuObjects.add(ContactUs);
        menuObjects.add(AboutUs);

        if (m_config.PolicyNo.length > 1) {
            menuObjects.add(switchPolicy);
        }
        menuObjects.add(notification);
        menuObjects.add(changepwd);
        menuObjects.add(logout);
        return menuObjects;
    }

    /**
     * Binds the static toolbar views, wires the menu icon and back link, and shows the selected
     * member's name as the title.
     */
    private void initToolbar() {
        mToolBarTextView = (TextView) findViewById(R.id.text_view_toolbar_title);
        tv_BackLink = (TextView) findViewById(R.id.tv_BackLink);
        Utils.setVectorForPreLollipop_Text(tv_BackLink, R.drawable.ic_left_arrow, this, 0);
        final ImageView iv_menu = (ImageView) findViewById(R.id.iv_menu);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag lookup stops a second copy of the menu from being shown if the icon is
                // tapped again while the menu is already open.
                if (mMenuDialogFragment != null && fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                    mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
                }
            }
        });

        tv_BackLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the latest back-stack entry, going back to the previous fragment in the
                // placeholder.
                fragmentManager.popBackStack();
            }
        });

        // This uses SelectedFullName as it stands now; CheckLogin_Notification overwrites the text
        // later if it restores a policy.
        mToolBarTextView.setText("Welcome \n" + m_config.SelectedFullName);
    }

    /**
     * The fragment's class name serves as both its tag and its back-stack name. If an entry with
     * that name exists, popping with flags 0 returns to it, leaving it on top, and nothing new is
     * added. Example: the first call from onCreate has an empty stack, so the pop returns false
     * and MainFragment is added with a back-stack entry named after its class.
     */
    protected void addFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        invalidateOptionsMenu();
        String backStackName = fragment.getClass().getName();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStackName, 0);
        if (!fragmentPopped) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // add, not replace, places the fragment over any that is already in the container.
            transaction.add(containerId, fragment, backStackName).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (addToBackStack) {
                transaction.addToBackStack(backStackName);
            }
            transaction.commit();
        }
    }

    /**
     * Called once the engine started in onCreate has finished starting up. On failure the language
     * and pitch are left as they were.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.ENGLISH);
            // 0.6 is below the default pitch of 1.0, so the voice sounds lower.
            tts.setPitch((float) 0.6);
        }
    }

    public void onDestroy() {

        // Shutdown TTS when
        // activity is destroyed
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * On MainFragment the user is asked to confirm before exiting. Intercepting here also stops
     * the default back action from popping MainFragment's own back-stack entry. On any other
     * fragment the normal back-stack pop applies.
     */
    @Override
    public void onBackPressed() {
      mFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
        if (mFragment instanceof MainFragment) {
            // QUEUE_FLUSH drops any speech still queued so the prompt plays at once.
            HomeActivity.tts.speak("are you sure you want to exit", TextToSpeech.QUEUE_FLUSH, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
            alertDialogBuilder.setMessage("Are you sure you want to exit?");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    finish();
                }
            });


            // A null listener means "No" just closes the dialog and nothing else happens.
            alertDialogBuilder.setNegativeButton("No", null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(this, "Please wait...", true, false);
    }

    /**
     * Hide progress dialogs.
     */
    private void hideProgressDialog() {
        // Checking for null and isShowing lets both CheckLogin callbacks call this whether or not
        // a dialog is up.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }




    /**
     * Chooses the action by the entry's title string. "Close", and any title not listed, falls
     * through with no action here.
     */
    @Override
    public void onMenuItemClick(View clickedView, int position, String strMenuName) {

        if (strMenuName.equals("Logout")) {
            tts.speak("are you sure you want to log out", TextToSpeech.QUEUE_FLUSH, null);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
            alertDialogBuilder.setMessage("Are you sure you want to log out?");
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    tts.speak("Okay ",TextToSpeech.QUEUE_FLUSH, null);
                    // All stored preferences, including the saved credentials and policy, are
                    // cleared before restarting at the splash screen.
                    Utils.clearAllPreference(HomeActivity.this);
                    Intent i = new Intent(HomeActivity.this, SplashActivity.class);
                    // CLEAR_TASK together with NEW_TASK clears this task's activities, so Back
                    // cannot return to this screen after logging out.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            });


            alertDialogBuilder.setNegativeButton("No", null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (strMenuName.equals("Notification")) {
            Config.slideFragment(new NotificationFragment(), "", getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (strMenuName.equals("Change Password")) {
            Config.slideFragment(new ChangePasswordFragment(), "", getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        }else if (strMenuName.equals("Switch Policy")) {
            // Switching policy repeats the login with the stored credentials so that the policy
            // list is fresh before the picker is shown.
            CheckLogin(Utils.getStringUserPreference(getApplicationContext(),"national_id"),Utils.getStringUserPreference(getApplicationContext(),"password"));
        }else if (strMenuName.equals("Contact Us")) {
            Config.slideFragment(new ContactUsFragment(), "", getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        }else if (strMenuName.equals("About Us")) {
            Config.slideFragment(new AboutUsFragment(), "", getSupportFragmentManager(), R.id.fragment_placeholder, "2");
        }
    }




    /**
     * Re-runs the login in the background when the activity was opened with extras. On HTTP 200
     * with body status 200 it refills the policy arrays, rebuilds the menu and restores the policy
     * saved under policy_no. Every other outcome except a network failure sends the user to
     * LoginStepActivity_2 and finishes this activity.
     */
    private void CheckLogin_Notification(String Username, String Password) {
        Call<CheckLoginResponse> checkLoginCall = Utils.getWebService(this).checkLogin(Username, Password);
        checkLoginCall.enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {

                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // All arrays are sized to the number of returned records, and index i
                            // in each one refers to the same policy. The restore loop and
                            // openPolicyDialog depend on that alignment.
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

                            Utils.saveUserPreference(HomeActivity.this, "national_id", Username);
                            Utils.saveUserPreference(HomeActivity.this, "password", Password);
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
                            // The menu is rebuilt only after the arrays are filled, so the Switch
                            // Policy entry reflects the new policy count.
                            initMenuFragment();
                            m_config.NationalId = Username;
                            // Stays 0 unless the saved policy number is found among the returned
                            // ones.
                            int flag = 0;

                            // Restore the previously selected policy, if it is still among the returned ones
                            for (int i = 0; i < m_config.PolicyNo.length; i++)
                            {
                                // Example: if the saved policy_no is "P2" and the server returns
                                // ["P1","P2"], then i=1 matches, every Selected* field is taken
                                // from index 1, they are saved again, and the loop stops.
                                if (Utils.getStringUserPreference(getApplicationContext(), "policy_no").equals(m_config.PolicyNo[i]))
                                {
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

                                    Utils.saveUserPreference(HomeActivity.this, "national_id", Username);
                                    Utils.saveUserPreference(HomeActivity.this, "policy_no", m_config.PolicyNo[i]);
                                    Utils.saveUserPreference(HomeActivity.this, "fullname", m_config.FullName[i]);
                                    Utils.saveUserPreference(HomeActivity.this, "policyid", String.valueOf(m_config.PolicyID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "clienttypeid", String.valueOf(m_config.ClientTypeID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "memberid", String.valueOf(m_config.MemberID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "familyid", String.valueOf(m_config.FamilyID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "corproateid", String.valueOf(m_config.CorproateID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "planid",String.valueOf(m_config.PlanId[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "insuranceid", String.valueOf(m_config.InsuranceID[i]));
                                    Utils.saveUserPreference(HomeActivity.this, "mobileno", m_config.MobileNo[i]);
                                    Utils.saveUserPreference(HomeActivity.this, "emailid", m_config.EmailID[i]);
                                    mToolBarTextView.setText("Welcome \n"+m_config.SelectedFullName);
                                    flag = 1;
                                    break;
                                }

                            }
                            // No match, including an empty data list where the loop never runs,
                            // forces a fresh login through a dialog that cannot be cancelled.
                            if (flag == 0)
                            {
                                Utils.customMessage(HomeActivity.this, response.body().getMessage());
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                                builder.setMessage("Policy details have changed.\nPlease Login again with same credentials")
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                Intent it = new Intent(HomeActivity.this, LoginStepActivity_2.class);
                                                startActivity(it);
                                                finish();
                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                finish();
                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();

                            }
                        } else {
                            // The server answered HTTP 200 but its own status is not 200, so its
                            // message is shown and the user is sent back to the login screen.
                            Utils.customMessage(HomeActivity.this, response.body().getMessage());

                            Intent it = new Intent(HomeActivity.this, LoginStepActivity_2.class);
                            startActivity(it);
                            finish();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            finish();

                        }

                    } else if (response.code() == 404) {
                        Utils.customMessage(HomeActivity.this,"Data not found");
                        Intent it = new Intent(HomeActivity.this, LoginStepActivity_2.class);
                        startActivity(it);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        finish();
                    }  else {
                        Utils.customMessage(HomeActivity.this,"Something went wrong.");
                        Intent it = new Intent(HomeActivity.this, LoginStepActivity_2.class);
                        startActivity(it);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }


                } else if (response.code() == 500) {
                    Intent it = new Intent(HomeActivity.this, LoginStepActivity_2.class);
                    startActivity(it);
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    finish();
                    Utils.customMessage(HomeActivity.this,"Something went wrong.");
                }

            }


            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                // On network failure only a timeout dialog appears; the user stays on this screen
                // with the previous selection.
                Utils.timeOutDialog(HomeActivity.this,false);

            }
        });
    }
    /**
     * The interactive login used by Switch Policy, with a progress dialog shown. It refills the
     * same parallel arrays, then picks by count: more than one opens the picker, none shows the
     * server message, and exactly one is selected, saved and followed by a restart. Errors only
     * show a message and leave the user here.
     */
    private void CheckLogin(String Username, String Password) {
        showProgressDialog();
        Call<CheckLoginResponse> checkLoginCall = Utils.getWebService(this).checkLogin(Username, Password);
        Log.e("115 ",": :"+checkLoginCall.request().url().toString());
        checkLoginCall.enqueue(new Callback<CheckLoginResponse>() {
            @Override
            public void onResponse(Call<CheckLoginResponse> call, Response<CheckLoginResponse> response) {
                Log.e("Login", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Login", "onResponse code: " + response.code());

                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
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

                            Utils.saveUserPreference(HomeActivity.this, "national_id", Username);
                            Utils.saveUserPreference(HomeActivity.this, "password", Password);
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
                            m_config.NationalId = Username;



                            // Example: three returned policies open the picker, while a single
                            // policy is selected at index 0 with no dialog.
                            if (m_config.PolicyNo.length > 1)
                            {
                                openPolicyDialog();
                            }else if (m_config.PolicyNo.length == 0) {
                                Utils.customMessage(HomeActivity.this, response.body().getMessage());
                            }else{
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

                                Utils.saveUserPreference(HomeActivity.this, "national_id", Username);
                                Utils.saveUserPreference(HomeActivity.this, "policy_no", m_config.PolicyNo[0]);
                                Utils.saveUserPreference(HomeActivity.this, "fullname", m_config.FullName[0]);
                                Utils.saveUserPreference(HomeActivity.this, "policyid", String.valueOf(m_config.PolicyID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "clienttypeid", String.valueOf(m_config.ClientTypeID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "memberid", String.valueOf(m_config.MemberID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "familyid", String.valueOf(m_config.FamilyID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "corproateid", String.valueOf(m_config.CorproateID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "planid",String.valueOf(m_config.PlanId[0]));
                                Utils.saveUserPreference(HomeActivity.this, "insuranceid", String.valueOf(m_config.InsuranceID[0]));
                                Utils.saveUserPreference(HomeActivity.this, "mobileno", String.valueOf(m_config.MobileNo[0]));
                                Utils.saveUserPreference(HomeActivity.this, "emailid", String.valueOf(m_config.EmailID[0]));

                                // Restarting with no extras runs onCreate again, which rebuilds
                                // the toolbar title, the menu and the token registration from the
                                // updated configuration.
                                Intent it = new Intent(HomeActivity.this, HomeActivity.class);
                                startActivity(it);
                                finish();
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                        } else {
                            Utils.customMessage(HomeActivity.this, response.body().getMessage());
                        }

                    } else if (response.code() == 404) {
                        Utils.customMessage(HomeActivity.this,"Data not found");

                    }  else {
                        Utils.customMessage(HomeActivity.this,"Something went wrong.");
                    }


                } else if (response.code() == 500) {
                    Utils.customMessage(HomeActivity.this,"Something went wrong.");
                }

                // Runs after every response branch, so the progress dialog is cleared whatever the
                // outcome.
                hideProgressDialog();
            }


            @Override
            public void onFailure(Call<CheckLoginResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(HomeActivity.this,false);

            }
        });
    }

    /**
     * Long presses on menu entries are accepted but do nothing.
     */
    @Override
    public void onMenuItemLongClick(View clickedView, int position) {
    }

    /**
     * Shows one radio button per policy number. Checking a button copies that index's values into
     * the Selected* fields at once. Done saves those fields to preferences and restarts this
     * activity. If Done is tapped with nothing checked, the Selected* values already held are
     * saved.
     */
    public void openPolicyDialog() {
        // A local variable that shadows the dialog field, so hideProgressDialog never dismisses
        // this picker.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_selectpolicy);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        rg_policy = (RadioGroup) dialog.findViewById(R.id.rg_policy);
        TextView tv_btn_done = (TextView) dialog.findViewById(R.id.tv_btn_done);



        for (int i = 0; i < m_config.PolicyNo.length; i++) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(m_config.PolicyNo[i]);
            rdbtn.setTextSize(15f);
            rdbtn.setMaxHeight(30);
            // Buttons are added in array order; the listener below relies on each button's child
            // index being its array index.
            rg_policy.addView(rdbtn);
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        dialog.show();

        rg_policy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked ID is -1 when the selection is cleared, and in that case nothing is
                // copied.
                if (radioGroup.getCheckedRadioButtonId() != -1) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    View radioButton = radioGroup.findViewById(id);
                    // The button's position in the group gives the array index; for example,
                    // checking the second button gives radioId 1, so PolicyID[1] and the other
                    // values at index 1 are selected.
                    int radioId = radioGroup.indexOfChild(radioButton);
                    RadioButton btn = (RadioButton) radioGroup.getChildAt(radioId);
                    String selection = (String) btn.getText();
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

                    Utils.customMessage(HomeActivity.this, selection);

                }
            }
        });

        tv_btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persists the current selection so it can be restored after the restart below.
                Utils.saveUserPreference(HomeActivity.this, "national_id", m_config.NationalId);
                Utils.saveUserPreference(HomeActivity.this, "policy_no", m_config.SelectedPolicy);
                Utils.saveUserPreference(HomeActivity.this, "fullname", m_config.SelectedFullName);
                Utils.saveUserPreference(HomeActivity.this, "policyid", String.valueOf(m_config.SelectedPolicyID));
                Utils.saveUserPreference(HomeActivity.this, "clienttypeid", String.valueOf(m_config.SelectedClientTypeID));

                Utils.saveUserPreference(HomeActivity.this, "memberid", String.valueOf(m_config.SelectedMemberID));
                Utils.saveUserPreference(HomeActivity.this, "familyid", String.valueOf(m_config.SelectedFamilyID));
                Utils.saveUserPreference(HomeActivity.this, "corproateid", String.valueOf(m_config.SelectedCorproateID));
                Utils.saveUserPreference(HomeActivity.this, "planid", String.valueOf(m_config.SelectedPlanId));
                Utils.saveUserPreference(HomeActivity.this, "insuranceid", String.valueOf(m_config.SelectedInsuranceID));
                Utils.saveUserPreference(HomeActivity.this, "mobileno", String.valueOf(m_config.SelectedMobileNo));
                Utils.saveUserPreference(HomeActivity.this, "emailid", String.valueOf(m_config.SelectedEmailID));
                // Restarting, rather than updating views in place, rebuilds the title, menu and
                // fragments for the new policy.
                Intent it = new Intent(HomeActivity.this, HomeActivity.class);
                startActivity(it);
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
    }

}
