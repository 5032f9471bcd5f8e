/*
 * Loads service sub-categories through Retrofit and builds one clickable row per entry inside
 * ll_rendavik_offer, with icon and colour cycling by index. Tapping a row requests offer details
 * using the insurance, corporate, policy and plan IDs currently held in ConfigurationParameter,
 * plus that row's category. On success it slides in a WellnessOffaratFragment built from the
 * reply. Both requests act only when the HTTP code and the body's own status are both 200. The
 * category list given to the constructor is kept in the fragment arguments so onCreate can restore
 * it.
 */
package com.rendavik.app.fragment.offarat;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nightonke.boommenu.BoomMenuButton;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetOfferDetailsResponse;
import com.rendavik.app.response.ServiceCatgoryResponse;
import com.rendavik.app.response.ServiceSubCatgoryResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RendavikOfferFragment extends Fragment {
    private List<ServiceSubCatgoryResponse.DataBean> dataBeanServiceSubCatgoryList;
    private List<ServiceCatgoryResponse.DataBean> dataBeanServiceCatgoryList;
    View rootView;
    private TextView txthead_offer;


    LinearLayout ll_rendavik_offer;
    private IOSProgress mProgressHUD;
    BoomMenuButton bmb;
    /**
     * Icons and colours are picked by list index; from the ninth entry on they repeat.
     */
    private int[] listViewDrawables = new int[]{
            R.drawable.motor_insurance,
            R.drawable.life_insurance,
            R.drawable.travel_insurance,
            R.drawable.house_insurance,
            R.drawable.personal_accident,
            R.drawable.ic_ecard,
            R.drawable.ic_ecard,
            R.drawable.ic_ecard,
    };

    /**
     * Has the same length (8) as listViewDrawables, so icon and colour cycle together. For
     * example, index 9 gives 9 % 8 = 1, which is life_insurance with remboy2.
     */
    private int[] listViewColor = new int[]{
            R.color.remboy1,
            R.color.remboy2,
            R.color.remboy3,
            R.color.remboy4,
            R.color.remboy5,
            R.color.remboy6,
            R.color.remboy7,
            R.color.remboy8,
    };

    private ConfigurationParameter m_config;


    public RendavikOfferFragment() {
    }

    /**
     * The list is copied into an ArrayList because Bundle.putSerializable needs a Serializable
     * value. When the system recreates the fragment, it uses the no-argument constructor and only
     * the arguments survive.
     */
    public RendavikOfferFragment(List<ServiceCatgoryResponse.DataBean> dataBeanServiceCatgoryList) {
        this.dataBeanServiceCatgoryList = dataBeanServiceCatgoryList;
        Bundle args = new Bundle();
        args.putSerializable("categories", new ArrayList<>(dataBeanServiceCatgoryList));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list back from the arguments. This replaces the constructor's direct reference
        // with the bundled copy.
        dataBeanServiceCatgoryList = (List<ServiceCatgoryResponse.DataBean>) getArguments().getSerializable("categories");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rendavik_offer, container, false);
        m_config = ConfigurationParameter.getInstance();
        // Shows the back link held in a static field on HomeActivity each time this view is
        // created.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);
        ll_rendavik_offer = rootView.findViewById(R.id.ll_rendavik_offer);
        // The sub-category request is sent again every time the view is recreated.
        getServiceCatgoryDetails();
        return rootView;
    }


    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }
    }

    private void getServiceCatgoryDetails() {
        final Call<ServiceSubCatgoryResponse> getServiceSubCatgoryDetails = Utils.getWebService(getActivity()).GetServiceSubCatgoryDetails();
        Log.e("115 ", ": :" + getServiceSubCatgoryDetails.request().url().toString());
        getServiceSubCatgoryDetails.enqueue(new Callback<ServiceSubCatgoryResponse>() {
            @Override
            public void onResponse(Call<ServiceSubCatgoryResponse> call, Response<ServiceSubCatgoryResponse> response) {
                // Stops here when the fragment has been detached before the reply arrives, since
                // the row-building code needs the activity and getResources().
                if (!isAdded()) {
                    return;
                }
                Gson gson = new GsonBuilder().create();

                Log.e("ServiceSubCatgory", "onResponse: " + gson.toJson(response.body()));
                Log.e("ServiceSubCatgory", "onResponse code: " + response.code());
                // Rows are built only when both the HTTP code and body status are 200. Any other
                // body status shows the server's message, and HTTP 500 shows a generic error.
                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            dataBeanServiceSubCatgoryList = response.body().getData();
                            // Clears rows from any earlier response so a repeated load does not
                            // add them twice.
                            ll_rendavik_offer.removeAllViews();
                            for (int i = 0; i < dataBeanServiceSubCatgoryList.size(); i++) {
                                final ServiceSubCatgoryResponse.DataBean dataBean = response.body().getData().get(i);
                                View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.rendavik_offer, null);
                                TextView tv_main_item_name = convertView.findViewById(R.id.tv_main_item_name);
                                LinearLayout ll_mainList = convertView.findViewById(R.id.ll_mainList);
                                ImageView img_main_item = convertView.findViewById(R.id.img_main_item);
                                // The row's index is stored as a string tag and parsed back in the
                                // click handler to find its entry. For example, the third row gets
                                // "2".
                                ll_mainList.setTag(i + "");
                                tv_main_item_name.setText(dataBean.getCategoryName());
                                img_main_item.setImageResource(listViewDrawables[i % listViewDrawables.length]);
                                ll_mainList.setBackgroundColor(getResources().getColor(listViewColor[i % listViewColor.length]));

                                ll_mainList.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Integer tag = Integer.valueOf(v.getTag().toString());
                                        // The selected IDs are read from ConfigurationParameter
                                        // when the row is tapped, not when the rows were built.
                                        getOfferDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId, dataBeanServiceSubCatgoryList.get(tag).getCategoryID(), dataBeanServiceSubCatgoryList.get(tag).getCategoryName());
                                    }
                                });
                                ll_rendavik_offer.addView(convertView);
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

            }

            @Override
            public void onFailure(Call<ServiceSubCatgoryResponse> call, Throwable t) {
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }


    /**
     * Shows the HUD before the request. Both callbacks hide it before doing anything else, so it
     * is dismissed on success, error status and failure.
     */
    private void getOfferDetails(Integer insuranceId, Integer corporateId, Integer policyId, Integer planId, Integer categoryID, final String categoryName) {
        showProgressDialog();
        final Call<GetOfferDetailsResponse> getOfferDetailsResponseCall = Utils.getWebService(getActivity()).getOfferDetails(insuranceId, corporateId, policyId, planId, categoryID);
        Log.e("115 ", ": :" + getOfferDetailsResponseCall.request().url().toString());
        getOfferDetailsResponseCall.enqueue(new Callback<GetOfferDetailsResponse>() {
            @Override
            public void onResponse(Call<GetOfferDetailsResponse> call, Response<GetOfferDetailsResponse> response) {
                Gson gson = new GsonBuilder().create();

                Log.e("OfferDetails", "onResponse: " + gson.toJson(response.body()));
                Log.e("OfferDetails", "onResponse code: " + response.code());
                hideProgressDialog();

                if (response.code() == 200) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // Swaps fragment_placeholder for a new WellnessOffaratFragment built
                            // from the tapped category and the returned offer data.
                            Config.slideFragment(new WellnessOffaratFragment(categoryID, categoryName, response.body().getData()), "", getFragmentManager(),
                                    R.id.fragment_placeholder, "2");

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
            public void onFailure(Call<GetOfferDetailsResponse> call, Throwable t) {
                hideProgressDialog();
                // Network failure or timeout shows the timeout dialog.
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }


}
