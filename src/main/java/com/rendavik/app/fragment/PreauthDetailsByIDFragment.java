/*
 * Shows the details of one pre-authorisation record, with a heading of "Insurance Approval - "
 * followed by the type string. The response DataBean and the type are restored from the arguments
 * bundle in onCreate. onCreateView then fills a fixed set of labels from the getTable() rows and
 * appends one inflated diagnosis row per getTable1() entry to ll_DiagnosisList. The labels are
 * single views, so if getTable() holds several rows, each pass overwrites the last and the final
 * row's values are what stay on screen.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.PreauthDetailsByIDResponse;
import com.rendavik.app.utils.ConfigurationParameter;

/**
 * State arrives through the constructor, which also keeps it in the arguments, so a fragment
 * recreated by the system shows the same response data and type.
 */
@SuppressLint("ValidFragment")
public class PreauthDetailsByIDFragment extends Fragment {
    ConfigurationParameter m_config;
    /**
     * One TextView per detail label, all filled from getTable() rows inside onCreateView.
     */
    TextView tv_FOB, tv_Provider_Name, tv_Doctor_Name, tv_PreauthNo, tv_CPR_No, tv_Name,
            tv_Class, tv_Corporate, tv_Policy_No, tv_StartDate, tv_EndDate, tv_TreatmentDate, tv_Length_Of_Stay,
            tv_Received_Date, tv_User_Code, tv_Insurance_comp, tv_ClaimAmount, tv_ApproveAmount, tv_Status,
            txthead;
    /**
     * Reassigned for each diagnosis row, so they end up pointing at the last inflated row.
     */
    TextView tv_DiagnosisName, tv_DiagnosisCode;
    LinearLayout ll_Member, ll_DiagnosisList;
    /**
     * Suffix for the heading, taken from the "type" argument.
     */
    String type;

    private PreauthDetailsByIDResponse.DataBean dataBeanPreauthByID;

    public PreauthDetailsByIDFragment() {
    }

    public PreauthDetailsByIDFragment(PreauthDetailsByIDResponse.DataBean dataBean,String type) {
        this.dataBeanPreauthByID = dataBean;
        this.type =type;
        Bundle args = new Bundle();
        // putSerializable accepts this bean directly, so DataBean is Serializable; "dataBean" and
        // "type" are the keys onCreate reads back.
        args.putSerializable("dataBean", dataBean);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        m_config = ConfigurationParameter.getInstance();

        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the two-argument constructor set it.
        dataBeanPreauthByID = (PreauthDetailsByIDResponse.DataBean) getArguments().getSerializable("dataBean");
        type = getArguments().getString("type");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_preauth_details_by_id, container, false);
        ll_Member = view.findViewById(R.id.ll_Member);

        // Forces the member section visible whatever the layout declares.
        ll_Member.setVisibility(View.VISIBLE);
        txthead = view.findViewById(R.id.txthead);
        // For example, a type of "Approved" gives the heading "Insurance Approval - Approved".
        txthead.setText("Insurance Approval - "+type);
        tv_FOB = view.findViewById(R.id.tv_FOB);
        tv_Provider_Name = view.findViewById(R.id.tv_Provider_Name);
        tv_Doctor_Name = view.findViewById(R.id.tv_Doctor_Name);
        tv_PreauthNo = view.findViewById(R.id.tv_PreauthNo);
        tv_CPR_No = view.findViewById(R.id.tv_CPR_No);
        tv_Name = view.findViewById(R.id.tv_Name);
        tv_Class = view.findViewById(R.id.tv_Class);
        tv_Corporate = view.findViewById(R.id.tv_Corporate);
        tv_Policy_No = view.findViewById(R.id.tv_Policy_No);
        tv_StartDate = view.findViewById(R.id.tv_StartDate);
        tv_EndDate = view.findViewById(R.id.tv_EndDate);
        tv_TreatmentDate = view.findViewById(R.id.tv_TreatmentDate);
        tv_Length_Of_Stay = view.findViewById(R.id.tv_Length_Of_Stay);
        tv_Received_Date = view.findViewById(R.id.tv_Received_Date);
        tv_User_Code = view.findViewById(R.id.tv_User_Code);
        tv_Insurance_comp = view.findViewById(R.id.tv_Insurance_comp);
        tv_ClaimAmount = view.findViewById(R.id.tv_ClaimAmount);
        tv_ApproveAmount = view.findViewById(R.id.tv_ApproveAmount);
        tv_Status = view.findViewById(R.id.tv_Status);


        // An empty getTable() leaves every label with its layout text. String.valueOf turns a null
        // field into the literal text "null".
        for (int i = 0; i < dataBeanPreauthByID.getTable().size(); i++) {
            tv_PreauthNo.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getPreauthNo()));
            tv_CPR_No.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getCPRNO()));
            tv_Name.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getName()));
            tv_Class.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getClassName()));
            tv_Corporate.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getCorporateName()));
            tv_Policy_No.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getPolicyNO()));
            tv_StartDate.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getPolicyStartDate()));
            tv_EndDate.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getPolicyEndDate()));
            tv_TreatmentDate.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getTreatmentDate()));
            tv_Received_Date.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getTreatmentDate()));
            tv_Insurance_comp.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getInsuranceName()));
            tv_FOB.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getBenefitName()));
            tv_Provider_Name.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getProviderName()));
            tv_Doctor_Name.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getDoctorName()));
            tv_ClaimAmount.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getTotalGross()));
            tv_ApproveAmount.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getTotalApproved()));
            tv_Status.setText(String.valueOf(dataBeanPreauthByID.getTable().get(i).getGLStatus()));

        }
        // Rows are appended in getTable1() order; an empty list adds nothing to ll_DiagnosisList.
        for (int i = 0; i < dataBeanPreauthByID.getTable1().size(); i++) {
            PreauthDetailsByIDResponse.DataBean.Table1Bean table1Bean = dataBeanPreauthByID.getTable1().get(i);
            // The lookup runs on every pass but always returns the same container in this view.
            ll_DiagnosisList = (LinearLayout) view.findViewById(R.id.ll_DiagnosisList);
            // A null parent drops the row layout's own layout_ attributes; addView applies default
            // params instead.
            final View child1 = LayoutInflater.from(getActivity()).inflate(R.layout.diagnosislist, null);

            tv_DiagnosisName =  child1.findViewById(R.id.tv_DiagnosisName);
            tv_DiagnosisCode = child1.findViewById(R.id.tv_DiagnosisCode);
            // These values go in without String.valueOf, so a null name or code shows as empty
            // text, not "null".
            tv_DiagnosisName.setText(dataBeanPreauthByID.getTable1().get(i).getDiagnosisName());
            tv_DiagnosisCode.setText(dataBeanPreauthByID.getTable1().get(i).getDiagnosisCode());
            ll_DiagnosisList.addView(child1);
        }

        return view;
    }


}
