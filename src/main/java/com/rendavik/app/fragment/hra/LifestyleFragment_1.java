/*
 * First lifestyle page of the HRA questionnaire: it collects sleep type, sleep hours, glasses and
 * tobacco answers. The radio group listeners record the chosen label text in fields, and the sleep
 * hours picker is handed the TextView whose tag holds the chosen hours. Next runs isValidate,
 * which writes answers into HRASingleton and, only when every check passes, replaces this page
 * with LifestyleFragment_11. Any sleep type other than Regular hides the hours row and resets both
 * the tag and the singleton's hour count.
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

public class LifestyleFragment_1 extends Fragment {

    private static final String TAG = "LifestyleFragment_1";

    private LinearLayout ll_sleep_hours;
    private RadioGroup rg_sleep_regular_or_irregular, rg_Glasses, rg_Tobacco;
    private TextView sp_sleep_hours;
    /**
     * Null until the user picks an option, and isValidate treats null as unanswered. The stored
     * value is the radio button's label text, so the Regular check depends on the layout's
     * wording.
     */
    private String sleep_regular = null;
    private String glasses = null;
    private String tobacco = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lifestyle_1, container, false);

        // Keeps the soft keyboard hidden while this page is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Utils.setVectorForPreLollipop_Text((TextView) view.findViewById(R.id.tv_sleep), R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text((TextView) view.findViewById(R.id.tv_Glasses), R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text((TextView) view.findViewById(R.id.tv_Tobacco), R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text((TextView) view.findViewById(R.id.tv_hours), R.drawable.ic_mandatory, getActivity(), 1);

        TextView next = (TextView) view.findViewById(R.id.login);

        sp_sleep_hours = (TextView) view.findViewById(R.id.sp_sleep_hours);
        rg_sleep_regular_or_irregular = (RadioGroup) view.findViewById(R.id.rg_sleep_regular_or_irregular);
        rg_Glasses = (RadioGroup) view.findViewById(R.id.rg_Glasses);
        rg_Tobacco = (RadioGroup) view.findViewById(R.id.rg_Tobacco);

        ll_sleep_hours = (LinearLayout) view.findViewById(R.id.ll_sleep_hours);

//next button animation
        ObjectAnimator loginAnimation = ObjectAnimator.ofFloat(next, "translationY", 2000, 0);
        // Slides Next up from 2000 px below its place to its resting position over 2000 ms.
        loginAnimation.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(loginAnimation);

        // Hour choices 1 to 15, passed to the picker dialog.
        List<String> sp_sleep_hours_array = new ArrayList<>();
        sp_sleep_hours_array.add("1");
        sp_sleep_hours_array.add("2");
        sp_sleep_hours_array.add("3");
        sp_sleep_hours_array.add("4");
        sp_sleep_hours_array.add("5");
        sp_sleep_hours_array.add("6");
        sp_sleep_hours_array.add("7");
        sp_sleep_hours_array.add("8");
        sp_sleep_hours_array.add("9");
        sp_sleep_hours_array.add("10");
        sp_sleep_hours_array.add("11");
        sp_sleep_hours_array.add("12");
        sp_sleep_hours_array.add("13");
        sp_sleep_hours_array.add("14");
        sp_sleep_hours_array.add("15");

        List<String> sp_Glasses_array = new ArrayList<>();
        sp_Glasses_array.add("Once in a month");
        sp_Glasses_array.add("Half yearly");
        sp_Glasses_array.add("Annually");

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        animatorSet.start();

        // The tag starts as "0,0". isValidate splits it on the comma and treats a second part of
        // "0" as no hours chosen. For example, "0,0" blocks Next, while "3,7" would be saved as 7
        // hours.
        sp_sleep_hours.setTag("0,0");

        rg_sleep_regular_or_irregular.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //get the selected radio button from radioGroup
                RadioButton radioButton = (RadioButton) rg_sleep_regular_or_irregular.findViewById(rg_sleep_regular_or_irregular.getCheckedRadioButtonId());

                // The label text itself is the answer; it is compared with "Regular" ignoring
                // case.
                sleep_regular = radioButton.getText().toString();

                if (sleep_regular.equalsIgnoreCase("Regular")) {
                    ll_sleep_hours.setVisibility(View.VISIBLE);
                } else {
                    // Any other choice clears the hours tag, text and singleton value, so hours
                    // picked earlier under Regular are not kept.
                    ll_sleep_hours.setVisibility(View.GONE);
                    sp_sleep_hours.setTag("0,0");
                    sp_sleep_hours.setText("");
                    HRASingleton.getInstance().setNoOfSleephours(0);
                }
            }
        });

        rg_Glasses.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //get the selected radio button from radioGroup
                RadioButton radioButton = (RadioButton) rg_Glasses.findViewById(rg_Glasses.getCheckedRadioButtonId());

                glasses = radioButton.getText().toString();
            }
        });

        rg_Tobacco.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //get the selected radio button from radioGroup
                RadioButton radioButton = (RadioButton) rg_Tobacco.findViewById(rg_Tobacco.getCheckedRadioButtonId());

                tobacco = radioButton.getText().toString();
            }
        });

        sp_sleep_hours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sp_sleep_hours is passed as the target view, and isValidate later reads its tag
                // for the hour count.
                Utils.showDialogB(sp_sleep_hours, getActivity(), sp_sleep_hours_array, "Select sleep hours");
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next page replaces this one only when every answer passes. Otherwise
                // isValidate has already shown a message.
                if (isValidate()) {
                    Config.slideFragment(new LifestyleFragment_11(), "", getFragmentManager(),
                            R.id.content_frame, "2");
                }
            }
        });

        return view;
    }

    private boolean isValidate() {
        // Checks run in screen order and return at the first missing answer, so each tap shows at
        // most one message.
        if (sleep_regular == null) {
            Utils.customMessage(getActivity(), "Please select sleep type!!");
            return false;
        } else {
            // Sleep type, and the hours when Regular, are written before glasses and tobacco are
            // checked. A tap that later fails can still leave these saved in the singleton.
            HRASingleton.getInstance().setSleep(sleep_regular);
            if (sleep_regular.equalsIgnoreCase("Regular")) {
                // Index 1 is the part after the comma. With the initial "0,0" it is "0" and Next
                // is refused; a tag ending in ",8" stores 8 hours.
                if (((String) sp_sleep_hours.getTag()).split(",")[1].equals("0")) {
                    Utils.customMessage(getActivity(), "Please select sleeping hours!!");
                    return false;
                } else {
                    HRASingleton.getInstance().setNoOfSleephours(Integer.parseInt(((String) sp_sleep_hours.getTag()).split(",")[1]));
                }
            }
        }
        if (glasses == null) {
            Utils.customMessage(getActivity(), "Please select Glasses / Leans!!");
            return false;
        }

        if (tobacco == null) {
            Utils.customMessage(getActivity(), "Please select Do you chew Tobacco ?!!");
            return false;
        }

        // Glasses and tobacco are saved only once every check has passed.
        HRASingleton.getInstance().setGlasses(glasses);
        HRASingleton.getInstance().setChewTobacco(tobacco);

        return true;
    }
}
