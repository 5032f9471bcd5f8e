/*
 * Estimates basal metabolic rate (BMR) and daily calorie needs for men and women from age plus
 * either imperial (feet, inches, pounds) or metric (centimeters, kilograms) input. onCreateView
 * inflates the layout, looks up the widgets and wires the listeners. Each spinner stores an
 * activity multiplier in its own field. Each compute button parses its form's text into fields,
 * then calls the matching pair of formula methods, which read those fields. The rounded BMR and
 * the BMR times the multiplier are written to the men's and women's result views, so the fields
 * must be filled by a click before any formula method is called.
 */
package com.rendavik.app.fragment.calculator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.NetworkUtil;

public class BMRCalculatorFragment extends Fragment {
    ConfigurationParameter m_config;
    private NetworkUtil networkUtil;
    private RadioButton radioBmi;
    private RadioGroup radioBmiCategory;
    private LinearLayout standardBmi, metricBmi,ll_men,ll_women,ll_matricmen,ll_matricwomen,ll_BMR,ll_BMR_M;
    private RadioButton rbstandardBmi, rbmetricBmi;
    private EditText standerBmiFeet, standardBmiInch, standerdBmiPounds, metricBmiCentimeter, metricBmiKilogram,standerdBmiAge,metricBmiAge;
    private TextView standardBmiMenResult, standardBmiWomenResult, metricBmiMenResult, metricBmiWomenResult,tv_BMR_Men,tv_BMR_Women,tv_BMR_Men_M, tv_BMR_Women_M,tv_Calories_requires,tv_martic_Calories;
    private Button standaredComputeBmi, metricComputeBmi;
    private Spinner standardExeLvl,metricExeLvl;
    /**
     * Shared state between the listeners and the formula methods, which take no arguments;
     * activitLvl and mtrcActivitLvl start at 0.0 and change only when a spinner listener runs, so
     * a product computed before any selection is delivered comes out as 0.
     */
    private double  stdPounds, mtrcCm, mtrcKg, activitLvl, mtrcActivitLvl;
    private int  stdAge, stdInch, stdfeet,mtrcAge;


