/*
 * Collects water intake, eating out per week, fruit and vegetable servings and bowel habits, with
 * a since-when picker shown only when habits are not regular. On the button tap it validates
 * these, copies them into the shared HRASingleton and opens LifestyleFragment_3. Radio listeners
 * keep the current answers in fields, water as a number derived from the button text. Picker
 * answers sit in the TextView tags as comma-separated pairs that the Utils dialog helpers receive.
 * Checking "Regular" also resets the since-when tag, its text and the stored singleton value, so
 * switching back from irregular drops the earlier duration.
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
import android.widget.LinearLayout;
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

public class LifestyleFragment_22 extends Fragment {

    private static final String TAG = "LifestyleFragment_22";
    private TextView sp_eat_outside_week, sp_Since_When_Bowel_habits;

    private RadioGroup rg_water_consume_in_day, rg_servings_fruits_vegetables_day, rg_Bowel_habits;

    private String servings_fruits_vegetables_day;

    private int water_consume_in_dayInt;

    String Bowel_habits;

    private LinearLayout ll_Bowel_habits_Irregular;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_lifestyle_22, container, false);

        // Keeps the keyboard hidden, since the answers come only from radio buttons and pickers.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_glasses = (TextView) mRoot.findViewById(R.id.tv_glasses);
        TextView tv_outside = (TextView) mRoot.findViewById(R.id.tv_outside);

        TextView tv_servings = (TextView) mRoot.findViewById(R.id.tv_servings);
        TextView tv_habits = (TextView) mRoot.findViewById(R.id.tv_habits);

        // Adds the mandatory icon to the four question labels.
        Utils.setVectorForPreLollipop_Text(tv_glasses, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_outside, R.drawable.ic_mandatory, getActivity(), 1);

        Utils.setVectorForPreLollipop_Text(tv_servings, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_habits, R.drawable.ic_mandatory, getActivity(), 1);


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

        List<String> stringListMeals = new ArrayList<>();
        stringListMeals.add("Vegetarian");
        stringListMeals.add("Non-Vegetarian");
        stringListMeals.add("Eggetarian");

        // Values and display labels for the eat-outside picker, paired by index: "1" is shown as
        // "1 time" and "5" as "5 times".
        List<String> stringListMealsDay = new ArrayList<>();
        stringListMealsDay.add("0");
        stringListMealsDay.add("1");
        stringListMealsDay.add("2");
        stringListMealsDay.add("3");
        stringListMealsDay.add("4");
        stringListMealsDay.add("5");
        stringListMealsDay.add("6");
        stringListMealsDay.add("7");

        List<String> stringListMealsDay_time = new ArrayList<>();
        stringListMealsDay_time.add("0 time");
        stringListMealsDay_time.add("1 time");
        stringListMealsDay_time.add("2 times");
        stringListMealsDay_time.add("3 times");
        stringListMealsDay_time.add("4 times");
        stringListMealsDay_time.add("5 times");
        stringListMealsDay_time.add("6 times");
        stringListMealsDay_time.add("7 times");

        // Fifteen durations for the since-when picker, "<1 Years" and then "01 Years" to "14
        // Years". isValidate stores the part of the tag after the comma.
        List<String> stringArrayListWhen_Bowel_habits = new ArrayList<>();
        stringArrayListWhen_Bowel_habits.add("<1 Years");
        stringArrayListWhen_Bowel_habits.add("01 Years");
        stringArrayListWhen_Bowel_habits.add("02 Years");
        stringArrayListWhen_Bowel_habits.add("03 Years");
        stringArrayListWhen_Bowel_habits.add("04 Years");
        stringArrayListWhen_Bowel_habits.add("05 Years");
        stringArrayListWhen_Bowel_habits.add("06 Years");
        stringArrayListWhen_Bowel_habits.add("07 Years");
        stringArrayListWhen_Bowel_habits.add("08 Years");
        stringArrayListWhen_Bowel_habits.add("09 Years");
        stringArrayListWhen_Bowel_habits.add("10 Years");
        stringArrayListWhen_Bowel_habits.add("11 Years");
        stringArrayListWhen_Bowel_habits.add("12 Years");
        stringArrayListWhen_Bowel_habits.add("13 Years");
        stringArrayListWhen_Bowel_habits.add("14 Years");

        sp_eat_outside_week = (TextView) mRoot.findViewById(R.id.sp_eat_outside_week);
        sp_Since_When_Bowel_habits = (TextView) mRoot.findViewById(R.id.sp_Since_When_Bowel_habits);

        // Row holding the since-when question. The bowel-habits listener shows it for any answer
        // other than "Regular".
        ll_Bowel_habits_Irregular = (LinearLayout) mRoot.findViewById(R.id.ll_Bowel_habits_Irregular);

        rg_water_consume_in_day = (RadioGroup) mRoot.findViewById(R.id.rg_water_consume_in_day);
        rg_Bowel_habits = (RadioGroup) mRoot.findViewById(R.id.rg_Bowel_habits);
        rg_servings_fruits_vegetables_day = (RadioGroup) mRoot.findViewById(R.id.rg_servings_fruits_vegetables_day);

        // Maps the checked text to a glass count: "More than 8 glasses a day" gives 8, "About 4 to
        // 8 glasses per day" gives 4, and every other text gives 2. Every checked button therefore
        // leaves a non-zero value, and only the initial 0 fails validation.
        rg_water_consume_in_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_water_consume_in_day = (RadioButton) rg_water_consume_in_day.findViewById(rg_water_consume_in_day.getCheckedRadioButtonId());
                String selectvalue = rb_water_consume_in_day.getText().toString();
                if (selectvalue.equalsIgnoreCase("More than 8 glasses a day")) {
                    water_consume_in_dayInt = 8;
                } else if (selectvalue.equalsIgnoreCase("About 4 to 8 glasses per day")) {
                    water_consume_in_dayInt = 4;
                } else if (selectvalue.equalsIgnoreCase("Less than 4 glasses per")) {
                    water_consume_in_dayInt = 2;
                }else{
                    water_consume_in_dayInt = 2;
                }
            }
        });

        // servings_fruits_vegetables_day holds the checked text and stays null until a button is
        // checked.
        rg_servings_fruits_vegetables_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_servings_fruits_vegetables_day = (RadioButton) rg_servings_fruits_vegetables_day.findViewById(rg_servings_fruits_vegetables_day.getCheckedRadioButtonId());
                servings_fruits_vegetables_day = rb_servings_fruits_vegetables_day.getText().toString();
            }
        });

        rg_Bowel_habits.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_Bowel_habits = (RadioButton) rg_Bowel_habits.findViewById(rg_Bowel_habits.getCheckedRadioButtonId());
                Bowel_habits = rb_Bowel_habits.getText().toString();
                // The match ignores case. Only "Regular" hides the since-when row; any other
                // checked text shows it.
                if (Bowel_habits.equalsIgnoreCase("Regular")) {
                    ll_Bowel_habits_Irregular.setVisibility(View.GONE);
                    // Resets the tag to "0,0" and clears the singleton value, so a duration picked
                    // during an irregular answer is not kept after switching to regular.
                    sp_Since_When_Bowel_habits.setTag("0,0");
                    sp_Since_When_Bowel_habits.setText("");
                    HRASingleton.getInstance().setBowelhabitsSinceWhen("");

                } else {
                    ll_Bowel_habits_Irregular.setVisibility(View.VISIBLE);
                }
            }
        });

        // "0,0" is the unselected marker. For eat-outside, isValidate treats an index of 0 as
        // missing; a picked "0 time" has index 1.
        sp_eat_outside_week.setTag("0,0");
        sp_Since_When_Bowel_habits.setTag("0,0");

        sp_eat_outside_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The eat-outside picker uses the same 0 to 7 values as meals per day.
                Utils.showDialogBox(sp_eat_outside_week, getActivity(), stringListMealsDay, stringListMealsDay_time, "Select eat outside in a week");
            }
        });

        sp_Since_When_Bowel_habits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDialogB(sp_Since_When_Bowel_habits, getActivity(), stringArrayListWhen_Bowel_habits, "Select Since When Bowel habits");
            }
        });

        // Moves on only when isValidate returns true. Otherwise it has already shown a message.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    Fragment fragment = new LifestyleFragment_3();
                    Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
                }
            }
        });

        return mRoot;
    }

    private boolean isValidate() {
        // 0 is the field's default before any water button is checked. An accepted value is stored
        // as text, so 8 becomes "8".
        if (water_consume_in_dayInt == 0) {
            Utils.customMessage(getActivity(), "Please select water consume in day");
            return false;
        } else {
            HRASingleton.getInstance().setWaterConsume(water_consume_in_dayInt + "");
        }
        // The part before the comma tells if a value was picked, the part after it is stored.
        // Example: a tag of "4,3" stores 3.
        if (sp_eat_outside_week.getTag().toString().split(",")[0].equals("0")) {
            Utils.customMessage(getActivity(), "Please select eat outside food in a week !!");
            return false;
        } else {
            HRASingleton.getInstance().setEatOutside(Integer.parseInt(sp_eat_outside_week.getTag().toString().split(",")[1]));
        }

        // Stays null until a servings button is checked.
        if (servings_fruits_vegetables_day == null) {
            Utils.customMessage(getActivity(), "servings fruits / vegetables day !!");
            return false;
        } else {
            HRASingleton.getInstance().setFruits(servings_fruits_vegetables_day);
        }

        // Stays null until a bowel-habits button is checked.
        if (Bowel_habits == null) {
            Utils.customMessage(getActivity(), "select Bowel habits");
            return false;
        } else {
            HRASingleton.getInstance().setBowelhabits(Bowel_habits);
        }

        // The row is shown for any non-"Regular" text, but a duration is stored only for
        // "Irregular", matched ignoring case. If no duration was picked, the "0,0" tag stores "0".
        if (Bowel_habits.equalsIgnoreCase("Irregular")) {
            HRASingleton.getInstance().setBowelhabitsSinceWhen(sp_Since_When_Bowel_habits.getTag().toString().split(",")[1]);
        }
        return true;

    }

}
