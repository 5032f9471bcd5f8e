/*
 * Shows a list of pre-authorisation rows, one inflated row view per entry stacked in ll_claimlist.
 * The rows come from the arguments bundle under "dataBeanList", which onCreate reads before
 * onCreateView builds the views from them. Each row's ll_main is tagged with its list index as
 * text. A tap turns that tag back into an int and stores it in the shared ConfigurationParameter
 * singleton as selectedClaimPostion. The progress helpers dismiss the HUD or dialog only when one
 * is showing.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.GetPreauthListResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its rows through the constructor, which also keeps them in the arguments, so a fragment
 * the system recreates with the no-arg constructor shows the same rows.
 */
@SuppressLint("ValidFragment")
public class PreAuthClaimFragment extends Fragment{
    /**
     * Shared singleton; the row click handler writes the selected index into it.
     */
    ConfigurationParameter m_config;
    /**
     * ll_main and the tv_* row fields are reassigned on every loop pass, so after onCreateView
     * they point at the last row's views.
     */
    LinearLayout ll_claimlist,ll_main;
    IOSProgress mProgressHUD;
    Dialog dialog;
    TextView txthead,lbl_date,lbl_claim,lbl_doctor,lbl_status,lbl_Patient,lbl_nationalid,lbl_provider;
    TextView tv_date,tv_claim,tv_doctor,tv_status,tv_Patient,tv_nationalid,tv_provider;

    private List<GetPreauthListResponse.DataBean.TableBean> dataBeanList;
    public PreAuthClaimFragment() {
    }

    public PreAuthClaimFragment(List<GetPreauthListResponse.DataBean.TableBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable type;
        // the elements must also serialize when the bundle is saved.
        args.putSerializable("dataBeanList", new ArrayList<>(dataBeanList));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
        // Requires arguments holding "dataBeanList", so the fragment must be created through the
        // list constructor, which is the only code that sets them.
        dataBeanList = (List<GetPreauthListResponse.DataBean.TableBean>) getArguments().getSerializable("dataBeanList");
    }

    @SuppressLint({"SetTextI18n", "NewApi"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_preauthclaim, container, false);

        m_config = ConfigurationParameter.getInstance();
        ll_claimlist = (LinearLayout) view.findViewById(R.id.ll_claimlist);
        txthead = view.findViewById(R.id.txthead);

        // One row view per list entry, added in list order; an empty list leaves ll_claimlist
        // empty.
        for (int i = 0; i < dataBeanList.size(); i++) {
            // Inflating with a null parent means the layout root's own layout_ attributes are
            // ignored, and addView later gives the row default LinearLayout params.
            View child1 = LayoutInflater.from(getActivity()).inflate(R.layout.preauthclimlist, null);

            ll_main = child1.findViewById(R.id.ll_main);
            tv_claim = child1.findViewById(R.id.tv_claim);
            tv_date = child1.findViewById(R.id.tv_date);
            tv_doctor = child1.findViewById(R.id.tv_doctor);
            tv_status = child1.findViewById(R.id.tv_status);
            tv_Patient = child1.findViewById(R.id.tv_Patient);
            tv_nationalid = child1.findViewById(R.id.tv_nationalid);
            tv_provider = child1.findViewById(R.id.tv_provider);

            GetPreauthListResponse.DataBean.TableBean tableBean = dataBeanList.get(i);
            tv_claim.setText(tableBean.getPrevGLNo());
            // The index is stored as text, so the third row gets the tag "2", which onClick parses
            // back with Integer.valueOf.
            ll_main.setTag(i + "");
            tv_date.setText(tableBean.getTreatmentDate());
            tv_doctor.setText(tableBean.getDoctorName());
            tv_status.setText(tableBean.getGLStatus());
            tv_Patient.setText(tableBean.getName());
            tv_nationalid.setText(tableBean.getCPRNO());
            tv_provider.setText(tableBean.getProviderName());

            ll_main.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The index is read from the tapped view's tag rather than the loop variable,
                    // because the click fires long after the loop has finished.
                    m_config.selectedClaimPostion = Integer.valueOf(v.getTag().toString());
                    Log.e("PreAuthClaim", "selectedClaimPostion : " + m_config.selectedClaimPostion);
                    GetPreauthListResponse.DataBean.TableBean tableBean = dataBeanList.get(Integer.valueOf(v.getTag().toString()));
                }
            });
            ll_claimlist.addView(child1);
        }
        return view;
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Both checks make this a no-op when nothing is showing, so it can be called whether or not
     * showProgressDialog ran.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }


        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
