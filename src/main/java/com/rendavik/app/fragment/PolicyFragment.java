/*
 * Reads parallel member arrays on the ConfigurationParameter singleton, all indexed by the same
 * position. It builds one row_policy_member row per entry of MemmberFullName. Only MemmberFullName
 * sets the row count; the CPR, policy number, group and date arrays are read at the same indexes
 * and need at least that many entries. Each row's tag carries its index, and a tap passes that
 * index to MemberDetailsFragment through Config.slideFragment into fragment_placeholder.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;

/**
 * Lists the family of the selected policy from the member arrays filled by MainFragment's
 * GetFamilyDetails call; a tapped row opens that member's coverage (MemberDetailsFragment).
 */
public class PolicyFragment extends Fragment {

    View rootView;
    private LinearLayout ll_member_list;
    private ConfigurationParameter m_config;

    public PolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_policy, container, false);
        m_config = ConfigurationParameter.getInstance();
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);
        ll_member_list = (LinearLayout) rootView.findViewById(R.id.ll_member_list);

        // A null name array gives zero rows; for example, three names give rows 0, 1 and 2.
        int count = m_config.MemmberFullName == null ? 0 : m_config.MemmberFullName.length;
        for (int i = 0; i < count; i++) {
            View row = inflater.inflate(R.layout.row_policy_member, ll_member_list, false);
            ((TextView) row.findViewById(R.id.tv_member_name)).setText(m_config.MemmberFullName[i]);
            ((TextView) row.findViewById(R.id.tv_member_cpr)).setText("CPR : " + m_config.MemmberCPR[i]);
            ((TextView) row.findViewById(R.id.tv_member_policy_no)).setText("Policy No : " + m_config.MemmberPolicyNo[i]);
            ((TextView) row.findViewById(R.id.tv_member_group)).setText(m_config.MemmberGroupName[i]);
            ((TextView) row.findViewById(R.id.tv_member_period)).setText(m_config.MemmberPolicyStartDate[i] + " - " + m_config.MemmberPolicyEndDate[i]);
            // The row index is the position MemberDetailsFragment reads the same arrays at.
            row.setTag(i);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the index back from the clicked view's tag rather than capturing the
                    // loop variable.
                    int pos = (Integer) v.getTag();
                    // Hands MemberDetailsFragment the tapped position, together with this
                    // fragment's fragment manager and the fragment_placeholder container.
                    Config.slideFragment(new MemberDetailsFragment(pos), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                }
            });
            ll_member_list.addView(row);
        }
        return rootView;
    }
}
