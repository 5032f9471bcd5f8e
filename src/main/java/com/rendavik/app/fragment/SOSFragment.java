/*
 * Lists emergency services one row per entry, each row with a name, a phone number and a call icon
 * that opens the dialer. The list comes in through the constructor, is stored in the fragment
 * arguments and is read back in onCreate. onCreateView then inflates a row for each entry and adds
 * it to ll_type1. Each call icon carries its row index as a tag, and its click handler uses that
 * index to look up the entry.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.GetSOSDetailsResponse;
import com.rendavik.app.utils.ConfigurationParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint check because this fragment takes its data through the constructor, which
 * also keeps it in the arguments.
 */
@SuppressLint("ValidFragment")
public class SOSFragment extends Fragment {
    ConfigurationParameter m_config;
    TextView txthead, lbl_EmergencyService, lbl_Contact, tv_EmergencyService, tv_ContactNo;
    LinearLayout ll_type1;
    private ImageView iv_call;

    /**
     * The list comes from the constructor and is kept in the arguments, so a fragment re-created
     * by the system reads it back in onCreate.
     */
    private List<GetSOSDetailsResponse.DataBean> dataBeanSOSDetails;

    public SOSFragment() {
    }

    public SOSFragment(List<GetSOSDetailsResponse.DataBean> dataBeanSOSDetails) {
        this.dataBeanSOSDetails = dataBeanSOSDetails;
        Bundle args = new Bundle();
        // Copies the list into an ArrayList so the Bundle gets a Serializable value. onCreate
        // reads this copy, so later changes to the caller's list don't reach the rows.
        args.putSerializable("dataBeanSOSDetails", new ArrayList<>(dataBeanSOSDetails));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
        dataBeanSOSDetails = (List<GetSOSDetailsResponse.DataBean>) getArguments().getSerializable("dataBeanSOSDetails");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_so, container, false);
        m_config = ConfigurationParameter.getInstance();
        txthead = (TextView) view.findViewById(R.id.txthead);
        txthead.setText(m_config.lbl_menu6);

        ll_type1 = (LinearLayout) view.findViewById(R.id.ll_type1);

        for (int i = 0; i < dataBeanSOSDetails.size(); i++) {
            final GetSOSDetailsResponse.DataBean mDataBeanSOSDetail = dataBeanSOSDetails.get(i);
            LayoutInflater inflater1 = LayoutInflater.from(getActivity());
            // The row is inflated without a parent; addView attaches it at the end of each pass.
            View view2 = inflater1.inflate(R.layout.soslist, null);
            // iv_call and the two text fields are reassigned on each pass, so after the loop they
            // point at the last row. The click handler therefore reads the index from the tag, not
            // from these fields.
            iv_call = (ImageView) view2.findViewById(R.id.iv_call);
            iv_call.setTag(i);
            tv_EmergencyService = (TextView) view2.findViewById(R.id.tv_EmergencyService);
            tv_ContactNo = (TextView) view2.findViewById(R.id.tv_ContactNo);
            // Windows line breaks are removed from the name and the number before they are shown.
            tv_EmergencyService.setText(mDataBeanSOSDetail.getSOSName().replace("\r\n", ""));
            tv_ContactNo.setText(String.valueOf(mDataBeanSOSDetail.getPhoneNo()).replace("\r\n", ""));
            tv_ContactNo.setTag(i);
            iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag holds the loop index i, so a tap maps back to the entry its row was
                    // built from.
                    int id = Integer.valueOf(v.getTag().toString());
                    // A number of "-" marks an entry with no phone, and tapping its icon does
                    // nothing. ACTION_DIAL only opens the dialer with the number filled in; the
                    // user still places the call.
                    if (!dataBeanSOSDetails.get(id).getPhoneNo().toString().equals("-")) {
                        Intent sIntent = new Intent(android.content.Intent.ACTION_DIAL);
                        Log.e("number", dataBeanSOSDetails.get(id).getPhoneNo().toString());
                        sIntent.setData(Uri.parse("tel:" + dataBeanSOSDetails.get(id).getPhoneNo().toString()));
                        startActivity(sIntent);
                    }
                }
            });
            ll_type1.addView(view2);
        }
        return view;
    }
}
