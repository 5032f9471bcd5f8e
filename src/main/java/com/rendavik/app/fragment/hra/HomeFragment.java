/*
 * Shows the static layout R.layout.fragment_main_new, inflated without attaching it to the
 * container. It adds no listeners, data or state of its own, and the host decides where it is
 * placed.
 */
package com.rendavik.app.fragment.hra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;

public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_new, container, false);
    }
}
