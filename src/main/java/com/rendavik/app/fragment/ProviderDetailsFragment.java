/*
 * Receives the whole provider list and one index through its constructor, and reads only that
 * entry when its view is created, so pos must be a valid index into the list. Address1 and
 * Address2 are joined on a new line only when Address2 is non-empty. City and country are joined
 * with a comma, and the phone number gets a label. The Call button checks the number at tap time;
 * when one is present it starts an ACTION_DIAL intent, which opens the dialer with the number
 * filled in but does not place the call.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.response.GetProviderAndHospitalResponse;
import com.rendavik.app.utils.Utils;

import java.util.List;

/**
 * Details of the provider tapped in the network list (the list and its index come from
 * NetworkHospitalFragment); Call opens the dialer with its phone number.
 */
@SuppressLint("ValidFragment")
public class ProviderDetailsFragment extends Fragment {

    View rootView;
    /**
     * A boxed Integer that list.get unboxes, so it must not be null.
     */
    private final Integer pos;
    private final List<GetProviderAndHospitalResponse.DataBean> list;
    private TextView tv_provider_name, tv_provider_address, tv_provider_city, tv_provider_phone;
    private Button btn_provider_call;

    public ProviderDetailsFragment(Integer pos, List<GetProviderAndHospitalResponse.DataBean> list) {
        this.pos = pos;
        this.list = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_provider_details, container, false);
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        tv_provider_name = (TextView) rootView.findViewById(R.id.tv_provider_name);
        tv_provider_address = (TextView) rootView.findViewById(R.id.tv_provider_address);
        tv_provider_city = (TextView) rootView.findViewById(R.id.tv_provider_city);
        tv_provider_phone = (TextView) rootView.findViewById(R.id.tv_provider_phone);
        btn_provider_call = (Button) rootView.findViewById(R.id.btn_provider_call);

        // Final so the click listener below reads this same entry.
        final GetProviderAndHospitalResponse.DataBean provider = list.get(pos);
        tv_provider_name.setText(provider.getProvidername());
        String address = provider.getAddress1();
        // For example, Address1 "Road 1" and Address2 "Block 2" become two lines; a null or empty
        // Address2 leaves only Address1.
        if (provider.getAddress2() != null && !provider.getAddress2().equals("")) {
            address = address + "\n" + provider.getAddress2();
        }
        tv_provider_address.setText(address);
        tv_provider_city.setText(provider.getCityName() + ", " + provider.getCountryName());
        tv_provider_phone.setText("Phone : " + provider.getPhoneNo());

        btn_provider_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or all-space number shows a message and starts no intent.
                if (provider.getPhoneNo() == null || provider.getPhoneNo().trim().equals("")) {
                    Utils.customMessage(getActivity(), "Phone number not available");
                    return;
                }
                // Uri.fromParts builds the tel URI and encodes the trimmed number, so symbols
                // inside it need no manual escaping.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", provider.getPhoneNo().trim(), null));
                startActivity(intent);
            }
        });
        return rootView;
    }
}
