/*
 * Shows one category's offers as a horizontal carousel of cards, each with a provider logo or
 * name, the offer name and an end date. Tapping a card's button fills a map panel with the
 * provider's details and a dialable contact label, and puts a marker at the offer's coordinates.
 * The category and offer list reach the fragment through its arguments Bundle and are read back in
 * onCreate before onCreateView builds the adapter. The map handle arrives later through onMapReady
 * and is shared with the adapter callback. A separate request path fetches offer details behind a
 * progress dialog and reports status messages.
 */
package com.rendavik.app.fragment.offarat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetOfferDetailsResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lint check against non-default fragment constructors is suppressed here. The three-argument
 * constructor also copies its values into the arguments Bundle, so onCreate can restore them from
 * there.
 */
@SuppressLint("ValidFragment")
public class WellnessOffaratFragment extends Fragment {

    View rootView;
    RecyclerView recyclerView;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private TextView tv_btn_done, tv_providerName, tv_address, tv_email, txthead, tv_contact;
    private LinearLayout ll_my_map;
    /**
     * Set by the constructor and then replaced in onCreate by the list read from the arguments.
     * The adapter gets whatever this holds when onCreateView runs.
     */
    List<GetOfferDetailsResponse.DataBean> offerList = new ArrayList<>();
    private ConfigurationParameter m_config;
    IOSProgress mProgressHUD;
    int categoryID;
    String categoryName;

    public WellnessOffaratFragment() {
    }

    /**
     * The list is wrapped in a new ArrayList because putSerializable needs a Serializable value
     * and the caller's List type may not be one.
     */
    public WellnessOffaratFragment(int categoryID, String categoryName, List<GetOfferDetailsResponse.DataBean> offerList) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.offerList = offerList;
        Bundle args = new Bundle();
        args.putInt("categoryID", categoryID);
        args.putString("categoryName", categoryName);
        args.putSerializable("offerList", new ArrayList<>(offerList));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
        // Precondition: arguments must be present, as set by the three-argument constructor.
        // getArguments() returns null for an instance made through the empty constructor with no
        // setArguments call, and this line would then throw NullPointerException.
        categoryID = getArguments().getInt("categoryID");
        categoryName = getArguments().getString("categoryName");
        // Unchecked cast; the value stored under "offerList" is the ArrayList of DataBean put
        // there by the constructor.
        offerList = (List<GetOfferDetailsResponse.DataBean>) getArguments().getSerializable("offerList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wellness_offarat, container, false);

        txthead = (TextView) rootView.findViewById(R.id.txthead);
        tv_btn_done = (TextView) rootView.findViewById(R.id.tv_btn_done);
        tv_providerName = (TextView) rootView.findViewById(R.id.tv_providerName);
        tv_address = (TextView) rootView.findViewById(R.id.tv_address);
        tv_email = (TextView) rootView.findViewById(R.id.tv_email);
        tv_contact = (TextView) rootView.findViewById(R.id.tv_contact);
        ll_my_map = (LinearLayout) rootView.findViewById(R.id.ll_my_map);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_vertical);

        // Reaches into a static view on HomeActivity to show the activity's back link while these
        // offers are on screen.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        // For example, a categoryName of "Spa" gives the heading "Spa Offer".
        txthead.setText(categoryName + " Offer");

