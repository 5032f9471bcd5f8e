/*
 * Asks whether the user exercises regularly and, for a "Yes", how many times a week. On the button
 * tap it stores the answers in the shared HRASingleton and opens LifestyleFragment_4. The radio
 * listener keeps the answer in exercise_regularly and shows or hides the weekly-count row. On any
 * answer other than "Yes" it also resets that row's tag to "0,0" and clears its text. isValidate
 * requires only the yes/no answer, and the weekly count is read from the part of the picker's tag
 * after the comma.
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

public class LifestyleFragment_3 extends Fragment {

    private static final String TAG = "LifestyleFragment_3";
    private RadioGroup rg_exercise_regularly;

    private String exercise_regularly;

    private LinearLayout ll_exercise_regularly;

    private TextView sp_week_exercise;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.fragment_lifestyle_3, container, false);

        // Keeps the keyboard hidden, since the answers come only from a radio button and a picker.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        TextView tv_exercise = (TextView) mRoot.findViewById(R.id.tv_exercise);

        // Only the yes/no label gets the mandatory icon, which matches isValidate checking only
        // that answer.
        Utils.setVectorForPreLollipop_Text(tv_exercise, R.drawable.ic_mandatory, getActivity(), 1);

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

        // Values and display labels for the weekly-count picker, paired by index: "2" is shown as
        // "2 times".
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

        rg_exercise_regularly = (RadioGroup) mRoot.findViewById(R.id.rg_exercise_regularly);

        ll_exercise_regularly = (LinearLayout) mRoot.findViewById(R.id.ll_exercise_regularly);

        sp_week_exercise = (TextView) mRoot.findViewById(R.id.sp_week_exercise);

        // exercise_regularly stays null until a button is checked. "Yes" is matched ignoring case.
        rg_exercise_regularly.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb_exercise_regularly = (RadioButton) rg_exercise_regularly.findViewById(rg_exercise_regularly.getCheckedRadioButtonId());
                exercise_regularly = rb_exercise_regularly.getText().toString();
                if (exercise_regularly.equalsIgnoreCase("Yes")) {
                    ll_exercise_regularly.setVisibility(View.VISIBLE);
                } else {
                    ll_exercise_regularly.setVisibility(View.GONE);
                    // After the sequence Yes, No, Yes, the earlier count is gone. It must be
                    // picked again, or 0 is stored.
                    sp_week_exercise.setTag("0,0");
                    sp_week_exercise.setText("");
                }
            }
        });

        // The initial tag means no count has been picked yet.
        sp_week_exercise.setTag("0,0");

        sp_week_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showDialogBox(sp_week_exercise, getActivity(), stringListMealsDay, stringListMealsDay_time, "Select times a week do you exercise");
            }
        });

        // Moves on only when isValidate returns true. Otherwise it has already shown a message.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidate()) {
                    Fragment fragment = new LifestyleFragment_4();
                    Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
                }
            }
        });

        return mRoot;
    }

    private boolean isValidate() {

        // A null answer means no button has been checked yet.
        if (exercise_regularly == null) {
            Utils.customMessage(getActivity(), "Are you excise regularly");
            return false;
        } else {
            HRASingleton.getInstance().setExerciseRegularly(exercise_regularly);
            if (exercise_regularly.equalsIgnoreCase("Yes")) {
                // The count is read from the part of the tag after the comma. With the untouched
                // "0,0" tag, this parses to 0 and 0 is stored.
                HRASingleton.getInstance().setExerciseFrequencyPerWeek(Integer.parseInt(sp_week_exercise.getTag().toString().split(",")[1]));
            }
        }
        return true;

    }

}
