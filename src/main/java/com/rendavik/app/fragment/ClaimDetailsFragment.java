/*
 * Shows the details of one claim. It reads caption texts and the first entry of each claim array
 * from the shared ConfigurationParameter singleton, and writes them into paired caption and value
 * TextViews of an inflated layout. onCreate fetches the singleton, and onCreateView then reads
 * from it, so the claim data must already be in the singleton before the view is created. Nothing
 * is read from fragment arguments. Creating the view also sets the singleton's backflag to "yes".
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;

public class ClaimDetailsFragment extends Fragment {
    /**
     * Caption views. Each is paired with the tv_ view of the same suffix below, which holds the
     * value for that caption.
     */
    TextView lbl_claimno, lbl_nationalid, lbl_Patient, lbl_provider, lbl_InsuredName, lbl_type, lbl_claimstatus, lbl_admissiondate, lbl_finalnetamount, lbl_totalgross, lbl_notpayableamount;
    /**
     * Value views. They are filled from entry 0 of the matching claim arrays in the singleton.
     */
    TextView tv_claimno, tv_nationalid, tv_Patient, tv_provider, tv_insuredname, tv_type, tv_claimstatus, tv_admissiondate, tv_finalnetamount, tv_totalgross, tv_notpayableamount;
    TextView txthead;
    ConfigurationParameter m_config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment lifecycle runs onCreate before onCreateView, so m_config is set by the time
        // onCreateView reads it.
        m_config = ConfigurationParameter.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This writes to shared singleton state rather than to this fragment, so the flag stays
        // "yes" after this screen is gone. It is set again each time the view is recreated.
        m_config.backflag = "yes";
        View fragmentView = inflater.inflate(R.layout.fragment_claim_details, container, false);
        txthead = (TextView) fragmentView.findViewById(R.id.txthead);
        // The heading text is taken from the singleton's lbl_menu2 field, not from a string
        // resource.
        txthead.setText(m_config.lbl_menu2);
        lbl_claimno = (TextView) fragmentView.findViewById(R.id.lbl_claimno);
        lbl_nationalid= (TextView) fragmentView.findViewById(R.id.lbl_nationalid);
        lbl_Patient= (TextView) fragmentView.findViewById(R.id.lbl_Patient);
        lbl_provider = (TextView) fragmentView.findViewById(R.id.lbl_provider);
        lbl_InsuredName= (TextView) fragmentView.findViewById(R.id.lbl_InsuredName);
        lbl_type= (TextView) fragmentView.findViewById(R.id.lbl_type);
        lbl_claimstatus= (TextView) fragmentView.findViewById(R.id.lbl_claimstatus);
        lbl_admissiondate= (TextView) fragmentView.findViewById(R.id.lbl_admissiondate);
        lbl_finalnetamount= (TextView) fragmentView.findViewById(R.id.lbl_finalnetamount);
        lbl_totalgross= (TextView) fragmentView.findViewById(R.id.lbl_totalgross);
        lbl_notpayableamount= (TextView) fragmentView.findViewById(R.id.lbl_notpayableamount);


        // Captions come from the singleton's label fields, so they show whatever text it holds at
        // view creation. They do not update if the singleton changes later.
        lbl_claimno.setText(m_config.lbl_claimno);
        lbl_nationalid.setText(m_config.lbl_nationalid);
        lbl_Patient.setText(m_config.lbl_patientname);
        lbl_provider.setText(m_config.lbl_providername);
        lbl_InsuredName.setText(m_config.lbl_insurancename);
        lbl_type.setText(m_config.lbl_type);
        lbl_claimstatus.setText(m_config.lbl_claimstatus);
        lbl_admissiondate.setText(m_config.lbl_admission);
        lbl_finalnetamount.setText(m_config.lbl_finalnetamount);
        lbl_totalgross.setText(m_config.lbl_totalgross);
        lbl_notpayableamount.setText(m_config.lbl_notpayable);


        tv_claimno = (TextView) fragmentView.findViewById(R.id.tv_claimno);
        tv_nationalid = (TextView) fragmentView.findViewById(R.id.tv_nationalid);
        tv_Patient = (TextView) fragmentView.findViewById(R.id.tv_Patient);
        tv_provider = (TextView) fragmentView.findViewById(R.id.tv_provider);
        tv_insuredname = (TextView) fragmentView.findViewById(R.id.tv_insuredname);
        tv_type= (TextView) fragmentView.findViewById(R.id.tv_type);
        tv_claimstatus = (TextView) fragmentView.findViewById(R.id.tv_claimstatus);
        tv_admissiondate = (TextView) fragmentView.findViewById(R.id.tv_admissiondate);
        tv_finalnetamount = (TextView) fragmentView.findViewById(R.id.tv_finalnetamount);
        tv_totalgross = (TextView) fragmentView.findViewById(R.id.tv_totalgross);
        tv_notpayableamount = (TextView) fragmentView.findViewById(R.id.tv_notpayableamount);


        // Only index 0 of each array is shown. Every array must be non-null and non-empty, or this
        // line or the ones after it throw. Entry 0 of every array must describe the same claim for
        // the rows to agree.
        tv_claimno.setText(m_config.claim_ClaimNo[0]);
        tv_nationalid.setText(m_config.claim_CPRNO[0]);
        tv_Patient.setText(m_config.claim_Name[0]);
        tv_provider.setText(m_config.claim_ProviderName[0]);
        tv_insuredname.setText(m_config.claim_InsuranceName[0]);
        tv_type.setText(m_config.claim_Type[0]);

        tv_claimstatus.setText(m_config.claim_ClaimStatus[0]);
        // The admission row shows claim_TreatmentStartDate, and the not-payable row below shows
        // claim_TotalRejected.
        tv_admissiondate.setText(m_config.claim_TreatmentStartDate[0]);
        tv_finalnetamount.setText( m_config.claim_FinalNetAmount[0]);
        tv_totalgross.setText(m_config.claim_TotalGross[0]);
        tv_notpayableamount.setText(m_config.claim_TotalRejected[0]);

        return fragmentView;
    }
}
