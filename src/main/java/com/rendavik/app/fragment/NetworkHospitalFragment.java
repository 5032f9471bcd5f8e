/*
 * Lists health providers in ll_List, fetched by one of three web service calls: a nearby search
 * sent once for the first usable location update, a name search sent as the user types, and a
 * category search sent from a picker dialog. onCreateView builds the category names, wires the
 * text watcher and the picker, and connects a GoogleApiClient. Its onConnected callback leads
 * through checkPermissions and getMyLocation to location updates in onLocationChanged. Each
 * successful response rebuilds the rows and replaces dataBeanList, which the row click handlers
 * read to open ProviderDetailsFragment. ProviderFlag and strProvider, set by typing, decide which
 * request the category picker sends.
 */
package com.rendavik.app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.adapter.CityAdapter;
import com.rendavik.app.adapter.FilteredArrayAdapter;
import com.rendavik.app.response.GetCategoryResponse;
import com.rendavik.app.response.GetCitybyCountryResponse;
import com.rendavik.app.response.GetProviderAndHospitalResponse;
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
 * The lint check is silenced because the class has a constructor with arguments; a fragment the
 * system recreates goes through the no-argument one, which is why the category list is kept in the
 * saved state.
 */
@SuppressLint("ValidFragment")
public class NetworkHospitalFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Shared singleton holding the query parameters sent with every request (SelectedRadioButton
     * as langId, NationalId, SelectedPolicy); onLocationChanged writes the current coordinates
     * into it on each update.
     */
    ConfigurationParameter m_config;
    LinearLayout ll_List;
    String[] categoryList ;
    EditText et_City, et_provider, et_categoryname;
    /**
     * Rows keep only their position as a tag, and the click handler looks the item up in this
     * field when tapped, so it has to hold the list those rows were built from; each search
     * callback replaces it.
     */
    private List<GetProviderAndHospitalResponse.DataBean> dataBeanList;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 25;
    /**
     * Set from getLastLocation and from each update; only the value received in onLocationChanged
     * can start a search.
     */
    private Location mylocation;
    private GoogleApiClient googleApiClient;
    private Handler handler;
    private Runnable runnable;
    Integer SelectedCityID = 0;
    /**
     * Category id of the last picked category, found by matching the picked name against
     * dataBeanCategoryList.
     */
    String SelectedCategory;
    /**
     * This field and the row view fields below are overwritten for every row the search callbacks
     * inflate, so after a list is built they point at its last row.
     */
    View view;
    private LinearLayout ll_main;
    View rootView;
    /**
     * Holds the dialog from the most recent showProgressDialog call; hideProgressDialog acts on
     * this reference only.
     */
    IOSProgress mProgressHUD;
    String flag = "";
    FilteredArrayAdapter adapter;
    ListView categoryListView;
    private ListView CityListView;
    private ImageView iv_close, iv_close_city;
    private List<GetCategoryResponse.DataBean> dataBeanCategoryList;
    private List<GetCitybyCountryResponse.DataBean> dataBeanCityList = null;
    private TextView drName, tv_CountryName, city, Address, state, tv_mobileno, tv_phone, txthead;
    CityAdapter.ManageSelection manageSelection;
    /**
     * ProviderFlag becomes "Provider" once the name field holds more than two characters, and from
     * then on the category picker sends a name search with strProvider instead of the category
     * list request.
     */
    String ProviderFlag, strProvider = "";
    /**
     * Copied from m_config in onCreateView; inside getNearByProvider the String parameters of the
     * same names hide these fields.
     */
    private Double Latitude = 0.0, Longitude = 0.0;
    boolean flg = true;

    /**
     * Category names in the same order as dataBeanCategoryList; the picker dialog filters this
     * list, and the chosen name is matched back to its id.
     */
    List<String> categoryListNew ;
    List<String> cityListNew ;

    /**
     * TextViews that act as pickers; only sp_Category has a click handler, while sp_City just gets
     * its label.
     */
    TextView sp_Category, sp_City;

    /**
     * The given list is the only source of category names and ids for the picker.
     */
    public NetworkHospitalFragment(List<GetCategoryResponse.DataBean> dataBeanCategoryList) {
        this.dataBeanCategoryList = dataBeanCategoryList;
    }

    /**
     * Used when the system recreates the fragment; the list is then read back from the saved state
     * in onCreate.
     */
    public NetworkHospitalFragment() {
        this.dataBeanCategoryList=null;

    }


    /**
     * Runs before onCreateView, so m_config and any restored category list are ready when the view
     * is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
        if (savedInstanceState != null) {
            // Restores the list written by onSaveInstanceState under the same key.
            dataBeanCategoryList = (List<GetCategoryResponse.DataBean>) savedInstanceState.getSerializable("dataBeanCategoryList");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copying into an ArrayList gives a Serializable list whatever List type was passed to the
        // constructor.
        outState.putSerializable("dataBeanCategoryList", new ArrayList<>(dataBeanCategoryList));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Takes the last coordinates stored by an earlier location update, which stay 0.0 until
        // one has arrived.
        Latitude = m_config.current_latitude;
        Longitude = m_config.current_longitude;
        // A new view starts in category mode, so the picker sends the category request until the
        // user types a name.
        ProviderFlag = "";
        // Shows the back link on the hosting activity through its static view field.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);
        // Connecting here starts the chain that ends in location updates: onConnected,
        // checkPermissions, getMyLocation.
        setUpGClient();
        rootView = inflater.inflate(R.layout.fragment_network_hospital_new, container, false);

        // The category list handed to the constructor is kept in the saved state, so a fragment
        // the system recreates through the no-argument constructor reads it back in onCreate.
        categoryList = new String[dataBeanCategoryList.size()];
        categoryListNew =new ArrayList<>();
        // Both lists are filled at the same index, so for categories A and B the names read ["A",
        // "B"] in either.
        for (int i = 0; i < dataBeanCategoryList.size(); i++) {
            GetCategoryResponse.DataBean dataBean = dataBeanCategoryList.get(i);
            categoryList[i] = dataBean.getName();
            categoryListNew.add(i, dataBean.getName());

        }

        et_provider = (EditText) rootView.findViewById(R.id.et_provider);
        // Name searches start from this watcher; see providerTextWatcher below.
        et_provider.addTextChangedListener(providerTextWatcher);
        ll_List = (LinearLayout) rootView.findViewById(R.id.ll_List);
        sp_Category = (TextView) rootView.findViewById(R.id.sp_Category);
        sp_Category.setText("Select Category ");
        sp_City = (TextView) rootView.findViewById(R.id.sp_City);
        sp_City.setText("Select City ");
        // Each tap builds a new dialog and a new adapter over the full name list, so a filter
        // typed in an earlier dialog is not carried over.
        sp_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder customMyFeedback = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.searchcategorylist, null);
                customMyFeedback.setView(dialogView);
                iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
                categoryListView = (ListView) dialogView.findViewById(R.id.lv_categoryList);
                et_categoryname = (EditText) dialogView.findViewById(R.id.et_categoryname);
                // The field is replaced by every dialog, and the watcher below filters whichever
                // adapter the latest dialog made.
                adapter = new FilteredArrayAdapter(getActivity(),  0, categoryListNew);
                categoryListView.setAdapter(adapter);

                et_categoryname.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count)
                    {
                        adapter.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // The dialog is created before the item listener is attached because the listener
                // dismisses it through this final local.
                final AlertDialog alert11 = customMyFeedback.create();
                alert11.show();
                categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                        alert11.dismiss();
                        // The item comes from the filtered adapter, so position refers to the
                        // filtered rows; matching by name below is what maps it back to a
                        // category.
                        String selectedItem = parent.getItemAtPosition(position).toString();
                        sp_Category.setText(selectedItem);
                        // Every category whose name matches starts its own request; with two
                        // categories sharing a name, two requests go out and SelectedCategory
                        // keeps the id of the later one.
                        for (int i = 0; i < dataBeanCategoryList.size(); i++) {
                            GetCategoryResponse.DataBean dataBean = dataBeanCategoryList.get(i);
                            if (selectedItem.equals(dataBean.getName())) {
                                SelectedCategory = dataBean.getMedCatID();
                                if (ProviderFlag.equals("Provider")) {
                                    // Name search from index 0 that carries both the picked
                                    // category and the last provider text typed.
                                    ProviderSerach(0, m_config.SelectedRadioButton, SelectedCategory, m_config.NationalId,
                                            m_config.SelectedPolicy, strProvider);
                                } else {
                                    // Category request from index 0 that carries no provider text.
                                    getHospitalByGroup(0, m_config.SelectedRadioButton, SelectedCategory, m_config.NationalId,
                                            m_config.SelectedPolicy);
                                }
                            }
                        }
                        alert11.dismiss();
                    }
                });

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alert11.dismiss();
                    }
                });

            }


        });


        return rootView;
    }


    /**
     * Each change above the threshold sends a new request: typing "abcd" searches for "abc" and
     * then "abcd". Deleting back to two characters sends nothing and leaves ProviderFlag and
     * strProvider at their last values.
     */
    protected TextWatcher providerTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 2) {
                ProviderFlag = "Provider";
                strProvider = s.toString();
                // The category is sent empty, so the search runs on the name alone.
                ProviderSerach(0, m_config.SelectedRadioButton, "", m_config.NationalId, m_config.SelectedPolicy, strProvider);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * enableAutoManage with client id 0 ties the client to the activity's lifecycle and sends
     * unresolved connection errors to onConnectionFailed; onDestroyView stops the auto-management
     * so the next view can register id 0 again.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Receives the updates requested in getMyLocation; each non-null location overwrites the
     * coordinates in m_config, even after the nearby search has been sent.
     */
    @Override
    public void onLocationChanged(Location location) {
        mylocation = location;
        if (mylocation != null) {
            m_config.current_latitude = mylocation.getLatitude();
            m_config.current_longitude = mylocation.getLongitude();

            // A longitude of exactly 0.0 is treated as no real fix. flg makes the nearby search
            // run once, for the first fix: it is cleared as the search is sent, so later fixes
            // (every 6 s) only update the stored coordinates, whether that search is still
            // pending, has failed or has answered.
            if (mylocation.getLongitude()!=0.0 && flg) {
                flg = false;
                // Nearby search with language id 1, no category, and a distance of 15 around
                // the fix, starting at index 0.
                getNearByProvider(0, 1, "", m_config.NationalId,
                        m_config.SelectedPolicy, String.valueOf(mylocation.getLatitude()),
                        String.valueOf(mylocation.getLongitude()), 15);

            }
        }
    }

    /**
     * Closes any open progress dialog, clears the arguments, and releases the location client so
     * that nothing from this view keeps running.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressDialog();
        if (getArguments() != null) {
            getArguments().clear();
        }
        try {
            // Auto-management is stopped before the disconnect so the activity no longer holds
            // this client.
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

/*------------------------------------GPS Location------------------------------------------------*/

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Shows the suspension cause code the client reported.
        Utils.customMessage(getActivity(), "onConnectionSuspended " + i);
    }

    /**
     * Does nothing unless the client is connected and ACCESS_FINE_LOCATION or
     * ACCESS_COARSE_LOCATION is granted; with coarse alone the fixes are approximate.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The last known location may be null; it is stored but sends no request,
                    // since only onLocationChanged starts the nearby search.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    // Asks for high-accuracy updates every 6000 ms, and no more often than that.
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(6000);
                    locationRequest.setFastestInterval(6000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    // setAlwaysShow makes the settings dialog show without a "never" choice.
                    builder.setAlwaysShow(true);

                    // Updates are requested before the settings check returns, so while location
                    // is off none arrive until the user turns it on.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    // The settings check runs asynchronously, and its outcome is handled in the
                    // callback below.
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // Only fine permission is checked again here; with coarse
                                    // alone the last location is not read at this point.
                                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                                            == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        status.startResolutionForResult(
                                                getActivity(), REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                    }
                                    break;
                                // Nothing is shown when the settings cannot be changed; the update
                                // request made above stays in place.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    break;
                            }
                        }
                    });

                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Concatenating with "" turns a null error message into the text "null" rather than
        // passing null.
        Utils.customMessage(getActivity(), "" + connectionResult.getErrorMessage());
    }


    /**
     * RESULT_OK runs getMyLocation again, which requests updates and checks the settings once
     * more; cancelling shows a message and pops this fragment off the back stack.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    getMyLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    Utils.customMessage(getActivity(), "Please allow  GPS Location !");
                    getFragmentManager().popBackStack();
                    break;
            }
        }
    }



    /**
     * Below API 23 (M) location permissions come with install, so getMyLocation runs without
     * asking.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionLocation2 = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            // A request is made only when both fine and coarse location are denied. If either is
            // granted, getMyLocation runs directly.
            if (permissionLocation != PackageManager.PERMISSION_GRANTED
                    && permissionLocation2 != PackageManager.PERMISSION_GRANTED
                    ) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            } else {
                getMyLocation();
            }
        } else {
            getMyLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Either result will do: ACCESS_FINE_LOCATION or, when only the approximate location is
        // allowed, ACCESS_COARSE_LOCATION, in the order requested above. Any other outcome,
        // including an empty result from a cancelled request, leaves the screen.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS && grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            getMyLocation();
        } else {
            Utils.customMessage(getActivity(), "Please allow  permissions !");
            getFragmentManager().popBackStack();
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

/*-------------------------------------Webservice-----------------------------------------------*/

    private void showProgressDialog() {
        // Every request shows a new dialog and overwrites mProgressHUD with it.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, true);
    }

    /**
     * The null and isShowing checks let the callbacks call this more than once for the same
     * request.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Nearby search around the given coordinates, within the given distance, starting at INDEX; on
     * success it rebuilds the rows in ll_List.
     */
    private void getNearByProvider(int INDEX, int langId, String medCatId, String nid,
                                   String PolicyNo, String Latitude, String Longitude, int distance) {
        showProgressDialog();
        Call<GetProviderAndHospitalResponse> call = Utils.getWebService(getActivity()).
                GetNearByProvider(INDEX, langId, medCatId, nid, PolicyNo, Latitude, Longitude, distance);
        // Logs the full request URL with its query values.
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetProviderAndHospitalResponse>() {
            @Override
            public void onResponse(Call<GetProviderAndHospitalResponse> call, Response<GetProviderAndHospitalResponse> response) {


                Log.e("NearByProvider", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("NearByProvider", "onResponse code: " + response.code());
                // Hidden before the isAdded check, so the dialog closes even when the view is
                // already gone.
                hideProgressDialog();
                // Once the fragment is detached, returning here keeps getActivity and ll_List from
                // being touched.
                if (!isAdded()) {
                    return;
                }
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        // Cleared on any HTTP 200 before the body status is read, so a body status
                        // other than 200 leaves an empty list with the server message; the other
                        // two searches clear only on status 200.
                        ll_List.removeAllViews();
                        // The body carries its own status code, separate from the HTTP one.
                        if (response.body().getStatus() == 200) {
                            flg = false;
                            dataBeanList = response.body().getData();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                view = LayoutInflater.from(getActivity()).inflate(R.layout.provider_item, null);
                                ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                                drName = (TextView) view.findViewById(R.id.tv_drName);
                                Address = (TextView) view.findViewById(R.id.tv_address);
                                tv_CountryName = (TextView) view.findViewById(R.id.tv_CountryName);
                                state = (TextView) view.findViewById(R.id.tv_state);
                                tv_mobileno = (TextView) view.findViewById(R.id.tv_mobileno);
                                tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                                // The index is stored as text and parsed back on click; the third
                                // row gets "2" and opens item 2 of dataBeanList.
                                ll_main.setTag(i + "");


                                drName.setText(response.body().getData().get(i).getProvidername());
                                tv_CountryName.setText(response.body().getData().get(i).getCountryName());
                                Address.setText(response.body().getData().get(i).getAddress1());
                                ll_main.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Integer pos = Integer.valueOf(v.getTag().toString());
                                        Config.slideFragment(new ProviderDetailsFragment(pos, dataBeanList), "",
                                                getFragmentManager(), R.id.fragment_placeholder, "2");
                                    }
                                });

                                // Rows are added in the order the response lists them.
                                ll_List.addView(view);
                            }
                        } else {
                            flg = false;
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
                // Called again after all branches, so the dialog closes whatever the status.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetProviderAndHospitalResponse> call, Throwable t) {
                hideProgressDialog();
                // Retrofit calls onFailure when no HTTP response arrives or the body cannot be
                // processed; a timeout dialog is shown in place of the list.
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }


    /**
     * Name search starting at INDEX; medCatId is "" when sent from the text watcher and the picked
     * category id when sent from the picker.
     */
    private void ProviderSerach(int INDEX, int langId, String medCatId, String nid,
                                String PolicyNo, String provider) {
        showProgressDialog();
        Call<GetProviderAndHospitalResponse> call = Utils.getWebService(getActivity()).
                ProviderSerach(INDEX, langId, medCatId, nid, PolicyNo, provider);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetProviderAndHospitalResponse>() {
            @Override
            public void onResponse(Call<GetProviderAndHospitalResponse> call, Response<GetProviderAndHospitalResponse> response) {
                Log.e("ProviderAndHospital", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ProviderAndHospital", "onResponse code: " + response.code());
                // Stops before touching the views once the fragment is no longer added.
                if (!isAdded()) {
                    return;
                }
                if (response.code() != 500) {
                    if (response.code() == 200) {

                        // Rows are cleared only on body status 200, so any other status keeps the
                        // previous rows and shows the server message.
                        if (response.body().getStatus() == 200) {
                            ll_List.removeAllViews();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Assigned inside the loop, so an empty data list clears the rows
                                // but leaves the previous value in dataBeanList.
                                dataBeanList = response.body().getData();
                                view = LayoutInflater.from(getActivity()).inflate(R.layout.provider_item, null);
                                ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                                drName = (TextView) view.findViewById(R.id.tv_drName);
                                Address = (TextView) view.findViewById(R.id.tv_address);
                                tv_CountryName = (TextView) view.findViewById(R.id.tv_CountryName);
                                state = (TextView) view.findViewById(R.id.tv_state);
                                tv_mobileno = (TextView) view.findViewById(R.id.tv_mobileno);
                                tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                                ll_main.setTag(i + "");

                                drName.setText(response.body().getData().get(i).getProvidername());
                                tv_CountryName.setText(response.body().getData().get(i).getCountryName());
                                Address.setText(response.body().getData().get(i).getAddress1());
                                ll_main.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The tag holds this row's index in dataBeanList, for
                                        // example "0" for the first row.
                                        Integer pos = Integer.valueOf(v.getTag().toString());
                                        Config.slideFragment(new ProviderDetailsFragment(pos, dataBeanList), "",
                                                getFragmentManager(), R.id.fragment_placeholder, "2");
                                    }
                                });

                                ll_List.addView(view);
                            }
                            hideProgressDialog();
                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                        // Also closes the dialog on the path where the body status is not 200,
                        // which the inner call does not reach.
                        hideProgressDialog();
                    } else if (response.code() == 404) {
                        hideProgressDialog();
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        hideProgressDialog();
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    hideProgressDialog();
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetProviderAndHospitalResponse> call, Throwable t) {
                // Closes the dialog and shows the timeout dialog when no usable response came
                // back.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }


    /**
     * Category list request starting at INDEX, sent from the picker while no name search is
     * active.
     */
    private void getHospitalByGroup(int INDEX, int langId, String medCatId, String nid, String PolicyNo) {
        showProgressDialog();
        Call<GetProviderAndHospitalResponse> call = Utils.getWebService(getActivity()).
                GetProviderlist(INDEX, langId, medCatId, nid, PolicyNo);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetProviderAndHospitalResponse>() {
            @Override
            public void onResponse(Call<GetProviderAndHospitalResponse> call, Response<GetProviderAndHospitalResponse> response) {
                Log.e("ProviderAndHospital", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ProviderAndHospital", "onResponse code: " + response.code());
                if (!isAdded()) {
                    return;
                }
                if (response.code() != 500) {
                    if (response.code() == 200) {

                        // As in the name search, rows are cleared only on body status 200; any
                        // other status keeps the earlier rows and shows the message.
                        if (response.body().getStatus() == 200) {
                            ll_List.removeAllViews();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // Set inside the loop, so an empty result keeps the earlier list
                                // in the field while the rows are removed.
                                dataBeanList = response.body().getData();
                                view = LayoutInflater.from(getActivity()).inflate(R.layout.provider_item, null);
                                ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                                drName = (TextView) view.findViewById(R.id.tv_drName);
                                Address = (TextView) view.findViewById(R.id.tv_address);
                                tv_CountryName = (TextView) view.findViewById(R.id.tv_CountryName);
                                state = (TextView) view.findViewById(R.id.tv_state);
                                tv_mobileno = (TextView) view.findViewById(R.id.tv_mobileno);
                                tv_phone = (TextView) view.findViewById(R.id.tv_phone);
                                ll_main.setTag(i + "");

                                drName.setText(response.body().getData().get(i).getProvidername());
                                tv_CountryName.setText(response.body().getData().get(i).getCountryName());
                                Address.setText(response.body().getData().get(i).getAddress1());
                                ll_main.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Parses the row's tag back into its index, for example
                                        // "1" for the second row, and opens that item from
                                        // dataBeanList.
                                        Integer pos = Integer.valueOf(v.getTag().toString());
                                        Config.slideFragment(new ProviderDetailsFragment(pos, dataBeanList), "",
                                                getFragmentManager(), R.id.fragment_placeholder, "2");
                                    }
                                });
                                // Each row is added in response order, so its index tag matches
                                // its position in dataBeanList.
                                ll_List.addView(view);
                            }
                            hideProgressDialog();
                        } else {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                        // Also closes the dialog when the body status is not 200, after the server
                        // message has been shown.
                        hideProgressDialog();
                    } else if (response.code() == 404) {
                        hideProgressDialog();
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        hideProgressDialog();
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    hideProgressDialog();
                    // HTTP 500 gets the same generic message as any other code that is neither 200
                    // nor 404.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
            }

            @Override
            public void onFailure(Call<GetProviderAndHospitalResponse> call, Throwable t) {
                hideProgressDialog();
                // Network failure or an unprocessable body ends in the timeout dialog, and the
                // current rows stay as they are.
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }


}
