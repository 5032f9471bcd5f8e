/*
 * Collects the work-related answers of one page of a questionnaire (work type, daily working and
 * travelling hours, night shift, work stress), checks them and stores them on the shared
 * HRASingleton instance. Radio-group listeners copy the checked button's text into fields, while
 * the two hour pickers hold their choice in their view tags, which isValidate reads. On submit, an
 * AsyncTask serializes the whole singleton with Gson, posts it, and on status 200 copies the first
 * record of the response's "Data" array back into the singleton field by field before sliding in
 * VitalStatisticsFragment_1. isValidate must run before the task starts, since it is what writes
 * this page's answers into the singleton that gets serialized.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LifestyleFragment_4 extends Fragment {

    /**
     * The inner task declares its own TAG, so its log lines use that name rather than this one.
     */
    private static final String TAG = "LifestyleFragment_4";
    /**
     * Each group's answer is kept in the matching String field below, not read back from the group
     * at submit time.
     */
    private RadioGroup rg_Work_type, rg_work_Night_Shift, rg_work_related_stress;
    /**
     * These TextViews act as pickers; their chosen value lives in the view tag as a
     * comma-separated pair, not in the displayed text.
     */
    private TextView sp_working_hours_day, sp_travelling_hours_day;
    /**
     * Stays null until the first submit calls showProgressDialog; hideProgressDialog checks for
     * that.
     */
    IOSProgress mProgressHUD;
    /**
     * These three stay null until a button in their group is checked, and isValidate treats null
     * as an unanswered question.
     */
    private String Work_type;
    private String work_Night_Shift;
    private String work_related_stress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lifestyle_4, container, false);
        // This changes the soft-input mode of the host activity's whole window, so it stays in
        // effect after this page is replaced.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_Work = (TextView) view.findViewById(R.id.tv_Work);
        TextView tv_working = (TextView) view.findViewById(R.id.tv_working);
        TextView tv_travelling = (TextView) view.findViewById(R.id.tv_travelling);
        TextView tv_Night = (TextView) view.findViewById(R.id.tv_Night);
        TextView tv_feel = (TextView) view.findViewById(R.id.tv_feel);

        // All five labels get the mandatory marker, matching the five answers that isValidate
        // refuses to let through empty.
        Utils.setVectorForPreLollipop_Text(tv_Work, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_working, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_travelling, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_Night, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_feel, R.drawable.ic_mandatory, getActivity(), 1);

        TextView loginButton = (TextView) view.findViewById(R.id.login);
        // Slides the submit button up from 2000 pixels below its laid-out position back to that
        // position over 2000 ms.
        ObjectAnimator loginAnimation = ObjectAnimator.ofFloat(loginButton, "translationY", 2000, 0);
        loginAnimation.setDuration(2000);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(loginAnimation);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
        mAnimatorSet.start();

        // The bare numbers 0 to 24 and, in the second list, the same numbers with an " hrs" suffix
        // are both handed to Utils.showDialogBox for the working-hours picker, so the two lists
        // are kept the same length and order.
        final List<String> stringListWorkingHour = new ArrayList<>();
        stringListWorkingHour.add("0");
        stringListWorkingHour.add("1");
        stringListWorkingHour.add("2");
        stringListWorkingHour.add("3");
        stringListWorkingHour.add("4");
        stringListWorkingHour.add("5");
        stringListWorkingHour.add("6");
        stringListWorkingHour.add("7");
        stringListWorkingHour.add("8");
        stringListWorkingHour.add("9");
        stringListWorkingHour.add("10");
        stringListWorkingHour.add("11");
        stringListWorkingHour.add("12");
        stringListWorkingHour.add("13");
        stringListWorkingHour.add("14");
        stringListWorkingHour.add("15");
        stringListWorkingHour.add("16");
        stringListWorkingHour.add("17");
        stringListWorkingHour.add("18");
        stringListWorkingHour.add("19");
        stringListWorkingHour.add("20");
        stringListWorkingHour.add("21");
        stringListWorkingHour.add("22");
        stringListWorkingHour.add("23");
        stringListWorkingHour.add("24");


        List<String> stringListWorkingHour_time = new ArrayList<>();
        stringListWorkingHour_time.add("0 hrs");
        stringListWorkingHour_time.add("1 hrs");
        stringListWorkingHour_time.add("2 hrs");
        stringListWorkingHour_time.add("3 hrs");
        stringListWorkingHour_time.add("4 hrs");
        stringListWorkingHour_time.add("5 hrs");
        stringListWorkingHour_time.add("6 hrs");
        stringListWorkingHour_time.add("7 hrs");
        stringListWorkingHour_time.add("8 hrs");
        stringListWorkingHour_time.add("9 hrs");
        stringListWorkingHour_time.add("10 hrs");
        stringListWorkingHour_time.add("11 hrs");
        stringListWorkingHour_time.add("12 hrs");
        stringListWorkingHour_time.add("13 hrs");
        stringListWorkingHour_time.add("14 hrs");
        stringListWorkingHour_time.add("15 hrs");
        stringListWorkingHour_time.add("16 hrs");
        stringListWorkingHour_time.add("17 hrs");
        stringListWorkingHour_time.add("18 hrs");
        stringListWorkingHour_time.add("19 hrs");
        stringListWorkingHour_time.add("20 hrs");
        stringListWorkingHour_time.add("21 hrs");
        stringListWorkingHour_time.add("22 hrs");
        stringListWorkingHour_time.add("23 hrs");
        stringListWorkingHour_time.add("24 hrs");


        // Travelling hours offer a narrower range than working hours: nine entries, 0 to 8, again
        // as a bare list and a matching " hrs" list.
        final List<String> stringListtravalingHr = new ArrayList<>();
        stringListtravalingHr.add("0");
        stringListtravalingHr.add("1");
        stringListtravalingHr.add("2");
        stringListtravalingHr.add("3");
        stringListtravalingHr.add("4");
        stringListtravalingHr.add("5");
        stringListtravalingHr.add("6");
        stringListtravalingHr.add("7");
        stringListtravalingHr.add("8");

        List<String> stringListtravalingHr_time = new ArrayList<>();
        stringListtravalingHr_time.add("0 hrs");
        stringListtravalingHr_time.add("1 hrs");
        stringListtravalingHr_time.add("2 hrs");
        stringListtravalingHr_time.add("3 hrs");
        stringListtravalingHr_time.add("4 hrs");
        stringListtravalingHr_time.add("5 hrs");
        stringListtravalingHr_time.add("6 hrs");
        stringListtravalingHr_time.add("7 hrs");
        stringListtravalingHr_time.add("8 hrs");

        rg_Work_type = (RadioGroup) view.findViewById(R.id.rg_Work_type);
        rg_work_Night_Shift = (RadioGroup) view.findViewById(R.id.rg_work_Night_Shift);
        rg_work_related_stress = (RadioGroup) view.findViewById(R.id.rg_work_related_stress);

        sp_working_hours_day = (TextView) view.findViewById(R.id.sp_working_hours_day);
        sp_travelling_hours_day = (TextView) view.findViewById(R.id.sp_travelling_hours_day);

        // The stored answer is the checked button's visible text, so renaming a button label in
        // the layout changes the value sent to the server.
        rg_Work_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button is looked up by id from the group rather than using the id
                // passed in; both refer to the same button after a normal tap.
                RadioButton rb = (RadioButton) rg_Work_type.findViewById(rg_Work_type.getCheckedRadioButtonId());
                Work_type = rb.getText().toString();
            }
        });

        // Same pattern as the work-type group, filling work_Night_Shift.
        rg_work_Night_Shift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) rg_work_Night_Shift.findViewById(rg_work_Night_Shift.getCheckedRadioButtonId());
                work_Night_Shift = rb.getText().toString();
            }
        });

        // Same pattern again, filling work_related_stress.
        rg_work_related_stress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) rg_work_related_stress.findViewById(rg_work_related_stress.getCheckedRadioButtonId());
                work_related_stress = rb.getText().toString();
            }
        });


        // The picker's outcome is read back later only through this view's tag, which isValidate
        // parses.
        sp_working_hours_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDialogBox(sp_working_hours_day, getActivity(), stringListWorkingHour, stringListWorkingHour_time, "Select working hours day");

            }
        });


        sp_travelling_hours_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDialogBox(sp_travelling_hours_day, getActivity(), stringListtravalingHr, stringListtravalingHr_time, "Select travelling hours day");

            }
        });


        // Every tag read in isValidate must hold at least two comma-separated parts, or index 1
        // throws. A first part of "0" counts as no selection; a picked entry, "0" included, has
        // an index of 1 or more.
        sp_working_hours_day.setTag("0,0");
        sp_travelling_hours_day.setTag("0,0");


        // The submit tap only starts the upload when every answer is present; isValidate also
        // writes the answers into the singleton that the task serializes.
        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (isValidate()) {
                    // A new task is built on each tap because an AsyncTask instance can be
                    // executed only once.
                    new SubmitHRAAsyncTask().execute();
                }

            }
        });

        return view;
    }

    /**
     * Checks the answers in on-screen order and stops at the first missing one with a message.
     * Answers checked before the failure are already written to the singleton; for example, with a
     * work type chosen but working hours still tagged "0,0", the work type is saved, the hours
     * message appears, and false is returned.
     */
    private boolean isValidate() {
        if (Work_type == null) {
            Utils.customMessage(getActivity(), "Please select work type");
            return false;
        } else {
            HRASingleton.getInstance().setWorkType(Work_type);
        }
        // The first tag part is the empty-check and the second the stored number, so it must parse
        // as an int. For example, a tag of "9,8" stores 8 working hours.
        if (((String) sp_working_hours_day.getTag()).split(",")[0].equals("0")) {
            Utils.customMessage(getActivity(), "Select working hours day");
            return false;
        } else {
            HRASingleton.getInstance().setWorkingHoursPerDay(Integer.parseInt(((String) sp_working_hours_day.getTag()).split(",")[1]));
        }

        // The same tag rules apply as for working hours.
        if (((String) sp_travelling_hours_day.getTag()).split(",")[0].equals("0")) {
            Utils.customMessage(getActivity(), "Select travelling hours day");
            return false;
        } else {
            HRASingleton.getInstance().setTravellingHoursPerDay(Integer.parseInt(((String) sp_travelling_hours_day.getTag()).split(",")[1]));
        }
        // The message for a missing night-shift answer is worded as the question itself; the same
        // holds for the stress check below.
        if (work_Night_Shift == null) {
            Utils.customMessage(getActivity(), "Do you work in night shift");
            return false;
        } else {
            HRASingleton.getInstance().setNightShift(work_Night_Shift);
        }
        if (work_related_stress == null) {
            Utils.customMessage(getActivity(), "Do you feel work related stress");
            return false;
        } else {
            HRASingleton.getInstance().setWorkRelatedStress(work_related_stress);
        }

        // Reached only after all five answers have been written to the singleton.
        return true;

    }

    /**
     * The dialog is kept in mProgressHUD so hideProgressDialog can dismiss the same instance.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Does nothing if no dialog was ever shown or it is already closed, so it is harmless to call
     * after any result.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null)
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread;
     * the jsonObject and resultVO fields carry data between them in that order.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void> {
        /**
         * Filled in onPreExecute and stays null if the Gson output cannot be parsed.
         */
        JSONObject jsonObject = null;
        private ResultVO resultVO;
        String TAG = "service_hra_save";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();

            try {
                Gson gson = new Gson();
                // Gson turns the singleton's fields into JSON text, and that text is parsed again
                // because postJson takes a JSONObject; the JSON keys follow Gson's naming for the
                // singleton's fields.
                jsonObject = new JSONObject(gson.toJson(HRASingleton.getInstance()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(String... voids) {
            // The endpoint is a fixed base address joined with Utils.service_hra_save; this is the
            // only step run off the main thread.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject, "https://api.example:5503/" + Utils.service_hra_save);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed before the isAdded check so it closes even when the fragment
            // has been detached meanwhile.
            hideProgressDialog();
            // A detached fragment has no activity or fragment manager, which the merging and
            // navigation below rely on.
            if (!isAdded()) return;
            // Only status 200 is handled; every other status takes the logging branch.
            if (resultVO.getStatus() == 200) {

                try {
                    // Expects a body shaped like {"Data":[{...}]} and uses only the first element
                    // of the array as the saved record.
                    JSONObject jsonObject = new JSONObject(resultVO.getResult()).getJSONArray("Data").getJSONObject(0);

                    // getInt and getDouble throw JSONException when a key is missing or not
                    // numeric; the remaining setters are then skipped, while those already applied
                    // keep their new values.
                    HRASingleton.getInstance().setSrNo(jsonObject.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(jsonObject.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(jsonObject.getInt("HRANo"));
                    HRASingleton.getInstance().setAge(jsonObject.getInt("Age"));
                    // Gender is replaced only when non-empty and not containing "null"; org.json's
                    // getString on a JSON null yields the text "null", so this check keeps the
                    // existing gender in that case.
                    if (jsonObject.getString("Gender").length() != 0) {
                        if (!jsonObject.getString("Gender").contains("null")) {
                            HRASingleton.getInstance().setGender(jsonObject.getString("Gender"));
                        }

                    }
                    // Text fields are read through Utils.getMessageFromServer, numeric ones
                    // through getInt or getDouble.
                    HRASingleton.getInstance().setBloodGroup(Utils.getMessageFromServer(jsonObject, "BloodGroup"));
                    HRASingleton.getInstance().setMaritalStatus(Utils.getMessageFromServer(jsonObject, "MaritalStatus"));
                    HRASingleton.getInstance().setNoOfChildren(jsonObject.getInt("NoOfChildren"));
                    HRASingleton.getInstance().setHealthCheckFrequency(Utils.getMessageFromServer(jsonObject, "HealthCheckFrequency"));
                    HRASingleton.getInstance().setSleep(Utils.getMessageFromServer(jsonObject, "Sleep"));
                    HRASingleton.getInstance().setNoOfSleephours(jsonObject.getInt("NoOfSleephours"));
                    HRASingleton.getInstance().setGlasses(Utils.getMessageFromServer(jsonObject, "Glasses"));

                    HRASingleton.getInstance().setWorkType(Utils.getMessageFromServer(jsonObject, "WorkType"));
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

                    // Both "HighBloodPrssure" here and "HighBloodPressure" further down are read,
                    // into separate setters; org.json keys must match exactly.
                    HRASingleton.getInstance().setHighBloodPrssure(Utils.getMessageFromServer(jsonObject, "HighBloodPrssure"));
                    HRASingleton.getInstance().setHighCholestrol(Utils.getMessageFromServer(jsonObject, "HighCholestrol"));

                    HRASingleton.getInstance().setHighBloodSugar(Utils.getMessageFromServer(jsonObject, "HighBloodSugar"));
                    // OtherMedications is not read from the response; it is reset to null on every
                    // successful save.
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
                    // This key starts with a lower-case "w" unlike its neighbours, and lookups are
                    // case-sensitive, so the response must use that exact spelling.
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
                    e.printStackTrace();
                }

                // Navigation sits outside the try block, so on status 200 the next page opens even
                // when reading the record stopped part way.
                Config.slideFragment(new VitalStatisticsFragment_1(),"",getFragmentManager(),R.id.content_frame,"2");


            } else {
                // On any other status the user stays on this page with no message; the progress
                // dialog is already closed.
                Log.e(TAG, "onPostExecute: " + resultVO.getStatus());

            }
        }
    }
}
