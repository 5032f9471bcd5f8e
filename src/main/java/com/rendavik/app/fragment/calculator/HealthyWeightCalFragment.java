/*
 * Estimates a healthy weight range from a height entered either in centimetres or in feet and
 * inches, with a gender choice that changes the upper bound. A spinner switches which input row is
 * visible, records the unit in flag and stores its position in the spinner's tag. Two radio
 * buttons keep radioFlag at "male" or "female". The calculate card runs isValid, converts the
 * height, writes a "low (kg) To high (kg)" range into tv_op_msg and then shows the result row.
 * format rounds each shown number to one decimal place, as do the static inchToCm and CMToInch
 * helpers.
 */
package com.rendavik.app.fragment.calculator;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HealthyWeightCalFragment extends Fragment {
    private TextView tv_op_msg;
    private LinearLayout ll_result;
    Spinner spinner_height;


    LinearLayout cv_calculate, ll_height_cm_container, ll_height_feet_inches_container;
    RadioButton rb_male, rb_female;
    EditText et_height_cm, et_height_feet, et_height_inches;
    /**
     * Shared across the branches and holding different units: inches after a female centimetre
     * entry, metres in every other branch.
     */
    private double height;
    double oneKilo = 2.2046226;
    /**
     * Centimetres per inch, used as a divisor to turn a centimetre height into inches.
     */
    double oneCM = 2.54;
    double sixtyInches = 1.5238662;
    double oneInch = 0.0253977;
    /**
     * Inches per metre, used as a divisor to turn inches into metres.
     */
    double oneMeter = 39.37;
    String flag = "";
    String radioFlag = "";
    private static final String TAG = "HealthyWeight";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ConfigurationParameter m_config = ConfigurationParameter.getInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthy_weight_calculator, container, false);

        tv_op_msg = view.findViewById(R.id.tv_message_optional);
        ll_result = view.findViewById(R.id.ll_result);
        ll_result.setVisibility(View.GONE);

        et_height_cm = view.findViewById(R.id.et_height_cm);
        et_height_feet = view.findViewById(R.id.et_height_feet);
        et_height_inches = view.findViewById(R.id.et_height_inches);
        ll_height_cm_container = view.findViewById(R.id.ll_height_cm_container);
        ll_height_feet_inches_container = view.findViewById(R.id.ll_height_feet_inches_container);

        spinner_height = view.findViewById(R.id.spinner_height);

        final String[] heightUnits = {"Metric(cm)", "Imperial(Ft,In)"};
        ArrayAdapter heightUnitsAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, heightUnits);

        spinner_height.setAdapter(heightUnitsAdapter);

        spinner_height.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position stored here is what isValid reads to decide which inputs to check.
                spinner_height.setTag(position);
                // Switching units clears and hides any earlier result, so a range never stays on
                // screen beside the other unit's inputs.
                if (position == 0) {
                    flag = "cm";
                    tv_op_msg.setText("");
                    ll_result.setVisibility(View.GONE);
                    ll_height_cm_container.setVisibility(View.VISIBLE);
                    ll_height_feet_inches_container.setVisibility(View.GONE);

                } else {
                    flag = "in";
                    tv_op_msg.setText("");
                    ll_result.setVisibility(View.GONE);
                    ll_height_cm_container.setVisibility(View.GONE);
                    ll_height_feet_inches_container.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        radioFlag = "male";
        rb_male = view.findViewById(R.id.rb_male);
        rb_female = view.findViewById(R.id.rb_female);

        // Each radio button clears the other by hand, since the code does not rely on the
        // layout's RadioGroup to do it.
        rb_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_male.setChecked(true);
                rb_female.setChecked(false);
                radioFlag = "male";
            }
        });
        rb_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioFlag = "female";
                rb_male.setChecked(false);
                rb_female.setChecked(true);
            }
        });

        cv_calculate = view.findViewById(R.id.cv_calculate);
        cv_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both parts default to 0, so a blank feet or inches box counts as zero: 5 feet
                // with no inches is 60 inches.
                double feetValue = 0;
                double inchesValue = 0;
                double weight = 0;
                if (isValid()) {
                    try {
                        if (radioFlag.equals("male")) {
                            if (flag.equals("cm")) {
                                // The male range is BMI 18.5 to 25 times the height in metres
                                // squared. For 170 cm: 170/2.54 = 66.93 in, divided by 39.37 gives
                                // 1.70 m, squared 2.89, which gives "53.5 (kg) To 72.3 (kg)".
                                height = Double.valueOf(et_height_cm.getText().toString())/oneCM;
                                height = height/oneMeter;
                                 weight = (18.5 * (height * height));
                                 double weight1 = 25 * (height * height);
                                tv_op_msg.setText(format(weight) + " (kg) To "+format(weight1)+" (kg)");
                                ll_result.setVisibility(View.VISIBLE);
                            } else if (flag.equals("in")) {
                                if (et_height_feet.getText().toString().trim().length() != 0)
                                    feetValue = Double.valueOf(et_height_feet.getText().toString()) * 12;

                                if (et_height_inches.getText().toString().trim().length() != 0)
                                    inchesValue = Double.valueOf(et_height_inches.getText().toString());

                                // Feet were already multiplied by 12, so the sum is total inches:
                                // 5 ft 7 in is 67 in, or 1.7018 m, which gives 53.6 to 72.4 kg.
                                height = (feetValue+inchesValue)/oneMeter;
                                weight = (18.5 * (height * height));
                                double weight1 = 25 * (height * height);
                                tv_op_msg.setText(format(weight) + " (kg) To "+format(weight1)+" (kg)");
                                ll_result.setVisibility(View.VISIBLE);
                            }
                        } else if (radioFlag.equals("female")) {
                            if (flag.equals("cm")) {

                                height = Double.valueOf(et_height_cm.getText().toString())/oneCM;
                                double meters = height/oneMeter;
                                 weight = (18.5 * (meters * meters));
                                 // The upper bound uses height in inches, not metres: 49 plus 1.7
                                 // kg per inch over 60. For 170 cm that is 49 + 1.7 × 6.93 = 60.8,
                                 // shown after the BMI 18.5 lower bound of 53.5.
                                 double finalweight = 49+1.7*(height-60);
                                tv_op_msg.setText(format(weight) + " (kg) To "+format(finalweight)+" (kg)");
                                ll_result.setVisibility(View.VISIBLE);
                            } else if (flag.equals("in")) {

                                if (et_height_feet.getText().toString().trim().length() != 0)
                                    feetValue = Double.valueOf(et_height_feet.getText().toString()) * 12;

                                if (et_height_inches.getText().toString().trim().length() != 0)
                                    inchesValue = Double.valueOf(et_height_inches.getText().toString());


                                height = (feetValue+inchesValue)/oneMeter;
                                double weight1 = 18.5 * (height * height);
                                // The same formula is applied to the raw inch total, so 67 in
                                // gives 49 + 1.7 × 7 = 60.9 kg as the upper bound.
                                double finalweight = 49+1.7*(feetValue+inchesValue-60);

                                tv_op_msg.setText(format(weight1) + " (kg) To "+format(finalweight)+" (kg)");
                                ll_result.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // Reached when text passed the emptiness check but is not a number, such
                        // as ".".
                        Utils.customMessage(getActivity(), "please enter height");
                    }
                }


            }
        });

        return view;
    }

    private boolean isValid() {
        // The cast unboxes the Integer position stored by the spinner listener, so the tag must
        // already be set. Metric needs the centimetre box filled, while imperial needs at least
        // one of feet or inches.
        if ((int) spinner_height.getTag() == 0) {
            if (et_height_cm.getText().toString().trim().length() == 0) {
                Utils.customMessage(getActivity(), "please enter height");
                et_height_cm.requestFocus();
                return false;
            }
        } else if (et_height_feet.getText().toString().trim().length() == 0 && et_height_inches.getText().toString().trim().length() == 0) {
            Utils.customMessage(getActivity(), "please enter height");
            et_height_feet.requestFocus();
            return false;
        }

        if (radioFlag.equals(""))
            Utils.customMessage(getActivity(), "please select gender");

        return true;
    }

    /**
     * Parses each non-blank string, adds 12 inches per foot and converts at 2.54 cm per inch: "5"
     * and "7" give 67 in, or 170.18 cm. Null or blank strings count as 0. A parse failure on
     * either string leaves the inch total at 0, so the result is 0.
     */
    public static double convertFeetandInchesToCentimeter(String feets, String inch) {
        double centimeters = 0;
        double feetsint = 0;
        double inchint = 0;
        try {
            if (feets != null && feets.trim().length() != 0) {
                feetsint = Double.parseDouble(feets);
            }
            if (inch != null && inch.trim().length() != 0) {
                inchint = Double.parseDouble(inch);
            }

            inchint += 12 * feetsint;

        } catch (NumberFormatException nfe) {
        }
        // inch to cm
        centimeters = inchint * 2.54;
        Log.e(TAG, "Feetand Inches => Centimeter : " + centimeters);
        return centimeters;
    }

    /**
     * Multiplies by 2.54 and rounds through format, so 10 gives 25.4 and 0 gives -1.
     */
    public static double inchToCm(double value) {
        Log.e(TAG, "inch  => cm" + format(2.20462262 * value));
        return format(value*2.54);
    }

    /**
     * Uses 0.393701 inches per centimetre and rounds to one decimal: 170 gives 66.9.
     */
    public static double CMToInch(double value) {
        Log.e(TAG, "cm  => inch" + format(value*0.393701));
        return format(value*0.393701);
    }

    /**
     * Rounds to at most one decimal through the ###.# pattern with DecimalFormat's default
     * half-even mode, then parses the text back: 53.4653 becomes 53.5 and 72.0 stays 72.0. A zero
     * input returns -1 instead of being formatted.
     */
    private static double format(double x) {
        // fixed symbols so the formatted text can be parsed back as a double
        DecimalFormat df1 = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));
        if (x != 0)
            return Double.valueOf(df1.format(x));
        else
            return -1;
    }
}
