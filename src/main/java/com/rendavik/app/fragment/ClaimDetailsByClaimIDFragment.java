/*
 * Displays one cash claim: its header fields and a list of diagnoses. The claim bean and a type
 * label reach the fragment through the two-argument constructor, which also stores them in the
 * arguments bundle. onCreate reads both back from that bundle, so they are restored when the
 * framework re-creates the fragment with the no-argument constructor. onCreateView fills the
 * header text views from the bean's Table rows and appends one inflated row per Table1 entry to
 * the diagnosis list.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.GetClaimByClaimIDResponse;
import com.rendavik.app.utils.ConfigurationParameter;

/**
 * A simple {@link Fragment} subclass.
 */

@SuppressLint("ValidFragment")
public class ClaimDetailsByClaimIDFragment extends Fragment {
    private GetClaimByClaimIDResponse.DataBean dataBeanClaimByClaimID;
    String type;

    public ClaimDetailsByClaimIDFragment() {
    }

    /**
     * Fields are set here and also saved as arguments; on re-creation only the bundle survives,
     * and onCreate restores both values from it.
     */
    public ClaimDetailsByClaimIDFragment(GetClaimByClaimIDResponse.DataBean dataBeanClaimByClaimID, String type) {
        super();
        this.dataBeanClaimByClaimID = dataBeanClaimByClaimID;
        this.type = type;
        Bundle args = new Bundle();
        // putSerializable requires the bean to be Serializable.
        args.putSerializable("dataBeanClaimByClaimID", dataBeanClaimByClaimID);
        args.putString("type", type);
        setArguments(args);
    }

    TextView tv_PreauthNo, tv_CPR_No, tv_Name, tv_Length_Of_Stay, tv_Status, tv_Description, txthead,
            tv_Class, tv_Corporate, tv_Policy_No, tv_StartDate, tv_EndDate, tv_TreatmentDate,
            tv_Received_Date, tv_User_Code, tv_Insurance_comp, tv_FOB, tv_Provider_Name, tv_Doctor_Name,
            tv_DiagnosisName, tv_DiagnosisCode, tv_Total_Amount, tv_Approved_Amount, tv_Category, tv_Amount,
            tv_ClaimAmount, tv_Claim_Status, tv_ApproveAmount;
    LinearLayout ll_mainserviceslist, ll_serviceslist, ll_Member, ll_DiagnosisList, ll_Diagnosis;
    HorizontalScrollView hsv_serviceslist;

    ConfigurationParameter m_config;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        m_config = ConfigurationParameter.getInstance();
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; a fragment built with the no-argument constructor and no
        // bundle has null arguments and fails here.
        dataBeanClaimByClaimID = (GetClaimByClaimIDResponse.DataBean) getArguments().getSerializable("dataBeanClaimByClaimID");
        type = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_claim_details_by_claim_id, container, false);
        ll_Member = (LinearLayout) rootView.findViewById(R.id.ll_Member);
        ll_Member.setVisibility(View.VISIBLE);
        txthead=(TextView)rootView.findViewById(R.id.txthead);
        // The header is the fixed prefix plus type, e.g. type "A" gives "Cash Claim - A", and a
        // null type gives "Cash Claim - null".
        txthead.setText("Cash Claim - "+type);

        tv_FOB = (TextView) rootView.findViewById(R.id.tv_FOB);
        tv_Provider_Name = (TextView) rootView.findViewById(R.id.tv_Provider_Name);
        tv_Doctor_Name = (TextView) rootView.findViewById(R.id.tv_Doctor_Name);

        tv_PreauthNo = (TextView) rootView.findViewById(R.id.tv_PreauthNo);
        tv_CPR_No = (TextView) rootView.findViewById(R.id.tv_CPR_No);
        tv_Name = (TextView) rootView.findViewById(R.id.tv_Name);
        tv_Class = (TextView) rootView.findViewById(R.id.tv_Class);
        tv_Corporate = (TextView) rootView.findViewById(R.id.tv_Corporate);
        tv_Policy_No = (TextView) rootView.findViewById(R.id.tv_Policy_No);
        tv_StartDate = (TextView) rootView.findViewById(R.id.tv_StartDate);
        tv_EndDate = (TextView) rootView.findViewById(R.id.tv_EndDate);
        tv_TreatmentDate = (TextView) rootView.findViewById(R.id.tv_TreatmentDate);
        tv_Length_Of_Stay = (TextView) rootView.findViewById(R.id.tv_Length_Of_Stay);
        tv_Received_Date = (TextView) rootView.findViewById(R.id.tv_Received_Date);
        tv_User_Code = (TextView) rootView.findViewById(R.id.tv_User_Code);
        tv_Insurance_comp = (TextView) rootView.findViewById(R.id.tv_Insurance_comp);
        tv_ClaimAmount = (TextView) rootView.findViewById(R.id.tv_ClaimAmount);
        tv_ApproveAmount = (TextView) rootView.findViewById(R.id.tv_ApproveAmount);
        tv_Status = (TextView) rootView.findViewById(R.id.tv_Status);

        // Every Table row writes to the same views, so with several rows the last row's values
        // stay on screen, and an empty Table leaves the layout's default text; String.valueOf
        // renders a null object field as "null".
        for (int i = 0; i < dataBeanClaimByClaimID.getTable().size(); i++) {
            tv_PreauthNo.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getClaimNo()));
            tv_CPR_No.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getCPRNO()));
            tv_Name.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getName()));
            tv_Class.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getClassName()));
            tv_Corporate.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getCorporateName()));
            tv_Policy_No.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getPolicyNo()));
            tv_StartDate.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getPolicyStartDate()));
            tv_EndDate.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getPolicyEndDate()));
            tv_TreatmentDate.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getTreatmentstartDate()));
            tv_Received_Date.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getRecivedDate()));
            tv_Insurance_comp.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getInsuranceCompany()));
            tv_FOB.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getBenefitName()));
            tv_Provider_Name.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getProviderName()));
            tv_ClaimAmount.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getTotalGross()));
            tv_ApproveAmount.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getTotalApproved()));
            tv_Status.setText(String.valueOf(dataBeanClaimByClaimID.getTable().get(i).getClaimStatus()));

        }
        // Each Table1 entry adds one diagnosis row, so an empty Table1 leaves the list empty;
        // rootView is freshly inflated on each call, so rows do not pile up across calls.
        for (int i = 0; i < dataBeanClaimByClaimID.getTable1().size(); i++) {
            GetClaimByClaimIDResponse.DataBean.Table1Bean table1Bean = dataBeanClaimByClaimID.getTable1().get(i);

            ll_DiagnosisList = (LinearLayout) rootView.findViewById(R.id.ll_DiagnosisList);
            // Inflated with no parent, so the row root's layout attributes are dropped and addView
            // applies the container's default layout params.
            View diagnosisList = LayoutInflater.from(getActivity()).inflate(R.layout.diagnosislist, null);
            tv_DiagnosisName = (TextView) diagnosisList.findViewById(R.id.tv_DiagnosisName);
            tv_DiagnosisCode = (TextView) diagnosisList.findViewById(R.id.tv_DiagnosisCode);
            tv_DiagnosisName.setText(dataBeanClaimByClaimID.getTable1().get(i).getDiagnosisName());
            tv_DiagnosisCode.setText(dataBeanClaimByClaimID.getTable1().get(i).getDiagnosisCode());
            // Rows are appended in Table1 order.
            ll_DiagnosisList.addView(diagnosisList);


        }
        return rootView;
    }
}
