/*
 * Collects four diet answers: meal type, meals per day, snacks per day and whether milk is drunk
 * every day. When the sliding button is tapped, it checks them, copies them into the shared
 * HRASingleton and opens LifestyleFragment_22. Picker answers are kept in each picker TextView's
 * tag as a comma-separated pair, which is set up here and handed to the Utils dialog helpers. The
 * milk answer is kept in a field that the radio listener fills. isValidate reads these in a fixed
 * order and stores each answer as soon as it passes, so a later failure leaves the earlier answers
 * already in the singleton.
 */
package com.rendavik.app.fragment.hra;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LifestyleFragment_2 extends Fragment {

    private static final String TAG = "LifestyleFragment_2";
    private TextView sp_meals, sp_meals_day, sp_snacks_day;
    private RadioGroup rg_drink_milk_everyday;
    private String drink_milk_everyday;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_lifestyle_2, container, false);

        // Keeps the keyboard hidden, since every answer on this page comes from a picker or a
        // radio button rather than typed text.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        TextView tv_Meals = (TextView) mRoot.findViewById(R.id.tv_Meals);
        TextView tv_day = (TextView) mRoot.findViewById(R.id.tv_day);
        TextView tv_everyday = (TextView) mRoot.findViewById(R.id.tv_everyday);

        // Adds the mandatory icon to three question labels.
        Utils.setVectorForPreLollipop_Text(tv_Meals, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_day, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_everyday, R.drawable.ic_mandatory, getActivity(), 1);

        TextView login = (TextView) mRoot.findViewById(R.id.login);

        // Slides the button up from 2000 px below its resting place to 0 over 2000 ms as the page
        // opens.
        ObjectAnimator animation = ObjectAnimator.ofFloat(login, "translationY", 2000, 0);

        animation.setDuration(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {

                super.onAnimationEnd(animator);
            }
        });
        animatorSet.start();

        // Meal-type options for the first picker. The two lists below are shared by the meals and
        // snacks pickers and pair value and label by index, so "3" is shown as "3 times".
        List<String> stringListMeals = new ArrayList<>();
        stringListMeals.add("Vegetarian");
        stringListMeals.add("Non-Vegetarian");
        stringListMeals.add("Eggetarian");

        List<String> stringListMealsDay = new ArrayList<>();
        stringListMealsDay.add("0");
        stringListMealsDay.add("1");
        stringListMealsDay.add("2");
        stringListMealsDay.add("3");
        stringListMealsDay.add("4");
        stringListMealsDay.add("5");
        stringListMealsDay.add("6");
        stringListMealsDay.add("7");

        List<String> stringListMealsDay_times = new ArrayList<>();
        stringListMealsDay_times.add("0 times");
        stringListMealsDay_times.add("1 times");
        stringListMealsDay_times.add("2 times");
        stringListMealsDay_times.add("3 times");
        stringListMealsDay_times.add("4 times");
        stringListMealsDay_times.add("5 times");
        stringListMealsDay_times.add("6 times");
        stringListMealsDay_times.add("7 times");

        sp_meals = (TextView) mRoot.findViewById(R.id.sp_meals);
        sp_meals_day = (TextView) mRoot.findViewById(R.id.sp_meals_day);
        sp_snacks_day = (TextView) mRoot.findViewById(R.id.sp_snacks_day);

        rg_drink_milk_everyday = (RadioGroup) mRoot.findViewById(R.id.rg_drink_milk_everyday);
        // Stores the text of the checked button. drink_milk_everyday stays null until a button is
        // checked, and isValidate treats null as not answered.
        rg_drink_milk_everyday.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_drink_milk_everyday = (RadioButton) rg_drink_milk_everyday.findViewById(rg_drink_milk_everyday.getCheckedRadioButtonId());
                drink_milk_everyday=rb_drink_milk_everyday.getText().toString();
            }
        });

        // Initial tags mean "not chosen". " , " splits into [" ", " "], so the meal-type check on
        // index 1 sees a blank. " ,0" splits into [" ", "0"], so the meals-per-day check on index
        // 0 sees a blank, while index 1 still parses as 0.
        sp_meals.setTag(" , ");
        sp_meals_day.setTag(" ,0");
        sp_snacks_day.setTag(" ,0");

        sp_meals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDialogB(sp_meals, getActivity(), stringListMeals, "Select Meals");
            }
        });

        sp_meals_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDialogBox(sp_meals_day, getActivity(), stringListMealsDay, stringListMealsDay_times, "Select No of meals a day");
            }
        });

        sp_snacks_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDialogBox(sp_snacks_day, getActivity(), stringListMealsDay, stringListMealsDay_times, "Select No of meals a day");
            }
        });

        // Moves on only when isValidate returns true. Otherwise it has already shown a message and
        // the page stays.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    Fragment fragment = new LifestyleFragment_22();
                    Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
                }
            }
        });

        return mRoot;
    }

    private boolean isValidate() {

        // Meal type is the part after the comma. With the untouched " , " tag, that part is " "
        // and the check fails.
        if (sp_meals.getTag().toString().split(",")[1].equals(" ")) {
            Utils.customMessage(getActivity(), "Please select meals!!");
            return false;
        } else {
            HRASingleton.getInstance().setMeals(sp_meals.getTag().toString().split(",")[1]);
        }
        // The blank index of the initial tag means not chosen; a picked "0 times" passes.
        if (sp_meals_day.getTag().toString().split(",")[0].equals(" ")) {
            Utils.customMessage(getActivity(), "Please select meals a day !!");
            return false;
        } else {
            HRASingleton.getInstance().setMealsPerDay(Integer.parseInt(sp_meals_day.getTag().toString().split(",")[1]));
        }
        // Snacks per day has no check, so an untouched " ,0" tag stores 0.
        HRASingleton.getInstance().setJunkMealsPerDay(Integer.parseInt(sp_snacks_day.getTag().toString().split(",")[1]));
        if (drink_milk_everyday == null) {
            Utils.customMessage(getActivity(), "Are you drinking milk !!");
            return false;
        } else {
            HRASingleton.getInstance().setDrinkMilk(drink_milk_everyday);
        }
        return true;

    }

}
