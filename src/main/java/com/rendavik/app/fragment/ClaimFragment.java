/*
 * Shows a member's claims in two expandable sections, pre-authorization approvals and
 * reimbursement claims, plus a link to submit a cash claim. onCreateView first loads the family
 * members; getFamilyDeatils stores them in dataBeanDependentList and in parallel arrays on the
 * shared ConfigurationParameter singleton, and the two member pickers read that list to turn a
 * chosen name into a member ID. Tapping a section heading toggles it through "Open"/"Close" string
 * flags kept on the singleton, clears the section's rows and fetches them again for an empty
 * member ID; picking a member fetches again for that member. Tapping a drawn row fetches its
 * details by ID and slides in a detail fragment. Each request shows a progress overlay that its
 * callback hides.
 */
package com.rendavik.app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.adapter.FilteredMemberAdapter;
import com.rendavik.app.fragment.claims.CashClaimFragment1;
import com.rendavik.app.response.GetClaimByClaimIDResponse;
import com.rendavik.app.response.GetClaimResponse;
import com.rendavik.app.response.GetFamilyDeatilsResponse;
import com.rendavik.app.response.GetPreauthListResponse;
import com.rendavik.app.response.PreauthDetailsByIDResponse;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class ClaimFragment extends Fragment {

    /**
     * Claims from the most recent successful getClaimDetailsByMemberId response; each such
     * response replaces it.
     */
    private List<GetClaimResponse.DataBean> dataBeanList;
    /**
     * Fields without a suffix serve the approval section and fields ending in "1" serve the
     * reimbursement section; the same pairing holds for ll_MemberList and lbl_Member_Name.
     */
    private TextView sp_Member_Name, sp_Member_Name1;
    /**
     * The overlay currently shown, if any; showProgressDialog replaces it and hideProgressDialog
     * dismisses it.
     */
    IOSProgress mProgressHUD;
    Dialog dialog;
    /**
     * Family members from getFamilyDeatils. It stays null until that response arrives with body
     * status 200, and until then both member pickers ignore taps.
     */
    private List<GetFamilyDeatilsResponse.DataBean> dataBeanDependentList;
    private LinearLayout ll_MemberList, ll_MemberList1;
    private TextView lbl_Member_Name, lbl_Member_Name1;
    /**
     * Member filters for the approval and reimbursement requests. An empty string means no member
     * is chosen, and it is sent to the service as it is.
     */
    private String MemberID = "", MemberID_Rem = "";
    View rootView;
    /**
     * These row views are reassigned for every row inflated, so after a response they point only
     * at the last row drawn. Row clicks read the tapped view's tag instead of these fields.
     */
    LinearLayout ll_main, ll_Outnetwork, ll_Approval;
    TextView tv_claim, tv_date, tv_netamount, tv_status, tv_Patient, tv_nationalid, tv_provider;
    TextView txthead, lbl_headingApproval, lbl_submitCashClaim, lbl_headingOutnetwork, tv_claimtype;
    /**
     * Collects every reimbursement row drawn. It is created again in each onCreateView and
     * appended to by each claims response, so within one view it grows with every fetch.
     */
    List<GetClaimResponse.DataBean> dataBeanList1;
    /**
     * Shared singleton that holds the section flags, the selected policy and member data, and the
     * selections other screens read.
     */
    ConfigurationParameter m_config;
    TextView tv_ReceivedDate, tv_doctor;
    /**
     * Table of the latest pre-authorization response, replaced on each successful fetch.
     */
    List<GetPreauthListResponse.DataBean.TableBean> dataBeanPreauthList;
    /**
     * When true at onResume, the view is rebuilt once and the flag is cleared.
     */
    private boolean allowRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView fetches the singleton again, so m_config is set even when the view is
        // rebuilt without a new onCreate.
        m_config = ConfigurationParameter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_claim, container, false);
        m_config = ConfigurationParameter.getInstance();

        // The family request starts before the views below are bound. Its callback only stores
        // data on this fragment and the singleton, so it does not depend on those views being
        // ready.
        getFamilyDeatils(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton);

        // tv_BackLink is a static view on the host activity; this screen makes it visible.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        // A new view gets a new list, so rows collected by an earlier view are dropped.
        dataBeanList1 = new ArrayList<>();
        ll_MemberList = rootView.findViewById(R.id.ll_MemberList);
        sp_Member_Name = rootView.findViewById(R.id.sp_Member_Name);
        lbl_Member_Name = rootView.findViewById(R.id.lbl_Member_Name);
        ll_MemberList1 = rootView.findViewById(R.id.ll_MemberList1);
        sp_Member_Name1 = rootView.findViewById(R.id.sp_Member_Name1);
        lbl_Member_Name1 = rootView.findViewById(R.id.lbl_Member_Name1);

        // Both sections start closed, so the first tap on either heading runs its open branch. The
        // flags live on the singleton and would otherwise keep their values from an earlier visit
        // to this screen.
        m_config.openOutnetworkFlag = "Close";
        m_config.openApprovalFlag = "Close";

        ll_Outnetwork = rootView.findViewById(R.id.ll_Outnetwork);
        ll_Approval = rootView.findViewById(R.id.ll_Approval);
        lbl_headingOutnetwork = rootView.findViewById(R.id.lbl_headingOutnetwork);
        lbl_headingApproval = (TextView) rootView.findViewById(R.id.lbl_headingApproval);
        lbl_submitCashClaim = (TextView) rootView.findViewById(R.id.lbl_submitCashClaim);

        // Opens CashClaimFragment1 in fragment_placeholder through Config.slideFragment, with the
        // same arguments the detail screens below use.
        lbl_submitCashClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashClaimFragment1 cashClaimFragment = new CashClaimFragment1();
                Config.slideFragment(cashClaimFragment, "", getFragmentManager(), R.id.fragment_placeholder, "2");
            }
        });

        // Each heading is passed to play() on its own, with no with() or after() links, so all
        // three slide in at once over 1500 ms. Approval and submit come in from 1500 px to the
        // left and the out-of-network heading from 1500 px to the right.
        AnimatorSet alphabtnAnim = new AnimatorSet();

        ObjectAnimator animationApproval = ObjectAnimator.ofFloat(lbl_headingApproval, "translationX", -1500, 0);
        animationApproval.setDuration(1500);

        ObjectAnimator animationOutNetwork = ObjectAnimator.ofFloat(lbl_headingOutnetwork, "translationX", 1500, 0);
        animationOutNetwork.setDuration(1500);

        ObjectAnimator animationSubmit = ObjectAnimator.ofFloat(lbl_submitCashClaim, "translationX", -1500, 0);
        animationSubmit.setDuration(1500);

        alphabtnAnim.play(animationApproval);
        alphabtnAnim.play(animationOutNetwork);
        alphabtnAnim.play(animationSubmit);

        alphabtnAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

        alphabtnAnim.start();

        // Toggles the approval section. Opening it also hides the reimbursement section, resets
        // the approval member choice to none and fetches every approval for the policy.
        lbl_headingApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the exact string "Close" counts as closed. Any other value, "Open"
                // included, runs the closing branch.
                if (m_config.openApprovalFlag.equals("Close")) {

                    ll_Outnetwork.setVisibility(View.GONE);
                    ll_Approval.setVisibility(View.VISIBLE);
                    // Records on the singleton that the approval section is the one now open.
                    m_config.claimBackFlag = "Approval";

                    m_config.openApprovalFlag = "Open";
                    // Marking the other section closed means the next tap on its heading opens it
                    // rather than running its closing branch.
                    m_config.openOutnetworkFlag = "Close";
                    // Old rows are removed before the fetch because the response appends rows.
                    // Without this, each reopen would stack a second copy of the list.
                    ll_Approval.removeAllViews();
                    ll_MemberList.setVisibility(View.VISIBLE);
                    ll_MemberList1.setVisibility(View.GONE);
                    MemberID = "";
                    sp_Member_Name.setText("Please Select Member");
                    lbl_Member_Name.setVisibility(View.GONE);
                    GetPreauthListByMemberId(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton, MemberID);
                } else {
                    // Closing hides both sections and both picker rows. The drawn rows stay in
                    // ll_Approval until the next open clears them.
                    m_config.openApprovalFlag = "Close";
                    ll_Outnetwork.setVisibility(View.GONE);
                    ll_Approval.setVisibility(View.GONE);
                    ll_MemberList.setVisibility(View.GONE);
                    ll_MemberList1.setVisibility(View.GONE);

                }
            }
        });

        lbl_headingOutnetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reimbursement section the same way and also marks the in-network flag
                // closed. Only MemberID_Rem is reset here; the picker's displayed text is left as
                // it was.
                if (m_config.openOutnetworkFlag.equals("Close")) {
                    ll_Outnetwork.setVisibility(View.VISIBLE);
                    ll_Approval.setVisibility(View.GONE);
                    ll_MemberList.setVisibility(View.GONE);
                    ll_MemberList1.setVisibility(View.VISIBLE);
                    ll_Outnetwork.removeAllViews();
                    m_config.claimBackFlag = "Outnetwork";
                    m_config.openOutnetworkFlag = "Open";
                    m_config.openApprovalFlag = "Close";
                    m_config.openInNetworkFlag = "Close";

                    MemberID_Rem = "";
                    // The claims endpoint takes the policy ID as a String, while the approval
                    // request takes the int as it is.
                    getClaimDetailsByMemberId(m_config.NationalId, String.valueOf(m_config.SelectedPolicyID), m_config.SelectedRadioButton, MemberID_Rem);
                } else {
                    m_config.openOutnetworkFlag = "Close";
                    ll_Outnetwork.setVisibility(View.GONE);
                    ll_Approval.setVisibility(View.GONE);
                    ll_MemberList.setVisibility(View.GONE);
                    ll_MemberList1.setVisibility(View.GONE);
                }
            }
        });

        // Picker for the approval section. It lists the full names in the same order as
        // dataBeanDependentList, shows them in a searchable dialog, and turns the chosen name back
        // into a member ID.
        sp_Member_Name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBeanDependentList != null) {
                    final ArrayList<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataBeanDependentList.size(); i++) {
                        stringList.add(dataBeanDependentList.get(i).getFullName());
                    }

                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    View customView = getActivity().getLayoutInflater().inflate(R.layout.search, null);
                    dialogBuilder.setView(customView);
                    dialogBuilder.setCancelable(true);

                    final TextView lbl_selectCategory = customView.findViewById(R.id.lbl_selectCategory);
                    final ListView lv = customView.findViewById(R.id.lv_ins_compList);
                    final EditText et_ins_comp = (EditText) customView.findViewById(R.id.et_ins_comp);

                    lbl_selectCategory.setText("Please Select Member");

                    // The adapter gets both the names and the member beans; the search box filters
                    // through its filter.
                    final FilteredMemberAdapter dataAdapter = new FilteredMemberAdapter(getActivity(),
                            0, stringList, dataBeanDependentList);
                    lv.setAdapter(dataAdapter);

                    et_ins_comp.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            // Each change in the search box filters the list again with the whole
                            // current text.
                            dataAdapter.getFilter().filter(cs);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });

                    // The item listener is attached after show(). It still takes effect, because
                    // it is set before the user can tap a row.
                    final AlertDialog alert = dialogBuilder.create();
                    alert.show();
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            alert.dismiss();
                            lbl_Member_Name.setVisibility(View.VISIBLE);
                            // Shows the label and colors the chosen name with txt_color.
                            sp_Member_Name.setTextColor(getResources().getColor(R.color.txt_color));

                            alert.dismiss();
                            // The name is read back from the adapter at the tapped position and
                            // then matched by full name, so the member ID comes from
                            // dataBeanDependentList and not from the position.
                            String selectedItem = parent.getItemAtPosition(position).toString();
                            sp_Member_Name.setText(selectedItem);
                            // Rows of the previous member are cleared before the new fetch appends
                            // its own rows.
                            ll_Approval.removeAllViews();

                            // Every member whose full name matches starts its own request. If two
                            // members share a name, both requests run and both sets of rows are
                            // appended to ll_Approval, and MemberID keeps the ID of the later
                            // match. If nothing matches, no request is made and the section stays
                            // empty.
                            for (int i = 0; i < dataBeanDependentList.size(); i++) {
                                if (dataBeanDependentList.get(i).getFullName().equals(selectedItem)) {
                                    // Appending "" turns the member ID into a String, whatever its
                                    // type.
                                    MemberID =  dataBeanDependentList.get(i).getMemberID()+"";
                                    GetPreauthListByMemberId(m_config.NationalId, m_config.SelectedPolicyID, m_config.SelectedRadioButton, MemberID);
                                }
                            }
                        }
                    });
                    // The close icon dismisses the dialog. Because the builder is cancelable, back
                    // and tapping outside also dismiss it, with no selection made.
                    ImageView iv_Close = customView.findViewById(R.id.iv_close);
                    iv_Close.setVisibility(View.VISIBLE);
                    iv_Close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert.dismiss();
                        }
                    });

                }
            }
        });


        // Same picker for the reimbursement section. A choice sets MemberID_Rem, clears
        // ll_Outnetwork and fetches that member's claims.
        sp_Member_Name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dataBeanDependentList != null) {
                    final ArrayList<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataBeanDependentList.size(); i++) {
                        stringList.add(dataBeanDependentList.get(i).getFullName());
                    }

                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    View customView = getActivity().getLayoutInflater().inflate(R.layout.search, null);
                    dialogBuilder.setView(customView);
                    dialogBuilder.setCancelable(true);

                    final TextView lbl_selectCategory = customView.findViewById(R.id.lbl_selectCategory);
                    final ListView lv = customView.findViewById(R.id.lv_ins_compList);
                    final EditText et_ins_comp = (EditText) customView.findViewById(R.id.et_ins_comp);

                    lbl_selectCategory.setText("Please Select Member");

                    final FilteredMemberAdapter dataAdapter = new FilteredMemberAdapter(getActivity(),
                            0, stringList, dataBeanDependentList);
                    lv.setAdapter(dataAdapter);

                    et_ins_comp.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                            dataAdapter.getFilter().filter(cs);
                        }

                        @Override
                        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                        }

                        @Override
                        public void afterTextChanged(Editable arg0) {
                        }
                    });

                    final AlertDialog alert = dialogBuilder.create();
                    alert.show();
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            alert.dismiss();
                            lbl_Member_Name1.setVisibility(View.VISIBLE);
                            sp_Member_Name1.setTextColor(getResources().getColor(R.color.txt_color));

                            alert.dismiss();
                            String selectedItem = parent.getItemAtPosition(position).toString();
                            sp_Member_Name1.setText(selectedItem);
                            ll_Outnetwork.removeAllViews();

                            // As in the approval picker, each member with a matching full name
                            // starts a request, and all of their rows are appended.
                            for (int i = 0; i < dataBeanDependentList.size(); i++) {
                                if (dataBeanDependentList.get(i).getFullName().equals(selectedItem)) {
                                    MemberID_Rem =  dataBeanDependentList.get(i).getMemberID()+"";
                                    getClaimDetailsByMemberId(m_config.NationalId, String.valueOf(m_config.SelectedPolicyID), m_config.SelectedRadioButton, MemberID_Rem);
                                }
                            }
                        }
                    });
                    ImageView iv_Close = customView.findViewById(R.id.iv_close);
                    iv_Close.setVisibility(View.VISIBLE);
                    iv_Close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            alert.dismiss();
                        }
                    });
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-create the view by detaching and re-attaching this fragment
        if (allowRefresh) {
            allowRefresh = false;
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this).attach(this).commit();
        }
    }

    /**
     * Loads the family members for a national ID, policy and radio-button selection. On body
     * status 200 it stores the list and copies eight fields of each member into parallel arrays on
     * the singleton; on any other body status it shows the server's message.
     */
    private void getFamilyDeatils(String nationId, int policyID, int SelectedRadioButton) {

        showProgressDialog();

        Call<GetFamilyDeatilsResponse> call = Utils.getWebService(getActivity()).getFamilyDeatils(nationId, policyID, SelectedRadioButton);
        // Logs the full request URL.
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetFamilyDeatilsResponse>() {
            @Override
            public void onResponse(Call<GetFamilyDeatilsResponse> call, Response<GetFamilyDeatilsResponse> response) {

                Log.e("FamilyDeatils", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("FamilyDeatils", "onResponse code: " + response.code());
                // At the outer level only HTTP 200 and 500 lead to a message; for any other code
                // the callback only hides the overlay.
                if (response.code() == 200) {


                    if (response.code() == 200) {

                        // The body carries its own status, separate from the HTTP code; only 200
                        // there counts as success.
                        if (response.body().getStatus() == 200) {

                            dataBeanDependentList = response.body().getData();

                            // Each array is sized to the member count, so index i in every array
                            // and in dataBeanDependentList refers to the same member. For example,
                            // three members give eight arrays of length 3; an empty list gives
                            // arrays of length 0.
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
                                // Policy IDs are kept as Strings in the shared array.
                                m_config.MemmberPolicyID[i] = String.valueOf(response.body().getData().get(i).getPolicyID());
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
                // Hides the overlay after every HTTP outcome, including codes that show no
                // message.
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetFamilyDeatilsResponse> call, Throwable t) {
                hideProgressDialog();
                // onFailure covers requests that get no usable response, such as network errors or
                // a body that cannot be parsed. It hides the overlay and shows the timeout dialog.
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }

    /**
     * Fetches claims and draws one row into ll_Outnetwork for each claim whose type, once CR-LF is
     * removed, equals "Reimbursement" in any letter case. Claims of any other type are skipped.
     * For example, types Reimbursement, other, "reimbursement\r\n" give two rows, tagged "0" and
     * "2".
     */
    private void getClaimDetailsByMemberId(String nationId, String policyID, int selectedRadioButton, String memberID) {

        showProgressDialog();

        Call<GetClaimResponse> call = Utils.getWebService(getActivity()).getClaimDetailsByMemberId(nationId, policyID, selectedRadioButton, memberID);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetClaimResponse>() {
            @Override
            public void onResponse(Call<GetClaimResponse> call, Response<GetClaimResponse> response) {

                Log.e("getClaim", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("getClaim", "onResponse code: " + response.code());
                if (response.code() == 200) {

                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            dataBeanList = response.body().getData();
                            // An empty list shows a message and marks the section closed while it
                            // is still visible, so the next heading tap runs the open branch and
                            // fetches again.
                            if (dataBeanList.size() > 0) {
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    GetClaimResponse.DataBean model = dataBeanList.get(i);
                                    if (dataBeanList == null || dataBeanList.size() == 0) {
                                        Utils.customMessage(getActivity(), "No Claims Found");
                                    } else {
                                        if (model.getType().replace("\r\n", "").equalsIgnoreCase("Reimbursement")) {
                                            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.climlist, null);
                                            ll_main = view1.findViewById(R.id.ll_main);
                                            tv_claim = view1.findViewById(R.id.tv_claim);
                                            tv_date = view1.findViewById(R.id.tv_date);
                                            tv_netamount = view1.findViewById(R.id.tv_netamount);
                                            tv_status = view1.findViewById(R.id.tv_status);
                                            tv_Patient = view1.findViewById(R.id.tv_Patient);
                                            tv_nationalid = view1.findViewById(R.id.tv_nationalid);
                                            tv_provider = view1.findViewById(R.id.tv_provider);

                                            GetClaimResponse.DataBean tableBean = dataBeanList.get(i);
                                            // Every drawn claim is also appended to dataBeanList1.
                                            dataBeanList1.add(tableBean);

                                            tv_claim.setText(tableBean.getClaimNo());
                                            ll_main.setTag("" + i);
                                            tv_date.setText(tableBean.getTreatmentStartDate());
                                            // The payable amount is shown through String.valueOf,
                                            // exactly as the response gives it.
                                            tv_netamount.setText(String.valueOf(tableBean.getFinalPayableAmount()));
                                            tv_status.setText(tableBean.getClaimStatus());
                                            // The status color is chosen from the status with
                                            // CR-LF removed, while the label shows the raw text.
                                            Utils.setStatusColor(getContext(), tv_status, tableBean.getClaimStatus().replace("\r\n", ""));
                                            tv_Patient.setText(tableBean.getName());
                                            tv_nationalid.setText(tableBean.getCPRNO());
                                            tv_provider.setText(tableBean.getProviderName());

                                            ll_main.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The tag holds the row's index in this response's
                                                    // full list, not its place among the rows shown.
                                                    // Only "Reimbursement" rows are drawn, so shown rows
                                                    // can carry gaps: if items 0 and 2 are
                                                    // reimbursements, the second row shown reads index 2
                                                    // here.
                                                    m_config.selectedClaimPostion = Integer.valueOf(v.getTag().toString());
                                                    Log.e("ClaimDetails", "selectedClaimPostion : " + m_config.selectedClaimPostion);
                                                    // The tap reads from the response captured in this
                                                    // callback, not from dataBeanList, so a later fetch
                                                    // that replaces that field does not change which
                                                    // claim a drawn row opens. The claim ID is sent as a
                                                    // String, and the type is passed raw, CR-LF
                                                    // included.
                                                    getClaimByClaimID(String.valueOf(response.body().getData().get(m_config.selectedClaimPostion).getClaimID()), m_config.SelectedRadioButton, response.body().getData().get(m_config.selectedClaimPostion).getType());
                                                }
                                            });

                                            // Rows are appended in response order after any rows
                                            // already in the section.
                                            ll_Outnetwork.addView(view1);
                                        }
                                    }
                                }
                            } else {
                                Utils.customMessage(getActivity(), "No Claims Found");
                                m_config.openOutnetworkFlag = "Close";
                            }
                        } else {
                            // A body status other than 200 shows the same "No Claims Found" text,
                            // not the server's message, and marks the section closed.
                            Utils.customMessage(getActivity(), "No Claims Found");
                            m_config.openOutnetworkFlag = "Close";
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");

                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetClaimResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }

    /**
     * Each call replaces mProgressHUD, dismissing the one still showing first, so overlapping
     * requests never leave a spinner that nothing dismisses.
     */
    private void showProgressDialog() {
        hideProgressDialog();
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Does nothing when neither dialog is showing, so every callback can call it whatever the
     * state. It also dismisses the dialog field when that is showing.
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
     * Fetches pre-authorizations and draws one row per table entry into ll_Approval, with no type
     * filter. Each row's tag is its index, which here also matches its shown position. The service
     * takes the member ID before the radio-button value, an order that differs from this method's
     * parameters.
     */
    private void GetPreauthListByMemberId(String nationId, int policyID, int SelectedRadioButton, String memberID) {

        showProgressDialog();

        Call<GetPreauthListResponse> call = Utils.getWebService(getActivity()).GetPreauthListByMemberId(nationId, policyID, memberID, SelectedRadioButton);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetPreauthListResponse>() {
            @Override
            public void onResponse(Call<GetPreauthListResponse> call, Response<GetPreauthListResponse> response) {

                Log.e("getPreauthListIn", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("getPreauthListIn", "onResponse code: " + response.code());
                if (response.code() == 200) {

                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // The whole body is stored on the singleton only when its status is
                            // 200, so screens reading it see the last successful list.
                            ConfigurationParameter.getInstance().setGetPreauthListResponse(response.body());
                            dataBeanPreauthList = response.body().getData().getTable();

                            // A null or empty table shows a message but leaves the section flag
                            // open, unlike the reimbursement fetch.
                            if (dataBeanPreauthList != null && dataBeanPreauthList.size() != 0) {

                                for (int i = 0; i < response.body().getData().getTable().size(); i++) {
                                    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.preauthclimlist, null);
                                    ll_main = view1.findViewById(R.id.ll_main);
                                    tv_claim = view1.findViewById(R.id.tv_claim);
                                    tv_date = view1.findViewById(R.id.tv_date);
                                    tv_ReceivedDate = view1.findViewById(R.id.tv_ReceivedDate);
                                    tv_doctor = view1.findViewById(R.id.tv_doctor);
                                    tv_status = view1.findViewById(R.id.tv_status);
                                    tv_Patient = view1.findViewById(R.id.tv_Patient);
                                    tv_nationalid = view1.findViewById(R.id.tv_nationalid);
                                    tv_provider = view1.findViewById(R.id.tv_provider);
                                    tv_claimtype = view1.findViewById(R.id.tv_claimtype);

                                    GetPreauthListResponse.DataBean.TableBean tableBean = response.body().getData().getTable().get(i);
                                        tv_claim.setText(tableBean.getPrevGLNo());
                                        ll_main.setTag("" + i);
                                        tv_date.setText(tableBean.getTreatmentDate());
                                        tv_ReceivedDate.setText(tableBean.getReceivedDate());
                                        tv_doctor.setText(tableBean.getDoctorName());
                                        tv_status.setText(tableBean.getGLStatus());
                                        tv_Patient.setText(tableBean.getName());
                                        tv_nationalid.setText(tableBean.getCPRNO());
                                        tv_provider.setText(tableBean.getProviderName());
                                        tv_claimtype.setText(tableBean.getSubBenefit());
                                        // The status color is chosen from the GL status with CR-LF
                                        // removed, while the label shows the raw text.
                                        Utils.setStatusColor(getContext(), tv_status, tableBean.getGLStatus().replace("\r\n", ""));

                                        ll_main.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                m_config.selectedClaimPostion = Integer.valueOf(v.getTag().toString());
                                                Log.e("PreAuthClaim", "selectedClaimPostion : " + m_config.selectedClaimPostion);

                                                GetPreauthListResponse.DataBean.TableBean objData = response.body().getData().getTable().get(Integer.valueOf(v.getTag().toString()));
                                                // The GL and provider IDs are stored on the
                                                // singleton before the details request starts, so
                                                // they stay set even if that request fails.
                                                m_config.selected_glID = objData.getGLID();
                                                m_config.selected_providerID = objData.getProviderID();

                                                // Reads the same table entry as objData, from the
                                                // response captured in this callback.
                                                GetPreauthDetailsByPreauthID(m_config.SelectedRadioButton, response.body().getData().getTable().get(m_config.selectedClaimPostion).getGLID(),
                                                        response.body().getData().getTable().get(m_config.selectedClaimPostion).getSubBenefit());

                                            }
                                        });

                                        ll_Approval.addView(view1);
                                }
                            } else {
                                Utils.customMessage(getActivity(), "No Approval Claims Found");
                            }
                        } else {
                            // On a body status other than 200 it shows the server's message, marks
                            // the section closed and hides both sections. The member picker row
                            // stays visible.
                            Utils.customMessage(getActivity(), response.body().getMessage());
                            m_config.openApprovalFlag = "Close";
                            ll_Outnetwork.setVisibility(View.GONE);
                            ll_Approval.setVisibility(View.GONE);
                        }
                    } else if (response.code() == 404) {
                        Utils.customMessage(getActivity(), "Data not found");

                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetPreauthListResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);

            }
        });
    }

    /**
     * Fetches one pre-authorization by GL ID. On body status 200 it slides in
     * PreauthDetailsByIDFragment with the data and the sub-benefit passed as type; otherwise it
     * shows the server's message.
     */
    private void GetPreauthDetailsByPreauthID(int SelectedRadioButton, int glID, final String type) {

        showProgressDialog();

        Call<PreauthDetailsByIDResponse> call = Utils.getWebService(getActivity()).getPreauthDetailsByPreauthID(SelectedRadioButton, glID);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<PreauthDetailsByIDResponse>() {
            @Override
            public void onResponse(Call<PreauthDetailsByIDResponse> call, Response<PreauthDetailsByIDResponse> response) {

                Log.e("ClaimDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ClaimDetails", "onResponse code: " + response.code());
                if (response.code() == 200) {

                    if (response.code() == 200) {

                        if (response.body().getStatus() == 200) {

                            PreauthDetailsByIDFragment preauthDetailsByIDFragment = new PreauthDetailsByIDFragment(response.body().getData(), type);
                            // Replaces the content of fragment_placeholder with the same call the
                            // cash-claim link uses.
                            Config.slideFragment(preauthDetailsByIDFragment, "", getFragmentManager(), R.id.fragment_placeholder, "2");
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

                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<PreauthDetailsByIDResponse> call, Throwable t) {
                // The overlay is hidden before the timeout dialog is shown.
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });
    }

    /**
     * Fetches one claim by its ID. On body status 200 it slides in ClaimDetailsByClaimIDFragment
     * with the data and the claim type taken from the list row; otherwise it shows the server's
     * message.
     */
    private void getClaimByClaimID(String claimID, int selectedRadioButton, final String ClaimType) {

        showProgressDialog();

        Call<GetClaimByClaimIDResponse> call = Utils.getWebService(getActivity()).getClaimByClaimID(claimID, selectedRadioButton);
        Log.e("115 ", ": :" + call.request().url().toString());
        call.enqueue(new Callback<GetClaimByClaimIDResponse>() {
            @Override
            public void onResponse(Call<GetClaimByClaimIDResponse> call, Response<GetClaimByClaimIDResponse> response) {

                Log.e("ClaimDetails", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("ClaimDetails", "onResponse code: " + response.code());
                if (response.code() == 200) {

                    if (response.code() == 200) {

                        if (response.body().getStatus() == 200) {

                            ClaimDetailsByClaimIDFragment claimDetailsByClaimIDFragment = new ClaimDetailsByClaimIDFragment(response.body().getData(), ClaimType);
                            // Opens the details in fragment_placeholder in the same way as the
                            // other detail screens.
                            Config.slideFragment(claimDetailsByClaimIDFragment, "", getFragmentManager(), R.id.fragment_placeholder, "2");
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

                // Hides the overlay once the HTTP outcome is handled, whether or not a detail
                // screen was opened.
                hideProgressDialog();

            }

            @Override
            public void onFailure(Call<GetClaimByClaimIDResponse> call, Throwable t) {
                hideProgressDialog();
                Utils.timeOutDialog(getActivity(), true);
            }
        });

    }

}
