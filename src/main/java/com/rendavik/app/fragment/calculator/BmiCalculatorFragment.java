/*
 * Computes body mass index (BMI) from either imperial (feet, inches, pounds) or metric
 * (centimeters, kilograms) input. onCreateView inflates the layout, looks up the widgets and wires
 * one click listener per form. Each listener checks that its fields are non-empty, parses them
 * into fields and calls the matching formula method, which reads those fields. It then shows the
 * result with two fraction digits. Two radio buttons change which form's container is visible.
 */
package com.rendavik.app.fragment.calculator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.NetworkUtil;

import java.text.DecimalFormat;

public class BmiCalculatorFragment extends Fragment {
    ConfigurationParameter m_config;
    private NetworkUtil networkUtil;
    private RadioButton radioBmi;
    private RadioGroup radioBmiCategory;
    private LinearLayout standardBmi, metricBmi;
    private RadioButton rbstandardBmi, rbmetricBmi;
    private TextView tv_Your_BMI, tv_Metric_BMI, lbl_underweight,lbl_normalWeight,lbl_overweight,lbl_obesity,lbl_bmiCategory,lbl_Feet,lbl_Inches,lbl_yourWeightt,lbl_Pounds,lbl_yourHeight1,lbl_centimeters,lbl_yourWeight,lbl_kilograms;
    private EditText standerBmiFeet, standardBmiInch, standerdBmiPounds, metricBmiCentimeter, metricBmiKilogram;
    private TextView standaredBmiResult, metricBmiResult;
    private Button standaredComputeBmi, metricComputeBmi;
    /**
     * Set only by the click listeners and read by the formula methods, so a formula call gives a
     * meaningful value only after a successful parse; all start at 0.0.
     */
    private double stdfeet, stdInch, stdPounds, mtrcCm, mtrcKg;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        m_config = ConfigurationParameter.getInstance();
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View v = inflater.inflate(R.layout.fragment_bmi_calculator, container, false);
        try{

            networkUtil = new NetworkUtil(getActivity().getApplicationContext());

            lbl_bmiCategory = v.findViewById(R.id.lbl_bmiCategory);
            lbl_underweight = v.findViewById(R.id.lbl_underweight);
            lbl_normalWeight = v.findViewById(R.id.lbl_normalWeight);
            lbl_overweight = v.findViewById(R.id.lbl_overweight);
            lbl_obesity = v.findViewById(R.id.lbl_obesity);
            lbl_Feet = v.findViewById(R.id.lbl_Feet);
            lbl_Inches = v.findViewById(R.id.lbl_Inches);
            lbl_yourWeightt = v.findViewById(R.id.lbl_yourWeightt);
            lbl_Pounds = v.findViewById(R.id.lbl_Pounds);
            lbl_yourHeight1 = v.findViewById(R.id.lbl_yourHeight1);
            lbl_centimeters = v.findViewById(R.id.lbl_centimeters);
            lbl_yourWeight = v.findViewById(R.id.lbl_yourWeight);
            lbl_kilograms = v.findViewById(R.id.lbl_kilograms);

            standardBmi = v.findViewById(R.id.ll_standardBmi);
            metricBmi = v.findViewById(R.id.ll_metricBmi);

            rbstandardBmi = v.findViewById(R.id.rb_standardBmi);
            rbmetricBmi = v.findViewById(R.id.rb_metricBmi);


            standerBmiFeet = v.findViewById(R.id.et_standerBmiFeet);
            standardBmiInch = v.findViewById(R.id.et_StandardBmiInch);
            standerdBmiPounds = v.findViewById(R.id.et_standerdBmiPounds);
            metricBmiCentimeter = v.findViewById(R.id.et_metricBmiCentimeter);
            metricBmiKilogram = v.findViewById(R.id.et_metricBmiKm);

            standaredBmiResult = v.findViewById(R.id.tv_standardBmiResult);
            metricBmiResult = v.findViewById(R.id.tv_metricBmiResult);
            tv_Your_BMI = v.findViewById(R.id.tv_Your_BMI);
            tv_Metric_BMI = v.findViewById(R.id.tv_Metric_BMI);

            standaredComputeBmi = v.findViewById(R.id.btn_standardComputeBmi);
            metricComputeBmi = v.findViewById(R.id.btn_metricComputeBmi);


            standaredComputeBmi.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // No field may be empty, and each must hold a number. Feet and inches are
                    // parsed as doubles here, so fractional values are accepted, unlike in the BMR
                    // calculator.
                    if (!standerBmiFeet.getText().toString().equals("") && !standardBmiInch.getText().toString().equals("") && !standerdBmiPounds.getText().toString().equals("")) {
                        // The heading is shown before parsing, so it stays visible even when
                        // parsing then fails and the toast appears.
                        tv_Your_BMI.setVisibility(View.VISIBLE);
                        String feet = standerBmiFeet.getText().toString();
                        String inch = standardBmiInch.getText().toString();
                        String pound = standerdBmiPounds.getText().toString();

                        try {
                            // Double.parseDouble ignores leading and trailing whitespace. If a
                            // later field fails, the ones already parsed keep their new values,
                            // but the return stops before any result is written.
                            stdfeet = Double.parseDouble(feet);
                            stdInch = Double.parseDouble(inch);
                            stdPounds = Double.parseDouble(pound);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // standardComputeBmiFunc returns the unrounded BMI; all rounding happens
                        // in the DecimalFormat below.
                        double roundOff = standardComputeBmiFunc();
                        // "#.00" always prints exactly two fraction digits and drops a zero
                        // integer part, so 0.5 is shown as ".50". DecimalFormat rounds half-even
                        // by default.
                        DecimalFormat value = new DecimalFormat("#.00");
                        String v1 = value.format(roundOff);
                        standaredBmiResult.setText(v1.toString());

                    }
                    else {
                        Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            metricComputeBmi.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // No field may be empty, and each must hold a number. A centimeter value of 0
                    // makes the divisor zero, so the double result is Infinity or NaN rather than
                    // an exception.
                    if (!metricBmiCentimeter.getText().toString().equals("") && !metricBmiKilogram.getText().toString().equals("")) {

                        // As in the imperial form, the heading becomes visible before the inputs
                        // are known to parse.
                        tv_Metric_BMI.setVisibility(View.VISIBLE);

                        String cm = metricBmiCentimeter.getText().toString();
                        String kg = metricBmiKilogram.getText().toString();

                        try {
                            // Both values may be decimals; a parse failure returns before
                            // matricComputeBmiFunc runs.
                            mtrcCm = Double.parseDouble(cm);
                            mtrcKg = Double.parseDouble(kg);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Example: 70 kg and 175 cm give 22.857..., which the format below shows
                        // as "22.86".
                        double roundOffs = matricComputeBmiFunc();
                        DecimalFormat value = new DecimalFormat("#.00");
                        String v2 = value.format(roundOffs);
                        metricBmiResult.setText(v2.toString());

                    }
                    else {
                        Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            rbstandardBmi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    metricBmi.setVisibility(View.VISIBLE);
                    standardBmi.setVisibility(View.GONE);
                }
            });

            rbmetricBmi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    metricBmi.setVisibility(View.GONE);
                    standardBmi.setVisibility(View.VISIBLE);
                }

            });

        }
        catch (Exception ex)
        {

        }


        return v;
    }

    // BMI from pounds and total inches (703 converts to kg/m^2)
    public double standardComputeBmiFunc() {
        // Feet are converted to inches, so totalInches is total height in inches. Example: 5 ft 10
        // in gives totalInches = 70, and 150 lb gives 150 / 4900 * 703 = 21.52.
        double inchesPerFoot = 12.00;
        double totalInches = ((inchesPerFoot * stdfeet) + stdInch);
        // If totalInches is zero the double division yields Infinity or NaN rather than throwing.
        return (stdPounds / (totalInches * totalInches)) * 703;

    }

    // BMI from kilograms and centimeters converted to meters
    public double matricComputeBmiFunc() {

        // Centimeters are scaled to meters before squaring. Example: 175 cm gives 1.75 m, squared
        // 3.0625, and 70 / 3.0625 = 22.857.
        double metersPerCm = 0.01;
        double meters = mtrcCm * metersPerCm;
        return mtrcKg / (meters * meters);
    }
}
