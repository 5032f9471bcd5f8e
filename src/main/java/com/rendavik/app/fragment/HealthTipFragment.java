/*
 * Copies five label fields from the ConfigurationParameter singleton into their matching TextViews
 * when the view is created. It sends no request and keeps no other state, so the text shown is
 * whatever those fields hold at that moment; a later change is not seen until the view is rebuilt.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.utils.ConfigurationParameter;

/**
 * The five health tips of the chosen language (labels loaded by the language sheet).
 */
public class HealthTipFragment extends Fragment {

    View rootView;
    private ConfigurationParameter m_config;

    public HealthTipFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_health_tip, container, false);
        m_config = ConfigurationParameter.getInstance();
        // Makes HomeActivity's static back link visible while this screen opens.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        ((TextView) rootView.findViewById(R.id.tv_healthtip1)).setText(m_config.lbl_healthtip1);
        ((TextView) rootView.findViewById(R.id.tv_healthtip2)).setText(m_config.lbl_healthtip2);
        ((TextView) rootView.findViewById(R.id.tv_healthtip3)).setText(m_config.lbl_healthtip3);
        ((TextView) rootView.findViewById(R.id.tv_healthtip4)).setText(m_config.lbl_healthtip4);
        ((TextView) rootView.findViewById(R.id.tv_healthtip5)).setText(m_config.lbl_healthtip5);
        return rootView;
    }
}
