/*
 * Lets the user pick a last menstrual period date and shows an expected due date derived from it.
 * Tapping the date field opens a date picker set to today; its callback stores the chosen date as
 * text and computes the due date into expectedDateSTR. Tapping submit only reveals the stored due
 * date. It shows a result once a date has been picked and otherwise asks for one with a toast.
 */
package com.rendavik.app.fragment.calculator;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PregnancyCalculatorFragment extends Fragment implements View.OnClickListener {

    private EditText menstrualDate;
    private TextView expectedDate;
    /**
     * Both strings stay null until the picker's callback runs; menstrualDateSTR is the unpadded
     * d-M-yyyy text and expectedDateSTR is the dd-MM-yyyy due date.
     */
    private String menstrualDateSTR, expectedDateSTR;
    LinearLayout ll_Expected;

    private Button submit;

    private int mYear, mMonth, mDay, mHour, mMinute;
    ConfigurationParameter m_config;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pregnancy_calculator, container, false);

        try {

            ll_Expected = view.findViewById(R.id.ll_Expected);
            expectedDate = view.findViewById(R.id.tv_expectedDate);

            menstrualDate = view.findViewById(R.id.et_menstrualDate);
            menstrualDate.setOnClickListener(this);

            //Button
            submit = view.findViewById(R.id.btn_submit);
            submit.setOnClickListener(this);


        } catch (Exception ex) {
        }
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_submit:
                // A null or empty date means no pick has been confirmed in this view.
                if (menstrualDateSTR != null && !menstrualDateSTR.equals("")) {
                    ll_Expected.setVisibility(View.VISIBLE);
                    // The text shown is whatever the last completed callback computed, so each new
                    // pick replaces it.
                    expectedDate.setText(expectedDateSTR.toString());

                } else
                    Toast.makeText(getActivity(), "Select last menstrual period date", Toast.LENGTH_SHORT).show();
                break;
            case R.id.et_menstrualDate:
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                // The listener runs only when the user confirms a date; dismissing the dialog
                // leaves the stored strings unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months start at 0, hence the +1; the field and the stored
                        // text use the same d-M-yyyy form.
                        menstrualDateSTR = dayOfMonth +"-"+(monthOfYear + 1) + "-" + year;

                        menstrualDate.setText(dayOfMonth
                                + "-" + (monthOfYear + 1) + "-" + year);

                        try{
                            // This pattern reads the single-digit day and month fields back,
                            // because SimpleDateFormat accepts numbers of any width between the
                            // dashes, and it pads them to two digits on output.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                            Calendar mCurrentDate = Calendar.getInstance();
                            mCurrentDate.setTime(dateFormat.parse(menstrualDateSTR));

                            mCurrentDate.add(Calendar.DATE, 7);
                            // The due date is the chosen date plus 7 days and then 9 months, e.g.
                            // 1-3-2024 gives 08-12-2024. Adding days first can change the month
                            // the months are added to.
                            mCurrentDate.add(Calendar.MONTH, 9);
                            expectedDateSTR = dateFormat.format(mCurrentDate.getTime());

                        }catch (Exception ex){

                        }

                    }
                }, mYear, mMonth, mDay);
                Window window = datePickerDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                datePickerDialog.show();
                break;
        }
    }
}
