/*
 * Builds its view from the list passed to its constructor rather than from arguments, and makes no
 * request of its own; the SuppressLint covers that constructor. onCreateView inflates one
 * row_ecard per entry into ll_ecard_list. CPR, member id, policy number, class and validity get
 * text labels, while name, corporate and insurer are shown bare. A null or empty list shows a
 * message and leaves the container empty.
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
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.EcardResponse;
import com.rendavik.app.utils.Utils;

import java.util.List;

/**
 * Shows the member's e-card(s) from the GetIcardDetails reply the caller already fetched, one
 * card per entry.
 */
@SuppressLint("ValidFragment")
public class EcardFragment extends Fragment {

    View rootView;
    private final List<EcardResponse.DataBean> data;
    private LinearLayout ll_ecard_list;

    public EcardFragment(List<EcardResponse.DataBean> data) {
        this.data = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ecard, container, false);
        // Makes HomeActivity's static back link visible.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);
        ll_ecard_list = (LinearLayout) rootView.findViewById(R.id.ll_ecard_list);

        if (data == null || data.isEmpty()) {
            Utils.customMessage(getActivity(), "Data not found");
            return rootView;
        }
        for (EcardResponse.DataBean card : data) {
            // attachToRoot is false, so the row gets layout params from ll_ecard_list but is
            // attached only by the addView below.
            View cardView = inflater.inflate(R.layout.row_ecard, ll_ecard_list, false);
            setText(cardView, R.id.tv_ecard_name, card.getMemberName());
            setText(cardView, R.id.tv_ecard_cpr, "CPR : " + card.getCPR());
            setText(cardView, R.id.tv_ecard_member_id, "Member ID : " + card.getMemberID());
            setText(cardView, R.id.tv_ecard_policy_no, "Policy No : " + card.getPolicyNo());
            setText(cardView, R.id.tv_ecard_class, "Class : " + card.getClassName());
            setText(cardView, R.id.tv_ecard_corporate, card.getCorporateName());
            setText(cardView, R.id.tv_ecard_insurance, card.getInsuranceName());
            // Both dates appear as received, joined by " - ", e.g. start "01-01" and end "31-12"
            // give "Valid : 01-01 - 31-12".
            setText(cardView, R.id.tv_ecard_validity, "Valid : " + card.getPolicyStartDate() + " - " + card.getPolicyEndDate());
            ll_ecard_list.addView(cardView);
        }
        return rootView;
    }

    /**
     * Finds the view by id under parent and sets its text; the cast expects that view to be a
     * TextView.
     */
    private static void setText(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }
}
