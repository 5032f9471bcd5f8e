/*
 * Shows a driving route from the stored device position to a branch. The origin text comes from
 * reverse geocoding, and the destination from forward geocoding the branch address, with the
 * constructor's coordinates as fallback. onCreateView requests the map asynchronously. onMapReady,
 * or a direct call with null when Google Play services are missing, copies the current coordinates
 * from ConfigurationParameter and runs getAddress, which then calls geocodeAddress. geocodeAddress
 * adds markers when a map exists and asks GoogleDirection for the route, whose response callback
 * draws the line and fills in distance and duration.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.GoogleDirection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Document;

@SuppressLint("ValidFragment")
public class NavigationFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        OnMapReadyCallback {

    View rootView;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private Geocoder geocode;
    /**
     * Set by onLocationChanged; the route is built from current_latitude and current_longitude
     * instead.
     */
    private Location mylocation;
    /**
     * latitude and longitude are the destination: first the constructor values, then replaced by a
     * geocoded result. current_latitude and current_longitude are the origin, copied in
     * onMapReady.
     */
    private double latitude, longitude, current_latitude, current_longitude;
    private EditText et_From_Location, et_To_Location;
    private TextView tv_Distance, tv_Time;
    /**
     * Created anew in each geocodeAddress call, so every call sends its own route request.
     */
    GoogleDirection gd;
    String branch, branchAddress;
    private ConfigurationParameter m_config;


    public NavigationFragment() {
    }

    /**
     * latitude and longitude are the fallback destination, used when branchAddress cannot be
     * geocoded. All four are kept in the arguments, so a fragment the system recreates reads them
     * back in onCreate.
     */
    public NavigationFragment(double latitude, double longitude, String branch, String branchAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.branch = branch;
        this.branchAddress = branchAddress;
        Bundle args = new Bundle();
        args.putDouble("latitude", latitude);
        args.putDouble("longitude", longitude);
        args.putString("branch", branch);
        args.putString("branchAddress", branchAddress);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores all four values from the arguments, so a fragment the system recreates with the
        // empty constructor keeps its destination and label.
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
        branch = getArguments().getString("branch");
        branchAddress = getArguments().getString("branchAddress");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_navigation, container, false);
        m_config = ConfigurationParameter.getInstance();

        et_From_Location = (EditText) rootView.findViewById(R.id.et_From_Location);
        et_To_Location = (EditText) rootView.findViewById(R.id.et_To_Location);
        // The destination field shows the raw branch address text, not the geocoded result.
        et_To_Location.setText(branchAddress);
        tv_Distance = (TextView) rootView.findViewById(R.id.tv_Distance);
        tv_Time = (TextView) rootView.findViewById(R.id.tv_Time);

        // Kept for the forward lookup of the branch address that getAddress passes to
        // geocodeAddress.
        geocode = new Geocoder(getActivity());

        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered through onMapReady, where route drawing starts; without Google Play
        // services no map comes, and the route, distance and duration start here without one.
        mapFragment.getMapAsync(this);
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) != ConnectionResult.SUCCESS) {
            onMapReady(null);
        }

        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // May be null when called from onCreateView without Play services; geocodeAddress checks
        // for that before adding markers.
        this.googleMap = googleMap;

        current_latitude = m_config.current_latitude;
        current_longitude = m_config.current_longitude;
        // A latitude of exactly 0 counts as no stored position, and then no address, marker or
        // route is produced.
        if (current_latitude != 0) {
            getAddress(current_latitude, current_longitude);
        }
    }

    /**
     * Reverse geocodes a single result for the origin text, then moves on to geocodeAddress. If
     * getFromLocation throws IOException, its message is toasted and geocodeAddress is never
     * reached, so no route is requested.
     */
    public void getAddress(double current_latitude, double current_longitude) {
        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(
                    current_latitude, current_longitude, 1);
            // An empty result list gives an empty origin text rather than an index error.
            String Address = addressList.isEmpty() ? "" : addressList.get(0).getAddressLine(0);
            Log.v("IGA", "Address" + Address);
            et_From_Location.setText(Address);

            geocodeAddress(branchAddress, geocode);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Forward geocodes the destination, adds markers if a map exists, then requests the route
     * whether or not there is a map.
     */
    public void geocodeAddress(String To_location,
                               Geocoder geocode_to) {

        Address location = null;
        List<Address> lcoation_address_to = null;

        try {
            // A null or empty address skips the lookup; up to five matches are requested, and only
            // the first is used.
            lcoation_address_to = !TextUtils.isEmpty(To_location) ? geocode_to
                    .getFromLocationName(To_location, 5) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (lcoation_address_to != null
                && lcoation_address_to.size() > 0) {
            location = lcoation_address_to.get(0);
        }

        // Falls back to the coordinates passed to the constructor when the address can't be geocoded
        if (location != null && location.hasLatitude()
                && location.hasLongitude()) {
            Log.d("Latitude", String.valueOf(location.getLatitude()));
            Log.d("Longitude", String.valueOf(location.getLongitude()));

            latitude = location.getLatitude();
            longitude = location.getLongitude();

        }

        // The origin marker shows its title at once; the destination marker below is titled with
        // the address text. Without a map there are no markers.
        if (googleMap != null) {
        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(current_latitude, current_longitude))
                .title("Your Location")
                .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_map_person)))
                .showInfoWindow();

        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(To_location)
                .icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_map_marker)));
        }
        gd = new GoogleDirection(getActivity());
        gd.setOnDirectionResponseListener(new GoogleDirection.OnDirectionResponseListener() {
            @Override
            public void onResponse(String status, Document doc,
                                   GoogleDirection gd) {

                // Decodes the route points from the XML document returned for the request.
                ArrayList<LatLng> directionPoint = gd.getDirection(doc);
                // Route line style: blue, 3 pixels wide.
                PolylineOptions rectLine = new PolylineOptions().width(3).color(
                        Color.BLUE);

                gd.animateDirection(googleMap, directionPoint,
                        1, true, true, true,
                        false, null, false, true,
                        rectLine);

                // Distance and duration are both read from the same response document.
                tv_Distance.setText("Distance : " + gd.getTotalDistanceText(doc));
                tv_Time.setText("Duration : " + gd.getTotalDurationText(doc));
            }
        });
        // The origin is the stored device position and the destination is the geocoded or fallback
        // point; "driving" sets the travel mode.
        gd.request(new LatLng(current_latitude, current_longitude), new LatLng(
                        latitude, longitude),
                "driving");


    }

    // Converting Drawable image to Bitmap
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        // Marker icons need a bitmap, so the drawable is painted at its intrinsic size into an
        // ARGB_8888 bitmap. setBounds must come before draw, because a drawable with empty bounds
        // paints nothing.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only the latest fix; the route is not redrawn when it changes.
        mylocation = location;
    }

    /**
     * This and the two GoogleApiClient callbacks below have empty bodies.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
