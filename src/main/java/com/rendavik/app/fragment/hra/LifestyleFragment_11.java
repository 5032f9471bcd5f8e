/*
 * Collects smoking and drinking answers on one questionnaire page. Radio groups record choices as
 * their button label text. Tappable TextViews pass a list of choices to Utils.showDialogB. Each
 * radio listener shows one follow-up section, hides the other, and clears the answers in the
 * hidden branch so only the visible branch carries values. isValidate reads each picker TextView's
 * tag rather than its text. A tag whose part after the comma is "0" counts as unanswered. Tapping
 * the bottom button runs isValidate, and only a full pass slides in LifestyleFragment_2.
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

/**
 * Lifestyle questionnaire page for smoking and alcohol. Answers are kept in fields until the next
 * button is tapped, and are then written into the HRA singleton.
 */
public class LifestyleFragment_11 extends Fragment
{
    private static final String TAG = "LifestyleFragment_11";

    /**
     * Follow-up sections shown in pairs: smoker or non-smoker, current drinker or not, and regular
     * or occasional drinker. After its radio group is answered, one section of each pair is
     * visible and the other is GONE.
     */
    private LinearLayout ll_smk,ll_smk_no,ll_drink_alcohol_Occassnally,ll_acl_no, ll_acl_yes,ll_drink_alcohol_Regularly;
    private RadioGroup rg_alc, rg_smoke_earlier, rg_drink_alcohol_Regularly, rg_past_Drinker, smk_rg;
    private RadioButton rb_smoke_earlier_Yes, rb_smoke_earlier_No, rb_Regularly, rb_Occasionally, rb_past_Drinker_yes, rb_past_Drinker_no;
    /**
     * Picker TextViews whose tags, not their texts, are parsed by isValidate. A tag holds two
     * comma-separated parts, and a second part of "0" means nothing was chosen.
     */
    private TextView sp_long_drinking, sp_Frequency_intake, sp_alcohol_in_week, sp_drinks_per_sitting, smk_sp_years_of_smoking, smk_sp_no_cigarett;
    /**
     * Label texts of the checked radio buttons. Null means the question was never answered, or was
     * cleared because its branch was hidden.
     */
    private String tobacco=null,smk=null,smoke_earlier=null,alc_YN=null,drink_alcohol_Regularly,past_Drinker=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_lifestyle_11, container, false);

        // Keeps the soft keyboard hidden on this page, since every answer comes from radio buttons
        // or picker dialogs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        TextView login = view.findViewById(R.id.login);
        TextView tv_smoke = view.findViewById(R.id.tv_smoke);
        TextView tv_cigarettes = view.findViewById(R.id.tv_cigarettes);
        TextView tv_smoking = view.findViewById(R.id.tv_smoking);
        TextView tv_earlier = view.findViewById(R.id.tv_earlier);
        TextView tv_alcohol = view.findViewById(R.id.tv_alcohol);
        TextView tv_drink = view.findViewById(R.id.tv_drink);
        TextView tv_sitting = view.findViewById(R.id.tv_sitting);
        TextView tv_serving = view.findViewById(R.id.tv_serving);
        TextView tv_Frequency = view.findViewById(R.id.tv_Frequency);
        TextView tv_Since = view.findViewById(R.id.tv_Since);
        TextView tv_Drinker = view.findViewById(R.id.tv_Drinker);
        Utils.setVectorForPreLollipop_Text(tv_smoke,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_cigarettes,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_smoking,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_earlier,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_alcohol,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_drink,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_sitting,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_serving,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_Frequency,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_Since,R.drawable.ic_mandatory,getActivity(),1);
        Utils.setVectorForPreLollipop_Text(tv_Drinker,R.drawable.ic_mandatory,getActivity(),1);

        smk_sp_no_cigarett = view.findViewById(R.id.smk_sp_no_cigarett);
        smk_sp_years_of_smoking = view.findViewById(R.id.smk_sp_years_of_smoking);
        sp_drinks_per_sitting = view.findViewById(R.id.sp_drinks_per_sitting);
        sp_alcohol_in_week = view.findViewById(R.id.sp_alcohol_in_week);
        sp_Frequency_intake = view.findViewById(R.id.sp_Frequency_intake);
        sp_long_drinking = view.findViewById(R.id.sp_long_drinking);

        smk_rg = view.findViewById(R.id.smk_rg);
        rg_smoke_earlier = view.findViewById(R.id.rg_smoke_earlier);
        rg_alc = view.findViewById(R.id.rg_alc);
        rg_drink_alcohol_Regularly = view.findViewById(R.id.rg_drink_alcohol_Regularly);
        rg_past_Drinker = view.findViewById(R.id.rg_past_Drinker);

        rb_smoke_earlier_No = view.findViewById(R.id.rb_smoke_earlier_No);
        rb_smoke_earlier_Yes = view.findViewById(R.id.rb_smoke_earlier_Yes);
        rb_Regularly = view.findViewById(R.id.rb_Regularly);
        rb_Occasionally = view.findViewById(R.id.rb_Occasionally);
        rb_past_Drinker_yes = view.findViewById(R.id.rb_past_Drinker_yes);
        rb_past_Drinker_no = view.findViewById(R.id.rb_past_Drinker_no);

        ll_smk = view.findViewById(R.id.ll_smk);
        ll_smk_no = view.findViewById(R.id.ll_smk_no);
        ll_acl_yes = view.findViewById(R.id.ll_acl_yes);
        ll_acl_no = view.findViewById(R.id.ll_acl_no);
        ll_drink_alcohol_Occassnally = view.findViewById(R.id.ll_drink_alcohol_Occassnally);
        ll_drink_alcohol_Regularly = view.findViewById(R.id.ll_drink_alcohol_Regularly);




        // Slides the next button up from 2000 pixels below its laid-out position to its place over
        // 2000 ms. The set holds only this animator, and its end listener only calls the
        // superclass.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(login, "translationY", 2000, 0);
        animation1.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animation1);

        // Choices "1" to "15", shared by five pickers: cigarettes per day, years of smoking,
        // drinks per sitting, servings per week and years of drinking.
        List<String> arrayListChild = new ArrayList<>();
        arrayListChild.add("1");
        arrayListChild.add("2");
        arrayListChild.add("3");
        arrayListChild.add("4");
        arrayListChild.add("5");
        arrayListChild.add("6");
        arrayListChild.add("7");
        arrayListChild.add("8");
        arrayListChild.add("9");
        arrayListChild.add("10");
        arrayListChild.add("11");
        arrayListChild.add("12");
        arrayListChild.add("13");
        arrayListChild.add("14");
        arrayListChild.add("15");

        // Only the frequency picker uses this list, and isValidate stores its value as a string
        // instead of parsing it like the counts.
        List<String> arrayListFreq= new ArrayList<>();
        arrayListFreq.add("Once in a month");
        arrayListFreq.add("Half yearly");
        arrayListFreq.add("Annually");

        animatorSet.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();


        smk_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // The branch is chosen by comparing the checked button's label with "Yes",
                // ignoring case, so the layout's button text decides which section appears.
                RadioButton checkedRadioButton =(RadioButton) smk_rg.findViewById(smk_rg.getCheckedRadioButtonId());
                smk = checkedRadioButton.getText().toString();
                if (smk.equalsIgnoreCase("Yes"))
                {
                    ll_smk.setVisibility(View.VISIBLE);
                    ll_smk_no.setVisibility(View.GONE);
                    // Switching to smoker unchecks and nulls the earlier-smoking answer, so
                    // switching back to No requires answering it again.
                    rb_smoke_earlier_Yes.setChecked(false);
                    rb_smoke_earlier_No.setChecked(false);
                    smoke_earlier=null;
                }
                else
                {
                    ll_smk.setVisibility(View.GONE);
                    ll_smk_no.setVisibility(View.VISIBLE);
                    // Resets both smoking pickers to "0,0" with blank text. isValidate ignores
                    // them for non-smokers, but a later switch back to Yes starts them unanswered.
                    smk_sp_no_cigarett.setTag("0,0");
                    smk_sp_years_of_smoking.setTag("0,0");
                    smk_sp_no_cigarett.setText("");
                    smk_sp_years_of_smoking.setText("");

                }

            }
        });

        rg_smoke_earlier.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton checkedRadioButton =(RadioButton) rg_smoke_earlier.findViewById(rg_smoke_earlier.getCheckedRadioButtonId());
                smoke_earlier= checkedRadioButton.getText().toString();

            }
        });

        rg_past_Drinker.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton checkedRadioButton = (RadioButton) rg_past_Drinker.findViewById(rg_past_Drinker.getCheckedRadioButtonId());

                past_Drinker = checkedRadioButton.getText().toString();

            }
        });

        rg_alc.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton checkedRadioButton = (RadioButton) rg_alc.findViewById(rg_alc.getCheckedRadioButtonId());
                alc_YN = checkedRadioButton.getText().toString();

                // Yes shows the current-drinking questions and clears the past-drinker answer. Any
                // other label does the reverse and wipes every drinking picker and the
                // Regularly/Occasionally choice.
                if (alc_YN.equalsIgnoreCase("Yes"))
                {
                    ll_acl_yes.setVisibility(View.VISIBLE);
                    ll_acl_no.setVisibility(View.GONE);
                    past_Drinker=null;
                    rb_past_Drinker_yes.setChecked(false);
                    rb_past_Drinker_no.setChecked(false);
                }
                else
                {
                    ll_acl_yes.setVisibility(View.GONE);
                    ll_acl_no.setVisibility(View.VISIBLE);
                    // Nulling this means a later Yes must be followed by a fresh frequency choice,
                    // or isValidate stops at "how often you drink".
                    drink_alcohol_Regularly=null;
                    sp_drinks_per_sitting.setTag("0,0");
                    sp_drinks_per_sitting.setText("");
                    sp_alcohol_in_week.setTag("0,0");
                    sp_alcohol_in_week.setText("");
                    sp_long_drinking.setTag("0,0");
                    sp_long_drinking.setText("");
                    sp_Frequency_intake.setTag("0,0");
                    sp_Frequency_intake.setText("");
                    rb_Regularly.setChecked(false);
                    rb_Occasionally.setChecked(false);

                }
            }
        });

        rg_drink_alcohol_Regularly.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton checkedRadioButton = (RadioButton) rg_drink_alcohol_Regularly.findViewById(rg_drink_alcohol_Regularly.getCheckedRadioButtonId());
                drink_alcohol_Regularly = checkedRadioButton.getText().toString();
                // Regularly needs the per-sitting and weekly counts, and any other label needs the
                // frequency. The picker belonging to the section being hidden is reset to "0,0"
                // with blank text.
                if (drink_alcohol_Regularly.equalsIgnoreCase("Regularly"))
                {
                    ll_drink_alcohol_Regularly.setVisibility(View.VISIBLE);
                    ll_drink_alcohol_Occassnally.setVisibility(View.GONE);
                    sp_Frequency_intake.setTag("0,0");
                    sp_Frequency_intake.setText("");
                }
                else
                {
                    ll_drink_alcohol_Regularly.setVisibility(View.GONE);
                    ll_drink_alcohol_Occassnally.setVisibility(View.VISIBLE);
                    sp_drinks_per_sitting.setTag("0,0");
                    sp_drinks_per_sitting.setText("");
                    sp_alcohol_in_week.setTag("0,0");
                    sp_alcohol_in_week.setText("");
                }

            }
        });

        // Each picker hands itself, the activity, a choice list and a title to Utils.showDialogB.
        // isValidate later reads whatever tag that TextView carries.
        smk_sp_no_cigarett.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Utils.showDialogB(smk_sp_no_cigarett,getActivity(),arrayListChild,"Select cigarettes per day");
            }
        });

        smk_sp_years_of_smoking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Utils.showDialogB(smk_sp_years_of_smoking,getActivity(),arrayListChild,"Select  of year long");
            }
        });

        sp_drinks_per_sitting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Utils.showDialogB(sp_drinks_per_sitting,getActivity(),arrayListChild,"Select drinks per sitting");
            }
        });

        sp_alcohol_in_week.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Utils.showDialogB(sp_alcohol_in_week,getActivity(),arrayListChild,"Select alcohol in week");
            }
        });

        sp_Frequency_intake.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The frequency picker is the only one given arrayListFreq instead of the numeric
                // list.
                Utils.showDialogB(sp_Frequency_intake,getActivity(),arrayListFreq,"Select Frequency intake");
            }
        });

        sp_long_drinking.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Utils.showDialogB(sp_long_drinking,getActivity(),arrayListChild,"Select how long drinking");
            }
        });

        login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (isValidate())
                {
                    // Moves to the next lifestyle page only after validation succeeds.
                    Config.slideFragment(new LifestyleFragment_2(), "", getFragmentManager(), R.id.content_frame, "2");

                }
            }
        });
        // Initial tags for all six pickers. Without a tag, getTag would give null and the split in
        // isValidate would throw. Splitting "0,0" on the comma gives ["0","0"], so index 1 is "0"
        // and reads as not chosen.
        smk_sp_no_cigarett.setTag("0,0");
        smk_sp_years_of_smoking.setTag("0,0");
        sp_drinks_per_sitting.setTag("0,0");
        sp_alcohol_in_week.setTag("0,0");
        sp_Frequency_intake.setTag("0,0");
        sp_long_drinking.setTag("0,0");
        return view;

    }

    /**
     * Checks the smoking and alcohol answers in order and stops at the first one that is missing,
     * showing a message for it. Each value that passes is written to the HRASingleton before the
     * next check runs, so an early return can leave earlier answers saved.
     */
    private boolean isValidate()
    {
        // smk stays null until the smoking group is first checked, so this is the first thing an
        // untouched page fails on.
        if (smk == null)
        {
            Utils.customMessage(getActivity(),"Are you Smoking !!");
            return false;
        }
        HRASingleton.getInstance().setSmoking(smk);

        // Smokers must give both counts, while non-smokers must instead answer whether they smoked
        // earlier. Only the values of the chosen branch are written to the singleton.
        if (smk.equalsIgnoreCase("Yes")) {

            // Example: a tag of "0,0" makes noOfCigarettes[1] equal "0", so validation stops here
            // with a message. Any other second part goes through Integer.parseInt before being
            // stored.
            String[] noOfCigarettes = ((String) smk_sp_no_cigarett.getTag()).split(",");
            if (noOfCigarettes[1].equals("0")) {
                Utils.customMessage(getActivity(), "Please select how many cigarettes per day!!");
                return false;
            } else {
                HRASingleton.getInstance().setNoOfCigarettesPerDay(Integer.parseInt(noOfCigarettes[1]));
            }

            String[] howLong = ((String) smk_sp_years_of_smoking.getTag()).split(",");
            if (howLong[1].equals("0")) {
                Utils.customMessage(getActivity(), "Please select how many year you smoke!!");
                return false;
            } else {
                HRASingleton.getInstance().setHowLongSmoke(Integer.parseInt(howLong[1]));
            }
        }else {
            if (smoke_earlier == null) {
                Utils.customMessage(getActivity(), "Please select do you smoke earlier !!");
                return false;
            }
            HRASingleton.getInstance().setSmokeEarlier(smoke_earlier);
        }

        // alc_YN stays null until the alcohol group is first checked.
        if (alc_YN == null) {
            Utils.customMessage(getActivity(), "Do you drink alcohol !!");
            return false;
        }
        HRASingleton.getInstance().setDrinkAlcohol(alc_YN);

        // Current drinkers branch on regular versus other frequency, and both paths then require
        // years of drinking. Non-drinkers only need the past-drinker answer.
        if (alc_YN.equalsIgnoreCase("Yes")) {
            if (drink_alcohol_Regularly == null) {
                Utils.customMessage(getActivity(), "Please select how often you drink !!");
                return false;
            }
            if (drink_alcohol_Regularly.equalsIgnoreCase("Regularly")) {
                String[] perSitting = ((String) sp_drinks_per_sitting.getTag()).split(",");
                if (perSitting[1].equals("0")) {
                    Utils.customMessage(getActivity(), "Please select drinks per sitting!!");
                    return false;
                }
                HRASingleton.getInstance().setDrinksPerSitting(Integer.parseInt(perSitting[1]));

                String[] inWeek = ((String) sp_alcohol_in_week.getTag()).split(",");
                if (inWeek[1].equals("0")) {
                    Utils.customMessage(getActivity(), "Please select servings of alcohol in a week!!");
                    return false;
                }
                HRASingleton.getInstance().setAlcohol(Integer.parseInt(inWeek[1]));
            } else {
                // Reached for any frequency label other than "Regularly". The second part of the
                // tag is stored as text, not parsed.
                String[] frequency = ((String) sp_Frequency_intake.getTag()).split(",");
                if (frequency[1].equals("0")) {
                    Utils.customMessage(getActivity(), "Please select frequency of intake!!");
                    return false;
                }
                HRASingleton.getInstance().setFreqOfIntakeAlcohol(frequency[1]);
            }

            // Checked for regular and occasional drinkers alike, and stored as a string rather
            // than an int.
            String[] howLongDrink = ((String) sp_long_drinking.getTag()).split(",");
            if (howLongDrink[1].equals("0")) {
                Utils.customMessage(getActivity(), "Please select how many years you drink!!");
                return false;
            }
            HRASingleton.getInstance().setHowLongDrink(howLongDrink[1]);
        } else {
            if (past_Drinker == null) {
                Utils.customMessage(getActivity(), "Please select did you drink in the past !!");
                return false;
            }
            HRASingleton.getInstance().setPastDrinker(past_Drinker);
        }

        // Reached only when every question on the chosen smoking and drinking branches passed and
        // was written.
        return true;
    }
}
