/*
 * Shows a menu of five calculator buttons that slide into place when the view is created. Tapping
 * a button replaces the content of R.id.fragment_placeholder with the matching calculator fragment
 * through Config.slideFragment. onCreateView also makes HomeActivity's static back link visible
 * and builds one AnimatorSet that runs all five slides together. It then attaches this fragment as
 * the click listener for every button. onClick drops taps that arrive within one second of the
 * last accepted tap, and only then chooses the fragment by view id.
 */
package com.rendavik.app.fragment.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;

public class HealthToolsFragment extends Fragment implements View.OnClickListener {

    private Button bmiCal, btn_BMR_calculator, pregnencyCal, btn_FertilityCal, btn_HealthyWeightCal;
     ConfigurationParameter m_config;
     /**
      * Holds the elapsed-realtime stamp, in milliseconds, of the last accepted tap; starting at 0
      * lets the first tap through.
      */
     private long mLastClickTime = 0;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            m_config = ConfigurationParameter.getInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_tools, container, false);
        HomeActivity.tv_BackLink.setVisibility(View.VISIBLE);

        try {

            bmiCal = view.findViewById(R.id.btn_bmiCal);
            btn_BMR_calculator=view.findViewById(R.id.btn_BMR_calculator);
            pregnencyCal = view.findViewById(R.id.btn_pregnencyCal);
            btn_FertilityCal=view.findViewById(R.id.btn_FertilityCal);
            btn_HealthyWeightCal=view.findViewById(R.id.btn_HealthyWeightCal);

            AnimatorSet set = new AnimatorSet();
            // Each animator moves a button's translationX from 1500 pixels off its laid-out
            // position back to 0 over 1500 ms. The sign alternates, so BMI, pregnancy and
            // healthy-weight enter from the left and BMR and fertility enter from the right.
            ObjectAnimator btn_BMI_animator=  ObjectAnimator.ofFloat(bmiCal,"translationX",-1500,0);
            btn_BMI_animator.setDuration(1500);

            ObjectAnimator btn_BMR_animator=  ObjectAnimator.ofFloat(btn_BMR_calculator,"translationX",+1500,0);
            btn_BMR_animator.setDuration(1500);

            ObjectAnimator btn_pregnencyCal_animator=  ObjectAnimator.ofFloat(pregnencyCal,"translationX",-1500,0);
            btn_pregnencyCal_animator.setDuration(1500);

            ObjectAnimator btn_FertilityCal_animator=  ObjectAnimator.ofFloat(btn_FertilityCal,"translationX",+1500,0);
            btn_FertilityCal_animator.setDuration(1500);

            ObjectAnimator btn_HealthyWeightCal_animator=  ObjectAnimator.ofFloat(btn_HealthyWeightCal,"translationX",-1500,0);
            btn_HealthyWeightCal_animator.setDuration(1500);


            // Each play call adds an animator with no ordering against the others, so all five
            // start at once when the set starts.
            set.play(btn_BMI_animator);
            set.play(btn_BMR_animator);
            set.play(btn_pregnencyCal_animator);
            set.play(btn_FertilityCal_animator);
            set.play(btn_HealthyWeightCal_animator);

            // The listener only calls the superclass method, so the end of the animation triggers
            // nothing here.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            });
            set.start();
            // Listeners are attached after the animation starts, so the buttons respond to taps
            // while they are still sliding.
            bmiCal.setOnClickListener(this);
            btn_BMR_calculator.setOnClickListener(this);
            pregnencyCal.setOnClickListener(this);
            btn_FertilityCal.setOnClickListener(this);
            btn_HealthyWeightCal.setOnClickListener(this);

        } catch (Exception ex) {
        }
        return view;
    }


    @Override
    public void onClick(View v) {
        // The delay is measured from the last accepted tap, not the last tap. With an accepted tap
        // at 5000 ms, a tap at 5600 ms is dropped and one at 6000 ms passes, because 1000 is not
        // under 1000.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();


        try {
            switch (v.getId()) {
                case R.id.btn_bmiCal:
                    // Every case passes the same empty string, fragment manager, container id and
                    // "2"; the cases differ only in the new fragment instance created for each
                    // tap.
                    Config.slideFragment(new BmiCalculatorFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;

                case R.id.btn_BMR_calculator:
                    Config.slideFragment(new BMRCalculatorFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;

                case R.id.btn_pregnencyCal:
                    Config.slideFragment(new PregnancyCalculatorFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;

                case R.id.btn_FertilityCal:
                    Config.slideFragment(new FertilityCalculatorFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;

                case R.id.btn_HealthyWeightCal:
                    Config.slideFragment(new HealthyWeightCalFragment(), "", getFragmentManager(), R.id.fragment_placeholder, "2");
                    break;

                default:
                    break;
            }// switch end

        } catch (Exception ex) {
        }
    }
}
