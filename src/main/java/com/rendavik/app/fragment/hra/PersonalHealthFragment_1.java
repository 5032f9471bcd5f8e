/*
 * Collects three mandatory single-choice answers, saves the whole shared health assessment record
 * to a server, then moves to the next question screen. Each radio group's listener stores the
 * selected button's label text, and the next button runs isValidate, which copies those answers
 * into the HRASingleton shared with the other assessment screens. SubmitHRAAsyncTask then
 * serializes that singleton to JSON before it starts, posts it on a background thread, and on
 * status 200 refills the singleton from the saved record the server returns. It then slides
 * PersonalHealthFragment_2 into content_frame. The order matters: the answers must reach the
 * singleton before serialization, and the next screen is shown only after the singleton has been
 * refilled.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Apart from the singleton, the fragment's only answer state is three strings that stay null until
 * their group's listener first fires, which is exactly what isValidate tests.
 */
public class PersonalHealthFragment_1 extends Fragment {

    private static final String TAG = "PersonalHealthFragment_1";
    /**
     * The groups are kept as fields because each listener reads its own group through the field
     * rather than through its group parameter.
     */
    RadioGroup rg_Suffered, rg_FeltDepressed, rg_worried_upset;
    /**
     * Holds the visible label text of the chosen button, not its id, so the text typed into the
     * layout is what reaches the singleton and the server; null means unanswered.
     */
    private String strSuffered, strFeltDepressed, strWorried_upset;
    /**
     * Set by showProgressDialog and read by hideProgressDialog; each show call replaces the
     * handle.
     */
    IOSProgress mProgressHUD;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_personal_health_1, container, false);

        // The screen has only radio choices, so the soft keyboard is kept hidden while it is
        // shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_suffered = view.findViewById(R.id.tv_loss);
        TextView tv_felt_depressed = view.findViewById(R.id.tv_depressed);
        TextView tv_worried = view.findViewById(R.id.tv_upset);

        // Each question label gets the mandatory icon through the shared helper, matching the
        // three checks in isValidate.
        Utils.setVectorForPreLollipop_Text(tv_suffered, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_felt_depressed, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_worried, R.drawable.ic_mandatory, getActivity(), 1);

        final TextView nextBtn = view.findViewById(R.id.login);

        // translationY runs from 2000 pixels down to 0 over 2000 ms, so the next button slides up
        // into its laid-out position.
        ObjectAnimator slideUp = ObjectAnimator.ofFloat(nextBtn, "translationY", 2000, 0);
        slideUp.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(slideUp);

        // The listener only calls the parent method, so nothing happens when the slide ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Started on every view creation, so the slide replays whenever the view is rebuilt, for
        // example on returning from the back stack.
        animatorSet.start();

        rg_Suffered = view.findViewById(R.id.rg_Suffered);
        rg_FeltDepressed = view.findViewById(R.id.rg_FeltDepressed);
        rg_worried_upset = view.findViewById(R.id.rg_worried_upset);

        rg_Suffered.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up by id inside its group and its label copied; a
                // button labelled Yes stores the string Yes.
                RadioButton radioButton = rg_Suffered.findViewById(rg_Suffered.getCheckedRadioButtonId());
                strSuffered = radioButton.getText().toString();
            }
        });
        rg_FeltDepressed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern as the first group, filling strFeltDepressed.
                RadioButton radioButton = rg_FeltDepressed.findViewById(rg_FeltDepressed.getCheckedRadioButtonId());
                strFeltDepressed = radioButton.getText().toString();
            }
        });
        rg_worried_upset.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same pattern again, filling strWorried_upset.
                RadioButton radioButton = rg_worried_upset.findViewById(rg_worried_upset.getCheckedRadioButtonId());
                strWorried_upset = radioButton.getText().toString();
            }
        });

        // The task starts only when all three answers are present; each click that passes
        // validation starts a new task.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    new SubmitHRAAsyncTask().execute();
                }
            }
        });
        return view;
    }

    /**
     * Checks the answers in a fixed order (loss, depressed, upset) and stops at the first null
     * with a single message. Each answer found is written to the singleton before the next check,
     * so a partial failure leaves earlier answers stored. Example: loss answered and depressed
     * not: PersonalLoss is set, the Felt Depressed message is shown, and false is returned without
     * checking upset.
     */
    private boolean isValidate(){
        if(strSuffered == null){
            Utils.customMessage(getActivity(), "Please select Personal Loss!!");
            return false;
        }else{
            HRASingleton.getInstance().setPersonalLoss(strSuffered);
        }
        if(strFeltDepressed == null){
            Utils.customMessage(getActivity(), "Please select Felt Depressed!!");
            return false;
        }else{
            HRASingleton.getInstance().setDepressed(strFeltDepressed);
        }
        if(strWorried_upset == null){
            Utils.customMessage(getActivity(), "Please select Worried upset!!");
            return false;
        }else{
            HRASingleton.getInstance().setUpset(strWorried_upset);
        }
        return true;
    }
    /**
     * Shows the wait indicator and keeps its handle so hideProgressDialog can dismiss it later.
     */
    private void showProgressDialog(){
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog(){
        // The null and isShowing checks make hide a no-op when nothing was shown or the dialog is
        // already gone.
        if(mProgressHUD != null && mProgressHUD.isShowing()){
            mProgressHUD.dismiss();
        }
    }
    /**
     * The String parameters are unused. The outcome travels through the resultVO field rather than
     * the AsyncTask result type, so doInBackground returns null and onPostExecute reads the field.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void> {
        private ResultVO resultVO;
        /**
         * Shadows the fragment's TAG, so the error log in onPostExecute uses this name.
         */
        String TAG = "service_hra_save";
        /**
         * Built on the main thread in onPreExecute and read on the worker thread in
         * doInBackground; it stays null if the conversion throws.
         */
        JSONObject jsonObject = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indicator appears before serialization, so it covers both building the request
            // and the network call.
            showProgressDialog();
            try{
                Gson gson = new Gson();
                // Gson writes the singleton's fields to a JSON string, which is parsed back into
                // the JSONObject form postJson takes. The snapshot is taken here, so it includes
                // the three answers isValidate just stored.
                jsonObject = new JSONObject(gson.toJson(HRASingleton.getInstance()));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... strings) {

            // Runs off the main thread. The endpoint is a fixed base address followed by the
            // Utils.service_hra_save path, and the response status and body come back in a
            // ResultVO.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject, "https://hra-service.example:5503/" + Utils.service_hra_save);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed before the status check, so the indicator goes away on both the success
            // and the failure branch.
            hideProgressDialog();
            // Only status 200 refreshes the singleton and advances; any other status is logged and
            // the user stays on this screen.
            if(resultVO.getStatus()==200){

                try{
                    // The body is parsed as an object whose "Data" array holds the saved record as
                    // its first element; a missing key or an empty array throws into the catch
                    // below.
                    JSONObject jsonObject1 = new JSONObject(resultVO.getResult()).getJSONArray("Data").getJSONObject(0);
                    // getInt and getDouble throw JSONException when a key is absent or not
                    // numeric. The catch then skips every later setter, but navigation still
                    // happens because it sits after the catch.
                    HRASingleton.getInstance().setSrNo(jsonObject1.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(jsonObject1.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(jsonObject1.getInt("HRANo"));
                    HRASingleton.getInstance().setAge(jsonObject1.getInt("Age"));
                    // Gender is overwritten only when the value is non-empty and does not contain
                    // the text null; otherwise the earlier value stays. A response carrying "null"
                    // keeps the existing gender.
                    if( jsonObject1.getString("Gender").length()!=0 && !jsonObject1.getString("Gender").contains("null")){
                        HRASingleton.getInstance().setGender(jsonObject1.getString("Gender"));
                    }
                    // Text fields go through Utils.getMessageFromServer rather than getString,
                    // while numeric fields use the typed getters directly.
                    HRASingleton.getInstance().setBloodGroup(Utils.getMessageFromServer(jsonObject1,"BloodGroup"));
                    HRASingleton.getInstance().setMaritalStatus(Utils.getMessageFromServer(jsonObject1,"MaritalStatus"));
                    HRASingleton.getInstance().setNoOfChildren(jsonObject1.getInt("NoOfChildren"));
                    HRASingleton.getInstance().setHealthCheckFrequency(Utils.getMessageFromServer(jsonObject1,"HealthCheckFrequency"));
                    HRASingleton.getInstance().setSleep(Utils.getMessageFromServer(jsonObject1,"Sleep"));
                     HRASingleton.getInstance().setNoOfSleephours(jsonObject1.getInt("NoOfSleephours"));
                    HRASingleton.getInstance().setGlasses(Utils.getMessageFromServer(jsonObject1,"Glasses"));
                    HRASingleton.getInstance().setWorkType(Utils.getMessageFromServer(jsonObject1,"WorkType"));
                     HRASingleton.getInstance().setHeight(jsonObject1.getInt("Height"));
                     // Measurements from Weight onward are read as doubles, while counts such as
                     // Height and NoOfChildren are read as ints.
                     HRASingleton.getInstance().setWeight(jsonObject1.getDouble("Weight"));
                     HRASingleton.getInstance().setWaist(jsonObject1.getDouble("Waist"));
                     HRASingleton.getInstance().setSystolicBloodPressure(jsonObject1.getDouble("SystolicBloodPressure"));
                     HRASingleton.getInstance().setDiastolicBloodPressure(jsonObject1.getDouble("DiastolicBloodPressure"));
                     HRASingleton.getInstance().setFastingBloodSugar(jsonObject1.getDouble("FastingBloodSugar"));
                     HRASingleton.getInstance().setPostPrandialBloodSugar(jsonObject1.getDouble("PostPrandialBloodSugar"));
                     HRASingleton.getInstance().setRandomBloodSugar(jsonObject1.getDouble("RandomBloodSugar"));
                     HRASingleton.getInstance().setTotalCholestrol(jsonObject1.getDouble("TotalCholestrol"));
                     HRASingleton.getInstance().setLDLCholestrol(jsonObject1.getDouble("LDLCholestrol"));
                     HRASingleton.getInstance().setHDLCholestrol(jsonObject1.getDouble("HDLCholestrol"));
                     HRASingleton.getInstance().setTriglycerides(jsonObject1.getDouble("Triglycerides"));
                     HRASingleton.getInstance().setD3Level(jsonObject1.getDouble("D3Level"));
                     HRASingleton.getInstance().setCalciumLevel(jsonObject1.getDouble("CalciumLevel"));
                    // HighBloodPrssure and the later HighBloodPressure are separate response keys
                    // with separate setters; both are copied.
                    HRASingleton.getInstance().setHighBloodPrssure(Utils.getMessageFromServer(jsonObject1,"HighBloodPrssure"));
                    HRASingleton.getInstance().setHighCholestrol(Utils.getMessageFromServer(jsonObject1,"HighCholestrol"));
                    HRASingleton.getInstance().setHighBloodSugar(Utils.getMessageFromServer(jsonObject1,"HighBloodSugar"));
                     // OtherMedications is not read from the response but cleared to null on every
                     // successful save.
                     HRASingleton.getInstance().setOtherMedications(null);
                    HRASingleton.getInstance().setChewTobacco(Utils.getMessageFromServer(jsonObject1,"ChewTobacco"));
                    HRASingleton.getInstance().setSmoking(Utils.getMessageFromServer(jsonObject1,"Smoking"));
                     HRASingleton.getInstance().setNoOfCigarettesPerDay(jsonObject1.getInt("NoOfCigarettesPerDay") );
                     HRASingleton.getInstance().setHowLongSmoke(jsonObject1.getInt("HowLongSmoke") );
                    HRASingleton.getInstance().setSmokeEarlier(Utils.getMessageFromServer(jsonObject1,"SmokeEarlier"));
                    HRASingleton.getInstance().setDrinkAlcohol(Utils.getMessageFromServer(jsonObject1,"DrinkAlcohol"));
                     HRASingleton.getInstance().setDrinksPerSitting(jsonObject1.getInt("DrinksPerSitting") );
                     HRASingleton.getInstance().setAlcohol(jsonObject1.getInt("Alcohol") );
                    HRASingleton.getInstance().setFreqOfIntakeAlcohol(Utils.getMessageFromServer(jsonObject1,"FreqOfIntakeAlcohol"));
                    HRASingleton.getInstance().setHowLongDrink(Utils.getMessageFromServer(jsonObject1,"HowLongDrink"));
                    HRASingleton.getInstance().setPastDrinker(Utils.getMessageFromServer(jsonObject1,"PastDrinker"));
                    HRASingleton.getInstance().setMeals(Utils.getMessageFromServer(jsonObject1,"Meals"));
                    HRASingleton.getInstance().setDrinkMilk(Utils.getMessageFromServer(jsonObject1,"DrinkMilk"));
                    HRASingleton.getInstance().setWaterConsume(Utils.getMessageFromServer(jsonObject1,"WaterConsume"));
                     HRASingleton.getInstance().setMealsPerDay(jsonObject1.getInt("MealsPerDay"));
                     HRASingleton.getInstance().setEatOutside(jsonObject1.getInt("EatOutside"));
                     HRASingleton.getInstance().setJunkMealsPerDay(jsonObject1.getInt("JunkMealsPerDay"));
                    HRASingleton.getInstance().setBowelhabits(Utils.getMessageFromServer(jsonObject1,"Bowelhabits"));
                    HRASingleton.getInstance().setBowelhabitsSinceWhen(Utils.getMessageFromServer(jsonObject1,"BowelhabitsSinceWhen"));
                    HRASingleton.getInstance().setFruits(Utils.getMessageFromServer(jsonObject1,"Fruits"));
                    // JSON keys are case-sensitive, so this lower-case workingHoursPerDay key must
                    // match the response exactly.
                    HRASingleton.getInstance().setWorkingHoursPerDay(jsonObject1.getInt("workingHoursPerDay") );
                     HRASingleton.getInstance().setTravellingHoursPerDay(jsonObject1.getInt("TravellingHoursPerDay") );
                    HRASingleton.getInstance().setNightShift(Utils.getMessageFromServer(jsonObject1,"NightShift"));
                    HRASingleton.getInstance().setWorkRelatedStress(Utils.getMessageFromServer(jsonObject1,"WorkRelatedStress"));
                    HRASingleton.getInstance().setMedicationsThyroid(Utils.getMessageFromServer(jsonObject1,"MedicationsThyroid"));
                    HRASingleton.getInstance().setMedicationsAsthma(Utils.getMessageFromServer(jsonObject1,"MedicationsAsthma"));
                    HRASingleton.getInstance().setHighBloodPressure(Utils.getMessageFromServer(jsonObject1,"HighBloodPressure"));
                    HRASingleton.getInstance().setPeripheralVD(Utils.getMessageFromServer(jsonObject1,"PeripheralVD"));
                    HRASingleton.getInstance().setSeizureDisorder(Utils.getMessageFromServer(jsonObject1,"SeizureDisorder"));
                    HRASingleton.getInstance().setPastMediHistFracture(Utils.getMessageFromServer(jsonObject1,"PastMediHistFracture"));
                    HRASingleton.getInstance().setResultAssessment(Utils.getMessageFromServer(jsonObject1,"ResultAssessment"));

                    HRASingleton.getInstance().setRegularExercise(Utils.getMessageFromServer(jsonObject1,"RegularExercise"));
                     // Each months value is read as an int next to the reading it belongs to.
                     HRASingleton.getInstance().setSystolicBPMonths(jsonObject1.getInt("SystolicBPMonths") );
                    HRASingleton.getInstance().setDiastolicBPMonths(jsonObject1.getInt("DiastolicBPMonths") );
                     HRASingleton.getInstance().setVitaminD3Months(jsonObject1.getInt("VitaminD3Months") );
                     HRASingleton.getInstance().setCalciumLevelMonths(jsonObject1.getInt("CalciumLevelMonths") );
                     HRASingleton.getInstance().setBloodSugarLevelsMonths(jsonObject1.getInt("BloodSugarLevelsMonths") );
                     HRASingleton.getInstance().setTotalCholesterolMonths(jsonObject1.getInt("TotalCholesterolMonths") );
                     HRASingleton.getInstance().setCholesterolLevelsMonths(jsonObject1.getInt("CholesterolLevelsMonths") );
                     HRASingleton.getInstance().setExerciseFrequencyPerWeek(jsonObject1.getInt("ExerciseFrequencyPerWeek") );
                    HRASingleton.getInstance().setAllergy(Utils.getMessageFromServer(jsonObject1,"Allergy"));
                    HRASingleton.getInstance().setAsthma(Utils.getMessageFromServer(jsonObject1,"Asthma"));
                    HRASingleton.getInstance().setCancer(Utils.getMessageFromServer(jsonObject1,"Cancer"));
                    HRASingleton.getInstance().setBronchitis(Utils.getMessageFromServer(jsonObject1,"Bronchitis"));
                    HRASingleton.getInstance().setDepression(Utils.getMessageFromServer(jsonObject1,"Depression"));
                    HRASingleton.getInstance().setDiabetes(Utils.getMessageFromServer(jsonObject1,"Diabetes"));
                    HRASingleton.getInstance().setBladderStone(Utils.getMessageFromServer(jsonObject1,"BladderStone"));
                    HRASingleton.getInstance().setAIDS(Utils.getMessageFromServer(jsonObject1,"AIDS"));
                    HRASingleton.getInstance().setHeartDisease(Utils.getMessageFromServer(jsonObject1,"HeartDisease"));
                    HRASingleton.getInstance().setKidneyStone(Utils.getMessageFromServer(jsonObject1,"KidneyStone"));
                    HRASingleton.getInstance().setObesity(Utils.getMessageFromServer(jsonObject1,"Obesity"));
                    HRASingleton.getInstance().setParalysis(Utils.getMessageFromServer(jsonObject1,"Paralysis"));
                    HRASingleton.getInstance().setRenalFailure(Utils.getMessageFromServer(jsonObject1,"RenalFailure"));
                    HRASingleton.getInstance().setThyroid(Utils.getMessageFromServer(jsonObject1,"Thyroid"));
                    HRASingleton.getInstance().setFamilyCancer(Utils.getMessageFromServer(jsonObject1,"FamilyCancer"));
                    HRASingleton.getInstance().setFamilyHeartAttack(Utils.getMessageFromServer(jsonObject1,"FamilyHeartAttack"));
                    HRASingleton.getInstance().setFamilyHeartDisease(Utils.getMessageFromServer(jsonObject1,"FamilyHeartDisease"));
                    HRASingleton.getInstance().setFamilyHighBloodPressure(Utils.getMessageFromServer(jsonObject1,"FamilyHighBloodPressure"));
                    HRASingleton.getInstance().setFamilyHighCholestrol(Utils.getMessageFromServer(jsonObject1,"FamilyHighCholestrol"));
                    HRASingleton.getInstance().setFamilyOsteoporosis(Utils.getMessageFromServer(jsonObject1,"FamilyOsteoporosis"));
                    HRASingleton.getInstance().setFamilyDepression(Utils.getMessageFromServer(jsonObject1,"FamilyDepression"));
                    HRASingleton.getInstance().setFamilyDiabetes(Utils.getMessageFromServer(jsonObject1,"FamilyDiabetes"));
                    HRASingleton.getInstance().setMenopause(Utils.getMessageFromServer(jsonObject1,"Menopause"));
                    HRASingleton.getInstance().setPeriodInterval(Utils.getMessageFromServer(jsonObject1,"PeriodInterval"));
                    // The three answers collected on this screen are overwritten here with the
                    // server's copy of them.
                    HRASingleton.getInstance().setPersonalLoss(Utils.getMessageFromServer(jsonObject1,"PersonalLoss"));
                    HRASingleton.getInstance().setDepressed(Utils.getMessageFromServer(jsonObject1,"Depressed"));
                    HRASingleton.getInstance().setUpset(Utils.getMessageFromServer(jsonObject1,"Upset"));
                    HRASingleton.getInstance().setRetired(Utils.getMessageFromServer(jsonObject1,"Retired"));
                    HRASingleton.getInstance().setPuzzles(Utils.getMessageFromServer(jsonObject1,"Puzzles"));
                    HRASingleton.getInstance().setForgetfulness(Utils.getMessageFromServer(jsonObject1,"Forgetfulness"));
                    HRASingleton.getInstance().setLonely(Utils.getMessageFromServer(jsonObject1,"Lonely"));
                    HRASingleton.getInstance().setDayToDayActivity(Utils.getMessageFromServer(jsonObject1,"DayToDayActivity"));
                    HRASingleton.getInstance().setMovementPain(Utils.getMessageFromServer(jsonObject1,"MovementPain"));
                    HRASingleton.getInstance().setFracture(Utils.getMessageFromServer(jsonObject1,"Fracture"));
                    HRASingleton.getInstance().setDifficultyInPassingUrine(Utils.getMessageFromServer(jsonObject1,"DifficultyInPassingUrine"));
                    HRASingleton.getInstance().setUrineUnknowingly(Utils.getMessageFromServer(jsonObject1,"UrineUnknowingly"));
                    HRASingleton.getInstance().setWeightControl(Utils.getMessageFromServer(jsonObject1,"WeightControl"));
                    HRASingleton.getInstance().setSmokingCessation(Utils.getMessageFromServer(jsonObject1,"SmokingCessation"));
                    HRASingleton.getInstance().setCancerRiskReduction(Utils.getMessageFromServer(jsonObject1,"CancerRiskReduction"));
                    HRASingleton.getInstance().setBloodSugarControl(Utils.getMessageFromServer(jsonObject1,"BloodSugarControl"));
                    HRASingleton.getInstance().setHealthyDiet(Utils.getMessageFromServer(jsonObject1,"HealthyDiet"));
                    HRASingleton.getInstance().setImproveFitness(Utils.getMessageFromServer(jsonObject1,"ImproveFitness"));
                    HRASingleton.getInstance().setCholesterolReduction(Utils.getMessageFromServer(jsonObject1,"CholesterolReduction"));
                    HRASingleton.getInstance().setAssessmentFor(Utils.getMessageFromServer(jsonObject1,"AssessmentFor"));
                    HRASingleton.getInstance().setAssessmentDate(Utils.getMessageFromServer(jsonObject1,"AssessmentDate"));
                    // Message is the last field copied; anything after a thrown exception is left
                    // as it was before the response.
                    HRASingleton.getInstance().setMessage(Utils.getMessageFromServer(jsonObject1,"Message"));

                }catch (JSONException e){
                    // The exception is only printed; control falls through to the navigation
                    // below.
                    e.printStackTrace();
                }

                // If the fragment was detached while the request ran, this returns before the
                // fragment manager is used.
                if (!isAdded()) return;
                // Replaces content_frame with the next question screen through the shared slide
                // helper, passing the empty string and "2" through unchanged.
                Config.slideFragment(new PersonalHealthFragment_2(),"", getFragmentManager(),R.id.content_frame, "2");
            } else{
                // Logs only the status code under the task's own TAG; the user sees no message for
                // a failed save.
                Log.e(TAG, "onPostExecute: "+resultVO.getStatus());
            }
        }
    }
}
