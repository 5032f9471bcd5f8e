/*
 * Runs the main dashboard screen. It slides nine tiles into place, builds two hamburger boom menus
 * and a bottom space navigation bar, and routes tile taps, menu picks and spoken commands to
 * Retrofit calls. Each call's callback swaps a new fragment into R.id.fragment_placeholder through
 * Config.slideFragment. The calls read selected ids from the ConfigurationParameter singleton in
 * m_config, and some write result arrays back into it. Voice input runs getPermission,
 * startVoiceRecognitionActivity, onActivityResult, then navigate. Location runs setUpGClient,
 * onConnected, checkPermissions, getMyLocation, then onLocationChanged, which copies coordinates
 * into m_config.
 */
package com.rendavik.app.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.GsonBuilder;
import com.luseen.spacenavigation.SpaceItem;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.luseen.spacenavigation.SpaceOnClickListener;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.rendavik.app.R;
import com.rendavik.app.SplashActivity;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.fragment.calculator.HealthToolsFragment;
import com.rendavik.app.fragment.health_record.HealthRecordFragment;
import com.rendavik.app.fragment.hra.HRAListFragment;
import com.rendavik.app.fragment.offarat.RendavikOfferFragment;
import com.rendavik.app.fragment.offarat.WellnessOffaratFragment;
import com.rendavik.app.response.EcardResponse;
import com.rendavik.app.response.GetBranchDetailsResponse;
import com.rendavik.app.response.GetBranchResponse;
import com.rendavik.app.response.GetCategoryResponse;
import com.rendavik.app.response.GetFamilyDeatilsResponse;
import com.rendavik.app.response.GetOfferDetailsResponse;
import com.rendavik.app.response.GetPolicyResponse;
import com.rendavik.app.response.ServiceCatgoryResponse;
import com.rendavik.app.utils.BuilderManager;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener for the tiles, and the client connection callbacks and
 * LocationListener, so that the fragment itself receives connection events and location updates.
 * The ValidFragment suppression lets it keep the constructor that takes a menu name.
 */
