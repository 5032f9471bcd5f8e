/*
 * Builds a two-column grid menu and hands it to MainViewAdapter_1. It has twelve labels, each
 * paired by position with a drawable. Positions 0–2 and 4–7 take their labels from
 * ConfigurationParameter's lbl_menu fields. The other positions use fixed Arabic texts when
 * SelectedRadioButton is 2 and English texts otherwise.
 */
package com.rendavik.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.app.R;
import com.rendavik.app.adapter.MainViewAdapter_1;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.RecyclerViewMargin;

public class MainFragment_1 extends Fragment {

    private MainViewAdapter_1 adapter;
    private RecyclerView mainItems;
    ConfigurationParameter m_config;
    /**
     * Twelve entries, one per label position: entry i is drawn beside label i in both language
     * branches.
     */
    private int[] gridViewDrawables = {R.drawable.ic_coverage, R.drawable.ic_claim, R.drawable.ic_ecard, R.drawable.ic_calculator, R.drawable.ic_providers, R.drawable.ic_sos, R.drawable.ic_contacts, R.drawable.ic_aboutus,
            R.drawable.ic_contacts, R.drawable.ic_aboutus, R.drawable.ic_wellness, R.drawable.ic_feedback};


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_config = ConfigurationParameter.getInstance();


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_1, container, false);

        m_config = ConfigurationParameter.getInstance();

        // Only the label texts differ between the branches; the grid, decoration and adapter setup
        // are the same in both.
        if (m_config.SelectedRadioButton == 2) {
            String[] gridViewStrings = {m_config.lbl_menu1, m_config.lbl_menu2, m_config.lbl_menu3, "أدوات صحية", m_config.lbl_menu5, m_config.lbl_menu6, m_config.lbl_menu7, m_config.lbl_menu8,
                    "اتصل بنا", "من نحن", "نصائح صحية", "رأيك"};

            mainItems = (RecyclerView) rootView.findViewById(R.id.rec_main);
            // Built with 15 and 2; the 2 matches the column count of the GridLayoutManager below.
            RecyclerViewMargin decoration = new RecyclerViewMargin(15, 2);
            mainItems.addItemDecoration(decoration);
            // Two columns, so the twelve items lay out as six rows.
            mainItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));

            adapter = new MainViewAdapter_1(getActivity(), getActivity(), gridViewStrings, gridViewDrawables, getFragmentManager());
            mainItems.setAdapter(adapter);

            // The fragment instance survives configuration changes, but its view is still
            // recreated, so this method runs again and builds a new grid and adapter.
            setRetainInstance(true);

        } else {
            String[] gridViewStrings = {m_config.lbl_menu1, m_config.lbl_menu2, m_config.lbl_menu3, "Health Tools", m_config.lbl_menu5, m_config.lbl_menu6, m_config.lbl_menu7, m_config.lbl_menu8,
                    "Contact Us", "About Us", "Health Tips", "Feedback"};
            mainItems = (RecyclerView) rootView.findViewById(R.id.rec_main);
            RecyclerViewMargin decoration = new RecyclerViewMargin(15, 2);
            mainItems.addItemDecoration(decoration);
            mainItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));

            adapter = new MainViewAdapter_1(getActivity(), getActivity(), gridViewStrings, gridViewDrawables, getFragmentManager());
            mainItems.setAdapter(adapter);

            setRetainInstance(true);

        }

        return rootView;
    }
}
