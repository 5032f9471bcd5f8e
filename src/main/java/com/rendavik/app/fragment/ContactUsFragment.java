/*
 * Shows a branch's contact screen: name, three address lines, email and two phone numbers, a map
 * marker at the geocoded address, and share and navigate actions. The first entry of the details
 * list given to the constructor fills the views. From then on the views' text is the single source
 * for the share text, the geocoder query in onMapReady and the navigate target. Geocoding stores
 * the branch coordinates that Navigate later passes on. Alongside this, a GoogleApiClient built in
 * onCreateView connects, and the steps run in order: onConnected, then checkPermissions, then
 * possibly onRequestPermissionsResult, then getMyLocation. getMyLocation subscribes to location
 * updates and checks location settings, which may come back through onActivityResult. Each fix is
 * copied into the shared ConfigurationParameter, and refusing permission or GPS pops this screen
 * off the back stack.
 */
package com.rendavik.app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sa90.materialarcmenu.ArcMenu;
import com.sa90.materialarcmenu.StateChangeListener;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetBranchDetailsResponse;
import com.rendavik.app.response.GetBranchResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.List;

import org.w3c.dom.Document;

@SuppressLint("ValidFragment")
public class ContactUsFragment extends Fragment implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        OnMapReadyCallback {
    IOSProgress mProgressHUD;
    private GoogleApiClient googleApiClient;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    private final static int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    /**
     * Request code for the runtime permission request, matched in onRequestPermissionsResult.
     */
    private final static int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Latest device fix. It is written by getLastLocation and by onLocationChanged, and may be
     * null.
     */
    private Location mylocation;
    private TextView tv_branch, tv_bm_Email, tv_Outside, tv_Inside;
    private TextView tv_branchaddress, tv_branchaddress1, tv_branchaddress2;
    private GoogleMap googleMap;


    private SupportMapFragment mapFragment;
    ConfigurationParameter m_config;
    private Geocoder geocode;
    /**
     * Geocoded branch coordinates. They stay 0.0 until geocodeFromAddress finds a match, so
     * tapping Navigate before then passes 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private ArcMenu arcMenuAndroid;
    private TextView tv_share;
    private TextView tv_Navigate;
    Dialog dialog;
    /**
     * Set once by a constructor. Only entry 0 of the details list is read.
     */
    private final List<GetBranchDetailsResponse.DataBean> dataBeanBranchDetails;
    private final List<GetBranchResponse.DataBean> dataBeanBranch;



    /**
     * Built once in onCreateView from the views' text at that moment, so later text changes are
     * not reflected in what is shared.
     */
    String  shareBody;
    Document mDoc;


    /**
     * The framework uses this no-argument constructor when it recreates the fragment, so both
     * lists are null after recreation and the branch data is not restored.
     */
    public ContactUsFragment() {
        dataBeanBranchDetails=null;
        dataBeanBranch=null;
    }

