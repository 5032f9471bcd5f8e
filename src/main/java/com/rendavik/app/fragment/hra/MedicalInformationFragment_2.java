/*
 * Asks how many months ago the user had a calcium level checkup and a blood sugar checkup. It also
 * takes an optional calcium value and optional fasting, post-prandial and random sugar readings,
 * and stores them in HRASingleton before moving to MedicalInformationFragment_22. Both selector
 * TextViews open a wheel dialog through showDialogB, which keeps the choice in the selector's tag
 * as "index,value" and then calls doOnTrueResult to toggle that selector's input row. Next runs
 * isValidate, which checks calcium first and then blood sugar, writing each to the singleton as it
 * passes and stopping at the first unanswered one.
 */
package com.rendavik.app.fragment.hra;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.Utils;
import com.rendavik.app.utils.WheelView;

import java.util.ArrayList;
import java.util.List;

public class MedicalInformationFragment_2 extends Fragment {

    /**
     * Used only as the log tag in doOnTrueResult.
     */
    private static final String TAG = MedicalInformationFragment_2.class.getSimpleName();

    /**
     * Selectors carrying the "index,value" tag; isValidate parses its second field.
     */
    private TextView sp_bloodSugar, sp_calciumLevel;
    /**
     * Input rows that doOnTrueResult hides when the tag index is 1 and shows otherwise.
     */
    private LinearLayout ll_bloodSugar, ll_calciumLevel;
    /**
     * Optional readings; all three sugar fields depend on the single sp_bloodSugar answer in
     * isValidate.
     */
    private TextInputEditText et_FastingbloodSugar, et_PostPrandialBloodSugar, et_RandomBloodSugar, et_calciumLevel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_medical_information_2, container, false);

        // Sets the mode on the whole activity window, so the keyboard stays hidden while this
        // screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_calcium = (TextView) view.findViewById(R.id.tv_calcium);
        TextView tv_sugar = (TextView) view.findViewById(R.id.tv_sugar);

        // Adds the ic_mandatory drawable to both question labels.
        Utils.setVectorForPreLollipop_Text(tv_calcium, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_sugar, R.drawable.ic_mandatory, getActivity(), 1);

        TextView tv_next = view.findViewById(R.id.login);

        // Slides Next up from 2000 px below its position over 2000 ms; the end listener adds
        // nothing beyond the default.
        final  ObjectAnimator slideUp = ObjectAnimator.ofFloat(tv_next, "translationY", 2000, 0);
        slideUp.setDuration(2000);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideUp);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();


        sp_calciumLevel = (TextView) view.findViewById(R.id.sp_calciumLevel);
        ll_calciumLevel = (LinearLayout) view.findViewById(R.id.ll_calciumLevel);
        et_calciumLevel = (TextInputEditText) view.findViewById(R.id.et_calciumLevel);

        sp_bloodSugar = (TextView) view.findViewById(R.id.sp_bloodSugar);
        ll_bloodSugar = (LinearLayout) view.findViewById(R.id.ll_bloodSugar);
        // The fasting field is bound to the view id et_bloodSugar.
        et_FastingbloodSugar = (TextInputEditText) view.findViewById(R.id.et_bloodSugar);
        et_PostPrandialBloodSugar = (TextInputEditText) view.findViewById(R.id.et_PostPrandialBloodSugar);
        et_RandomBloodSugar = (TextInputEditText) view.findViewById(R.id.et_RandomBloodSugar);

        // Only element 0 ("NO") is used, as the fallback tag value when OK is pressed with no
        // wheel selection.
        final List<String> stringList = new ArrayList<>();
        stringList.add("NO");
        stringList.add("1");
        stringList.add("3");
        stringList.add("6");
        stringList.add("9");
        stringList.add("12");
        stringList.add("24");

        // Wheel labels; the first word becomes the stored value, so "12 month" turns into 12
        // months in isValidate.
        final List<String> stringList_month = new ArrayList<>();
        stringList_month.add("NO");
        stringList_month.add("1 month");
        stringList_month.add("3 month");
        stringList_month.add("6 month");
        stringList_month.add("9 month");
        stringList_month.add("12 month");
        stringList_month.add("24 month");

        // The listeners are attached before the tags below are set. That order causes no problem,
        // because tags are read only on a tap or on Next, after onCreateView returns.
        sp_calciumLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogB(sp_calciumLevel, getActivity(), stringList, stringList_month, "Have you gone through the calcium level checkup");
            }
        });

        sp_bloodSugar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogB(sp_bloodSugar, getActivity(), stringList, stringList_month, "Have you gone through the blood sugar levels checkup");
            }
        });

        // Tag format is "<wheel index>,<value>"; "-1" means nothing selected yet
        sp_calciumLevel.setTag("0,-1");
        sp_bloodSugar.setTag("0,-1");

        // Moves on only when isValidate passes, and that call has already written the answers to
        // HRASingleton.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValidate()) {
                    Config.slideFragment(new MedicalInformationFragment_22(), "", getFragmentManager(), R.id.content_frame, "2");
                }
            }
        });


        return view;
    }

    /**
     * Checks calcium before blood sugar and writes each group to the singleton as soon as it
     * passes. This means a missing sugar answer still leaves the calcium data stored. It returns
     * false with a message at the first value still "-1".
     */
    private boolean isValidate() {

        // A value of "-1" means the selector still has its initial "0,-1" tag.
        if (((String) sp_calciumLevel.getTag()).split(",")[1].equals("-1")) {
            Utils.customMessage(getActivity(), "Select calcium Level checkup");


            return false;

        }

        // "NO" stores 0 months; otherwise the number from the label is stored, so a tag ending in
        // ",24" gives 24.
        if (((String) sp_calciumLevel.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            HRASingleton.getInstance().setCalciumLevelMonths(0);
        } else {
            HRASingleton.getInstance().setCalciumLevelMonths(Integer.parseInt(((String) sp_calciumLevel.getTag()).split(",")[1]));
        }

        // Read only for a non-"NO" answer with text entered; Integer.parseInt throws
        // NumberFormatException on anything that is not a plain integer.
        if (!((String) sp_calciumLevel.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            if (et_calciumLevel.getText().toString().length() != 0)
                HRASingleton.getInstance().setCalciumLevel(Integer.parseInt(et_calciumLevel.getText().toString()));
        }


        if (((String) sp_bloodSugar.getTag()).split(",")[1].equals("-1")) {
            Utils.customMessage(getActivity(), "Select blood Sugar");
            return false;

        }


        if (((String) sp_bloodSugar.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            HRASingleton.getInstance().setBloodSugarLevelsMonths(0);
        } else {
            HRASingleton.getInstance().setBloodSugarLevelsMonths(Integer.parseInt(((String) sp_bloodSugar.getTag()).split(",")[1]));
        }


        // Each sugar reading is stored on its own, so any subset may be filled in; blank ones
        // leave the singleton's earlier value.
        if (!((String) sp_bloodSugar.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            if (et_FastingbloodSugar.getText().toString().length() != 0)
                HRASingleton.getInstance().setFastingBloodSugar(Integer.parseInt(et_FastingbloodSugar.getText().toString()));
            if (et_PostPrandialBloodSugar.getText().toString().length() != 0)
                HRASingleton.getInstance().setPostPrandialBloodSugar(Integer.parseInt(et_PostPrandialBloodSugar.getText().toString()));
            if (et_RandomBloodSugar.getText().toString().length() != 0)
                HRASingleton.getInstance().setRandomBloodSugar(Integer.parseInt(et_RandomBloodSugar.getText().toString()));


        }


        // Reached only when both selectors have an answer.
        return true;

    }


    /**
     * Shows a dialog with a WheelView of the month labels for one selector. Tag is a one-element
     * array so the listeners can change the pending tag, and it is reset to empty on every open.
     * Scrolling updates the tag and text at once, and OK confirms through doOnTrueResult.
     */
    public void showDialogB(final TextView TextView, Context context, final List<String> stringList, final List<String> stringList_month, String title) {


        final String[] Tag = {""};
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(1);
        wheelView.setItems(stringList_month);
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Keeps the first word of the label and pairs it with the reported selectedIndex.
                String _item[] = item.split(" ");

                Tag[0] = selectedIndex + "," + _item[0];
                TextView.setTag(Tag[0]);
                TextView.setText("" + item);
            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Nothing scrolled: fall back to the first entry
                        if (Tag[0].length() == 0) {
                            // Fallback "1,NO"; index 1 hides the row in doOnTrueResult, which
                            // matches "NO".
                            TextView.setTag("1" + "," + stringList.get(0));
                            Tag[0] = "1" + "," + stringList.get(0);
                            TextView.setText(stringList.get(0));
                            doOnTrueResult(TextView, Tag[0]);
                        } else {
                            // Re-applies the tag onSelected last wrote, then toggles the row.
                            TextView.setTag(Tag[0]);
                            doOnTrueResult(TextView, Tag[0]);
                        }


                    }
                });
        alert.show();
    }


    /**
     * Matches the selector by reference against the two fields and ignores any other view. The
     * index before the comma decides the row: 1 hides it, and anything else shows it.
     */
    public void doOnTrueResult(TextView TextView, String tag) {

        Log.e(TAG, " :<--sp_BloodPressure-->doOnTrueResult : " + tag);

         if (TextView == sp_calciumLevel) {
            if (Integer.parseInt(tag.split(",")[0]) == 1) {
                ll_calciumLevel.setVisibility(View.GONE);
            } else {
                ll_calciumLevel.setVisibility(View.VISIBLE);
            }
        } else if (TextView == sp_bloodSugar) {
            if (Integer.parseInt(tag.split(",")[0]) == 1) {
                ll_bloodSugar.setVisibility(View.GONE);
            } else {
                ll_bloodSugar.setVisibility(View.VISIBLE);
            }
        }

    }





}