@SuppressLint("ValidFragment")
public class MainFragment extends Fragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Each of these constants holds one of the keywords that navigate compares recognised speech
     * with, ignoring case; for logout, navigate also accepts the spaced form "log out".
     */
    private static final String ABOUTUS = "about";
    private static final String CALCULATOR = "calculator";
    private static final String CLAIMS = "claim";
    private static final String CONTACTUS = "contact";
    private static final String COVERAGEDETAILS = "coverage";
    private static final String ECARD = "card";
    private static final String FEEDBACK = "feedback";
    private static final String HEALTHTOOLS = "tools";
    private static final String HOSPITALNETWORK = "provider";
    private static final String LOGOUT = "logout";
    private static final String MEDICAL = "medical";
    /**
     * Latest fix, taken from getLastLocation or from onLocationChanged; it stays null until a fix
     * arrives, and every reader checks it for null before copying coordinates.
     */
    private Location mylocation;
    /**
     * Built and connected in setUpGClient; while it is null or not connected, getMyLocation
     * returns without doing anything.
     */
    private GoogleApiClient googleApiClient;
    /**
     * REQUEST_CHECK_SETTINGS_GPS ties the settings-resolution dialog to onActivityResult, and
     * REQUEST_ID_MULTIPLE_PERMISSIONS ties the location permission request to
     * onRequestPermissionsResult. The microphone request uses the literal 102 in both places, so
     * all three codes must stay distinct.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Matches the speech recogniser's result in onActivityResult with the request made in
     * startVoiceRecognitionActivity.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;


    /**
     * Menu name passed to the one-argument constructor and read back from the arguments in
     * onCreate; onCreateView compares it with "Offarat", so it must be non-null by then.
     */
    String menuFragment;
    private LinearLayout ll_E_card, ll_Providers, ll_Coverage, ll_Claims, ll_Health_Cal, ll_Health_Tool, ll_Medical, ll_Logo, ll_Offarat;
    /**
     * Holds the progress dialog opened by showProgressDialog; each call replaces this reference,
     * and hideProgressDialog dismisses whichever dialog is stored here if it is still showing.
     */
    private IOSProgress mProgressHUD;
    /**
     * A second dialog that hideProgressDialog also dismisses when it is non-null and showing.
     */
    private Dialog dialog;
    protected static LocationManager locationManager;
    /**
     * Set in onCreateView from ConfigurationParameter.getInstance(). It supplies the selected
     * family, member, policy, plan, insurance and corporate ids and SelectedRadioButton to every
     * request, and it receives the policy and member arrays and current coordinates.
     */
    ConfigurationParameter m_config;
    public SpaceNavigationView spaceNavigationView;

    /**
     * The framework re-creates fragments through this no-argument constructor; menuFragment is
     * then restored only from whatever arguments Bundle the instance carries.
     */
    public MainFragment() {
    }

    /**
     * Stores the menu name both in the field and in the arguments Bundle, so that onCreate can
     * restore it after the fragment is re-created.
     */
    @SuppressLint("ValidFragment")
    public MainFragment(String fragName) {
        this.menuFragment = fragName;
        Bundle args = new Bundle();
        args.putString("menuFragment", fragName);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-reads the name from the arguments, so the value survives re-creation; getArguments()
        // must be non-null here or this line throws.
        menuFragment = getArguments().getString("menuFragment");
    }

    private FrameLayout logout;
    private RadioGroup rg_policy;
    /**
     * Kept as a field because the category callback in getServiceCatgoryDetails runs later and
     * looks up its boom button in this view.
     */
    View rootView;
    /**
     * Time of the last accepted tile click, in SystemClock.elapsedRealtime milliseconds; onClick
     * uses it to drop repeat taps.
     */
    private long mLastClickTime = 0;
    /**
     * Category list from the last getServiceCatgoryDetails response; the button for the
     * "tázurOffers" literal passes it to RendavikOfferFragment when tapped.
     */
    private List<ServiceCatgoryResponse.DataBean> data;

    /**
     * Builds the whole dashboard. It inflates the layout, starts the category request, animates
     * the tiles in, sets up the two-entry boom menu and the space navigation bar, and returns the
     * root view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        m_config = ConfigurationParameter.getInstance();

        // Reaches into HomeActivity through a static field, so that view must already exist when
        // this fragment's view is created.
        HomeActivity.tv_BackLink.setVisibility(View.INVISIBLE);
        ImageView iv_logo = (ImageView) rootView.findViewById(R.id.iv_logo);
        // The request is only enqueued here; its callback runs after this method returns and
        // relies on rootView being assigned above.
        getServiceCatgoryDetails();

        // When the fragment was opened with the name "Offarat", ContactUsFragment is slid in at
        // once, on top of the dashboard being built.
        if (menuFragment.equals("Offarat")) {
            Config.slideFragment(new ContactUsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        }
        // Any exception while the tiles are wired is caught and dropped, so the boom menu and
        // navigation bar below are still set up. Tiles wired after the failing step stay without
        // click listeners.
        try {
            ll_E_card = (LinearLayout) rootView.findViewById(R.id.ll_E_card);
            ll_Providers = (LinearLayout) rootView.findViewById(R.id.ll_Providers);
            ll_Coverage = (LinearLayout) rootView.findViewById(R.id.ll_Coverage);
            ll_Claims = (LinearLayout) rootView.findViewById(R.id.ll_Claims);
            ll_Logo = (LinearLayout) rootView.findViewById(R.id.ll_Logo);

            ll_Offarat = (LinearLayout) rootView.findViewById(R.id.ll_Offarat);
            ll_Medical = (LinearLayout) rootView.findViewById(R.id.ll_Medical);
            ll_Health_Cal = (LinearLayout) rootView.findViewById(R.id.ll_Health_Cal);
            ll_Health_Tool = (LinearLayout) rootView.findViewById(R.id.ll_Health_Tool);


            // Each tile gets its circular background drawable through the same Utils helper, with
            // the host activity as context.
            Utils.setVectorForPreLollipop_LinearLayout(ll_E_card, R.drawable.ic_circular_shape_ecard, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Providers, R.drawable.ic_circular_shape_providers, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Coverage, R.drawable.ic_circular_shape_coverage, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Claims, R.drawable.ic_circular_shape_claims, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Logo, R.drawable.ic_circular_shape_logo, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Offarat, R.drawable.ic_circular_shape_offarat, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Medical, R.drawable.ic_circular_shape_medical, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Health_Cal, R.drawable.ic_circular_shape_health_cal, getActivity());
            Utils.setVectorForPreLollipop_LinearLayout(ll_Health_Tool, R.drawable.ic_circular_shape_health_tool, getActivity());

            // Each animator is added with a separate play() call and none is linked with with(),
            // before() or after(), so all nine start together. For example, translationY from
            // -1300 to 0 starts the E-card tile 1300 px above its place and lowers it over 1300
            // ms. The logo slides 1700 px from the right over 1700 ms, so it settles last.
            AnimatorSet menu_navi = new AnimatorSet();
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ll_E_card, "translationY", -1300f, 0f);
            objectAnimator1.setDuration(1300L);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ll_Providers, "translationY", 1300f, 0f);
            objectAnimator2.setDuration(1300L);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(ll_Coverage, "translationX", -1300f, 0f);
            objectAnimator3.setDuration(1300L);
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(ll_Claims, "translationY", 1300f, 0f);
            objectAnimator4.setDuration(1300L);
            ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(ll_Logo, "translationX", 1700f, 0f);
            objectAnimator5.setDuration(1700L);
            ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(ll_Offarat, "translationY", -1300f, 0f);
            objectAnimator6.setDuration(1300L);
            ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(ll_Medical, "translationX", 1300f, 0f);
            objectAnimator7.setDuration(1300L);
            ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(ll_Health_Cal, "translationY", -1300f, 0f);
            objectAnimator8.setDuration(1300L);
            ObjectAnimator objectAnimator9 = ObjectAnimator.ofFloat(ll_Health_Tool, "translationX", 1300f, 0f);
            objectAnimator9.setDuration(1300L);

            menu_navi.play(objectAnimator1);
            menu_navi.play(objectAnimator2);
            menu_navi.play(objectAnimator3);
            menu_navi.play(objectAnimator4);
            menu_navi.play(objectAnimator7);
            menu_navi.play(objectAnimator8);
            menu_navi.play(objectAnimator9);
            menu_navi.play(objectAnimator6);
            menu_navi.play(objectAnimator5);
            menu_navi.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            // Starting the set starts all nine tiles at once; their click listeners are attached
            // right away, so taps work while the tiles are still moving.
            menu_navi.start();


            // Only seven tiles get this fragment as listener; ll_Logo and ll_Offarat have none, so
            // taps on them do nothing here.
            ll_E_card.setOnClickListener(this);
            ll_Providers.setOnClickListener(this);
            ll_Coverage.setOnClickListener(this);
            ll_Claims.setOnClickListener(this);
            ll_Medical.setOnClickListener(this);
            ll_Health_Cal.setOnClickListener(this);
            ll_Health_Tool.setOnClickListener(this);
        } catch (Exception ex) {

        }


        // The button with id action_bar_left_bmb_rendavik gets two hamburger entries. HAM_2 lays
        // out two pieces and two buttons, which matches the two builders the loop adds. Because
        // the loop index drives the switch, Contact Us is added first and About Us second.
        BoomMenuButton rightHam_bmb = (BoomMenuButton) rootView.findViewById(R.id.action_bar_left_bmb_rendavik);
        rightHam_bmb.setButtonEnum(ButtonEnum.Ham);
        rightHam_bmb.setPiecePlaceEnum(PiecePlaceEnum.HAM_2);
        rightHam_bmb.setButtonPlaceEnum(ButtonPlaceEnum.HAM_2);
        // The colour is in #AARRGGBB form: alpha D7 is 215 of 255, about 84 percent, so the open
        // menu dims the screen with a light grey.
        rightHam_bmb.setDimColor(Color.parseColor("#D7EAEAEA"));
        for (int i = 0; i < 2; i++) {
            switch (i) {
                case 0:
                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_contacts, R.string.ContactUs, R.string.sub_tajur).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            // Opens ContactUsFragment through its no-argument constructor, without
                            // the branch data that the spoken "contact" command fetches first.
                            Config.slideFragment(new ContactUsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                        }
                    }));
                    break;
                case 1:
                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_aboutus, R.string.AboutUs, R.string.sub_tajur).listener(new OnBMClickListener() {
                        @Override
                        public void onBoomButtonClick(int index) {
                            Config.slideFragment(new AboutUsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                        }
                    }));
                    break;


            }

        }

        ///space navigation
        spaceNavigationView = (SpaceNavigationView) rootView.findViewById(R.id.space);

        // Items are added in this order, so indexes 0 to 3 in the listener below mean home, help
        // and support, feedback and profile.
        spaceNavigationView.initWithSaveInstanceState(savedInstanceState);
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_home));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_help_support));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_feedback));
        spaceNavigationView.addSpaceItem(new SpaceItem("", R.drawable.ic_specialist_user));
        spaceNavigationView.shouldShowFullBadgeText(true);
        spaceNavigationView.setCentreButtonIconColorFilterEnabled(false);
        // getResources() needs the fragment to be attached, which holds during onCreateView.
        spaceNavigationView.setActiveSpaceItemColor(getResources().getColor(R.color.white));
        // The centre button starts voice commands. On Lollipop and later it goes through the
        // microphone permission check; on older versions it only shows a message.
        spaceNavigationView.setSpaceOnClickListener(new SpaceOnClickListener() {
            @Override
            public void onCentreButtonClick() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getPermission();
                } else {
                    Utils.customMessage(getActivity(), "This Feature not working in below android LOLLIPOP");
                }

            }

            // Index 0 starts a new HomeActivity instead of swapping a fragment; indexes 1 to 3
            // slide in the call centre, feedback and profile screens.
            @Override
            public void onItemClick(int index, String itemName) {
                if (index == 0) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                } else if (index == 1) {
                    Config.slideFragment(new CallCenterFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                } else if (index == 2) {
                    Config.slideFragment(new FeedbackFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                } else if (index == 3) {
                    Config.slideFragment(new ProfileFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                }
            }

            // Gives the same mapping as onItemClick, so tapping the item that is already selected
            // opens its screen again instead of being ignored.
            @Override
            public void onItemReselected(int index, String itemName) {
                if (index == 0) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    startActivity(intent);
                } else if (index == 1) {
                    Config.slideFragment(new CallCenterFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                } else if (index == 2) {
                    Config.slideFragment(new FeedbackFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                } else if (index == 3) {
                    Config.slideFragment(new ProfileFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                }
            }
        });

        return rootView;
    }

    /**
     * Nothing is put into outState, so on re-creation the navigation bar gets no selection stored
     * by this fragment.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Drops a tap that comes within 1000 ms of the last accepted one. For example, taps at 5000 ms
     * and 5600 ms differ by 600, so the second is ignored; a tap at 6100 ms differs by 1100, so it
     * is accepted and becomes the new reference. elapsedRealtime is not moved by wall-clock
     * changes.
     */
    @Override
    public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        try {
            switch (v.getId()) {
                case R.id.ll_E_card:
                    // The e-card request uses the selected family and member ids, with
                    // SelectedRadioButton passed as the langId argument; the screen opens only
                    // after the response arrives.
                    getIcardDetails(m_config.SelectedFamilyID, m_config.SelectedMemberID, m_config.SelectedRadioButton);
                    break;
                case R.id.ll_Providers:
                    getCategory(m_config.SelectedRadioButton);

                    break;
                case R.id.ll_Coverage:
                    // Coverage starts a chain: getPolicyDetails fills the policy arrays and then
                    // calls getFamilyDeatils, which picks the screen to show.
                    getPolicyDetails(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);
                    break;
                case R.id.ll_Claims:
                    // Both back flags are cleared before ClaimFragment is created, as in the
                    // spoken "claim" path.
                    m_config.backflag = "";
                    m_config.claimBackFlag = "";
                    Config.slideFragment(new ClaimFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;
                case R.id.ll_Medical:
                    Config.slideFragment(new HealthRecordFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;
                case R.id.ll_Health_Cal:
                    Config.slideFragment(new HealthToolsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;
                case R.id.ll_Health_Tool:
                    Config.slideFragment(new HRAListFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * On Marshmallow and later, a missing RECORD_AUDIO permission triggers a request with code 102
     * and the method returns. Recognition then starts only from onRequestPermissionsResult once
     * the user grants it. Below Marshmallow, the permission comes with installation, so
     * recognition starts at once.
     */
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                        102);
                return;
            }
        }
        startVoiceRecognitionActivity();
    }

    /**
     * Asks the recogniser for free-form speech and at most five candidate phrases, under the shown
     * prompt. The calling package is this class's Java package name. The result returns to
     * onActivityResult under VOICE_RECOGNITION_REQUEST_CODE.
     */
    public void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "SAY SOMETHING");
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Compares the whole recognised phrase with each keyword using equalsIgnoreCase, not a
     * substring search. For example, "Coverage" matches, but "show coverage" falls through to the
     * spoken apology. The first matching branch wins.
     */
    public void navigate(String s) {
        if (s.equalsIgnoreCase("coverage")) {
            // Spoken "coverage" runs the same policy-then-family chain as the coverage tile.
            getPolicyDetails(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);
        } else if (s.equalsIgnoreCase("claim")) {
            m_config.backflag = "";
            m_config.claimBackFlag = "";
            Config.slideFragment(new ClaimFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("card")) {
            getIcardDetails(m_config.SelectedFamilyID, m_config.SelectedMemberID, m_config.SelectedRadioButton);
        } else if (s.equalsIgnoreCase("provider")) {
            getCategory(m_config.SelectedRadioButton);
        } else if (s.equalsIgnoreCase("tools")) {
            Config.slideFragment(new HRAListFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("calculator")) {
            Config.slideFragment(new HealthToolsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("medical")) {
            Config.slideFragment(new HealthRecordFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("contact")) {
            // Spoken "contact" fetches the branch list and then the branch details before
            // ContactUsFragment opens, unlike the hamburger entry, which opens it empty.
            getBranch(m_config.SelectedRadioButton);
        } else if (s.equalsIgnoreCase("about")) {
            Config.slideFragment(new AboutUsFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("feedback")) {
            Config.slideFragment(new FeedbackFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
        } else if (s.equalsIgnoreCase("logout") || s.equalsIgnoreCase("log out")) {
            HomeActivity.tts.speak("Okay ", TextToSpeech.QUEUE_FLUSH, null);
            Utils.clearAllPreference(getActivity());
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // QUEUE_FLUSH drops anything still being spoken, so the apology listing the accepted
            // keywords is heard at once.
            HomeActivity.tts.speak("Sorry I didn't get that. Hare I can help you with coverage,claim,card,provider,tools,feedback,Contact Us,About Us,medical,calculator and log out", TextToSpeech.QUEUE_FLUSH, null);
        }

    }

    /**
     * Creating google api client object
     */
    private synchronized void setUpGClient() {
        // enableAutoManage with client id 0 ties the client to the host activity's lifecycle, and
        // this fragment is both the connection callback and the failure listener. A successful
        // connect leads to onConnected and the permission check.
        googleApiClient = new GoogleApiClient.Builder(getActivity()).enableAutoManage(getActivity(), 0, this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }


    /**
     * Runs for every update requested in getMyLocation, every 3000 ms or so, and copies the
     * coordinates into m_config only when the fix is non-null.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;

        if (mylocation != null) {
            m_config.current_latitude = mylocation.getLatitude();
            m_config.current_longitude = mylocation.getLongitude();
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The connection is the point where location work can begin, so the permission check, and
        // through it getMyLocation, starts here.
        checkPermissions();

    }

    @Override
    public void onConnectionSuspended(int i) {
        // The number shown is the suspension cause code that the client passes in.
        Utils.customMessage(getActivity(), "onConnectionSuspended " + i);

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // String concatenation turns a null error message into the text "null" rather than
        // throwing.
        Utils.customMessage(getActivity(), "" + connectionResult.getErrorMessage());

    }

    /**
     * Acts only when the client exists, is connected and fine location is granted; if any of these
     * fails, it returns silently. It reads the last fix, requests high-accuracy updates every 3000
     * ms into onLocationChanged, and then checks the device's location settings.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This first fix may be null and is only stored in the field; m_config is
                    // updated later, in the SUCCESS branch or in onLocationChanged.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(3000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // setAlwaysShow(true) makes the settings dialog appear without the option to
                    // dismiss it for good.
                    builder.setAlwaysShow(true);
                    // Updates are requested before the settings check answers, so fixes can start
                    // flowing as soon as the device's location is on.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(@NonNull LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // Location is enabled.
                                    // Check if permission is granted
                                    if (ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                        if (mylocation != null) {
                                            m_config.current_latitude = mylocation.getLatitude();
                                            m_config.current_longitude = mylocation.getLongitude();
                                        }
                                    }


                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // A SendIntentException here is dropped, so the user sees
                                        // no dialog and location stays as it was.
                                        status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }

                                    break;
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The two checks are independent: the GPS settings result is handled in the switch, and
        // the voice result in the if block below, so one request code never reaches both.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS_GPS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // After the user turns location on, getMyLocation runs again and repeats
                        // the settings check, which now reports SUCCESS.
                        getMyLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        // Declining the location settings dialog closes the whole host activity,
                        // not just this fragment.
                        getActivity().finish();
                        break;
                }
                break;
        }
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> matchedWords = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first candidate is used, which is the recogniser's top result; the other
            // candidates of up to five are ignored.
            String speechText = matchedWords.get(0);
            Log.e("test", "onActivityResult: " + speechText);
            navigate(speechText);
        }
    }

    /**
     * Requests both location permissions only when neither fine nor coarse is granted. If coarse
     * alone is granted, it goes straight to getMyLocation, which needs fine and so returns without
     * doing anything. Below Marshmallow, the permissions come with installation and it proceeds at
     * once.
     */
    @SuppressLint("InlinedApi")
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocation1 = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionLocation != PackageManager.PERMISSION_GRANTED
                    && permissionLocation1 != PackageManager.PERMISSION_GRANTED
                    ) {
                List<String> listPermissionsNeeded = new ArrayList<>();
                listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
                listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded
                                .size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            } else {
                getMyLocation();
            }
        } else {
            getMyLocation();
        }
    }

    /**
     * Code 102 with a grant starts voice recognition. The location code with its first result
     * granted, which is fine location, calls getMyLocation. Everything else shows a message,
     * including an empty grantResults from an interrupted request. For example, a location reply
     * with fine denied and coarse granted fails the grantResults[0] test, so the activity
     * finishes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceRecognitionActivity();
        } else if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        } else {
            Utils.customMessage(getActivity(), "Please allow  permissions !");
            // A refused microphone only leaves voice commands off; the dashboard stays.
            if (requestCode != 102) {
                getActivity().finish();
            }
            // The superclass is called only on this failure path; the two success branches handle
            // the result themselves.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    private void showProgressDialog() {

        // Each network method below opens this dialog before enqueuing its request, except
        // getServiceCatgoryDetails, which runs without one.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Checks each dialog for null and isShowing, so calling it when nothing is open has no effect.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Fetches the service categories without a progress dialog. On HTTP 200 with body status 200,
     * it fills a second boom menu, action_bar_left_bmb, laid out as HAM_5. A button is added only
     * for a category whose name equals one of five literals; others are skipped. For example,
     * Dental, Optical, Other gives two buttons, in server order.
     */
    private void getServiceCatgoryDetails() {

        Call<ServiceCatgoryResponse> call = Utils.getWebService(getActivity()).getServiceCatgoryDetails();
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<ServiceCatgoryResponse>() {
            @Override
            public void onResponse(Call<ServiceCatgoryResponse> call, final Response<ServiceCatgoryResponse> response) {
                Log.e("ServiceCatgoryResponse", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ServiceCatgoryResponse", "onResponse code: " + response.code());
                // A body status other than 200 shows the server's message, HTTP 500 shows a
                // generic message, and any other HTTP code shows nothing.
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        // The list is stored before the body status is checked, so data is
                        // replaced even when the menu is not built.
                        data = response.body().getData();
                        if (response.body().getStatus() == 200) {
                            BoomMenuButton rightHam_bmb = (BoomMenuButton) rootView.findViewById(R.id.action_bar_left_bmb);
                            rightHam_bmb.setButtonEnum(ButtonEnum.Ham);
                            rightHam_bmb.setPiecePlaceEnum(PiecePlaceEnum.HAM_5);
                            rightHam_bmb.setButtonPlaceEnum(ButtonPlaceEnum.HAM_5);
                            rightHam_bmb.setDimColor(Color.parseColor("#D7EAEAEA"));
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Declared final so that each anonymous listener keeps its own
                                // entry's id and name. The selected ids from m_config, by
                                // contrast, are read when the button is tapped, not when the menu
                                // is built.
                                final ServiceCatgoryResponse.DataBean serviceCatgoryResponse = response.body().getData().get(i);

                                if (serviceCatgoryResponse.getCategoryName().equals("Cosmetics")) {
                                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_cosmatic, R.string.Cosmetics, R.string.sub).listener(new OnBMClickListener() {
                                        @Override
                                        public void onBoomButtonClick(int index) {
                                            // Each of the Cosmetics, Optical, Wellness and Dental
                                            // buttons calls getOfferDetails with this entry's
                                            // category id and name.
                                            getOfferDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId, serviceCatgoryResponse.getCategoryID(), serviceCatgoryResponse.getCategoryName());
                                        }
                                    }));
                                }
                                if (serviceCatgoryResponse.getCategoryName().equals("Optical")) {
                                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_optical, R.string.Optical, R.string.sub).listener(new OnBMClickListener() {
                                        @Override
                                        public void onBoomButtonClick(int index) {
                                            getOfferDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId, serviceCatgoryResponse.getCategoryID(), serviceCatgoryResponse.getCategoryName());

                                        }
                                    }));
                                }
                                if (serviceCatgoryResponse.getCategoryName().equals("Wellness")) {
                                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_wellness, R.string.Wellness, R.string.sub).listener(new OnBMClickListener() {
                                        @Override
                                        public void onBoomButtonClick(int index) {
                                            getOfferDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId, serviceCatgoryResponse.getCategoryID(), serviceCatgoryResponse.getCategoryName());
                                        }
                                    }));
                                }
                                if (serviceCatgoryResponse.getCategoryName().equals("Dental")) {
                                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_dental, R.string.Dental, R.string.sub).listener(new OnBMClickListener() {
                                        @Override
                                        public void onBoomButtonClick(int index) {
                                            getOfferDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId, serviceCatgoryResponse.getCategoryID(), serviceCatgoryResponse.getCategoryName());
                                        }
                                    }));
                                }
                                if (serviceCatgoryResponse.getCategoryName().equals("tázurOffers")) {
                                    rightHam_bmb.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor(R.drawable.ic_rendavik_offer, R.string.tázurOffers, R.string.sub)
                                            .listener(new OnBMClickListener() {
                                                @Override
                                                public void onBoomButtonClick(int index) {
                                                    // This button does not fetch offers; it passes the
                                                    // whole stored category list, as held in data at tap
                                                    // time, to RendavikOfferFragment.
                                                    Config.slideFragment(new RendavikOfferFragment(data), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                                                }
                                            }));
                                }
                            }
                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }
                    } else {

                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }


            @Override
            public void onFailure(Call<ServiceCatgoryResponse> call, Throwable t) {

                // A network failure or timeout shows the time-out dialog; the menu stays without
                // category buttons.
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }


    /**
     * Shows a progress dialog, requests offers for the selected insurance, corporate, policy and
     * plan ids and the tapped category, and hides the dialog first thing in either callback. On
     * HTTP 200 with body status 200, it opens WellnessOffaratFragment with the category and the
     * offer data, and also shows the server's message; any other body status shows the message
     * only.
     */
    private void getOfferDetails(Integer insuranceID, Integer corporateID, Integer policyID, Integer plannId, final Integer categoryId, final String categoryName) {
        showProgressDialog();
        Call<GetOfferDetailsResponse> call = Utils.getWebService(getActivity()).getOfferDetails(insuranceID, corporateID, policyID, plannId, categoryId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetOfferDetailsResponse>() {
            @Override
            public void onResponse(Call<GetOfferDetailsResponse> call, final Response<GetOfferDetailsResponse> response) {
                Log.e("OfferDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("OfferDetails", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            Config.slideFragment(new WellnessOffaratFragment(categoryId, categoryName, response.body().getData()), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        } else {
                            if (categoryName.equals("tázurOffers")) {
                                Utils.customMessage(getActivity(), response.body().getMessage());

                            } else {
                                Utils.customMessage(getActivity(), response.body().getMessage());
                            }

                        }

                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }


            @Override
            public void onFailure(Call<GetOfferDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Works like getOfferDetails, but also sends an email address, a message text and
     * m_config.NationalId. On success it opens the same offers screen without showing the server's
     * message.
     */
    private void GetOfferDetailsMail(Integer insuranceID, Integer corporateID, Integer policyID, Integer plannId, final Integer categoryId, final String categoryName, String email, String mail_message) {
        showProgressDialog();
        Call<GetOfferDetailsResponse> call = Utils.getWebService(getActivity()).GetOfferDetailsMail(insuranceID, corporateID, policyID, plannId, categoryId, email, mail_message,m_config.NationalId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetOfferDetailsResponse>() {
            @Override
            public void onResponse(Call<GetOfferDetailsResponse> call, final Response<GetOfferDetailsResponse> response) {
                Log.e("OfferDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("OfferDetails", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            Config.slideFragment(new WellnessOffaratFragment(categoryId, categoryName, response.body().getData()), "", getFragmentManager(), R.id.fragment_placeholder, "2");

                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());


                        }
                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }


            @Override
            public void onFailure(Call<GetOfferDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Requests the member's policies, sizes eight parallel m_config arrays to the result count and
     * fills them so that index i in every array describes the same policy. For example, two
     * policies give arrays of length 2. It then hides its dialog and calls getFamilyDeatils with
     * values read from m_config, not with its own parameters.
     */
    private void getPolicyDetails(String nationalId, int policyID, int langId) {
        showProgressDialog();
        Call<GetPolicyResponse> call = Utils.getWebService(getActivity()).getPolicyDetails(nationalId, policyID, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetPolicyResponse>() {
            @Override
            public void onResponse(Call<GetPolicyResponse> call, final Response<GetPolicyResponse> response) {
                Log.e("PolicyDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("PolicyDetails", "onResponse code: " + response.code());
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            // All eight arrays are replaced, not appended to, so they only ever
                            // hold the latest response; an empty list gives arrays of length 0 and
                            // the family request still follows.
                            m_config.InsuranceName = new String[response.body().getData().size()];
                            m_config.CorporateName = new String[response.body().getData().size()];
                            m_config.PolicyNumber = new String[response.body().getData().size()];
                            m_config.PolicyStartDate = new String[response.body().getData().size()];
                            m_config.PolicyEndDate = new String[response.body().getData().size()];
                            m_config.MemberCode = new String[response.body().getData().size()];
                            m_config.PolicyName = new String[response.body().getData().size()];
                            m_config.ClassName = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                m_config.InsuranceName[i] = response.body().getData().get(i).getInsuranceName();
                                m_config.CorporateName[i] = response.body().getData().get(i).getCorporateName();
                                m_config.PolicyNumber[i] = response.body().getData().get(i).getPolicyNo();
                                m_config.PolicyStartDate[i] = response.body().getData().get(i).getPolicyStart();
                                m_config.PolicyEndDate[i] = response.body().getData().get(i).getPolicyEnd();
                                m_config.MemberCode[i] = response.body().getData().get(i).getMemberCode();
                                m_config.PolicyName[i] = response.body().getData().get(i).getFullName();
                                m_config.ClassName[i] = response.body().getData().get(i).getClassX();

                            }
                            hideProgressDialog();
                            // getFamilyDeatils opens its own progress dialog, so the dialog
                            // briefly disappears and reappears between the two requests.
                            getFamilyDeatils(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);

                        } else {
                            hideProgressDialog();
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }

                    } else {
                        hideProgressDialog();
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else {
                    // Non-200 responses hide the dialog, but only HTTP 500 shows a message; other
                    // codes close silently.
                    hideProgressDialog();
                    if (response.code() == 500) {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                }
            }


            @Override
            public void onFailure(Call<GetPolicyResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Fills eight more parallel member arrays in m_config from the response, index by index, then
     * picks the screen. Exactly one entry opens MemberDetailsFragment with index 0 into these
     * arrays; zero or two or more open PolicyFragment. hideProgressDialog runs at the end of every
     * response path.
     */
    private void getFamilyDeatils(String nationalId, int policyID, int langId) {
        showProgressDialog();
        Call<GetFamilyDeatilsResponse> call = Utils.getWebService(getActivity()).getFamilyDeatils(nationalId, policyID, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetFamilyDeatilsResponse>() {
            @Override
            public void onResponse(Call<GetFamilyDeatilsResponse> call, final Response<GetFamilyDeatilsResponse> response) {
                Log.e("FamilyDeatils", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("FamilyDeatils", "onResponse code: " + response.code());
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            m_config.MemmberFullName = new String[response.body().getData().size()];
                            m_config.MemmberCPR = new String[response.body().getData().size()];
                            m_config.MemmberPolicyNo = new String[response.body().getData().size()];
                            m_config.MemmberPolicyStartDate = new String[response.body().getData().size()];
                            m_config.MemmberPolicyEndDate = new String[response.body().getData().size()];
                            m_config.MemmberGroupName = new String[response.body().getData().size()];
                            m_config.Member_Class = new String[response.body().getData().size()];
                            m_config.MemmberPolicyID = new String[response.body().getData().size()];

                            for (int i = 0; i < response.body().getData().size(); i++) {
                                m_config.MemmberFullName[i] = response.body().getData().get(i).getFullName();
                                m_config.MemmberCPR[i] = response.body().getData().get(i).getMemberCode();
                                m_config.MemmberPolicyNo[i] = response.body().getData().get(i).getPolicyNo();
                                m_config.MemmberPolicyStartDate[i] = response.body().getData().get(i).getPolicyStart();
                                m_config.MemmberPolicyEndDate[i] = response.body().getData().get(i).getPolicyEnd();
                                m_config.MemmberGroupName[i] = response.body().getData().get(i).getCorporateName();
                                m_config.Member_Class[i] = response.body().getData().get(i).getClass_Name();
                                // The numeric policy id is stored as text, because this array is a
                                // String array like its neighbours.
                                m_config.MemmberPolicyID[i] = String.valueOf(response.body().getData().get(i).getPolicyID());

                            }
                            // For example, a reply with one family member goes straight to that
                            // member's details, while three members show the policy list first.
                            if (response.body().getData().size() == 1) {

                                Config.slideFragment(new MemberDetailsFragment(0), "", getFragmentManager(), R.id.fragment_placeholder, "2");

                            } else {
                                Config.slideFragment(new PolicyFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");

                            }
                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }

                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();
            }


            @Override
            public void onFailure(Call<GetFamilyDeatilsResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }


    /**
     * Requests the e-card for the selected family member and opens EcardFragment with the returned
     * data when the body status is 200; the dialog is hidden after the response is handled.
     */
    private void getIcardDetails(int familyID, int memberId, int langId) {
        showProgressDialog();
        Call<EcardResponse> call = Utils.getWebService(getActivity()).getIcardDetails(familyID, memberId, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<EcardResponse>() {
            @Override
            public void onResponse(Call<EcardResponse> call, final Response<EcardResponse> response) {
                Log.e("IcardDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("IcardDetails", "onResponse code: " + response.code());
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            Config.slideFragment(new EcardFragment(response.body().getData()), "", getFragmentManager(), R.id.fragment_placeholder, "2");

                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }
                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();
            }


            @Override
            public void onFailure(Call<EcardResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Requests the provider categories for the given langId and, on body status 200, opens
     * NetworkHospitalFragment with them. The dialog is hidden before the response is examined.
     */
    private void getCategory(int langId) {
        showProgressDialog();
        Call<GetCategoryResponse> call = Utils.getWebService(getActivity()).getCategory(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetCategoryResponse>() {
            @Override
            public void onResponse(Call<GetCategoryResponse> call, final Response<GetCategoryResponse> response) {
                Log.e("CategoryResponse", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("CategoryResponse", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {

                            Config.slideFragment(new NetworkHospitalFragment(response.body().getData()), "", getFragmentManager(), R.id.fragment_placeholder, "2");

                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }

                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }


            @Override
            public void onFailure(Call<GetCategoryResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * First half of the spoken "contact" chain. It fetches the branch list and, whenever a body
     * came back, hands that list to getBranchDetails. A body status other than 200 shows the
     * server's message but does not stop the chain. The dialog is hidden before getBranchDetails
     * opens a new one.
     */
    private void getBranch(int langId) {

        showProgressDialog();
        Call<GetBranchResponse> call = Utils.getWebService(getActivity()).getBranch(langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetBranchResponse>() {
            @Override
            public void onResponse(Call<GetBranchResponse> call, final Response<GetBranchResponse> response) {
                Log.e("GetBranch", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("GetBranch", "onResponse code: " + response.code());
                hideProgressDialog();
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }

                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                // A non-2xx response has no body: its message above is all that is shown.
                if (response.body() != null) {
                    getBranchDetails(m_config.SelectedRadioButton, response.body().getData());
                }
            }


            @Override
            public void onFailure(Call<GetBranchResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Second half of the contact chain. It sends the constant 1 as the first argument together
     * with langId. The branch list from getBranch is kept in a final parameter so the callback can
     * pass it on with the details.
     */
    private void getBranchDetails(int langId, final List<GetBranchResponse.DataBean> data) {
        showProgressDialog();
        Call<GetBranchDetailsResponse> call = Utils.getWebService(getActivity()).getBranchDetails(1, langId);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetBranchDetailsResponse>() {
            @Override
            public void onResponse(Call<GetBranchDetailsResponse> call, final Response<GetBranchDetailsResponse> response) {
                Log.e("BranchDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("BranchDetails", "onResponse code: " + response.code());
                // The dialog is hidden before any message is shown or the contact screen opens, so
                // the screen appears without a dialog over it.
                hideProgressDialog();
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(getActivity(), response.body().getMessage());

                        }

                    } else {
                        if (response.code() == 404) {
                            Utils.customMessage(getActivity(), "Data not found");
                        } else {
                            Utils.customMessage(getActivity(), "Something went wrong.");
                        }
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                // The contact screen opens with the detail data and the branch list only when the
                // details came back; otherwise the message above is shown.
                if (response.code() == 200 && response.body().getStatus() == 200) {
                    Config.slideFragment(new ContactUsFragment(response.body().getData(), data), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                }

            }


            @Override
            public void onFailure(Call<GetBranchDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                // A failed details request shows the time-out dialog, and the branch list fetched
                // earlier is not shown.
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

}
