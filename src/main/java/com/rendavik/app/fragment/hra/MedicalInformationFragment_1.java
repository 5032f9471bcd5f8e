/*
 * Collects, for systolic blood pressure, diastolic blood pressure and Vitamin D3, how many months
 * ago the user had each checkup, plus an optional measured value, and writes them into the shared
 * HRASingleton before moving on to MedicalInformationFragment_2. Each selector TextView opens a
 * wheel dialog through showDialogB1. The dialog keeps the choice in the selector's tag as
 * "index,value" and shows it as text, and on OK doOnTrueResult hides or shows the matching input
 * row. Tapping the slid-in Next button runs isValidate, which reads the tags in a fixed order,
 * writes each group to the singleton and stops at the first unanswered one; only a full pass
 * navigates on.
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

public class MedicalInformationFragment_1 extends Fragment {

    /**
     * Used only as the log tag in doOnTrueResult.
     */
    private static final String TAG = MedicalInformationFragment_1.class.getSimpleName();

    /**
     * Selector views; each shows the chosen wheel label and carries the "index,value" tag that
     * isValidate and doOnTrueResult parse.
     */
    private TextView sp_BloodPressure, sp_Vitamin, sp_DiastolicBloodPressure;
    /**
     * Rows holding the measured-value inputs; doOnTrueResult hides a row when its selector's tag
     * index is 1, which is what the "NO" fallback writes.
     */
    private LinearLayout ll_BloodPressure, ll_Vitamin, ll_DiastolicBloodPressure;
    /**
     * Optional measured values; isValidate reads them only when the matching selector is not "NO",
     * and skips them when empty.
     */
    private TextInputEditText et_BloodPressure, et_Vitamin, et_DiastolicBloodPressure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_medical_information_1, container, false);
        // Sets the soft-input mode on the activity's window, not just this fragment, so the
        // keyboard stays hidden when the screen appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_Systolic = (TextView) view.findViewById(R.id.tv_Systolic);
        TextView tv_Diastolic = (TextView) view.findViewById(R.id.tv_Diastolic);
        TextView tv_Vitamin = (TextView) view.findViewById(R.id.tv_Vitamin);

        // Adds the ic_mandatory drawable to each of the three question labels through Utils.
        Utils.setVectorForPreLollipop_Text(tv_Systolic, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_Diastolic, R.drawable.ic_mandatory, getActivity(), 1);
        Utils.setVectorForPreLollipop_Text(tv_Vitamin, R.drawable.ic_mandatory, getActivity(), 1);
        TextView tv_next = view.findViewById(R.id.login);

        // Moves the Next button from 2000 px below its laid-out position up to it over 2000 ms;
        // the set holds this single animator, and its end listener adds nothing beyond the
        // default.
        final ObjectAnimator slideUp = ObjectAnimator.ofFloat(tv_next, "translationY", 2000, 0);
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


        // Plain values that line up with the wheel labels below; only element 0 ("NO") is used, as
        // the fallback when OK is pressed with no wheel selection.
        final List<String> stringList = new ArrayList<>();
        stringList.add("NO");
        stringList.add("1");
        stringList.add("3");
        stringList.add("6");
        stringList.add("9");
        stringList.add("12");
        stringList.add("24");

        // Labels shown on the wheel; onSelected keeps only the part before the first space, so "6
        // month" is stored as value "6", which isValidate parses as 6 months.
        final List<String> stringList_month = new ArrayList<>();
        stringList_month.add("NO");
        stringList_month.add("1 month");
        stringList_month.add("3 month");
        stringList_month.add("6 month");
        stringList_month.add("9 month");
        stringList_month.add("12 month");
        stringList_month.add("24 month");

        sp_BloodPressure = (TextView) view.findViewById(R.id.sp_BloodPressure);
        ll_BloodPressure = (LinearLayout) view.findViewById(R.id.ll_BloodPressure);
        et_BloodPressure = (TextInputEditText) view.findViewById(R.id.et_BloodPressure);

        sp_DiastolicBloodPressure = (TextView) view.findViewById(R.id.sp_DiastolicBloodPressure);
        ll_DiastolicBloodPressure = (LinearLayout) view.findViewById(R.id.ll_DiastolicBloodPressure);
        et_DiastolicBloodPressure = (TextInputEditText) view.findViewById(R.id.et_DiastolicBloodPressure);


        sp_Vitamin = (TextView) view.findViewById(R.id.sp_Vitamin);
        ll_Vitamin = (LinearLayout) view.findViewById(R.id.ll_Vitamin);
        et_Vitamin = (TextInputEditText) view.findViewById(R.id.et_Vitamin);

        // Tag format is "<wheel index>,<value>"; "-1" means nothing selected yet
        sp_BloodPressure.setTag("0,-1");
        // All three selectors start unanswered, so isValidate blocks Next until each has been set
        // through its dialog.
        sp_DiastolicBloodPressure.setTag("0,-1");
        sp_Vitamin.setTag("0,-1");

        // Each selector opens the same dialog with its own title; the selector passed in decides
        // which row doOnTrueResult toggles.
        sp_BloodPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogB1(sp_BloodPressure, getActivity(), stringList, stringList_month, "Have you gone through the Systolic Blood Pressure checkup in last months?");
            }
        });





        sp_Vitamin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogB1(sp_Vitamin, getActivity(), stringList, stringList_month, "Have you gone through the Vitamin D3 levels checkup in last months?");
            }
        });



        sp_DiastolicBloodPressure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogB1(sp_DiastolicBloodPressure, getActivity(), stringList, stringList_month, "Have you gone through the Diastolic Blood Pressure checkup in last months?");
            }
        });


        // Navigation happens only if isValidate returns true, and that call also writes the
        // answers into HRASingleton.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               if (isValidate()) {
                   Config.slideFragment(new MedicalInformationFragment_2(), "", getFragmentManager(), R.id.content_frame, "2");
                }

            }
        });

        return view;
    }


    /**
     * Checks systolic, diastolic and Vitamin D3 in that order. For each one it stores the months
     * and the optional value before checking the next. Because it writes as it goes, a failure on
     * a later selector leaves earlier answers already stored. It returns false with a message at
     * the first selector whose value is still "-1".
     */
    private boolean isValidate() {

       // Only the value after the comma is checked; "0,-1" from onCreateView means no dialog has
       // set this selector yet.
       if (((String) sp_BloodPressure.getTag()).split(",")[1].equals("-1")) {
            Utils.customMessage(getActivity(), "Select Blood Pressure");
            return false;
        }


        // "NO" is stored as 0 months; any other value is the number from the wheel label, so a tag
        // ending in ",12" stores 12.
        if (((String) sp_BloodPressure.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            HRASingleton.getInstance().setSystolicBPMonths(0);
        } else {
            HRASingleton.getInstance().setSystolicBPMonths(Integer.parseInt(((String) sp_BloodPressure.getTag()).split(",")[1]));
        }

        // The typed value is read only for a non-"NO" answer and only if something was entered; a
        // blank field leaves the singleton's value unchanged, and Integer.parseInt throws
        // NumberFormatException on text that is not a plain integer.
        if (!((String) sp_BloodPressure.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            if (et_BloodPressure.getText().toString().length() != 0)
                HRASingleton.getInstance().setSystolicBloodPressure(Integer.parseInt(et_BloodPressure.getText().toString()));

        }

        // Diastolic pressure repeats the same three steps: require a choice, store the months,
        // then store the typed value if there is one.
        if (((String) sp_DiastolicBloodPressure.getTag()).split(",")[1].equals("-1")) {
            Utils.customMessage(getActivity(), "Select Diastolic Blood Pressure");
            return false;
        }


        if (((String) sp_DiastolicBloodPressure.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            HRASingleton.getInstance().setDiastolicBPMonths(0);
        } else {
            HRASingleton.getInstance().setDiastolicBPMonths(Integer.parseInt(((String) sp_DiastolicBloodPressure.getTag()).split(",")[1]));
        }

        if (!((String) sp_DiastolicBloodPressure.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            if (et_DiastolicBloodPressure.getText().toString().length() != 0)
                HRASingleton.getInstance().setDiastolicBloodPressure(Integer.parseInt(et_DiastolicBloodPressure.getText().toString()));

        }



        // Vitamin D3 follows the same pattern and stores the typed value as the D3 level.
        if (((String) sp_Vitamin.getTag()).split(",")[1].equals("-1")) {
            Utils.customMessage(getActivity(), "Select Vitamin Pressure");
            return false;
        }


        if (((String) sp_Vitamin.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            HRASingleton.getInstance().setVitaminD3Months(0);
        } else {
            HRASingleton.getInstance().setVitaminD3Months(Integer.parseInt(((String) sp_Vitamin.getTag()).split(",")[1]));
        }

        if (!((String) sp_Vitamin.getTag()).split(",")[1].equalsIgnoreCase("no")) {
            if (et_Vitamin.getText().toString().length() != 0)
                HRASingleton.getInstance().setD3Level(Integer.parseInt(et_Vitamin.getText().toString()));

        }





        // Reached only when all three selectors hold a value other than "-1".
        return true;

    }

    /**
     * Builds and shows a dialog around a WheelView of the stringList_month labels for one
     * selector. Tag is a one-element array so the anonymous listeners can change the pending tag,
     * and it starts empty each time the dialog opens. Scrolling updates the selector's tag and
     * text at once, but the row's visibility changes only when OK calls doOnTrueResult.
     */
    public void showDialogB1(final TextView TextView, Context context, final List<String> stringList, final List<String> stringList_month, String title) {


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
                // Keeps the label's first word, so "NO" stays "NO" and "24 month" becomes "24";
                // the tag joins the reported selectedIndex with that word.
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
                            // Writes "1,NO"; index 1 makes doOnTrueResult hide the row, which
                            // matches the "NO" answer.
                            TextView.setTag("1" + "," + stringList.get(0));
                            Tag[0] = "1" + "," + stringList.get(0);
                            TextView.setText(stringList.get(0));
                            doOnTrueResult(TextView, Tag[0]);
                        } else {
                            // Re-applies the last scrolled tag, which onSelected already set, then
                            // updates the row's visibility.
                            TextView.setTag(Tag[0]);
                            doOnTrueResult(TextView, Tag[0]);
                        }


                    }
                });
        alert.show();
    }


    /**
     * Finds the selector by comparing the reference against the three fields and ignores any other
     * view. Only the number before the comma matters: 1 hides that selector's row, and any other
     * index shows it.
     */
    public void doOnTrueResult(TextView TextView, String tag) {

        // Logs each confirmed tag at error level under TAG.
        Log.e(TAG, " :<--sp_BloodPressure-->doOnTrueResult : " + tag);

         if (TextView == sp_BloodPressure) {
            if (Integer.parseInt(tag.split(",")[0]) == 1) {
                ll_BloodPressure.setVisibility(View.GONE);
            } else {
                ll_BloodPressure.setVisibility(View.VISIBLE);
            }
        } else if (TextView == sp_Vitamin) {
            if (Integer.parseInt(tag.split(",")[0]) == 1) {
                ll_Vitamin.setVisibility(View.GONE);
            } else {
                ll_Vitamin.setVisibility(View.VISIBLE);
            }
        } else if (TextView == sp_DiastolicBloodPressure) {
            if (Integer.parseInt(tag.split(",")[0]) == 1) {
                ll_DiastolicBloodPressure.setVisibility(View.GONE);
            } else {
                ll_DiastolicBloodPressure.setVisibility(View.VISIBLE);
            }
        }


    }



}
