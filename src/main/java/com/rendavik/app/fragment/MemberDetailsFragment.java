/*
 * Shows one member's name, class and group name, picked by index from arrays in the
 * ConfigurationParameter singleton, and fetches coverage details for the selected insurance,
 * corporate, policy and plan IDs to fill a three-page benefit carousel. onCreateView sets the
 * header text from the arrays right away and starts the request, which shows a progress HUD until
 * a Retrofit callback runs. On a successful reply the callback installs a ViewListener that builds
 * each carousel page from the first data item. On any other outcome it shows a message instead.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;
import com.rendavik.app.R;
import com.rendavik.app.response.CoverageDetailsResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the member index in a field set by a non-default constructor, which also keeps it in the
 * arguments so a recreated fragment shows the same member; the lint check for fragment
 * constructors is suppressed for that reason.
 */
@SuppressLint("ValidFragment")
public class MemberDetailsFragment extends Fragment {

    /**
     * Inflated layout, kept so onCreateView can look up its child views.
     */
    View rootView;
    /**
     * Gets a ViewListener and a page count only after a successful coverage reply.
     */
    CarouselView customCarouselView;
    /**
     * Holds the page most recently built by the carousel listener; each setViewForPosition call
     * replaces it with a fresh inflation.
     */
    private View customView;
    ConfigurationParameter m_config;
    /**
     * Index into the member arrays of ConfigurationParameter (full name, class, group name); it is
     * 0 until the constructor sets it or onCreate restores it from the arguments.
     */
    int pos = 0;
    /**
     * Shown for the coverage request; hideProgressDialog dismisses it once either callback runs.
     */
    private IOSProgress mProgressHUD;
    private Dialog dialog;
    private TextView tv_membername, tv_Class, tv_CorporateName;

    public MemberDetailsFragment() {
    }

