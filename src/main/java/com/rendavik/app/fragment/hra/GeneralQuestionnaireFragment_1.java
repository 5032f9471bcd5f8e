/*
 * Collects the first page of a health questionnaire (health check-up frequency, marital status,
 * number of children, blood group, gender and age), checks it, and submits it. onCreateView wires
 * two radio groups and three picker text views. Each picker keeps its current choice in its tag as
 * a comma-separated pair, and isValidate and the submit task read the part after the comma. When
 * the login view is tapped and validation passes, SubmitHRAAsyncTask copies the answers into the
 * shared HRASingleton and posts it as JSON. On a 200 reply it loads the server's record back into
 * that same singleton and slides to LifestyleFragment_1.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.JsonApiCallH;
import com.rendavik.app.utils.ResultVO;
import com.rendavik.app.utils.SharePrefUtil;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralQuestionnaireFragment_1 extends Fragment {
    private static final String TAG = "GeneralQuestionnaireFragment_1";
    private RadioGroup rg_health_checkup, rg_marital_status;
    /**
     * Both stay null until the user checks a button in the matching radio group. isValidate treats
     * null as unanswered, and the submit task sends each one as the checked button's label text.
     */
    private String health_checkup = null, marital_status = null;
    private LinearLayout ll_Children;
    /**
     * These views act as pickers and hold their selection in the view tag as "first,value". The
     * code here only ever reads the part after the first comma.
     */
    private TextView gqSp_blood_group, sp_Children;
    private TextInputEditText et_Age;
    private TextView tv_Gender;
    private TextView tv_health;
    private TextView tv_Marital;
    private TextView tv_blood;
    private TextView tv_sp_gender;


    /**
     * Supplies NationalId, which the submit task sends as the member code.
     */
    ConfigurationParameter m_config;
    /**
     * Created by showProgressDialog when a submit starts and dismissed by hideProgressDialog; it
     * stays null until the first submit.
     */
    IOSProgress mProgressHUD;
    private SharePrefUtil sharePrefUtil;
    public GeneralQuestionnaireFragment_1() {
        // Required empty public constructor
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_questionnaire_1, container, false);
        // Keeps the soft keyboard hidden when the screen opens, even though the age field is on
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Log.e(TAG, "onCreateView: ");
        m_config = ConfigurationParameter.getInstance();
        sharePrefUtil = new SharePrefUtil(getActivity());
        // Option lists for the three picker dialogs, final so the click listeners below can
        // capture them; children are offered as 0 through 5.
        final List<String> spinnerArgs_blood = new ArrayList<String>();
        spinnerArgs_blood.add("A+");
        spinnerArgs_blood.add("A-");
        spinnerArgs_blood.add("B+");
        spinnerArgs_blood.add("B-");
        spinnerArgs_blood.add("AB+");
        spinnerArgs_blood.add("AB-");
        spinnerArgs_blood.add("O+");
        spinnerArgs_blood.add("O-");
        final List<String> spinnerArgs_children = new ArrayList<String>();
        spinnerArgs_children.add("0");
        spinnerArgs_children.add("1");
        spinnerArgs_children.add("2");
        spinnerArgs_children.add("3");
        spinnerArgs_children.add("4");
        spinnerArgs_children.add("5");
        final List<String> spinnerArgs_gender = new ArrayList<String>();
        spinnerArgs_gender.add("Male");
        spinnerArgs_gender.add("Female");
        tv_health = view.findViewById(R.id.tv_health);
        // Adds the mandatory icon to the health, marital, blood group and gender labels.
        Utils.setVectorForPreLollipop_Text(tv_health, R.drawable.ic_mandatory, getActivity(), 1);

        tv_Marital = view.findViewById(R.id.tv_Marital);
        Utils.setVectorForPreLollipop_Text(tv_Marital, R.drawable.ic_mandatory, getActivity(), 1);
        tv_blood = view.findViewById(R.id.tv_blood);
        Utils.setVectorForPreLollipop_Text(tv_blood, R.drawable.ic_mandatory, getActivity(), 1);
        tv_Gender = view.findViewById(R.id.tv_Gender);
        Utils.setVectorForPreLollipop_Text(tv_Gender, R.drawable.ic_mandatory, getActivity(), 1);

        final TextView login = (TextView) view.findViewById(R.id.login);

        gqSp_blood_group = (TextView) view.findViewById(R.id.gq_sp_blood_group);
        ll_Children = (LinearLayout) view.findViewById(R.id.ll_Children);
        sp_Children = (TextView) view.findViewById(R.id.sp_Children);
        et_Age = view.findViewById(R.id.et_Age);
        tv_sp_gender = view.findViewById(R.id.tv_sp_gender);

        rg_health_checkup = (RadioGroup) view.findViewById(R.id.rg_health_checkup);
        rg_marital_status = (RadioGroup) view.findViewById(R.id.rg_marital_status);
        // Seeds each tag with a placeholder before any validation can run, because isValidate
        // casts every tag to String, splits it and reads index 1. The second part marks "nothing
        // chosen": "0" for children and gender, a single space for blood group. For example, "0,
        // ".split(",") gives ["0", " "].
        sp_Children.setTag("0,0");
        gqSp_blood_group.setTag("0, ");
        tv_sp_gender.setTag("0,0");
        rg_health_checkup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the checked button's label text, not its id, so the submitted value is
                // whatever text the layout gives that button.
                health_checkup = ((RadioButton) rg_health_checkup.findViewById(rg_health_checkup.getCheckedRadioButtonId())).getText().toString();
            }
        });
        rg_marital_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                marital_status = ((RadioButton) rg_marital_status.findViewById(rg_marital_status.getCheckedRadioButtonId())).getText().toString();
                // Case-insensitive match on the label; only "Married" shows the children picker.
                if (marital_status.equalsIgnoreCase("Married")) {
                    ll_Children.setVisibility(View.VISIBLE);
                } else {
                    // Any other status hides the children row and resets it to the "0,0"
                    // placeholder, blank text and 0 children in the singleton. A count picked
                    // earlier is therefore dropped. The submit task reads the picker only for
                    // married users, so this 0 is what gets sent.
                    ll_Children.setVisibility(View.GONE);
                    sp_Children.setTag("0,0");
                    sp_Children.setText("");
                    HRASingleton.getInstance().setNoOfChildren(0);
                }

            }
        });
        // Slides the login view from 2000 pixels below its laid-out position up to rest over 2000
        // ms each time the view is created.
        final ObjectAnimator loginAnimation = ObjectAnimator.ofFloat(login, "translationY", 2000, 0);
        loginAnimation.setDuration(2000);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(loginAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is started only when every check passes; each failed check has
                // already shown its own message.
                if (isValidate()) {
                    new SubmitHRAAsyncTask().execute();
                }
            }
        });


        gqSp_blood_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the target view and its option list. Validation and submit read
                // the choice only from that view's tag, so a selection must land there in the same
                // "first,value" form.
                Utils.showDialogB(gqSp_blood_group, getActivity(), spinnerArgs_blood, "Select your blood group");
            }
        });
        sp_Children.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDialogB(sp_Children, getActivity(), spinnerArgs_children, "Select No Of Children");
            }
        });

        tv_sp_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showDialogB(tv_sp_gender, getActivity(), spinnerArgs_gender, "Select your gender");
            }
        });


        Log.e(TAG, "set data : ");

        // Restores a blood group already held by the singleton by tagging the view ",A+"-style, so
        // split(",")[1] yields the saved group and validation passes. Only the tag is set here,
        // not the visible text.
        if(HRASingleton.getInstance().getBloodGroup()!=null) {
            gqSp_blood_group.setTag(","+HRASingleton.getInstance().getBloodGroup());
        }


        return view;

    }

    /**
     * Checks the answers in screen order and stops at the first problem, showing one message and
     * returning false; it returns true only when every check passes. The children count is never
     * checked, so 0 children is accepted.
     */
    private boolean isValidate() {

        if (health_checkup == null) {
            Utils.customMessage(getActivity(), "Please select health checkup!!");
            return false;
        }
        if (marital_status == null) {
            Utils.customMessage(getActivity(), "Please select marital status!!");
            return false;
        }

        // Blood group is unselected while the part after the comma is still the single space from
        // the "0, " placeholder.
        if (((String) gqSp_blood_group.getTag()).split(",")[1].equals(" ")) {
            Utils.customMessage(getActivity(), "Please select blood group !!");
            return false;
        }
        // Gender is unselected while the part after the comma is still "0" from the "0,0"
        // placeholder.
        if (((String) tv_sp_gender.getTag()).split(",")[1].equals("0")) {
            Utils.customMessage(getActivity(), "Please select gender !!");
            return false;
        }
        if (et_Age.getText().toString().length() == 0) {
            Utils.customMessage(getActivity(), "Please enter your age!!");
            et_Age.requestFocus();
            return false;
        }
        // Age must have fewer than four characters and a value of at most 151. "45" passes, "152"
        // fails the range check, and "1000" fails on length before any parsing.
        if(et_Age.getText().toString().length() < 4){
            if(Integer.parseInt(et_Age.getText().toString())>151){
                Utils.customMessage(getActivity(), "Please enter valid age!!");
                et_Age.requestFocus();
                return false;
            }
        }else{
            Utils.customMessage(getActivity(), "Please enter valid age!!");
            et_Age.requestFocus();
            return false;
        }

        return true;
    }

    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // Tolerates being called before any dialog exists and skips dismissing one that is already
        // closed.
        if (mProgressHUD != null) {
            if (mProgressHUD.isShowing()) {
                mProgressHUD.dismiss();
            }
        }
    }



    /**
     * Performs one submit round trip. onPreExecute runs on the main thread and gathers the form
     * into the singleton and a JSONObject, doInBackground posts it, and onPostExecute applies the
     * reply and navigates. An AsyncTask instance runs only once, so each tap creates a new one.
     */
    private class SubmitHRAAsyncTask extends AsyncTask<String, Void, Void> {
        String TAG = "service_hra_save";
        /**
         * Filled by doInBackground and read by onPostExecute, which uses its status code and
         * result string.
         */
        private ResultVO resultVO;
        /**
         * Built in onPreExecute and posted in doInBackground; it stays null if the Gson output
         * cannot be parsed into a JSONObject.
         */
        JSONObject jsonObject = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog is shown first so it covers the whole request; onPostExecute
            // hides it before doing anything else.
            showProgressDialog();

            try {
                // Every step here reads views or fragment fields, which is why it runs in
                // onPreExecute on the main thread rather than in doInBackground.
                HRASingleton.getInstance().setMemberCode(m_config.NationalId);

                HRASingleton.getInstance().setHealthCheckFrequency(health_checkup);
                HRASingleton.getInstance().setMaritalStatus(marital_status);
                // Uses the same split as validation: index 1 of the blood group tag, so ",B+"
                // gives "B+".
                HRASingleton.getInstance().setBloodGroup(((String) gqSp_blood_group.getTag()).split(",")[1]);

                // UserID is copied only when the stored preference is non-empty; an empty value
                // leaves the singleton's existing ID in place.
                if (!sharePrefUtil.getValueFromSharePref("UserID").equals("")) {
                    HRASingleton.getInstance().setUserID(Integer.parseInt(sharePrefUtil.getValueFromSharePref("UserID")));

                }
                // The age text has already passed isValidate, which parsed it the same way.
                HRASingleton.getInstance().setAge(Integer.parseInt(et_Age.getText().toString()));
                HRASingleton.getInstance().setGender(((String) tv_sp_gender.getTag()).split(",")[1]);



            // The children count is written only for married users. For any other status the
            // marital listener has already set it to 0, and that listener must have fired for
            // validation to pass.
            if (marital_status.equalsIgnoreCase("Married")) {
                HRASingleton.getInstance().setNoOfChildren(Integer.parseInt(((String) sp_Children.getTag()).split(",")[1]));
            }
            // Gson serializes the whole singleton, including fields filled by any earlier reply,
            // and the result is re-parsed into a JSONObject for the API helper.
            Gson gson =  new Gson();
            jsonObject = new JSONObject(gson.toJson(HRASingleton.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

        @Override
        protected Void doInBackground(String... params) {
            // Posts to the Utils.service_hra_save path on a fixed host. The reply and its status
            // code are kept in resultVO for onPostExecute.
            resultVO = JsonApiCallH.postJson(getActivity(), jsonObject,
                    "https://hra-server.example:5503/" + Utils.service_hra_save);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the isAdded check so it does not stay on screen for a
            // detached fragment. In that case the reply is dropped and no navigation happens.
            hideProgressDialog();
            if (!isAdded()) return;
            // Only status 200 counts as success. Any other status is just logged, and the user
            // stays on this screen without a message.
            if (resultVO.getStatus() == 200) {
                try {
                    JSONObject jobj = new JSONObject(resultVO.getResult());
                    // The saved record is the first element of the reply's "Data" array; an empty
                    // array throws JSONException, which the catch below handles.
                    JSONArray dataArray = jobj.getJSONArray("Data");
                    JSONObject obj = dataArray.getJSONObject(0);

                    // The server's record replaces the singleton's values field by field, so after
                    // this the singleton holds the server's SrNo, UserID, HRANo and status
                    // alongside every answer as stored.
                    HRASingleton.getInstance().setSrNo(obj.getInt("SrNo"));
                    HRASingleton.getInstance().setUserID(obj.getInt("UserID"));
                    HRASingleton.getInstance().setHRANo(obj.getInt("HRANo"));

                    HRASingleton.getInstance().setNationalOrbitHRAStatus(obj.getInt("HRAStatus"));
                    HRASingleton.getInstance().setAge(obj.getInt("Age"));
                    // Gender is overwritten only when the reply has a non-empty value that does
                    // not contain "null", so a blank server gender keeps the one just submitted.
                    if (obj.getString("Gender").length() != 0 && !obj.getString("Gender").contains("null")) {
                        HRASingleton.getInstance().setGender(obj.getString("Gender"));
                    }
                    HRASingleton.getInstance().setBloodGroup(Utils.getMessageFromServer(obj, "BloodGroup"));
                    HRASingleton.getInstance().setMaritalStatus(Utils.getMessageFromServer(obj, "MaritalStatus"));
                    HRASingleton.getInstance().setNoOfChildren(obj.getInt("NoOfChildren"));
                    HRASingleton.getInstance().setHealthCheckFrequency(Utils.getMessageFromServer(obj, "HealthCheckFrequency"));
                    HRASingleton.getInstance().setSleep(Utils.getMessageFromServer(obj, "Sleep"));
                    HRASingleton.getInstance().setNoOfSleephours(obj.getInt("NoOfSleephours"));
                    HRASingleton.getInstance().setGlasses(Utils.getMessageFromServer(obj, "Glasses"));
                    HRASingleton.getInstance().setWorkType(Utils.getMessageFromServer(obj, "WorkType"));
                    // Height is read with getInt, so a decimal value in the reply is truncated
                    // (170.6 becomes 170). Weight and the measurements below use getDouble and
                    // keep their decimals.
                    HRASingleton.getInstance().setHeight(obj.getInt("Height"));
                    HRASingleton.getInstance().setWeight(obj.getDouble("Weight"));
                    HRASingleton.getInstance().setWaist(obj.getDouble("Waist"));
                    HRASingleton.getInstance().setSystolicBloodPressure(obj.getDouble("SystolicBloodPressure"));
                    HRASingleton.getInstance().setDiastolicBloodPressure(obj.getDouble("DiastolicBloodPressure"));
                    HRASingleton.getInstance().setFastingBloodSugar(obj.getDouble("FastingBloodSugar"));
                    HRASingleton.getInstance().setPostPrandialBloodSugar(obj.getDouble("PostPrandialBloodSugar"));
                    HRASingleton.getInstance().setRandomBloodSugar(obj.getDouble("RandomBloodSugar"));
                    HRASingleton.getInstance().setTotalCholestrol(obj.getDouble("TotalCholestrol"));
                    HRASingleton.getInstance().setLDLCholestrol(obj.getDouble("LDLCholestrol"));
                    HRASingleton.getInstance().setHDLCholestrol(obj.getDouble("HDLCholestrol"));
                    HRASingleton.getInstance().setTriglycerides(obj.getDouble("Triglycerides"));
                    HRASingleton.getInstance().setD3Level(obj.getDouble("D3Level"));
                    HRASingleton.getInstance().setCalciumLevel(obj.getDouble("CalciumLevel"));
                    Utils.getMessageFromServer(obj, "HighBloodPrssure");
                    HRASingleton.getInstance().setHighBloodPrssure(Utils.getMessageFromServer(obj, "HighBloodPrssure"));
                    HRASingleton.getInstance().setHighCholestrol(Utils.getMessageFromServer(obj, "HighCholestrol"));
                    HRASingleton.getInstance().setHighBloodSugar(Utils.getMessageFromServer(obj, "HighBloodSugar"));
                    // OtherMedications is cleared here rather than read from the reply.
                    HRASingleton.getInstance().setOtherMedications(null);
                    HRASingleton.getInstance().setChewTobacco(Utils.getMessageFromServer(obj, "ChewTobacco"));
                    HRASingleton.getInstance().setSmoking(Utils.getMessageFromServer(obj, "Smoking"));
                    HRASingleton.getInstance().setNoOfCigarettesPerDay(obj.getInt("NoOfCigarettesPerDay"));
                    HRASingleton.getInstance().setHowLongSmoke(obj.getInt("HowLongSmoke"));
                    HRASingleton.getInstance().setSmokeEarlier(Utils.getMessageFromServer(obj, "SmokeEarlier"));
                    HRASingleton.getInstance().setDrinkAlcohol(Utils.getMessageFromServer(obj, "DrinkAlcohol"));
                    HRASingleton.getInstance().setDrinksPerSitting(obj.getInt("DrinksPerSitting"));
                    HRASingleton.getInstance().setAlcohol(obj.getInt("Alcohol"));
                    HRASingleton.getInstance().setFreqOfIntakeAlcohol(Utils.getMessageFromServer(obj, "FreqOfIntakeAlcohol"));
                    HRASingleton.getInstance().setHowLongDrink(Utils.getMessageFromServer(obj, "HowLongDrink"));
                    HRASingleton.getInstance().setPastDrinker(Utils.getMessageFromServer(obj, "PastDrinker"));
                    HRASingleton.getInstance().setMeals(Utils.getMessageFromServer(obj, "Meals"));
                    HRASingleton.getInstance().setDrinkMilk(Utils.getMessageFromServer(obj, "DrinkMilk"));
                    HRASingleton.getInstance().setWaterConsume(Utils.getMessageFromServer(obj, "WaterConsume"));
                    HRASingleton.getInstance().setMealsPerDay(obj.getInt("MealsPerDay"));
                    HRASingleton.getInstance().setEatOutside(obj.getInt("EatOutside"));
                    HRASingleton.getInstance().setJunkMealsPerDay(obj.getInt("JunkMealsPerDay"));
                    HRASingleton.getInstance().setBowelhabits(Utils.getMessageFromServer(obj, "Bowelhabits"));
                    HRASingleton.getInstance().setBowelhabitsSinceWhen(Utils.getMessageFromServer(obj, "BowelhabitsSinceWhen"));
                    HRASingleton.getInstance().setFruits(Utils.getMessageFromServer(obj, "Fruits"));
                    HRASingleton.getInstance().setWorkingHoursPerDay(obj.getInt("workingHoursPerDay"));
                    HRASingleton.getInstance().setTravellingHoursPerDay(obj.getInt("TravellingHoursPerDay"));
                    HRASingleton.getInstance().setNightShift(Utils.getMessageFromServer(obj, "NightShift"));
                    HRASingleton.getInstance().setWorkRelatedStress(Utils.getMessageFromServer(obj, "WorkRelatedStress"));
                    HRASingleton.getInstance().setMedicationsThyroid(Utils.getMessageFromServer(obj, "MedicationsThyroid"));
                    HRASingleton.getInstance().setMedicationsAsthma(Utils.getMessageFromServer(obj, "MedicationsAsthma"));
                    HRASingleton.getInstance().setHighBloodPressure(Utils.getMessageFromServer(obj, "HighBloodPressure"));
                    HRASingleton.getInstance().setPeripheralVD(Utils.getMessageFromServer(obj, "PeripheralVD"));
                    HRASingleton.getInstance().setSeizureDisorder(Utils.getMessageFromServer(obj, "SeizureDisorder"));
                    HRASingleton.getInstance().setPastMediHistFracture(Utils.getMessageFromServer(obj, "PastMediHistFracture"));
                    HRASingleton.getInstance().setResultAssessment(Utils.getMessageFromServer(obj, "ResultAssessment"));
                    HRASingleton.getInstance().setRegularExercise(Utils.getMessageFromServer(obj, "RegularExercise"));
                    HRASingleton.getInstance().setSystolicBPMonths(obj.getInt("SystolicBPMonths"));
                    HRASingleton.getInstance().setDiastolicBPMonths(obj.getInt("DiastolicBPMonths"));
                    HRASingleton.getInstance().setVitaminD3Months(obj.getInt("VitaminD3Months"));
                    HRASingleton.getInstance().setCalciumLevelMonths(obj.getInt("CalciumLevelMonths"));
                    HRASingleton.getInstance().setBloodSugarLevelsMonths(obj.getInt("BloodSugarLevelsMonths"));
                    HRASingleton.getInstance().setTotalCholesterolMonths(obj.getInt("TotalCholesterolMonths"));
                    HRASingleton.getInstance().setCholesterolLevelsMonths(obj.getInt("CholesterolLevelsMonths"));
                    HRASingleton.getInstance().setExerciseFrequencyPerWeek(obj.getInt("ExerciseFrequencyPerWeek"));
                    HRASingleton.getInstance().setAllergy(Utils.getMessageFromServer(obj, "Allergy"));
                    HRASingleton.getInstance().setAsthma(Utils.getMessageFromServer(obj, "Asthma"));
                    HRASingleton.getInstance().setCancer(Utils.getMessageFromServer(obj, "Cancer"));
                    HRASingleton.getInstance().setBronchitis(Utils.getMessageFromServer(obj, "Bronchitis"));
                    HRASingleton.getInstance().setDepression(Utils.getMessageFromServer(obj, "Depression"));
                    HRASingleton.getInstance().setDiabetes(Utils.getMessageFromServer(obj, "Diabetes"));
                    HRASingleton.getInstance().setBladderStone(Utils.getMessageFromServer(obj, "BladderStone"));
                    HRASingleton.getInstance().setAIDS(Utils.getMessageFromServer(obj, "AIDS"));
                    HRASingleton.getInstance().setHeartDisease(Utils.getMessageFromServer(obj, "HeartDisease"));
                    HRASingleton.getInstance().setKidneyStone(Utils.getMessageFromServer(obj, "KidneyStone"));
                    HRASingleton.getInstance().setObesity(Utils.getMessageFromServer(obj, "Obesity"));
                    HRASingleton.getInstance().setParalysis(Utils.getMessageFromServer(obj, "Paralysis"));
                    HRASingleton.getInstance().setRenalFailure(Utils.getMessageFromServer(obj, "RenalFailure"));
                    HRASingleton.getInstance().setThyroid(Utils.getMessageFromServer(obj, "Thyroid"));
                    HRASingleton.getInstance().setFamilyCancer(Utils.getMessageFromServer(obj, "FamilyCancer"));
                    HRASingleton.getInstance().setFamilyHeartAttack(Utils.getMessageFromServer(obj, "FamilyHeartAttack"));
                    HRASingleton.getInstance().setFamilyHeartDisease(Utils.getMessageFromServer(obj, "FamilyHeartDisease"));
                    HRASingleton.getInstance().setFamilyHighBloodPressure(Utils.getMessageFromServer(obj, "FamilyHighBloodPressure"));
                    HRASingleton.getInstance().setFamilyHighCholestrol(Utils.getMessageFromServer(obj, "FamilyHighCholestrol"));
                    HRASingleton.getInstance().setFamilyOsteoporosis(Utils.getMessageFromServer(obj, "FamilyOsteoporosis"));
                    HRASingleton.getInstance().setFamilyDepression(Utils.getMessageFromServer(obj, "FamilyDepression"));
                    HRASingleton.getInstance().setFamilyDiabetes(Utils.getMessageFromServer(obj, "FamilyDiabetes"));
                    HRASingleton.getInstance().setMenopause(Utils.getMessageFromServer(obj, "Menopause"));
                    HRASingleton.getInstance().setPeriodInterval(Utils.getMessageFromServer(obj, "PeriodInterval"));
                    HRASingleton.getInstance().setPersonalLoss(Utils.getMessageFromServer(obj, "PersonalLoss"));
                    HRASingleton.getInstance().setDepressed(Utils.getMessageFromServer(obj, "Depressed"));
                    HRASingleton.getInstance().setUpset(Utils.getMessageFromServer(obj, "Upset"));
                    HRASingleton.getInstance().setRetired(Utils.getMessageFromServer(obj, "Retired"));
                    HRASingleton.getInstance().setPuzzles(Utils.getMessageFromServer(obj, "Puzzles"));
                    HRASingleton.getInstance().setForgetfulness(Utils.getMessageFromServer(obj, "Forgetfulness"));
                    HRASingleton.getInstance().setLonely(Utils.getMessageFromServer(obj, "Lonely"));
                    HRASingleton.getInstance().setDayToDayActivity(Utils.getMessageFromServer(obj, "DayToDayActivity"));
                    HRASingleton.getInstance().setMovementPain(Utils.getMessageFromServer(obj, "MovementPain"));
                    HRASingleton.getInstance().setFracture(Utils.getMessageFromServer(obj, "Fracture"));
                    HRASingleton.getInstance().setDifficultyInPassingUrine(Utils.getMessageFromServer(obj, "DifficultyInPassingUrine"));
                    HRASingleton.getInstance().setUrineUnknowingly(Utils.getMessageFromServer(obj, "UrineUnknowingly"));
                    HRASingleton.getInstance().setWeightControl(Utils.getMessageFromServer(obj, "WeightControl"));
                    HRASingleton.getInstance().setSmokingCessation(Utils.getMessageFromServer(obj, "SmokingCessation"));
                    HRASingleton.getInstance().setCancerRiskReduction(Utils.getMessageFromServer(obj, "CancerRiskReduction"));
                    HRASingleton.getInstance().setBloodSugarControl(Utils.getMessageFromServer(obj, "BloodSugarControl"));
                    HRASingleton.getInstance().setHealthyDiet(Utils.getMessageFromServer(obj, "HealthyDiet"));
                    HRASingleton.getInstance().setImproveFitness(Utils.getMessageFromServer(obj, "ImproveFitness"));
                    HRASingleton.getInstance().setCholesterolReduction(Utils.getMessageFromServer(obj, "CholesterolReduction"));
                    HRASingleton.getInstance().setAssessmentFor(Utils.getMessageFromServer(obj, "AssessmentFor"));
                    HRASingleton.getInstance().setAssessmentDate(Utils.getMessageFromServer(obj, "AssessmentDate"));
                    HRASingleton.getInstance().setMessage(Utils.getMessageFromServer(obj, "Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Moves to the lifestyle page in content_frame after any 200 reply, whether or not
                // every field parsed.
                Config.slideFragment(new LifestyleFragment_1(), "", getFragmentManager(), R.id.content_frame, "2");
            } else {
                Log.e(TAG, "onPostExecute: "+ resultVO.getStatus() );
            }
        }
    }
}