    /**
     * Order matters: each index is mapped to a multiplier by position in the matching listener, so
     * reordering or inserting an entry shifts which factor applies to which label.
     */
    private String[] STANDARD_SPINNERLIST = {"Sadentary(Little Exercise)", "Light Exercise(Exercise 1-3x/wk)", "Moderate Exercise(Exercise 3-5x/wk)", "Hard Exercise(Exercise 6-7x/wk)", "Very Hard Exercise(Exercise 2x/day)"};
    private String[] METRIC_SPINNERLIST = {"Sadentary(Little Exercise)", "Light Exercise(Exercise 1-3x/wk)", "Moderate Exercise(Exercise 3-5x/wk)", "Hard Exercise(Exercise 6-7x/wk)", "Very Hard Exercise(Exercise 2x/day)"};


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        m_config = ConfigurationParameter.getInstance();
    }

    @SuppressLint("ResourceAsColor")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to the container itself.
        View v = inflater.inflate(R.layout.fragment_bmr_calculator, container, false);
        try{

            networkUtil = new NetworkUtil(getActivity().getApplicationContext());

            standardBmi = v.findViewById(R.id.ll_standardBmi);
            metricBmi = v.findViewById(R.id.ll_metricBmi);

            ll_men = v.findViewById(R.id.ll_men);
            ll_women = v.findViewById(R.id.ll_women);
            ll_matricmen = v.findViewById(R.id.ll_matricmen);
            ll_matricwomen = v.findViewById(R.id.ll_matricwomen);
            ll_BMR = v.findViewById(R.id.ll_BMR);
            tv_BMR_Men = v.findViewById(R.id.tv_BMR_Men);
            tv_BMR_Women = v.findViewById(R.id.tv_BMR_Women);
            ll_BMR_M = v.findViewById(R.id.ll_BMR_M);
            tv_BMR_Men_M = v.findViewById(R.id.tv_BMR_Men_M);
            tv_BMR_Women_M = v.findViewById(R.id.tv_BMR_Women_M);
            tv_Calories_requires = v.findViewById(R.id.tv_Calories_requires);
            tv_martic_Calories = v.findViewById(R.id.tv_martic_Calories);

            rbstandardBmi = v.findViewById(R.id.rb_standardBmi);
            rbmetricBmi = v.findViewById(R.id.rb_metricBmi);


            standerBmiFeet = v.findViewById(R.id.et_standerBmiFeet);
            standardBmiInch = v.findViewById(R.id.et_StandardBmiInch);
            standerdBmiPounds = v.findViewById(R.id.et_standerdBmiPounds);
            standerdBmiAge = v.findViewById(R.id.et_standerdBmiAge);
            metricBmiCentimeter = v.findViewById(R.id.et_metricBmiCentimeter);
            metricBmiKilogram = v.findViewById(R.id.et_metricBmiKm);
            metricBmiAge = v.findViewById(R.id.et_metricBmiAge);


            standardBmiMenResult = v.findViewById(R.id.tv_standardBmiMenResult);
            standardBmiWomenResult = v.findViewById(R.id.tv_standardBmiWomenResult);

            metricBmiMenResult = v.findViewById(R.id.tv_metricBmiMenResult);
            metricBmiWomenResult = v.findViewById(R.id.tv_metricBmiWomenResult);

            standaredComputeBmi = v.findViewById(R.id.btn_standardComputeBmi);
            metricComputeBmi = v.findViewById(R.id.btn_metricComputeBmi);


            // The adapter exposes the array in order, so the position the listener receives is the
            // array index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, STANDARD_SPINNERLIST);
            standardExeLvl = (Spinner) v.findViewById(R.id.spStandardExeLvl);
            standardExeLvl.setAdapter(adapter);
            // Activity multiplier applied to the BMR to get daily calories
            standardExeLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    // Positions 0 to 4 map to 1.2, 1.375, 1.55, 1.725 and 1.9; any other position
                    // leaves activitLvl at its previous value. Example: position 2 with a BMR of
                    // 1682 gives 1682 * 1.55 = 2607.1.
                    if (position == 0) {

                        activitLvl = 1.2;
                    } else if (position == 1) {

                        activitLvl = 1.375;
                    }

                    else if (position == 2) {

                        activitLvl = 1.55;
                    }

                    else if (position == 3) {

                        activitLvl = 1.725;
                    }

                    else if (position == 4) {

                        activitLvl = 1.9;
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, METRIC_SPINNERLIST);
            metricExeLvl = (Spinner) v.findViewById(R.id.spMetricExeLvl);
            metricExeLvl.setAdapter(adapter1);
            metricExeLvl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    // Same mapping as the imperial spinner, but written to mtrcActivitLvl so the
                    // two forms keep separate choices.
                    if (position == 0) {

                        mtrcActivitLvl = 1.2;
                    } else if (position == 1) {

                        mtrcActivitLvl = 1.375;
                    }

                    else if (position == 2) {

                        mtrcActivitLvl = 1.55;
                    }

                    else if (position == 3) {

                        mtrcActivitLvl = 1.725;
                    }

                    else if (position == 4) {

                        mtrcActivitLvl = 1.9;
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            standaredComputeBmi.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    // No field may be empty, and each must hold a number: a whole number for feet,
                    // inches and age, and a decimal for pounds.
                    if (!standerBmiFeet.getText().toString().equals("") && !standardBmiInch.getText().toString().equals("") && !standerdBmiPounds.getText().toString().equals("") && !standerdBmiAge.getText().toString().equals("")) {
                        // The result panels are made visible before parsing, so if parsing fails
                        // they stay shown with whatever text they held from an earlier
                        // calculation.
                        tv_Calories_requires.setVisibility(View.VISIBLE);
                        ll_men.setVisibility(View.VISIBLE);
                        ll_women.setVisibility(View.VISIBLE);
                        ll_BMR.setVisibility(View.VISIBLE);
                        String feet = standerBmiFeet.getText().toString();
                        String inch = standardBmiInch.getText().toString();
                        String pound = standerdBmiPounds.getText().toString();
                        String age = standerdBmiAge.getText().toString();


                        try {
                            // Integer.parseInt rejects decimals such as "5.5" and surrounding
                            // spaces, which jumps to the catch and returns before any result text
                            // is written; fields parsed before the failing one keep their new
                            // values.
                            stdfeet = Integer.parseInt(feet);
                            stdInch = Integer.parseInt(inch);
                            stdPounds = Double.parseDouble(pound);
                            stdAge = Integer.parseInt(age);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The fields must be assigned above before this call because the formula
                        // methods read them instead of taking parameters.
                        double stdBmrMen = standardComputeBmiFuncMen();
                        // The BMR is already rounded, so %.0f only drops the ".0", e.g. 1682.0 is
                        // shown as "1682".
                        tv_BMR_Men.setText(String.format("%.0f",stdBmrMen));
                        // activitLvl is set by this form's spinner; the metric form has its own.
                        double stdBmiMen = stdBmrMen*activitLvl;
                        // The product is not pre-rounded; %.0f rounds it half-up, so 2607.1 is
                        // shown as "2607".
                        standardBmiMenResult.setText(String.format("%.0f",stdBmiMen));

                        double stdBmrWomen = standardComputeBmiFuncWomen();
                        tv_BMR_Women.setText(String.format("%.0f",stdBmrWomen));
                        double stdBmiWomen = stdBmrWomen*activitLvl;
                        standardBmiWomenResult.setText(String.format("%.0f",stdBmiWomen));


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
                    // Same checks as the imperial form. Age must be a whole number, while
                    // centimeters and kilograms may be decimals.
                    if (!metricBmiCentimeter.getText().toString().equals("") && !metricBmiKilogram.getText().toString().equals("") && !metricBmiAge.getText().toString().equals("")) {

                        tv_martic_Calories.setVisibility(View.VISIBLE);
                        ll_matricmen.setVisibility(View.VISIBLE);
                        ll_matricwomen.setVisibility(View.VISIBLE);
                        ll_BMR_M.setVisibility(View.VISIBLE);

                        String cm = metricBmiCentimeter.getText().toString();
                        String kg = metricBmiKilogram.getText().toString();
                        String age = metricBmiAge.getText().toString();

                        try {
                            // Unlike the imperial form, height and weight go through
                            // Double.parseDouble, which accepts decimals and ignores leading and
                            // trailing whitespace; only age must be a whole number.
                            mtrcCm = Double.parseDouble(cm);
                            mtrcKg = Double.parseDouble(kg);
                            mtrcAge = Integer.parseInt(age);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getActivity(), "Please enter all fields", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The metric formula methods read mtrcCm, mtrcKg and mtrcAge, so these
                        // calls must come after the parse above.
                        double matricBmrMen = matricComputeBmiFuncMen();
                        tv_BMR_Men_M.setText(String.format("%.0f",matricBmrMen));
                        // Uses mtrcActivitLvl, the metric spinner's choice, and is independent of
                        // what the imperial form selected.
                        double matricBmiMen = matricBmrMen*mtrcActivitLvl;
                        metricBmiMenResult.setText(String.format("%.0f",matricBmiMen));

                        double matricBmrWomen = matricComputeBmiFuncWomen();
                        tv_BMR_Women_M.setText(String.format("%.0f",matricBmrWomen));
                        double matricBmiWomen = matricBmrWomen*mtrcActivitLvl;
                        metricBmiWomenResult.setText(String.format("%.0f",matricBmiWomen));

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

    // BMR from pounds, total inches and age, rounded
    public double standardComputeBmiFuncMen() {
        // Height is combined as total inches (feet * 12 + inches). Example: 150 lb, 5 ft 10 in (70
        // in), age 30 gives 66 + 930 + 889 - 202.8 = 1682.2. Math.round returns a long that is
        // widened back to double, so the result is 1682.0.
        double result = 66+(6.2*stdPounds)+(12.7*((stdfeet*12)+stdInch))-(6.76*stdAge);
        return Math.round(result);

    }

    public double standardComputeBmiFuncWomen() {
        // Same total-inches height with other coefficients. Example: 150 lb, 70 in, age 30 gives
        // 655.1 + 652.5 + 329 - 141 = 1495.6, which rounds to 1496.
        double result = 655.1+(4.35*stdPounds)+(4.7*((stdfeet*12)+stdInch))-(4.7*stdAge);
        return Math.round(result);
    }

    // BMR from kilograms, centimeters and age, rounded
    public double matricComputeBmiFuncMen() {
        // Example: 70 kg, 175 cm, age 30 gives 66.5 + 962.5 + 875.525 - 202.65 = 1701.875, which
        // rounds to 1702.
        double result = 66.5+(13.75*mtrcKg)+(5.003*mtrcCm)-(6.755*mtrcAge);
        return Math.round(result);

    }

    public double matricComputeBmiFuncWomen() {
        // Example: 70 kg, 175 cm, age 30 gives 655.1 + 669.41 + 323.75 - 140.28 = 1507.98, which
        // rounds to 1508.
        double result = 655.1+(9.563*mtrcKg)+(1.85*mtrcCm)-(4.676*mtrcAge);
        return Math.round(result);
    }
}