    /**
     * Lists held by reference. A null or empty details list leaves the layout's own texts in
     * place.
     */
    public ContactUsFragment(List<GetBranchDetailsResponse.DataBean> dataBeanBranchDetails, List<GetBranchResponse.DataBean> dataBeanBranch) {
        this.dataBeanBranchDetails = dataBeanBranchDetails;
        this.dataBeanBranch = dataBeanBranch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so a new Geocoder and a new API client are made each time
        // the view is rebuilt.
        m_config = ConfigurationParameter.getInstance();
        geocode = new Geocoder(getActivity());
        // The client is bound to the host activity. onDestroyView must release it before this
        // method can run again on the same activity.
        setUpGClient();
        View fragmentView = inflater.inflate(R.layout.fragment_contact_us, container, false);
        tv_share = (TextView) fragmentView.findViewById(R.id.tv_share);
        Utils.setVectorForPreLollipop_Text(tv_share, R.drawable.ic_share, getActivity(), 0);
        tv_Navigate = (TextView) fragmentView.findViewById(R.id.tv_Navigate);
        Utils.setVectorForPreLollipop_Text(tv_Navigate, R.drawable.ic_navigation, getActivity(), 0);

        tv_branch = (TextView) fragmentView.findViewById(R.id.tv_branch);
        tv_bm_Email = (TextView) fragmentView.findViewById(R.id.tv_bm_Email);
        tv_branchaddress = (TextView) fragmentView.findViewById(R.id.tv_branchaddress);
        tv_branchaddress1 = (TextView) fragmentView.findViewById(R.id.tv_branchaddress1);
        tv_branchaddress2 = (TextView) fragmentView.findViewById(R.id.tv_branchaddress2);
        // The branch details given by the caller fill the fields; opened without them (from a
        // menu) the screen keeps the layout's head-office text.
        if (dataBeanBranchDetails != null && !dataBeanBranchDetails.isEmpty()) {
            tv_branch.setText(dataBeanBranchDetails.get(0).getBranchName());
            tv_branchaddress.setText(dataBeanBranchDetails.get(0).getAddress1());
            tv_branchaddress1.setText(dataBeanBranchDetails.get(0).getAddress2());
            tv_branchaddress2.setText(dataBeanBranchDetails.get(0).getAddress3());
            tv_bm_Email.setText(dataBeanBranchDetails.get(0).getEmail());
        }

        // Reaches a static view of HomeActivity, so that field must already be set when this
        // screen is shown.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        // Example: name "Main", lines "Road 1", "Block 2", "City" give "Main\nRoad 1\nBlock
        // 2\nCity".
        shareBody= tv_branch.getText().toString() +"\n"+ tv_branchaddress.getText().toString()+"\n"+
                tv_branchaddress1.getText().toString()+"\n"+tv_branchaddress2.getText().toString();



        // The map is a child fragment declared in the inflated layout, so it can only be found
        // after inflation. getMapAsync later calls onMapReady, which starts geocoding.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        arcMenuAndroid = (ArcMenu) fragmentView.findViewById(R.id.arcmenu);

        arcMenuAndroid.setStateChangeListener(new StateChangeListener() {
            @Override
            public void onMenuClosed() {
            }


            @Override
            public void onMenuOpened() {
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Branch Address");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

        tv_Navigate.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             // The arguments are the geocoded coordinates (0.0 if
                                                             // geocoding has not succeeded), the branch name as
                                                             // title, and name plus address lines joined by
                                                             // commas. The new fragment replaces content in
                                                             // R.id.fragment_placeholder.
                                                             Config.slideFragment(new NavigationFragment(latitude, longitude,tv_branch.getText().toString(),tv_branch.getText().toString()+","+
                                                                     tv_branchaddress.getText().toString()+","+
                                                                     tv_branchaddress1.getText().toString()+","+tv_branchaddress2.getText().toString()), "",getFragmentManager(), R.id.fragment_placeholder, "2");

                                                         }
                                                     }
        );

        tv_bm_Email.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             Intent i = new Intent(Intent.ACTION_SEND);
                                                             // EXTRA_EMAIL takes an array of addresses. The
                                                             // message/rfc822 type limits the chooser to apps
                                                             // that handle email.
                                                             i.putExtra(Intent.EXTRA_EMAIL,new String[]{tv_bm_Email.getText().toString()});
                                                             i.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Rendavik Application");
                                                             i.setType("message/rfc822");
                                                             try {
                                                                 startActivity(Intent.createChooser(i, "Done!"));
                                                             } catch (ActivityNotFoundException ex) {
                                                                 // A missing mail app is caught here, so the tap
                                                                 // shows a message instead of crashing.
                                                                 Utils.customMessage(getActivity(), "HealthRecordFragment");
                                                             }
                                                         }
                                                     }
        );

        tv_Outside = (TextView) fragmentView.findViewById(R.id.tv_Outside);
        tv_Inside = (TextView) fragmentView.findViewById(R.id.tv_Inside);
        if (dataBeanBranchDetails != null && !dataBeanBranchDetails.isEmpty()) {
            tv_Outside.setText(dataBeanBranchDetails.get(0).getPhoneOutside());
            tv_Inside.setText(dataBeanBranchDetails.get(0).getPhoneInside());
        }

        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        // Uri.fromParts escapes the number text into a tel: URI.
        tv_Outside.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tv_Outside.getText().toString(), null));
                                              startActivity(intent);
                                          }
                                      }
        );
        tv_Inside.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tv_Inside.getText().toString(), null));
                                             startActivity(intent);
                                         }
                                     }
        );
        return fragmentView;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {

        this.googleMap = googleMap;
        // The query is the three address lines joined by commas; the branch name is left out.
        // Example: "Road 1,Block 2,City". Because the two commas are always present, the string
        // passed is never empty.
        geocodeFromAddress(tv_branchaddress.getText().toString() + "," + tv_branchaddress1.getText().toString() + "," + tv_branchaddress2.getText().toString(), geocode);

    }


    /**
     * Asks for up to 5 matches and uses only the first. Any exception is printed and treated as no
     * match. With no match, or a match lacking coordinates, the map is left unchanged and latitude
     * and longitude keep their earlier values. The lookup is synchronous on the caller's thread.
     */
    public void geocodeFromAddress(String address, Geocoder geocoder) {
        List<Address> addresses = null;
        Address location = null;

        try {
            // May throw an IOException
            if (!TextUtils.isEmpty(address)) {
                addresses = geocoder.getFromLocationName(address, 5);

            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        if (addresses != null && addresses.size() > 0) {
            location = addresses.get(0);
        }

        if (location != null && location.hasLatitude() && location.hasLongitude()) {

            Log.d("Latitude", String.valueOf(location.getLatitude()));
            Log.d("Longitude", String.valueOf(location.getLongitude()));

            latitude=location.getLatitude();
            longitude=location.getLongitude();
            // The marker is titled with the branch name, and its info window is opened at once.
            googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .title(tv_branch.getText().toString())
                    .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_map_marker)))
                    .showInfoWindow();

            // moveCamera centres on the point instantly; animateCamera then zooms to level 12 over
            // 2000 ms. The null callback means the end of the animation is not handled.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
        }
    }


    /**
     * BitmapDescriptorFactory needs a bitmap, so the vector is drawn at its intrinsic size onto an
     * ARGB_8888 bitmap; for example, a 48x48 drawable gives a 48x48 bitmap. The bounds must be set
     * before draw, or nothing is painted.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorDrawableResourceId) {
        Drawable background = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * enableAutoManage registers the client under id 0 on the host activity. Registering a second
     * client with the same id while one is still registered throws, which is why onDestroyView
     * calls stopAutoManage.
     */
    private synchronized void setUpGClient() {
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), 0, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // Fixes go into the shared singleton so that they outlive this fragment. A null location
        // leaves the stored coordinates as they were.
        mylocation = location;
        if (mylocation != null) {
            m_config.current_latitude = mylocation.getLatitude();
            m_config.current_longitude = mylocation.getLongitude();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getArguments() != null)
            getArguments().clear();
        // Stopping auto-management frees id 0 on the activity so the next onCreateView can
        // register a new client.
        try {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Once connected with google api, get the location
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // The argument is the suspension cause code reported by the client.
        Utils.customMessage(getActivity(), "onConnectionSuspended " + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // String concatenation turns a null error message into the text "null".
        Utils.customMessage(getActivity(), "" + connectionResult.getErrorMessage());
    }

    /**
     * Requires a connected client and fine- or coarse-location permission; with coarse alone the
     * fixes are approximate.
     */
    private void getMyLocation() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Can return null when no fix is cached; onLocationChanged fills mylocation
                    // once updates arrive.
                    mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    // Both the interval and the fastest interval are 6000 ms, so updates arrive no
                    // more often than every 6 seconds.
                    locationRequest.setInterval(6000);
                    locationRequest.setFastestInterval(6000);
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                            addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);
                    // Updates are requested before the settings check below returns, so they are
                    // registered whatever its result.
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.
                            checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(LocationSettingsResult result) {
                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                // On success the last location is read again, but only if fine
                                // permission is held; with coarse alone, mylocation keeps the
                                // value from above.
                                case LocationSettingsStatusCodes.SUCCESS:
                                    // All location settings are satisfied.
                                    if (ContextCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied.
                                    // But could be fixed by showing the user a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        status.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied and cannot be fixed here.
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
        // Only the GPS settings request is handled here. RESULT_OK re-runs getMyLocation, which
        // requests updates and checks settings again; cancelling closes this screen.
        if (requestCode == REQUEST_CHECK_SETTINGS_GPS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    getMyLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    Utils.customMessage(getActivity(), "Please allow  GPS Location !");

                    getFragmentManager().popBackStack();
                    break;
                default:
                    break;
            }
        }
    }

    private void checkPermissions() {
        int permissionLocation;
        // Before API 23, location permissions are granted at install, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION);


            // Permission is requested only when neither fine nor coarse is held; holding either
            // goes straight to getMyLocation.
            if (permissionLocation != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The result arrays follow this order: index 0 is fine and index 1 is coarse,
                // which the check in onRequestPermissionsResult relies on.
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_ID_MULTIPLE_PERMISSIONS);
            } else {
                getMyLocation();
            }
        } else {
            getMyLocation();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Fine or, when only the approximate location is allowed, coarse will do; any other
        // request code or a refusal closes the screen
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS && grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
            getMyLocation();
        } else {
            Utils.customMessage(getActivity(), "Please allow  permissions !");

            getFragmentManager().popBackStack();
            // The superclass is only called on the refusal path.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
