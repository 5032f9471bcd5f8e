/*
 * Builds a scrolling set of doctor cards from a list handed in when the fragment is created, with
 * captions taken from the shared ConfigurationParameter singleton. The list is stored in the
 * fragment arguments by the constructor and restored in onCreate, and onCreateView then inflates
 * one row per doctor and appends it to the container. Tapping a card's mobile or phone number
 * opens the dialer for that doctor. Each number view carries its row index as a tag, and the click
 * handler uses that index to look up the doctor.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.GetDoctorListResponse;
import com.rendavik.app.utils.ConfigurationParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the constructor that takes arguments, while the empty constructor
 * below lets the system recreate the fragment.
 */
@SuppressLint("ValidFragment")
public class DoctorFragment extends Fragment {
    /**
     * The loop reassigns these row view fields on every pass, so afterwards they refer only to the
     * last card; the click handlers rely on view tags, not on these fields.
     */
    TextView lbl_Gender,lbl_Age,lbl_mobileno,lbl_phone, lbl_Country, lbl_City;
    ConfigurationParameter m_config;
    LinearLayout ll_doctorlist;
    private TextView drName, specialist, state;
    private TextView tv_Age, city, tv_gender, tv_mobileno, tv_phone;
       TextView txthead;

    /**
     * The list comes in through the constructor, which also keeps it in the arguments, so a
     * fragment rebuilt by the system reads it back in onCreate.
     */
    private List<GetDoctorListResponse.DataBean> dataBeanDoctor;

    public DoctorFragment() {
    }

    public DoctorFragment(List<GetDoctorListResponse.DataBean> dataBeanDoctor) {
        this.dataBeanDoctor = dataBeanDoctor;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // which ArrayList is.
        args.putSerializable("dataBeanDoctor", new ArrayList<>(dataBeanDoctor));
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs for a freshly constructed fragment and for one the system restores, so the
        // list always comes from the arguments.
        dataBeanDoctor = (List<GetDoctorListResponse.DataBean>) getArguments().getSerializable("dataBeanDoctor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_doctor_list, container, false);

        m_config = ConfigurationParameter.getInstance();

        txthead = (TextView) view.findViewById(R.id.txthead);
        txthead.setText(m_config.lbl_doctor);

        ll_doctorlist = (LinearLayout) view.findViewById(R.id.ll_doctorlist);
        // Cards are added in list order, so an empty list leaves only the header.
        for (int i = 0; i < dataBeanDoctor.size(); i++) {
            GetDoctorListResponse.DataBean bean = dataBeanDoctor.get(i);

            // inflate items/ add rows
            View doctorItemView = LayoutInflater.from(getActivity()).inflate(R.layout.doctor_item, null);
            lbl_Gender = (TextView) doctorItemView.findViewById(R.id.lbl_Gender);
            lbl_Age = (TextView) doctorItemView.findViewById(R.id.lbl_Age);
            lbl_mobileno = (TextView) doctorItemView.findViewById(R.id.lbl_mobileno);
            lbl_phone = (TextView) doctorItemView.findViewById(R.id.lbl_phone);
            lbl_Country = (TextView) doctorItemView.findViewById(R.id.lbl_Country);
            lbl_City = (TextView) doctorItemView.findViewById(R.id.lbl_City);

            // The captions come from the config singleton on every pass, so each card shows the
            // same labels.
            lbl_Gender.setText(m_config.lbl_gender);
            lbl_Age.setText(m_config.lbl_age);
            lbl_mobileno.setText(m_config.lbl_mobileno);
            lbl_phone.setText(m_config.lbl_phoneno);
            lbl_Country.setText(m_config.lbl_country);
            lbl_City.setText(m_config.lbl_city);

            // find the views by id which you want to setText
            drName = (TextView) doctorItemView.findViewById(R.id.tv_drName);
            specialist = (TextView) doctorItemView.findViewById(R.id.tv_specialist);
            tv_gender = (TextView) doctorItemView.findViewById(R.id.tv_gender);
            tv_Age = (TextView) doctorItemView.findViewById(R.id.tv_Age);
            city = (TextView) doctorItemView.findViewById(R.id.tv_city);
            state = (TextView) doctorItemView.findViewById(R.id.tv_state);
            tv_mobileno = (TextView) doctorItemView.findViewById(R.id.tv_mobileno);
            tv_phone = (TextView) doctorItemView.findViewById(R.id.tv_phone);

            // Underlining is the only cue that a number can be tapped; setPaintFlags replaces the
            // view's existing paint flags.
            tv_mobileno.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_phone.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);


            drName.setText(bean.getDoctorName());
            specialist.setText(bean.getSpeciality());
            // String.valueOf turns the getter result into text, so a numeric value is never read
            // by setText as a string resource id.
            tv_gender.setText(String.valueOf(bean.getGender()));
            tv_Age.setText(String.valueOf(bean.getAge()));
            city.setText(bean.getCityName());
            // The view held in state shows the country name, which matches the country caption
            // above it.
            state.setText(bean.getCountryName());
            tv_mobileno.setText(bean.getMobileNo());
            // The tag holds the row's position; for example, the third card gets tag 2, and the
            // click handler reads it back to find that doctor.
            tv_mobileno.setTag(i);

            tv_phone.setText(bean.getPhoneNo());
            tv_phone.setTag(i);

            // When the config's SelectedRadioButton equals 2, the name, speciality and country
            // texts are aligned to the end edge.
            if (m_config.SelectedRadioButton == 2) {
                drName.setGravity(Gravity.END);
                specialist.setGravity(Gravity.END);
                state.setGravity(Gravity.END);
            }
            tv_mobileno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is stored as an Integer, so it is converted to a string and then
                    // parsed back into an index.
                    int index = Integer.valueOf(v.getTag().toString());
                    // A value of "-" means the doctor has no number, and in that case the tap does
                    // nothing.
                    if (!(dataBeanDoctor.get(index).getMobileNo().toString().equals("-"))) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        Log.e("number", dataBeanDoctor.get(index).getMobileNo().toString());
                        callIntent.setData(Uri.parse("tel:" + (dataBeanDoctor.get(index).getMobileNo().toString())));
                        startActivity(callIntent);
                    }
                }
            });
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = Integer.valueOf(v.getTag().toString());
                    if (!(dataBeanDoctor.get(index).getPhoneNo().toString().equals("-"))) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        Log.e("number", dataBeanDoctor.get(index).getPhoneNo().toString());
                        callIntent.setData(Uri.parse("tel:" + (dataBeanDoctor.get(index).getPhoneNo().toString())));
                        startActivity(callIntent);
                    }
                }
            });
            // The card is appended only after its views and listeners are set up.
            ll_doctorlist.addView(doctorItemView);


        }
        return view;

    }
}