    /**
     * Stores the index in both the field and the arguments bundle. onCreate reads it back from the
     * arguments, so the field alone would not survive recreation.
     */
    public MemberDetailsFragment(int pos) {
        this.pos = pos;
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the index from the arguments rather than the field, because the system recreates a
        // fragment with the empty constructor, which leaves the field at 0.
        pos = getArguments().getInt("pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_member_details, container, false);
        // Shared singleton holding the selected IDs and the member arrays indexed by pos.
        m_config = ConfigurationParameter.getInstance();

        tv_membername = (TextView) rootView.findViewById(R.id.tv_membername);
        tv_Class = (TextView) rootView.findViewById(R.id.tv_Class);
        tv_CorporateName = (TextView) rootView.findViewById(R.id.tv_CorporateName);
        customCarouselView = (CarouselView) rootView.findViewById(R.id.customCarouselView);
        // Starts the asynchronous request before the header text is set; that text does not depend
        // on the reply, so it shows while the HUD is up.
        getCoverageDetails(m_config.SelectedInsuranceID, m_config.SelectedCorproateID, m_config.SelectedPolicyID, m_config.SelectedPlanId);
        // pos must be a valid index into all three arrays; for example, pos 2 reads element 2 of
        // MemmberFullName, Member_Class and MemmberGroupName.
        tv_membername.setText(m_config.MemmberFullName[pos]);
        tv_Class.setText("Class : " + m_config.Member_Class[pos]);
        tv_CorporateName.setText(m_config.MemmberGroupName[pos]);

        return rootView;
    }

    /**
     * Stores the HUD in mProgressHUD so hideProgressDialog can dismiss it later.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...",
                true, false);
    }


    /**
     * Checks for null and isShowing first, so it can run when nothing is on screen.
     */
    private void hideProgressDialog() {
        if ((mProgressHUD != null) && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds the call through the Retrofit service from Utils and enqueues it; results arrive in
     * the callback, and nothing is returned.
     */
    private void getCoverageDetails(Integer insuranceId, Integer CorporateId, Integer PolicyId, Integer PlanId) {
        showProgressDialog();
        Call<CoverageDetailsResponse> coverageDetailsCall = Utils.getWebService(getActivity()).getCoverageDetails(insuranceId, CorporateId, PolicyId, PlanId);
        // Logs the full request URL, with the four IDs, before the call is queued.
        Log.e("115 ", ": :" + coverageDetailsCall.request().url().toString());
        coverageDetailsCall.enqueue(new Callback<CoverageDetailsResponse>() {
            @Override
            public void onResponse(Call<CoverageDetailsResponse> call, final Response<CoverageDetailsResponse> response) {

                // Serializes the body with Gson only for the log; a null body is logged as the
                // text null.
                Log.e("CoverageDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("CoverageDetails", "onResponse code: " + response.code());

                // Checks the HTTP status first, then the status field inside the body. Only HTTP
                // 200 with body status 200 builds the carousel; for example, HTTP 200 with body
                // status 400 shows the body's message instead.
                if (response.code() != 500) {
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // The carousel calls this listener for each page as it needs that
                            // page, and each call reads response.body() again, so this closure
                            // keeps the reply reachable.
                            customCarouselView.setViewListener(new ViewListener() {
                                @Override
                                public View setViewForPosition(int position) {

                                    // Page 0 holds area of cover, overall limit and inpatient
                                    // benefit; only area of cover gets the line-break conversion
                                    // and scrolling.
                                    if (position == 0) {
                                        customView = getLayoutInflater().inflate(R.layout.benefit, null);
                                        TextView tv_AreaOfCover = (TextView) customView.findViewById(R.id.tv_Area_of_Cover);
                                        TextView tv_Overall_limit = (TextView) customView.findViewById(R.id.tv_Overall_limit);
                                        TextView tv_Inpatient_Benefit = (TextView) customView.findViewById(R.id.tv_Inpatient_Benefit);

                                        // The regex \r\n turns CRLF breaks in the server text into
                                        // plain newlines, so "A\r\nB" becomes two lines. Scrolling
                                        // lets long text move inside the fixed view.
                                        tv_AreaOfCover.setText(response.body().getData().get(0).getAreaOfCover().replaceAll("\\r\\n", "\n"));

                                        tv_AreaOfCover.setMovementMethod(new ScrollingMovementMethod());
                                        tv_Overall_limit.setText(response.body().getData().get(0).getOverallLimit());
                                        tv_Inpatient_Benefit.setText(response.body().getData().get(0).getInpatient());


                                    } else if (position == 1) {
                                        // Page 1 shows outpatient, optical and dental text, each
                                        // converted and made scrollable.
                                        customView = getLayoutInflater().inflate(R.layout.benefit_1, null);
                                        TextView tv_Outpatient = (TextView) customView.findViewById(R.id.tv_Outpatient_Benefit);
                                        TextView tv_Optical = (TextView) customView.findViewById(R.id.tv_Optical_Benefit);
                                        TextView tv_Dental = (TextView) customView.findViewById(R.id.tv_Dental_Benefit);

                                        tv_Outpatient.setText(response.body().getData().get(0).getOupatient().replaceAll("\\r\\n", "\n"));
                                        tv_Outpatient.setMovementMethod(new ScrollingMovementMethod());

                                        tv_Optical.setText(response.body().getData().get(0).getOptical().replaceAll("\\r\\n", "\n"));
                                        tv_Optical.setMovementMethod(new ScrollingMovementMethod());

                                        tv_Dental.setText(response.body().getData().get(0).getDental().replaceAll("\\r\\n", "\n"));
                                        tv_Dental.setMovementMethod(new ScrollingMovementMethod());

                                    } else if (position == 2) {
                                        // Page 2 shows maternity, both deductibles and the network
                                        // category.
                                        customView = getLayoutInflater().inflate(R.layout.benefit_2, null);
                                        TextView tv_Maternity_Benefit = (TextView) customView.findViewById(R.id.tv_Maternity_Benefit);
                                        TextView tv_Deductible = (TextView) customView.findViewById(R.id.tv_Deductible);
                                        TextView tv_Network_Category = (TextView) customView.findViewById(R.id.tv_Network_Category);

                                        tv_Maternity_Benefit.setText(response.body().getData().get(0).getMaternity().replaceAll("\\r\\n", "\n"));
                                        tv_Maternity_Benefit.setMovementMethod(new ScrollingMovementMethod());

                                        // Joins the inpatient and outpatient deductibles in one
                                        // view with a blank line between them, for example "DED
                                        // (IP) : 500 \n\nDED (OP) : 50".
                                        tv_Deductible.setText("DED (IP) : " + response.body().getData().get(0).getDEDIP().replaceAll("\\r\\n", "\n") + " \n\nDED (OP) : " + response.body().getData().get(0).getDEDOP().replaceAll("\\r\\n", "\n"));
                                        tv_Deductible.setMovementMethod(new ScrollingMovementMethod());

                                        tv_Network_Category.setText(response.body().getData().get(0).getNetworkCategory().replaceAll("\\r\\n", "\n"));
                                        tv_Network_Category.setMovementMethod(new ScrollingMovementMethod());
                                    }

                                    return customView;
                                }
                            });

                            customCarouselView.setIndicatorGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            // Must match the three position branches in setViewForPosition, so
                            // positions run 0, 1 and 2.
                            customCarouselView.setPageCount(3);

                            // The interval is in milliseconds, so 300000 leaves five minutes
                            // between automatic page changes.
                            customCarouselView.setSlideInterval(300000);
                        } else {
                            // For a body status other than 200, the server's own message is shown.
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        // Any HTTP code other than 200, 404 and 500 lands here, for example 401.
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }


                } else if (response.code() == 500) {
                    // A 500 gets the same generic message as the other unexpected codes.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                // Reached after every branch, so the HUD goes away whether the carousel or a
                // message is shown.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<CoverageDetailsResponse> call, Throwable t) {
                // On a network failure or timeout, the HUD is dismissed before the timeout dialog
                // opens.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }
}
