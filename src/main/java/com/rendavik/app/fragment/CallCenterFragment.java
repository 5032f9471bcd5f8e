/*
 * Shows two phone numbers; tapping either one opens the phone dialer pre-filled with that view's
 * current text, and the home activity's back link is made visible.
 */
package com.rendavik.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class CallCenterFragment extends Fragment {


    public CallCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Root view kept as a field and returned from onCreateView.
     */
    View rootView;
    private TextView tv_Inside_Bahrain, tv_Outside_Bahrain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_call_center, container, false);
        // Relies on HomeActivity's static tv_BackLink already existing.
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        tv_Outside_Bahrain = (TextView) rootView.findViewById(R.id.tv_Outside_Bahrain);
        tv_Inside_Bahrain = (TextView) rootView.findViewById(R.id.tv_Inside_Bahrain);

        tv_Outside_Bahrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // the number is read at tap time, so it follows whatever text the view holds then.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tv_Outside_Bahrain.getText().toString(), null));
                startActivity(intent);
            }
        });
        tv_Inside_Bahrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same dial flow as above, using the other number's view.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", tv_Inside_Bahrain.getText().toString(), null));
                startActivity(intent);
            }
        });
        return rootView;
    }

}