        // The map is a child fragment declared in the inflated layout under id map1. getMapAsync
        // hands over the GoogleMap later, so googleMap is null until onMapReady runs.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map1);
        mapFragment.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(GoogleMap mMap) {

                googleMap = mMap;
            }
        });
        tv_btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel. The labels and marker keep their content until the next
                // locationShow overwrites them.
                ll_my_map.setVisibility(View.GONE);
            }
        });

        // The callback runs when a card's show button is tapped, and receives the DataBean for
        // that card's position.
        final TestAdapter adapter = new TestAdapter(getActivity(), offerList, new TestAdapter.MapInterface() {
            @Override
            public void locationShow(GetOfferDetailsResponse.DataBean data) {

                ll_my_map.setVisibility(View.VISIBLE);

                tv_providerName.setText(data.getProviderName());
                tv_address.setText(data.getAddress());
                // An offer without email or contact shows the labels empty, not the previous
                // offer's values.
                if (data.getBusinessEmail() != null) {
                    tv_email.setText("Email : " + data.getBusinessEmail());
                } else {
                    tv_email.setText("Email : ");
                }

                if (data.getPhoneNo() != null) {
                    tv_contact.setText("Contact : " + data.getPhoneNo());
                } else {
                    tv_contact.setText("Contact : ");
                }

                // setPaintFlags replaces every paint flag with underline alone, marking the
                // contact label as tappable.
                tv_contact.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                // A new listener replaces the previous one on each locationShow. It reads the
                // label text at click time, so it dials whatever number is currently displayed.
                tv_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // skip the "Contact : " prefix
                        String phoneNo = tv_contact.getText().toString().substring(10);
                        // Example: the label "Contact : 5551234" gives "5551234" after the
                        // 10-character prefix is removed. A label with no number gives an empty
                        // string. ACTION_DIAL only opens the dialer with the number filled in, so
                        // no call permission is involved.
                        Intent call = new Intent(Intent.ACTION_DIAL,
                                Uri.fromParts("tel", phoneNo, null));
                        startActivity(call);
                    }
                });

                // googleMap is set only in onMapReady; before the map has loaded the panel shows
                // without a marker.
                if (googleMap == null) {
                    return;
                }
                // Removes the previous offer's marker so only the current provider is marked.
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().position(new LatLng(data.getLatitude(), data.getLongitude()))
                        .title(data.getProviderName()).icon(bitmapDescriptorFromVector(getActivity(), R.drawable.ic_flag_map_marker)))
                        .showInfoWindow();
                // The camera first jumps to the point with no animation. Then it animates to zoom
                // level 12 over 2000 ms, so the zoom starts from the new centre.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(data.getLatitude(), data.getLongitude())));
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
            }
        });

        initRecyclerView(recyclerView, new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false), adapter);
        return rootView;

    }

    /**
     * Sets up the carousel. The zoom post-layout listener scales cards by their distance from the
     * centre, and CenterScrollListener settles scrolling on a centred card. Cards are clicked
     * through their own buttons rather than through the centre-item listeners.
     */
    private void initRecyclerView(final RecyclerView recyclerView, CarouselLayoutManager layoutManager, final TestAdapter adapter) {
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(2);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that the RecyclerView's own size does not change with adapter contents, so item
        // changes need not trigger a full relayout of the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
                final int position = recyclerView.getChildLayoutPosition(v);
                final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
            }
        }, recyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
            }
        });
    }

    /**
     * Map markers take a BitmapDescriptor, so the drawable is rasterised into an ARGB_8888 bitmap
     * at its intrinsic size. A drawable with no intrinsic size (width or height of -1 or 0) makes
     * createBitmap throw IllegalArgumentException.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        // A Drawable draws only inside its bounds, which start as an empty rectangle. Without this
        // call the bitmap would stay fully transparent.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Strips one trailing occurrence of remove. For example, ("offer.png", ".png") gives "offer",
     * and ("offer.jpg", ".png") returns the input unchanged. A null or empty str, or an empty
     * remove, returns str as it is.
     */
    public static String removeEnd(String str, String remove) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(remove)) {
            return str;
        }
        if (str.endsWith(remove)) {
            return str.substring(0, str.length() - remove.length());
        }
        return str;
    }

    /**
     * Keeps the list reference it is given rather than a copy, so getItemCount and the click
     * lookups follow that same list.
     */
    private static final class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {


        private Context context;

        List<GetOfferDetailsResponse.DataBean> offerList = new ArrayList<>();

        interface MapInterface {
            void locationShow(GetOfferDetailsResponse.DataBean data);
        }

        private MapInterface mapInterface;

        public TestAdapter(Context context, List<GetOfferDetailsResponse.DataBean> offerList, MapInterface mapInterface) {

            this.context = context;
            this.offerList = offerList;
            this.mapInterface = mapInterface;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View rowView = LayoutInflater.from(context).inflate(R.layout.wellness_adapter, parent, false);

            return new ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            final GetOfferDetailsResponse.DataBean data = offerList.get(position);
            holder.tv_Heading.setText(data.getCategoryName());
            holder.tv_offer.setText(data.getOfferServiceName());

            // Lets a long offer name scroll inside its own TextView instead of being cut off.
            holder.tv_offer.setMovementMethod(new ScrollingMovementMethod());
            // The position is stored as text on the button and parsed back on click. Because the
            // tag is rewritten on every bind, a recycled button points at the row it currently
            // shows. Example: position 3 becomes "3", then Integer 3, then offerList.get(3).
            holder.btn_show.setTag(position + "");
            holder.tv_date.setText(data.getEffectiveDateTo());

            // Precondition: getProviderLogo() must be non-null. An empty string means there is no
            // logo, so the provider name is shown as text instead.
            if (data.getProviderLogo().equals("")) {

                // Both branches set both visibilities because holders are recycled and may still
                // carry the other branch's state.
                holder.logo_image.setVisibility(View.GONE);
                holder.tv_ProviderHeading.setVisibility(View.VISIBLE);
                holder.tv_ProviderHeading.setText(data.getProviderName());

            } else {

                holder.tv_ProviderHeading.setVisibility(View.GONE);
                holder.logo_image.setVisibility(View.VISIBLE);
                // Only spaces are percent-encoded; for example, "a b.png" becomes "a%20b.png".
                // Each bind starts a new task, and the task tags the ImageView.
                new DownloadImageFromInternet(holder.logo_image).execute(data.getProviderLogo().replaceAll(" ", "%20"));
            }

            holder.btn_show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Integer id = Integer.valueOf(view.getTag().toString());
                    mapInterface.locationShow(offerList.get(id));
                }
            });

        }


        @Override
        public int getItemCount() {
            return offerList.size();
        }


        /**
         * Looks up the row's child views once when the holder is created, so binds reuse them.
         */
        protected class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView logo_image;
            private TextView tv_Heading, tv_date, tv_offer, tv_ProviderHeading;
            private LinearLayout ll_list;
            private Button btn_show;

            public ViewHolder(View itemView) {
                super(itemView);

                logo_image = itemView.findViewById(R.id.logo_image);
                tv_Heading = itemView.findViewById(R.id.tv_Heading);
                tv_date = itemView.findViewById(R.id.tv_date);
                tv_offer = itemView.findViewById(R.id.tv_offer);
                tv_ProviderHeading = itemView.findViewById(R.id.tv_ProviderHeading);
                ll_list = itemView.findViewById(R.id.ll_list);
                btn_show = itemView.findViewById(R.id.btn_show);

            }
        }

    }

    /**
     * Each bind starts a new download with no cancellation. The newest task for a view marks it as
     * its own, so when a recycled holder is bound again, an older task that finishes later leaves
     * the image alone.
     */
    private static class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownloadImageFromInternet(ImageView imageView) {
            this.imageView = imageView;
            imageView.setTag(this);
        }

        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            Bitmap bimage = null;
            try {
                // Runs on the AsyncTask background thread, so the network read stays off the main
                // thread.
                InputStream in = new URL(imageURL).openStream();
                // decodeStream returns null for data it cannot decode, and that null reaches
                // onPostExecute like a failed download.
                bimage = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                // e.getMessage() can be null, and Log.e with a null message throws, so it is
                // passed as text. The result is then null and the ImageView is cleared.
                Log.e("Error Message", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            return bimage;
        }

        protected void onPostExecute(Bitmap result) {
            // Reference comparison against the view's tag: only the task that tagged the view most
            // recently may set its bitmap.
            if (imageView.getTag() == this) {
                imageView.setImageBitmap(result);
            }
        }
    }

    private void showProgressDialog() {

        // Each call stores a new dialog in mProgressHUD, replacing any earlier reference.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {

        // hideProgressDialog can run when no dialog was shown, or after it was dismissed, so both
        // states are checked first.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    /**
     * Shows the progress dialog, then sends the five ids through the Retrofit service from Utils.
     * enqueue returns at once, and Retrofit on Android delivers the callbacks on the main thread.
     */
    private void getOfferDetails(Integer insuranceId, Integer corporateId, Integer policyId, Integer planId, Integer categoryID) {

        showProgressDialog();

        Call<GetOfferDetailsResponse> mCallWork = Utils.getWebService(getActivity()).getOfferDetails(insuranceId, corporateId, policyId, planId, categoryID);
        Log.e("115 ", ": :" + mCallWork.request().url().toString());

        mCallWork.enqueue(new Callback<GetOfferDetailsResponse>() {
            @Override
            public void onResponse(Call<GetOfferDetailsResponse> call, final Response<GetOfferDetailsResponse> response) {

                Log.e("OfferDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("OfferDetails", "onResponse code: " + response.code());
                // On HTTP 200 the body's own status is checked and the dialog is hidden. On HTTP
                // 500 a generic message is shown. Any other HTTP code gets neither a message nor a
                // dialog change here.
                if (response.code() == 200) {

                    if (response.code() == 200) {

                        // Assumes a body is present on HTTP 200. A body status other than 200
                        // shows the server's message text to the user.
                        if (response.body().getStatus() != 200) {
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }

                        hideProgressDialog();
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
            public void onFailure(Call<GetOfferDetailsResponse> call, Throwable t) {

                // onFailure covers transport-level problems such as no connection, a timeout or an
                // unreadable body. It hides the dialog and shows the timeout dialog.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }


}
