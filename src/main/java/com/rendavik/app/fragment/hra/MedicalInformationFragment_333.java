/*
 * Records nine family-history answers from checkboxes into the shared HRASingleton and submits the
 * whole singleton to a save service. On a status-200 reply it copies the returned record back into
 * the singleton and slides to PersonalHealthFragment_1. onCreateView inflates the layout, slides
 * the submit button in and binds the checkboxes. A tap runs isValidate and then a fresh
 * SubmitHRAAsyncTask, which shows a progress dialog and builds the request on the UI thread, posts
 * on a worker thread and parses the reply back on the UI thread. The singleton is the state shared
 * with the screens that filled it earlier and the screen that follows.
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
import android.widget.CheckBox;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicalInformationFragment_333 extends Fragment {
    /**
     * Inside SubmitHRAAsyncTask this is shadowed by the task's own TAG field, so the error log in
     * onPostExecute uses the task's tag rather than this one.
     */
    private static final String TAG = MedicalInformationFragment_333.class.getSimpleName();
    /**
     * Stays null until the first submit; showProgressDialog reassigns it on each call, and
     * hideProgressDialog checks it for null before use.
     */
    IOSProgress mProgressHUD;
    /**
     * Bound in onCreateView and read by isValidate, so isValidate must only run after the view
     * exists; the click listener guarantees that order.
     */
    CheckBox cb_Cancer,cb_BloodPressure,cb_Stroke,cb_Diabetes,cb_HeartAttack,cb_Osteoporosis,cb_HeartDisease,cb_HighCholesterol,cb_Depression;
    /**
     * Returns the view without attaching it (attachToRoot is false), because the fragment manager
     * adds the returned view to the container itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_medical_information_333, container, false);

        // Keeps the soft keyboard hidden on this screen, which has only checkboxes and a button
        // and no text input.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The view with id login acts as the submit control here: the only click listener in the
        // file is set on it, and it starts the save.
        final TextView btn_login = (TextView) view.findViewById(R.id.login);

        // Animates translationY from 2000 to 0 over 2000 ms, so the button starts 2000 pixels
        // below its laid-out position and comes to rest in place; at 0 it sits exactly where the
        // layout put it.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(btn_login, "translationY", 2000, 0);
        slideUp.setDuration(2000);
        AnimatorSet animation = new AnimatorSet();
        animation.playTogether(slideUp);
        animation.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The click listener below is attached whether or not the animation has finished, so the
        // button responds to taps while it is still sliding.
        animation.start();


        // Each id must exist in fragment_medical_information_333; a missing one leaves the field
        // null and isValidate would then fail on isChecked.
        cb_Cancer = (CheckBox)view.findViewById(R.id.cb_Cancer);
        cb_BloodPressure = (CheckBox)view.findViewById(R.id.cb_BloodPressure);
        cb_Stroke = (CheckBox) view.findViewById(R.id.cb_Stroke);
        cb_Diabetes = (CheckBox) view.findViewById(R.id.cb_Diabetes);
        cb_HeartAttack = (CheckBox) view.findViewById(R.id.cb_HeartAttack);
        cb_Osteoporosis = (CheckBox)view.findViewById(R.id.cb_Osteoporosis);
        cb_HeartDisease = (CheckBox) view.findViewById(R.id.cb_HeartDisease);
        cb_HighCholesterol = (CheckBox) view.findViewById(R.id.cb_HighCholesterol);
        cb_Depression = (CheckBox) view.findViewById(R.id.cb_Depression);

        btn_login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // A new task object is created for every tap, because an AsyncTask instance can be
                // executed only once.
                if(isValidate()){
                  // execute is called with no arguments; the task's inputs come from the
                  // singleton, which onPreExecute serialises, not from params.
                  new SubmitHRAAsyncTask().execute();

                }
            }
        });

        return view;
    }

    /**
     * Writes all nine answers into the singleton and returns true on every path, so a tap always
     * leads to a submit; its side effect matters because the task serialises the singleton right
     * after.
     */
    private boolean isValidate() {

        // Each checkbox is written as the string "Yes" or "No", never left unset, so the submitted
        // JSON always carries an explicit answer for these nine fields.
        if (cb_Cancer.isChecked()) {
            HRASingleton.getInstance().setFamilyCancer("Yes");
        }else{
            HRASingleton.getInstance().setFamilyCancer("No");
        }


        // Each checkbox maps to one Family* setter, e.g. cb_BloodPressure feeds
        // setFamilyHighBloodPressure; the reply handler later overwrites these same nine fields
        // from the server's keys.
        if (cb_BloodPressure.isChecked()) {
            HRASingleton.getInstance().setFamilyHighBloodPressure("Yes");
        }else{
            HRASingleton.getInstance().setFamilyHighBloodPressure("No");
        }

        if (cb_Stroke.isChecked()) {
            HRASingleton.getInstance().setFamilyStroke("Yes");
        }else{
            HRASingleton.getInstance().setFamilyStroke("No");
        }

        if (cb_Diabetes.isChecked()) {
            HRASingleton.getInstance().setFamilyDiabetes("Yes");
        }else{
            HRASingleton.getInstance().setFamilyDiabetes("No");
        }

        if (cb_HeartAttack.isChecked()) {
            HRASingleton.getInstance().setFamilyHeartAttack("Yes");
        }else{
            HRASingleton.getInstance().setFamilyHeartAttack("No");
        }

        if (cb_Osteoporosis.isChecked()) {
            HRASingleton.getInstance().setFamilyOsteoporosis("Yes");
        }else{
            HRASingleton.getInstance().setFamilyOsteoporosis("No");
        }

        if (cb_HeartDisease.isChecked()) {
            HRASingleton.getInstance().setFamilyHeartDisease("Yes");
        }else{
            HRASingleton.getInstance().setFamilyHeartDisease("No");
        }
        // The setter and the server key read back in onPostExecute both use the spelling
        // Cholestrol, so this answer and FamilyHighCholestrol in the reply end up in the same
        // singleton field.
        if (cb_HighCholesterol.isChecked()) {
            HRASingleton.getInstance().setFamilyHighCholestrol("Yes");
        }else{
            HRASingleton.getInstance().setFamilyHighCholestrol("No");
        }
        if (cb_Depression.isChecked()) {
            HRASingleton.getInstance().setFamilyDepression("Yes");
        }else{
            HRASingleton.getInstance().setFamilyDepression("No");
        }

        // There is no failing branch above, so this is the only return value.
        return true;
    }


    /**
     * Needs getActivity() to be non-null, i.e. the fragment attached; it is called from
     * onPreExecute on the main thread right after a tap.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * The null check covers the case where the dialog was never shown, and isShowing avoids
     * dismissing one that is already closed.
     */
    private void hideProgressDialog(){
        if(mProgressHUD!=null && mProgressHUD.isShowing()){
            mProgressHUD.dismiss();
        }
    }

    /**
     * AsyncTask calls onPreExecute on the UI thread, then doInBackground on a worker thread, then
     * onPostExecute on the UI thread; the fields below carry data between these phases because
     * doInBackground returns nothing.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void> {
        /**
         * Built in onPreExecute and read by doInBackground; AsyncTask makes writes from the
         * earlier phase visible to the worker thread.
         */
        JSONObject jsonObject = null;
        /**
         * Set by the post in doInBackground and read in onPostExecute; it is the only channel for
         * the reply.
         */
        private ResultVO resultVO;
        String TAG = "service_hra_save";
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before the request is built and is dismissed first thing in
            // onPostExecute, so it covers serialisation, network time and both outcomes.
            showProgressDialog();
            try {
                Gson gson = new Gson();
                // The request body is the whole HRASingleton serialised by Gson, so every field
                // set earlier in the flow is sent, including the nine Yes/No answers that
                // isValidate just wrote. If the conversion throws, jsonObject stays null and the
                // task still goes on to doInBackground with it.
                jsonObject = new JSONObject(gson.toJson(HRASingleton.getInstance()));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Void doInBackground(String... params) {
            // Runs on the worker thread; the endpoint is a fixed base joined to the service path
            // held in Utils.service_hra_save, and the activity is passed to JsonApiCallH along
            // with the request body.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject,  "https://hra-api.example:5503/" +Utils.service_hra_save);
            // The result type is Void, so the response travels to onPostExecute through the
            // resultVO field instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismissing before the status check closes the dialog on both the success and the
            // error branch.
            hideProgressDialog();
            // Only status 200 reaches parsing and navigation; any other status is logged and the
            // user stays on this screen, free to tap again.
            if (resultVO.getStatus() == 200) {

                try {

                    // This local jsonObject shadows the task's field of the same name and holds
                    // the parsed reply, not the request. The reply is expected as an object whose
                    // Data array holds the saved record.
                    JSONObject jsonObject = new JSONObject(resultVO.getResult());
                    JSONArray jsonArray = jsonObject.getJSONArray("Data");
                    // Only the first element of Data is used; an empty array makes
                    // getJSONObject(0) throw, which jumps to the catch and skips every copy below.
                    JSONObject jsonObjectData = jsonArray.getJSONObject(0);

                    // Each getInt, getDouble and getString throws JSONException on a missing key
                    // or an unconvertible value. Because all copies share one try, the first
                    // failure stops the rest: if Weight were absent, SrNo through Height would be
                    // updated while Weight and everything after it kept their earlier values.
                    HRASingleton.getInstance().setSrNo(jsonObjectData.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(jsonObjectData.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(jsonObjectData.getInt("HRANo"));
                    HRASingleton.getInstance().setAge(jsonObjectData.getInt("Age"));


                    // Keep the current gender when the server sends an empty or "null" value
                    if (jsonObjectData.getString("Gender").length()!=0 && !jsonObjectData.getString("Gender").contains("null")) {
                        HRASingleton.getInstance().setGender(jsonObjectData.getString("Gender"));
                    }

                    // Text fields are read through Utils.getMessageFromServer, while numeric
                    // fields call getInt or getDouble directly on the record.
                    HRASingleton.getInstance().setBloodGroup(Utils.getMessageFromServer(jsonObjectData,"BloodGroup"));
                    HRASingleton.getInstance().setMaritalStatus(Utils.getMessageFromServer(jsonObjectData,"MaritalStatus"));

                    HRASingleton.getInstance().setNoOfChildren(jsonObjectData.getInt("NoOfChildren"));
                    HRASingleton.getInstance().setHealthCheckFrequency(Utils.getMessageFromServer(jsonObjectData,"HealthCheckFrequency"));
                    HRASingleton.getInstance().setSleep(Utils.getMessageFromServer(jsonObjectData,"Sleep"));
                    HRASingleton.getInstance().setNoOfSleephours(jsonObjectData.getInt("NoOfSleephours"));
                    HRASingleton.getInstance().setGlasses(Utils.getMessageFromServer(jsonObjectData,"Glasses"));
                    HRASingleton.getInstance().setWorkType(Utils.getMessageFromServer(jsonObjectData,"WorkType"));
                    // Height is read with getInt, which truncates a fractional number (170.9
                    // becomes 170), while Weight and Waist below keep decimals via getDouble.
                    HRASingleton.getInstance().setHeight(jsonObjectData.getInt("Height"));
                    HRASingleton.getInstance().setWeight(jsonObjectData.getDouble("Weight"));
                    HRASingleton.getInstance().setWaist(jsonObjectData.getDouble("Waist"));
                    HRASingleton.getInstance().setSystolicBloodPressure(jsonObjectData.getDouble("SystolicBloodPressure"));
                    HRASingleton.getInstance().setDiastolicBloodPressure(jsonObjectData.getDouble("DiastolicBloodPressure"));
                    HRASingleton.getInstance().setFastingBloodSugar(jsonObjectData.getDouble("FastingBloodSugar"));
                    HRASingleton.getInstance().setPostPrandialBloodSugar(jsonObjectData.getDouble("PostPrandialBloodSugar"));
                    HRASingleton.getInstance().setRandomBloodSugar(jsonObjectData.getDouble("RandomBloodSugar"));
                    HRASingleton.getInstance().setTotalCholestrol(jsonObjectData.getDouble("TotalCholestrol"));

                    HRASingleton.getInstance().setLDLCholestrol(jsonObjectData.getDouble("LDLCholestrol"));
                    HRASingleton.getInstance().setHDLCholestrol(jsonObjectData.getDouble("HDLCholestrol"));
                    HRASingleton.getInstance().setTriglycerides(jsonObjectData.getDouble("Triglycerides"));
                    HRASingleton.getInstance().setD3Level(jsonObjectData.getDouble("D3Level"));

                    HRASingleton.getInstance().setCalciumLevel(jsonObjectData.getDouble("CalciumLevel"));

                    // HighBloodPrssure here and HighBloodPressure further down are two distinct
                    // keys feeding two distinct setters; each is copied from its own key only.
                    HRASingleton.getInstance().setHighBloodPrssure(Utils.getMessageFromServer(jsonObjectData,"HighBloodPrssure" ));
                    HRASingleton.getInstance().setHighCholestrol(Utils.getMessageFromServer(jsonObjectData, "HighCholestrol"));
                    HRASingleton.getInstance().setHighBloodSugar(Utils.getMessageFromServer(jsonObjectData, "HighBloodSugar" ));

                    // OtherMedications is not read from the reply; it is cleared to null after
                    // every successful save, whatever earlier screens stored.
                    HRASingleton.getInstance().setOtherMedications(null);

                    HRASingleton.getInstance().setChewTobacco(Utils.getMessageFromServer(jsonObjectData, "ChewTobacco" ));
                    HRASingleton.getInstance().setSmoking(Utils.getMessageFromServer(jsonObjectData, "Smoking"));
                    HRASingleton.getInstance().setNoOfCigarettesPerDay(jsonObjectData.getInt("NoOfCigarettesPerDay"));
                    HRASingleton.getInstance().setHowLongSmoke(jsonObjectData.getInt("HowLongSmoke"));

                    HRASingleton.getInstance().setSmokeEarlier(Utils.getMessageFromServer(jsonObjectData, "SmokeEarlier"));
                    HRASingleton.getInstance().setDrinkAlcohol(Utils.getMessageFromServer(jsonObjectData, "DrinkAlcohol"));
                    HRASingleton.getInstance().setDrinksPerSitting(jsonObjectData.getInt("DrinksPerSitting"));

                    HRASingleton.getInstance().setAlcohol(jsonObjectData.getInt("Alcohol"));

                    HRASingleton.getInstance().setFreqOfIntakeAlcohol(Utils.getMessageFromServer(jsonObjectData, "FreqOfIntakeAlcohol"));
                    HRASingleton.getInstance().setHowLongDrink(Utils.getMessageFromServer(jsonObjectData, "HowLongDrink" ));
                    HRASingleton.getInstance().setPastDrinker(Utils.getMessageFromServer(jsonObjectData, "PastDrinker"));


                    HRASingleton.getInstance().setMeals(Utils.getMessageFromServer(jsonObjectData, "Meals" ));
                    HRASingleton.getInstance().setDrinkMilk(Utils.getMessageFromServer(jsonObjectData, "DrinkMilk"));
                    HRASingleton.getInstance().setWaterConsume(Utils.getMessageFromServer(jsonObjectData, "WaterConsume"));

                    HRASingleton.getInstance().setMealsPerDay(jsonObjectData.getInt("MealsPerDay"));
                    HRASingleton.getInstance().setEatOutside(jsonObjectData.getInt("EatOutside"));
                    HRASingleton.getInstance().setJunkMealsPerDay(jsonObjectData.getInt("JunkMealsPerDay"));
                    HRASingleton.getInstance().setBowelhabits(Utils.getMessageFromServer(jsonObjectData, "Bowelhabits"));
                    HRASingleton.getInstance().setBowelhabitsSinceWhen(Utils.getMessageFromServer(jsonObjectData, "BowelhabitsSinceWhen"));

                    HRASingleton.getInstance().setFruits(Utils.getMessageFromServer(jsonObjectData, "Fruits"));

                    // JSON keys are case-sensitive, so this lookup only succeeds if the server
                    // sends workingHoursPerDay with a lowercase first letter, unlike its
                    // neighbours.
                    HRASingleton.getInstance().setWorkingHoursPerDay(jsonObjectData.getInt("workingHoursPerDay"));
                    HRASingleton.getInstance().setTravellingHoursPerDay(jsonObjectData.getInt("TravellingHoursPerDay"));
                    HRASingleton.getInstance().setNightShift(Utils.getMessageFromServer(jsonObjectData, "NightShift"));

                    HRASingleton.getInstance().setWorkRelatedStress(Utils.getMessageFromServer(jsonObjectData, "WorkRelatedStress"));
                    HRASingleton.getInstance().setMedicationsThyroid(Utils.getMessageFromServer(jsonObjectData, "MedicationsThyroid"));
                    HRASingleton.getInstance().setMedicationsAsthma(Utils.getMessageFromServer(jsonObjectData, "MedicationsAsthma"));
                    HRASingleton.getInstance().setHighBloodPressure(Utils.getMessageFromServer(jsonObjectData, "HighBloodPressure"));

                    HRASingleton.getInstance().setPeripheralVD(Utils.getMessageFromServer(jsonObjectData, "PeripheralVD"));
                    HRASingleton.getInstance().setSeizureDisorder(Utils.getMessageFromServer(jsonObjectData, "SeizureDisorder"));
                    HRASingleton.getInstance().setPastMediHistFracture(Utils.getMessageFromServer(jsonObjectData, "PastMediHistFracture"));

                    HRASingleton.getInstance().setResultAssessment(Utils.getMessageFromServer(jsonObjectData, "ResultAssessment"));


                    HRASingleton.getInstance().setRegularExercise(Utils.getMessageFromServer(jsonObjectData, "RegularExercise"));
                    HRASingleton.getInstance().setSystolicBPMonths(jsonObjectData.getInt("SystolicBPMonths"));
                    HRASingleton.getInstance().setDiastolicBPMonths(jsonObjectData.getInt("DiastolicBPMonths"));
                    HRASingleton.getInstance().setVitaminD3Months(jsonObjectData.getInt("VitaminD3Months"));
                    HRASingleton.getInstance().setCalciumLevelMonths(jsonObjectData.getInt("CalciumLevelMonths"));
                    HRASingleton.getInstance().setBloodSugarLevelsMonths(jsonObjectData.getInt("BloodSugarLevelsMonths"));
                    HRASingleton.getInstance().setTotalCholesterolMonths(jsonObjectData.getInt("TotalCholesterolMonths"));
                    HRASingleton.getInstance().setCholesterolLevelsMonths(jsonObjectData.getInt("CholesterolLevelsMonths"));
                    HRASingleton.getInstance().setExerciseFrequencyPerWeek(jsonObjectData.getInt("ExerciseFrequencyPerWeek"));


                    HRASingleton.getInstance().setAllergy(Utils.getMessageFromServer(jsonObjectData, "Allergy"));
                    HRASingleton.getInstance().setAsthma(Utils.getMessageFromServer(jsonObjectData, "Asthma"));
                    HRASingleton.getInstance().setCancer(Utils.getMessageFromServer(jsonObjectData, "Cancer"));

                    HRASingleton.getInstance().setBronchitis(Utils.getMessageFromServer(jsonObjectData, "Bronchitis"));
                    HRASingleton.getInstance().setDepression(Utils.getMessageFromServer(jsonObjectData, "Depression"));
                    HRASingleton.getInstance().setDiabetes(Utils.getMessageFromServer(jsonObjectData, "Diabetes"));

                    HRASingleton.getInstance().setBladderStone(Utils.getMessageFromServer(jsonObjectData, "BladderStone"));
                    HRASingleton.getInstance().setAIDS(Utils.getMessageFromServer(jsonObjectData, "AIDS"));
                    HRASingleton.getInstance().setHeartDisease(Utils.getMessageFromServer(jsonObjectData, "HeartDisease"));

                    HRASingleton.getInstance().setKidneyStone(Utils.getMessageFromServer(jsonObjectData, "KidneyStone"));
                    HRASingleton.getInstance().setObesity(Utils.getMessageFromServer(jsonObjectData, "Obesity"));
                    HRASingleton.getInstance().setParalysis(Utils.getMessageFromServer(jsonObjectData, "Paralysis"));

                    HRASingleton.getInstance().setRenalFailure(Utils.getMessageFromServer(jsonObjectData, "RenalFailure"));
                    HRASingleton.getInstance().setThyroid(Utils.getMessageFromServer(jsonObjectData, "Thyroid"));
                    // From here the family answers that isValidate wrote are replaced by the
                    // server's copies, so after success the singleton reflects what the server
                    // returned.
                    HRASingleton.getInstance().setFamilyCancer(Utils.getMessageFromServer(jsonObjectData, "FamilyCancer"));


                    HRASingleton.getInstance().setFamilyHeartAttack(Utils.getMessageFromServer(jsonObjectData, "FamilyHeartAttack"));
                    HRASingleton.getInstance().setFamilyHeartDisease(Utils.getMessageFromServer(jsonObjectData, "FamilyHeartDisease"));
                    HRASingleton.getInstance().setFamilyHighBloodPressure(Utils.getMessageFromServer(jsonObjectData, "FamilyHighBloodPressure"));

                    HRASingleton.getInstance().setFamilyHighCholestrol(Utils.getMessageFromServer(jsonObjectData, "FamilyHighCholestrol"));
                    HRASingleton.getInstance().setFamilyOsteoporosis(Utils.getMessageFromServer(jsonObjectData, "FamilyOsteoporosis"));
                    HRASingleton.getInstance().setFamilyDepression(Utils.getMessageFromServer(jsonObjectData, "FamilyDepression"));

                    HRASingleton.getInstance().setFamilyDiabetes(Utils.getMessageFromServer(jsonObjectData, "FamilyDiabetes"));
                    HRASingleton.getInstance().setMenopause(Utils.getMessageFromServer(jsonObjectData, "Menopause"));
                    HRASingleton.getInstance().setPeriodInterval(Utils.getMessageFromServer(jsonObjectData, "PeriodInterval"));

                    HRASingleton.getInstance().setPersonalLoss(Utils.getMessageFromServer(jsonObjectData, "PersonalLoss"));
                    HRASingleton.getInstance().setDepressed(Utils.getMessageFromServer(jsonObjectData, "Depressed"));
                    HRASingleton.getInstance().setUpset(Utils.getMessageFromServer(jsonObjectData, "Upset"));

                    HRASingleton.getInstance().setRetired(Utils.getMessageFromServer(jsonObjectData, "Retired"));
                    HRASingleton.getInstance().setPuzzles(Utils.getMessageFromServer(jsonObjectData, "Puzzles"));
                    HRASingleton.getInstance().setForgetfulness(Utils.getMessageFromServer(jsonObjectData, "Forgetfulness"));

                    HRASingleton.getInstance().setLonely(Utils.getMessageFromServer(jsonObjectData, "Lonely"));
                    HRASingleton.getInstance().setDayToDayActivity(Utils.getMessageFromServer(jsonObjectData, "DayToDayActivity"));
                    HRASingleton.getInstance().setMovementPain(Utils.getMessageFromServer(jsonObjectData, "MovementPain"));

                    HRASingleton.getInstance().setFracture(Utils.getMessageFromServer(jsonObjectData, "Fracture"));
                    HRASingleton.getInstance().setDifficultyInPassingUrine(Utils.getMessageFromServer(jsonObjectData, "DifficultyInPassingUrine"));
                    HRASingleton.getInstance().setUrineUnknowingly(Utils.getMessageFromServer(jsonObjectData, "UrineUnknowingly"));

                    HRASingleton.getInstance().setWeightControl(Utils.getMessageFromServer(jsonObjectData, "WeightControl"));
                    HRASingleton.getInstance().setSmokingCessation(Utils.getMessageFromServer(jsonObjectData, "SmokingCessation"));
                    HRASingleton.getInstance().setCancerRiskReduction(Utils.getMessageFromServer(jsonObjectData, "CancerRiskReduction"));
                    HRASingleton.getInstance().setBloodSugarControl(Utils.getMessageFromServer(jsonObjectData, "BloodSugarControl"));
                    HRASingleton.getInstance().setHealthyDiet(Utils.getMessageFromServer(jsonObjectData, "HealthyDiet"));
                    HRASingleton.getInstance().setImproveFitness(Utils.getMessageFromServer(jsonObjectData, "ImproveFitness"));


                    HRASingleton.getInstance().setCholesterolReduction(Utils.getMessageFromServer(jsonObjectData, "CholesterolReduction"));
                    HRASingleton.getInstance().setAssessmentFor(Utils.getMessageFromServer(jsonObjectData, "AssessmentFor"));
                    // The date is kept as the string the reply carries; nothing here parses or
                    // reformats it.
                    HRASingleton.getInstance().setAssessmentDate(Utils.getMessageFromServer(jsonObjectData, "AssessmentDate"));

                    HRASingleton.getInstance().setMessage(Utils.getMessageFromServer(jsonObjectData, "Message"));


                } catch (JSONException e) {
                    // The failure is only printed; execution continues to the navigation below,
                    // leaving whatever fields were copied before the failing key.
                    e.printStackTrace();
                }
                // The reply can arrive after the fragment has left its activity; this guard then
                // skips navigation, although the singleton has already been updated above.
                if (!isAdded()) return;
                // Passes a new PersonalHealthFragment_1 and the content_frame container id to
                // Config.slideFragment, using this fragment's manager, so the next screen reads
                // the singleton this task just refreshed.
                Config.slideFragment(new PersonalHealthFragment_1(), "", getFragmentManager(), R.id.content_frame,"2");

            } else {
                // Logged under the task's TAG, service_hra_save; no message is shown to the user
                // and the singleton keeps the nine answers written by isValidate.
                Log.e(TAG, "onPostExecute: "+resultVO.getStatus() );
            }
        }
    }
}
