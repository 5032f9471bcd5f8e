/*
 * Collects a person's height, weight and waist for a health-risk questionnaire, keeps each
 * measure's two unit boxes in step, shows a BMI, and posts the collected answers to a server.
 * Focus-loss listeners on the boxes check limits, convert between units and store imperial height
 * and weight in fields that standardComputeBmiFunc reads. Tapping the submit view runs isValidate,
 * which copies three values into the shared HRASingleton, then SubmitHRAAsyncTask serializes that
 * singleton, posts it, copies the server's record back into it and slides to
 * MedicalInformationFragment_1. The BMI is current only as of the last box that lost focus,
 * because the listeners are the only code that updates the cached imperial values.
 */
package com.rendavik.app.fragment.hra;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.JsonApiCallH;
import com.rendavik.app.utils.ResultVO;
import com.rendavik.app.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class VitalStatisticsFragment_1 extends Fragment
{
    private static final String TAG = "VitalStatisticsFragment_1";

    /**
     * The seven boxes come in pairs per measure: height feet and inch with cm, weight kg with
     * pounds, waist inch with cm. Each box's focus-loss listener rewrites its partner, so the two
     * boxes of a pair show one value in two units.
     */
    EditText et_height_ft, et_height_inch, et_height_cm, et_weight_kg, et_weight_pounds, et_waist_inch, et_waist_cm;
    TextView tv_bmi;
    LinearLayout ll_bmi;

    /**
     * stdfeet, stdInch and stdPounds hold the imperial height and weight that
     * standardComputeBmiFunc reads. They start at 0 and change only inside the focus listeners,
     * never from the current box text at the time BMI is computed.
     */
    private double stdfeet, stdInch, stdPounds, mtrcKm, mtrcCm;

    public VitalStatisticsFragment_1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_vital_statistics_1, container, false);
        // Keeps the soft keyboard hidden when this screen's window gains focus; it appears only
        // once the user taps a box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_height = (TextView) view.findViewById(R.id.tv_height);
        TextView tv_weight = (TextView) view.findViewById(R.id.tv_weight);
        TextView tv_waist = (TextView) view.findViewById(R.id.tv_waist);

        // Marks the height, weight and waist labels with the mandatory icon, matching the three
        // boxes that isValidate requires before submitting.
        Utils.setVectorForPreLollipop_Text(tv_height, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_weight, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_waist, R.drawable.ic_mandatory, getActivity(), 1);

        // Animation
        final TextView textView = (TextView) view.findViewById(R.id.login);

        // Slides the submit view up into place: translationY is an offset from its laid-out
        // position, animated from 2000 pixels below it back to 0 over 2000 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "translationY", 2000, 0);
        anim.setDuration(2000);

        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(anim);
        // The listener only calls the adapter's default, so the end of the animation triggers
        // nothing further.
        animSetXY.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

        });
        animSetXY.start();

        et_height_ft = (EditText) view.findViewById(R.id.et_height_ft);
        et_height_inch = (EditText) view.findViewById(R.id.et_height_inch);
        et_height_cm = (EditText) view.findViewById(R.id.et_height_cm);
        et_weight_kg = (EditText) view.findViewById(R.id.et_weight_kg);
        et_weight_pounds = (EditText) view.findViewById(R.id.et_weight_pounds);
        et_waist_inch = (EditText) view.findViewById(R.id.et_waist_inch);
        et_waist_cm = (EditText) view.findViewById(R.id.et_waist_cm);
        tv_bmi = (TextView) view.findViewById(R.id.tv_bmi);
        ll_bmi = (LinearLayout) view.findViewById(R.id.ll_bmi);

        // The label starts with no number; ll_bmi is made visible only by the cm-height and pounds
        // listeners once a BMI can be shown.
        tv_bmi.setText("Your BMI is : ");

        // Runs its checks only when the feet box loses focus. A value above 10 is cleared with a
        // message, so "11" empties the box while "10" passes. Otherwise a non-empty value updates
        // stdfeet, and an empty box leaves stdfeet at its previous value.
        et_height_ft.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if(et_height_ft.getText().toString().length()!=0 && Double.valueOf(et_height_ft.getText().toString())>10) {
                        et_height_ft.setText("");
                        Utils.customMessage(getActivity(), "please enter valid height in ft.");
                    } else {
                        if (et_height_ft.getText().toString().length() != 0) {
                            stdfeet = Double.valueOf(et_height_ft.getText().toString());
                        }

                        // The cm box is recomputed from both the feet and inch text as typed, then
                        // rounded to a whole number; the BMI is not refreshed here.
                        et_height_cm.setText("" + Math.round(Utils.convertFeetandInchesToCentimeter(et_height_ft.getText().toString(), et_height_inch.getText().toString())));
                    }
                }
            }
        });

        // Same pattern as the feet box with a limit of 12: "12" is kept and stored in stdInch,
        // "13" is cleared with a message.
        et_height_inch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if(et_height_inch.getText().toString().length()!=0 && Double.valueOf(et_height_inch.getText().toString())>12) {
                        et_height_inch.setText("");
                        Utils.customMessage(getActivity(), "please enter valid height in inch.");
                    } else {
                        if (et_height_inch.getText().toString().length() != 0)
                        {
                            stdInch = Double.valueOf(et_height_inch.getText().toString());
                        }
                        et_height_cm.setText("" + Math.round(Utils.convertFeetandInchesToCentimeter(et_height_ft.getText().toString(), et_height_inch.getText().toString())));
                    }
                }
            }
        });

        // The cm box drives the feet and inch boxes in the opposite direction: a non-empty cm
        // value is split into whole feet and inches, and an empty one clears both.
        et_height_cm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if (et_height_cm.getText().toString().length() != 0)
                    {
                            // The converted height comes back as one string split on a single
                            // space; its first token is parsed as whole feet and its second as
                            // whole inches.
                            String height = Utils.convertCentimeterToHeight(Double.valueOf(et_height_cm.getText().toString()));

                            if (height.split(" ")[0] != null)
                            {
                                et_height_ft.setText("" + Math.round(Integer.parseInt(height.split(" ")[0])) );
                                // stdfeet is read back from the box just written, so the BMI below
                                // uses the height converted from cm rather than an older typed
                                // value.
                                stdfeet = Double.valueOf(et_height_ft.getText().toString());
                            }
                            if (height.split(" ")[1] != null) {
                                et_height_inch.setText("" + Math.round(Integer.parseInt(height.split(" ")[1])));
                                stdInch = Double.valueOf(et_height_inch.getText().toString());
                            }

                            // BMI is shown only when a kilogram weight is present.
                            if (et_weight_kg.getText().toString().length() != 0)
                            {
                                ll_bmi.setVisibility(View.VISIBLE);
                                // BMI uses stdPounds, which either weight listener sets, together
                                // with the feet and inches just derived; the result is rounded for
                                // display.
                                tv_bmi.setText("Your BMI is : " + Math.round(standardComputeBmiFunc() ));
                            }
                    }
                    else
                    {
                        // Clearing the cm box empties the feet and inch boxes, but stdfeet and
                        // stdInch keep their last values.
                        et_height_ft.setText("");
                        et_height_inch.setText("");
                    }
                }
            }
        });

        et_weight_kg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // Kilograms above 200 are rejected. A valid entry fills pounds rounded to a
                    // whole number and sets stdPounds, but does not refresh the BMI.
                    if (et_weight_kg.getText().toString().length() != 0 && Double.valueOf(et_weight_kg.getText().toString() )>200)
                    {
                        et_weight_kg.setText("");
                        Utils.customMessage(getActivity(), "please enter valid weight.");
                    }
                    else
                    {
                        if (et_weight_kg.getText().toString().length() != 0) {
                            // The pounds box shows the converted weight rounded, while stdPounds
                            // keeps the unrounded converter result for the BMI.
                            et_weight_pounds.setText("" + Math.round(Utils.kgToLbConverter(Double.valueOf(et_weight_kg.getText().toString()))));
                            stdPounds = Utils.kgToLbConverter(Double.valueOf(et_weight_kg.getText().toString()));
                        } else
                            et_weight_pounds.setText("");
                    }


                }
            }
        });

        et_weight_pounds.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // Pounds above 450 are rejected. A valid entry sets stdPounds, and the
                    // kilogram box is refilled from it rounded to a whole number.
                    if (et_weight_pounds.getText().toString().length() != 0 && Double.valueOf(et_weight_pounds.getText().toString())>450)
                    {
                        et_weight_pounds.setText("");
                        Utils.customMessage(getActivity(), "please enter valid weight pounds.");
                    }
                    else
                    {
                        if (et_weight_pounds.getText().toString().length() != 0)
                        {
                            stdPounds = Double.valueOf(et_weight_pounds.getText().toString());
                            // The kg box is refilled rounded, so the value that isValidate later
                            // parses with Integer.parseInt is a whole number when it was derived
                            // from pounds.
                            et_weight_kg.setText("" + Math.round(Utils.lbToKgConverter(Double.valueOf(et_weight_pounds.getText().toString()))));
                        }
                        else {
                            et_weight_kg.setText("");
                        }

                        // The BMI is refreshed only when the cm box has text; it uses the stdfeet
                        // and stdInch values left by whichever height listener ran last.
                        if (et_height_cm.getText().toString().length() != 0) {
                            ll_bmi.setVisibility(View.VISIBLE);
                            tv_bmi.setText("Your BMI is : " + Math.round(standardComputeBmiFunc()));
                        }
                    }
                }
            }
        });


        // Waist in inches above 100 is cleared with a message. A valid value fills the cm box with
        // the rounded conversion, and an empty one clears it.
        et_waist_inch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if(et_waist_inch.getText().toString().length()!=0 && Double.valueOf(et_waist_inch.getText().toString())>100) {
                        et_waist_inch.setText("");
                        Utils.customMessage(getActivity(), "please enter valid  waist inch.");
                    } else {
                        if (et_waist_inch.getText().toString().length() != 0)
                            et_waist_cm.setText("" + Math.round(Utils.inchToCm(Double.valueOf(et_waist_inch.getText().toString()))));
                        else
                            et_waist_cm.setText("");
                    }


                }
            }
        });

        // Waist in cm above 256 is cleared, so 256 itself is accepted. A valid value fills the
        // inch box, which is the waist box that isValidate submits.
        et_waist_cm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View vv, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    if(et_waist_cm.getText().toString().length()!=0 && Double.valueOf(et_waist_cm.getText().toString())>256) {
                        et_waist_cm.setText("");
                        Utils.customMessage(getActivity(), "please enter valid  waist in cm.");
                    } else {
                        if (et_waist_cm.getText().toString().length() != 0)
                            et_waist_inch.setText("" + Math.round(Utils.CMToInch(Double.valueOf(et_waist_cm.getText().toString()))));
                        else
                            et_waist_inch.setText("");
                    }


                }
            }
        });

        // The upload starts only if isValidate returns true. A new task is created on each tap,
        // since an AsyncTask instance can execute only once.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValidate())
                    new SubmitHRAAsyncTask().execute();
            }
        });

        return view;
    }

    /**
     * Checks height cm, weight kg and waist inch in that order and stops at the first empty box
     * with a message. Each box that passes is written into HRASingleton before the next check, so
     * a later failure leaves the earlier values already stored. Of this screen's boxes, only these
     * three reach the singleton; the partner boxes matter only through the listeners that fill
     * them.
     */
    private boolean isValidate() {
        if(et_height_cm.getText().toString().length()==0) {
            Utils.customMessage(getActivity(), "enter height in cm!!");
            return false;
        } else
            HRASingleton.getInstance().setHeight(Integer.parseInt(et_height_cm.getText().toString()));

        if(et_weight_kg.getText().toString().length()==0) {
            Utils.customMessage(getActivity(), "enter weight !!");
            return false;
        } else
            HRASingleton.getInstance().setWeight(Integer.parseInt(et_weight_kg.getText().toString()));

        if(et_waist_inch.getText().toString().length()==0) {
            Utils.customMessage(getActivity(), "enter waist inch !!");
            return false;
        } else
            HRASingleton.getInstance().setWaist(Integer.parseInt(et_waist_inch.getText().toString()));

        return true;
    }

    // BMI from height in feet/inches and weight in pounds: lb / in^2 * 703
    public double standardComputeBmiFunc(){

        // Inches squared with the 703 factor: 5 ft 10 in and 150 lb give totalInch 60, then 70
        // inches, 150 / 4900 = 0.0306, times 703 ≈ 21.5, which the callers round to 22.
        double totalInch = stdfeet * 12;
        double stdbmi = stdPounds / ((totalInch + stdInch) * (totalInch + stdInch));

        return stdbmi * 703;

    }

    /**
     * Android runs onPreExecute on the main thread, then doInBackground on a worker thread, then
     * onPostExecute on the main thread; the fields below carry data from one phase to the next.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void>  {

        /**
         * This TAG hides the fragment's TAG, so the error log in onPostExecute is tagged
         * "service_hra_save".
         */
        String TAG = "service_hra_save";
        /**
         * Built in onPreExecute and sent in doInBackground; it stays null if the JSON conversion
         * throws.
         */
        JSONObject jsonObject = null;
        private ResultVO resultVO;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader is shown before serializing and is dismissed at the start of
            // onPostExecute, whatever the status.
            showProgressDialog();
            try {
                Gson resGson = new Gson();
                // Gson turns the singleton's fields into JSON text, which is then parsed into the
                // JSONObject that postJson takes. The request body therefore carries every field
                // Gson serializes from the singleton, not only the three that isValidate set.
                jsonObject = new JSONObject(resGson.toJson(HRASingleton.getInstance()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Runs off the main thread. resultVO is set here and read in onPostExecute, which
            // Android runs on the main thread after this returns.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject, "https://hra-service.example:5503/" + Utils.service_hra_save);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            hideProgressDialog();
            // The response is applied, and the screen advanced, only for status 200; any other
            // status is logged and the user stays on this screen.
            if (resultVO.getStatus() == 200) {
                try {
                    // The saved record is expected as the first element of a "Data" array in the
                    // response object. A missing key or array throws JSONException, which the
                    // catch below handles.
                    JSONObject jsonObject = new JSONObject(resultVO.getResult()).getJSONArray("Data").getJSONObject(0);

                    // The setters copy the server's record back so the singleton matches what was
                    // saved. getInt and getDouble throw JSONException when a key is missing or not
                    // numeric, which jumps to the catch and leaves the remaining setters unrun.
                    HRASingleton.getInstance().setSrNo(jsonObject.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(jsonObject.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(jsonObject.getInt("HRANo"));
                    HRASingleton.getInstance().setAge(jsonObject.getInt("Age"));
                    // Gender is stored only when it is non-empty and does not contain "null";
                    // otherwise the singleton keeps its previous gender.
                    if(jsonObject.getString("Gender").length()!=0) {
                        if(jsonObject.getString("Gender").contains("null")) {
                        } else
                            HRASingleton.getInstance().setGender(jsonObject.getString("Gender"));
                    }
                    HRASingleton.getInstance().setBloodGroup(Utils.getMessageFromServer(jsonObject, "BloodGroup"));
                    HRASingleton.getInstance().setMaritalStatus(Utils.getMessageFromServer(jsonObject, "MaritalStatus"));
                    HRASingleton.getInstance().setNoOfChildren(jsonObject.getInt("NoOfChildren"));
                    HRASingleton.getInstance().setHealthCheckFrequency(Utils.getMessageFromServer(jsonObject, "HealthCheckFrequency"));
                    HRASingleton.getInstance().setSleep(Utils.getMessageFromServer(jsonObject, "Sleep"));
                    HRASingleton.getInstance().setNoOfSleephours(jsonObject.getInt("NoOfSleephours"));
                    HRASingleton.getInstance().setGlasses(Utils.getMessageFromServer(jsonObject, "Glasses"));
                    HRASingleton.getInstance().setWorkType(Utils.getMessageFromServer(jsonObject, "WorkType"));
                    // Height, weight and waist are overwritten with the server's values, replacing
                    // those isValidate stored; weight and waist are read as doubles here.
                    HRASingleton.getInstance().setHeight(jsonObject.getInt("Height"));
                    HRASingleton.getInstance().setWeight(jsonObject.getDouble("Weight"));
                    HRASingleton.getInstance().setWaist(jsonObject.getDouble("Waist"));
                    HRASingleton.getInstance().setSystolicBloodPressure(jsonObject.getDouble("SystolicBloodPressure"));
                    HRASingleton.getInstance().setDiastolicBloodPressure(jsonObject.getDouble("DiastolicBloodPressure"));
                    HRASingleton.getInstance().setFastingBloodSugar(jsonObject.getDouble("FastingBloodSugar"));
                    HRASingleton.getInstance().setPostPrandialBloodSugar(jsonObject.getDouble("PostPrandialBloodSugar"));
                    HRASingleton.getInstance().setRandomBloodSugar(jsonObject.getDouble("RandomBloodSugar"));
                    HRASingleton.getInstance().setTotalCholestrol(jsonObject.getDouble("TotalCholestrol"));
                    HRASingleton.getInstance().setLDLCholestrol(jsonObject.getDouble("LDLCholestrol"));
                    HRASingleton.getInstance().setHDLCholestrol(jsonObject.getDouble("HDLCholestrol"));
                    HRASingleton.getInstance().setTriglycerides(jsonObject.getDouble("Triglycerides"));
                    HRASingleton.getInstance().setD3Level(jsonObject.getDouble("D3Level"));
                    HRASingleton.getInstance().setCalciumLevel(jsonObject.getDouble("CalciumLevel"));
                    HRASingleton.getInstance().setHighBloodPrssure(Utils.getMessageFromServer(jsonObject, "HighBloodPrssure"));
                    HRASingleton.getInstance().setHighCholestrol(Utils.getMessageFromServer(jsonObject, "HighCholestrol"));
                    HRASingleton.getInstance().setHighBloodSugar(Utils.getMessageFromServer(jsonObject, "HighBloodSugar"));
                    // OtherMedications is set to null whatever the response contains.
                    HRASingleton.getInstance().setOtherMedications(null);
                    HRASingleton.getInstance().setChewTobacco(Utils.getMessageFromServer(jsonObject, "ChewTobacco"));
                    HRASingleton.getInstance().setSmoking(Utils.getMessageFromServer(jsonObject, "Smoking"));
                    HRASingleton.getInstance().setNoOfCigarettesPerDay(jsonObject.getInt("NoOfCigarettesPerDay"));
                    HRASingleton.getInstance().setHowLongSmoke(jsonObject.getInt("HowLongSmoke"));
                    HRASingleton.getInstance().setSmokeEarlier(Utils.getMessageFromServer(jsonObject, "SmokeEarlier"));
                    HRASingleton.getInstance().setDrinkAlcohol(Utils.getMessageFromServer(jsonObject, "DrinkAlcohol"));
                    HRASingleton.getInstance().setDrinksPerSitting(jsonObject.getInt("DrinksPerSitting"));
                    HRASingleton.getInstance().setAlcohol(jsonObject.getInt("Alcohol"));
                    HRASingleton.getInstance().setFreqOfIntakeAlcohol(Utils.getMessageFromServer(jsonObject, "FreqOfIntakeAlcohol"));
                    HRASingleton.getInstance().setHowLongDrink(Utils.getMessageFromServer(jsonObject, "HowLongDrink"));
                    HRASingleton.getInstance().setPastDrinker(Utils.getMessageFromServer(jsonObject, "PastDrinker"));
                    HRASingleton.getInstance().setMeals(Utils.getMessageFromServer(jsonObject, "Meals"));
                    HRASingleton.getInstance().setDrinkMilk(Utils.getMessageFromServer(jsonObject, "DrinkMilk"));
                    HRASingleton.getInstance().setWaterConsume(Utils.getMessageFromServer(jsonObject, "WaterConsume"));
                    HRASingleton.getInstance().setMealsPerDay(jsonObject.getInt("MealsPerDay"));
                    HRASingleton.getInstance().setEatOutside(jsonObject.getInt("EatOutside"));
                    HRASingleton.getInstance().setJunkMealsPerDay(jsonObject.getInt("JunkMealsPerDay"));
                    HRASingleton.getInstance().setBowelhabits(Utils.getMessageFromServer(jsonObject, "Bowelhabits"));
                    HRASingleton.getInstance().setBowelhabitsSinceWhen(Utils.getMessageFromServer(jsonObject, "BowelhabitsSinceWhen"));
                    HRASingleton.getInstance().setFruits(Utils.getMessageFromServer(jsonObject, "Fruits"));
                    HRASingleton.getInstance().setWorkingHoursPerDay(jsonObject.getInt("workingHoursPerDay"));
                    HRASingleton.getInstance().setTravellingHoursPerDay(jsonObject.getInt("TravellingHoursPerDay"));
                    HRASingleton.getInstance().setNightShift(Utils.getMessageFromServer(jsonObject, "NightShift"));
                    HRASingleton.getInstance().setWorkRelatedStress(Utils.getMessageFromServer(jsonObject, "WorkRelatedStress"));
                    HRASingleton.getInstance().setMedicationsThyroid(Utils.getMessageFromServer(jsonObject, "MedicationsThyroid"));
                    HRASingleton.getInstance().setMedicationsAsthma(Utils.getMessageFromServer(jsonObject, "MedicationsAsthma"));
                    HRASingleton.getInstance().setHighBloodPressure(Utils.getMessageFromServer(jsonObject, "HighBloodPressure"));
                    HRASingleton.getInstance().setPeripheralVD(Utils.getMessageFromServer(jsonObject, "PeripheralVD"));
                    HRASingleton.getInstance().setSeizureDisorder(Utils.getMessageFromServer(jsonObject, "SeizureDisorder"));
                    HRASingleton.getInstance().setPastMediHistFracture(Utils.getMessageFromServer(jsonObject, "PastMediHistFracture"));
                    HRASingleton.getInstance().setResultAssessment(Utils.getMessageFromServer(jsonObject, "ResultAssessment"));
                    HRASingleton.getInstance().setRegularExercise(Utils.getMessageFromServer(jsonObject, "RegularExercise"));
                    HRASingleton.getInstance().setSystolicBPMonths(jsonObject.getInt("SystolicBPMonths"));
                    HRASingleton.getInstance().setDiastolicBPMonths(jsonObject.getInt("DiastolicBPMonths"));
                    HRASingleton.getInstance().setVitaminD3Months(jsonObject.getInt("VitaminD3Months"));
                    HRASingleton.getInstance().setCalciumLevelMonths(jsonObject.getInt("CalciumLevelMonths"));
                    HRASingleton.getInstance().setBloodSugarLevelsMonths(jsonObject.getInt("BloodSugarLevelsMonths"));
                    HRASingleton.getInstance().setTotalCholesterolMonths(jsonObject.getInt("TotalCholesterolMonths"));
                    HRASingleton.getInstance().setCholesterolLevelsMonths(jsonObject.getInt("CholesterolLevelsMonths"));
                    HRASingleton.getInstance().setExerciseFrequencyPerWeek(jsonObject.getInt("ExerciseFrequencyPerWeek"));
                    HRASingleton.getInstance().setAllergy(Utils.getMessageFromServer(jsonObject, "Allergy"));
                    HRASingleton.getInstance().setAsthma(Utils.getMessageFromServer(jsonObject, "Asthma"));
                    HRASingleton.getInstance().setCancer(Utils.getMessageFromServer(jsonObject, "Cancer"));
                    HRASingleton.getInstance().setBronchitis(Utils.getMessageFromServer(jsonObject, "Bronchitis"));
                    HRASingleton.getInstance().setDepression(Utils.getMessageFromServer(jsonObject, "Depression"));
                    HRASingleton.getInstance().setDiabetes(Utils.getMessageFromServer(jsonObject, "Diabetes"));
                    HRASingleton.getInstance().setBladderStone(Utils.getMessageFromServer(jsonObject, "BladderStone"));
                    HRASingleton.getInstance().setAIDS(Utils.getMessageFromServer(jsonObject, "AIDS"));
                    HRASingleton.getInstance().setHeartDisease(Utils.getMessageFromServer(jsonObject, "HeartDisease"));
                    HRASingleton.getInstance().setKidneyStone(Utils.getMessageFromServer(jsonObject, "KidneyStone"));
                    HRASingleton.getInstance().setObesity(Utils.getMessageFromServer(jsonObject, "Obesity"));
                    HRASingleton.getInstance().setParalysis(Utils.getMessageFromServer(jsonObject, "Paralysis"));
                    HRASingleton.getInstance().setRenalFailure(Utils.getMessageFromServer(jsonObject, "RenalFailure"));
                    HRASingleton.getInstance().setThyroid(Utils.getMessageFromServer(jsonObject, "Thyroid"));
                    HRASingleton.getInstance().setFamilyCancer(Utils.getMessageFromServer(jsonObject, "FamilyCancer"));
                    HRASingleton.getInstance().setFamilyHeartAttack(Utils.getMessageFromServer(jsonObject, "FamilyHeartAttack"));
                    HRASingleton.getInstance().setFamilyHeartDisease(Utils.getMessageFromServer(jsonObject, "FamilyHeartDisease"));
                    HRASingleton.getInstance().setFamilyHighBloodPressure(Utils.getMessageFromServer(jsonObject, "FamilyHighBloodPressure"));
                    HRASingleton.getInstance().setFamilyHighCholestrol(Utils.getMessageFromServer(jsonObject, "FamilyHighCholestrol"));
                    HRASingleton.getInstance().setFamilyOsteoporosis(Utils.getMessageFromServer(jsonObject, "FamilyOsteoporosis"));
                    HRASingleton.getInstance().setFamilyDepression(Utils.getMessageFromServer(jsonObject, "FamilyDepression"));
                    HRASingleton.getInstance().setFamilyDiabetes(Utils.getMessageFromServer(jsonObject, "FamilyDiabetes"));
                    HRASingleton.getInstance().setMenopause(Utils.getMessageFromServer(jsonObject, "Menopause"));
                    HRASingleton.getInstance().setPeriodInterval(Utils.getMessageFromServer(jsonObject, "PeriodInterval"));
                    HRASingleton.getInstance().setPersonalLoss(Utils.getMessageFromServer(jsonObject, "PersonalLoss"));
                    HRASingleton.getInstance().setDepressed(Utils.getMessageFromServer(jsonObject, "Depressed"));
                    HRASingleton.getInstance().setUpset(Utils.getMessageFromServer(jsonObject, "Upset"));
                    HRASingleton.getInstance().setRetired(Utils.getMessageFromServer(jsonObject, "Retired"));
                    HRASingleton.getInstance().setPuzzles(Utils.getMessageFromServer(jsonObject, "Puzzles"));
                    HRASingleton.getInstance().setForgetfulness(Utils.getMessageFromServer(jsonObject, "Forgetfulness"));
                    HRASingleton.getInstance().setLonely(Utils.getMessageFromServer(jsonObject, "Lonely"));
                    HRASingleton.getInstance().setDayToDayActivity(Utils.getMessageFromServer(jsonObject, "DayToDayActivity"));
                    HRASingleton.getInstance().setMovementPain(Utils.getMessageFromServer(jsonObject, "MovementPain"));
                    HRASingleton.getInstance().setFracture(Utils.getMessageFromServer(jsonObject, "Fracture"));
                    HRASingleton.getInstance().setDifficultyInPassingUrine(Utils.getMessageFromServer(jsonObject, "DifficultyInPassingUrine"));
                    HRASingleton.getInstance().setUrineUnknowingly(Utils.getMessageFromServer(jsonObject, "UrineUnknowingly"));
                    HRASingleton.getInstance().setWeightControl(Utils.getMessageFromServer(jsonObject, "WeightControl"));
                    HRASingleton.getInstance().setSmokingCessation(Utils.getMessageFromServer(jsonObject, "SmokingCessation"));
                    HRASingleton.getInstance().setCancerRiskReduction(Utils.getMessageFromServer(jsonObject, "CancerRiskReduction"));
                    HRASingleton.getInstance().setBloodSugarControl(Utils.getMessageFromServer(jsonObject, "BloodSugarControl"));
                    HRASingleton.getInstance().setHealthyDiet(Utils.getMessageFromServer(jsonObject, "HealthyDiet"));
                    HRASingleton.getInstance().setImproveFitness(Utils.getMessageFromServer(jsonObject, "ImproveFitness"));
                    HRASingleton.getInstance().setCholesterolReduction(Utils.getMessageFromServer(jsonObject, "CholesterolReduction"));
                    HRASingleton.getInstance().setAssessmentFor(Utils.getMessageFromServer(jsonObject, "AssessmentFor"));
                    HRASingleton.getInstance().setAssessmentDate(Utils.getMessageFromServer(jsonObject, "AssessmentDate"));
                    HRASingleton.getInstance().setMessage(Utils.getMessageFromServer(jsonObject, "Message"));

                } catch (JSONException e) {
                    // After a caught exception, execution still reaches the navigation below, with
                    // the singleton only partly updated.
                    e.printStackTrace();
                }

                // Skips navigation when the fragment is no longer attached, for example if the
                // user left during the request, since it then has no fragment manager to slide
                // with.
                if (!isAdded()) return;
                // Replaces the content of content_frame with the next questionnaire step using
                // Config's slide transition.
                Config.slideFragment(new MedicalInformationFragment_1(),"",getFragmentManager(), R.id.content_frame, "2");

            } else {
                // Only the status is logged; no message is shown to the user.
                Log.e(TAG, "onPostExecute: " + resultVO.getStatus());
            }
        }

    }

    //show loader while the HRA save call runs
    IOSProgress mProgressHUD;
    /**
     * Keeps the loader in mProgressHUD so that hideProgressDialog can dismiss the same instance
     * later.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // Does nothing when no loader was created or it is already closed, so calling it more than
        // once has no effect.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

}
