/*
 * Lets the user pick a last menstrual period date and shows a fertile window derived from it.
 * Tapping the date field opens a date picker set to today. The picker's callback stores the chosen
 * date as text and computes the window: a start ten days after the date and an end twenty days
 * after it. Tapping submit only reads what the callback stored. It reveals the result row with the
 * window once a date has been picked, and otherwise shows a toast, so a date must be picked before
 * submit has anything to show.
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

public class FertilityCalculatorFragment extends Fragment implements View.OnClickListener {

    private EditText menstrualDate;
    private TextView fertilityDate;
    /**
     * menstrualDateSTR holds the picked date as unpadded d-M-yyyy text, and fertilityDateSTR holds
     * the joined window text that submit displays; both stay null until the picker's callback
     * runs.
     */
    private String menstrualDateSTR, fertilityDateSTR, fertilityDateFromSTR, fertilityDateToSTR;
    LinearLayout ll_Fertile;

    private Button submit;

    private int mYear, mMonth, mDay, mHour, mMinute;
    private ConfigurationParameter m_config;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_config = ConfigurationParameter.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fertility_calculator, container, false);

        try {

            ll_Fertile = view.findViewById(R.id.ll_Fertile);
            fertilityDate = view.findViewById(R.id.tv_fertileDate);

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
        try {
            switch (v.getId()){
                case R.id.btn_submit:
                    // A null or empty date means no pick has been confirmed in this view yet.
                    if (menstrualDateSTR != null && !menstrualDateSTR.equals("")) {
                        ll_Fertile.setVisibility(View.VISIBLE);
                        fertilityDate.setText(fertilityDateSTR.toString());

                    } else
                        Toast.makeText(getActivity(), "Select last menstrual period date", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.et_menstrualDate:
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);


                    // The dialog opens at the current date read just above, not at any earlier
                    // pick, and its listener runs only when the user confirms a date.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                            android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // DatePicker months start at 0, so 1 is added: choosing 1 March 2024
                            // gives "1-3-2024".
                            menstrualDateSTR = dayOfMonth +"-"+(monthOfYear + 1) + "-" + year;

                            menstrualDate.setText(dayOfMonth
                                    + "-" + (monthOfYear + 1) + "-" + year);

                            try{
                                // The unpadded text is parsed back with this pattern to get a Date
                                // for calendar arithmetic, and the same pattern pads the output to
                                // two digits.
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                                Calendar mCurrentDate = Calendar.getInstance();
                                mCurrentDate.setTime(dateFormat.parse(menstrualDateSTR));

                                // Traced from 1-3-2024: adding 10 days gives 11-03-2024 as the
                                // window start.
                                mCurrentDate.add(Calendar.DATE, 10);

                                fertilityDateFromSTR = dateFormat.format(mCurrentDate.getTime());

                                // The second add continues on the same calendar, so the end is
                                // 21-03-2024 and the text becomes "11-03-2024 to 21-03-2024".
                                mCurrentDate.add(Calendar.DATE, 10);
                                fertilityDateToSTR = dateFormat.format(mCurrentDate.getTime());

                                fertilityDateSTR = fertilityDateFromSTR + " to " + fertilityDateToSTR;

                            }catch (Exception ex){

                            }

                        }
                    }, mYear, mMonth, mDay);
                    Window window = datePickerDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    datePickerDialog.show();
                    break;
            }
        }catch (Exception ex){

        }
    }

}
