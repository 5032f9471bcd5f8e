/*
 * Records 18 past-illness answers as "Yes"/"No" strings in HRASingleton, then moves on to
 * MedicalInformationFragment_333. Clicks save nothing: each box is registered with an empty
 * onClick. Instead, isValidate reads every box when Next is pressed and overwrites every matching
 * singleton field, so the stored answers match the screen at that moment.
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
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;

public class MedicalInformationFragment_33 extends Fragment implements View.OnClickListener {
	private static final String TAG = MedicalInformationFragment_33.class.getSimpleName();

	/**
	 * Each of the eighteen boxes is read once by isValidate. A field name does not always match
	 * the setter it feeds: cb_VitalStatistics feeds setAIDS and cb_GallBladderStone feeds
	 * setBladderStone.
	 */
	CheckBox cb_Allergy, cb_ChronicBronchitis, cb_Diabetes, cb_VitalStatistics, cb_Cancer, cb_Asthma, cb_Depression,
			cb_Obesity, cb_HeartDisease, cb_Fracture, cb_Thyroid, cb_KidneyStone, cb_Paralysis, cb_RenalFailure,
			cb_GallBladderStone, cb_HighBloodPressure, cb_PeripheralVascularDisease, cb_SeizureDisorder;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_medical_information_33, container, false);
		// Asks for the soft keyboard to stay hidden when this page takes focus.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		/**Animation**/
		final TextView login = (TextView) v.findViewById(R.id.login);
		// Slides the Next button up from 2000 px below its layout position over two seconds.
		ObjectAnimator animation1 = ObjectAnimator.ofFloat(login, "translationY", 2000f, 0f);
		animation1.setDuration(2000);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animation1);
		animatorSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
			}
		});
		animatorSet.start();

		cb_Allergy = (CheckBox) v.findViewById(R.id.cb_Allergy);
		cb_ChronicBronchitis = (CheckBox) v.findViewById(R.id.cb_ChronicBronchitis);
		cb_Diabetes = (CheckBox) v.findViewById(R.id.cb_Diabetes);
		cb_VitalStatistics = (CheckBox) v.findViewById(R.id.cb_VitalStatistics);
		cb_Cancer = (CheckBox) v.findViewById(R.id.cb_Cancer);
		cb_Asthma = (CheckBox) v.findViewById(R.id.cb_Asthma);
		cb_Depression = (CheckBox) v.findViewById(R.id.cb_Depression);
		cb_Obesity = (CheckBox) v.findViewById(R.id.cb_Obesity);
		cb_HeartDisease = (CheckBox) v.findViewById(R.id.cb_HeartDisease);
		cb_Fracture = (CheckBox) v.findViewById(R.id.cb_Fracture);
		cb_Thyroid = (CheckBox) v.findViewById(R.id.cb_Thyroid);
		cb_KidneyStone = (CheckBox) v.findViewById(R.id.cb_KidneyStone);
		cb_Paralysis = (CheckBox) v.findViewById(R.id.cb_Paralysis);
		cb_RenalFailure = (CheckBox) v.findViewById(R.id.cb_RenalFailure);
		cb_GallBladderStone = (CheckBox) v.findViewById(R.id.cb_GallBladderStone);
		cb_HighBloodPressure = (CheckBox) v.findViewById(R.id.cb_HighBloodPressure);
		cb_PeripheralVascularDisease = (CheckBox) v.findViewById(R.id.cb_PeripheralVascularDisease);
		cb_SeizureDisorder = (CheckBox) v.findViewById(R.id.cb_SeizureDisorder);

		// Registering this fragment as the listener has no effect on saving, because onClick is
		// empty. The boxes still toggle, since a CheckBox flips its own checked state when
		// clicked.
		cb_Allergy.setOnClickListener(this);
		cb_ChronicBronchitis.setOnClickListener(this);
		cb_Diabetes.setOnClickListener(this);
		cb_VitalStatistics.setOnClickListener(this);
		cb_Cancer.setOnClickListener(this);
		cb_Asthma.setOnClickListener(this);
		cb_Depression.setOnClickListener(this);
		cb_Obesity.setOnClickListener(this);
		cb_HeartDisease.setOnClickListener(this);
		cb_Fracture.setOnClickListener(this);
		cb_Thyroid.setOnClickListener(this);
		cb_KidneyStone.setOnClickListener(this);
		cb_Paralysis.setOnClickListener(this);
		cb_RenalFailure.setOnClickListener(this);
		cb_GallBladderStone.setOnClickListener(this);
		cb_HighBloodPressure.setOnClickListener(this);
		cb_PeripheralVascularDisease.setOnClickListener(this);
		cb_SeizureDisorder.setOnClickListener(this);

		// isValidate always returns true, so every press of Next both saves all answers and
		// navigates.
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isValidate()) {
					Fragment fragment = new MedicalInformationFragment_333();
					Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
				}
			}
		});

		return v;
	}

	/**
	 * Writes "Yes" for a checked box and "No" otherwise, so no field is left unset. Pressing Next
	 * again simply rewrites all 18 values from the current boxes.
	 */
	private boolean isValidate() {
		if (cb_Allergy.isChecked()) {
			HRASingleton.getInstance().setAllergy("Yes");
		} else {
			HRASingleton.getInstance().setAllergy("No");
		}
		if (cb_ChronicBronchitis.isChecked()) {
			HRASingleton.getInstance().setBronchitis("Yes");
		} else {
			HRASingleton.getInstance().setBronchitis("No");
		}
		if (cb_Diabetes.isChecked()) {
			HRASingleton.getInstance().setDiabetes("Yes");
		} else {
			HRASingleton.getInstance().setDiabetes("No");
		}
		if (cb_VitalStatistics.isChecked()) {
			HRASingleton.getInstance().setAIDS("Yes");
		} else {
			HRASingleton.getInstance().setAIDS("No");
		}
		if (cb_Cancer.isChecked()) {
			HRASingleton.getInstance().setCancer("Yes");
		} else {
			HRASingleton.getInstance().setCancer("No");
		}
		if (cb_Asthma.isChecked()) {
			HRASingleton.getInstance().setAsthma("Yes");
		} else {
			HRASingleton.getInstance().setAsthma("No");
		}
		if (cb_Depression.isChecked()) {
			HRASingleton.getInstance().setDepression("Yes");
		} else {
			HRASingleton.getInstance().setDepression("No");
		}
		if (cb_Obesity.isChecked()) {
			HRASingleton.getInstance().setObesity("Yes");
		} else {
			HRASingleton.getInstance().setObesity("No");
		}
		if (cb_HeartDisease.isChecked()) {
			HRASingleton.getInstance().setHeartDisease("Yes");
		} else {
			HRASingleton.getInstance().setHeartDisease("No");
		}
		if (cb_Fracture.isChecked()) {
			HRASingleton.getInstance().setFracture("Yes");
		} else {
			HRASingleton.getInstance().setFracture("No");
		}
		if (cb_Thyroid.isChecked()) {
			HRASingleton.getInstance().setThyroid("Yes");
		} else {
			HRASingleton.getInstance().setThyroid("No");
		}
		if (cb_KidneyStone.isChecked()) {
			HRASingleton.getInstance().setKidneyStone("Yes");
		} else {
			HRASingleton.getInstance().setKidneyStone("No");
		}
		if (cb_Paralysis.isChecked()) {
			HRASingleton.getInstance().setParalysis("Yes");
		} else {
			HRASingleton.getInstance().setParalysis("No");
		}
		if (cb_RenalFailure.isChecked()) {
			HRASingleton.getInstance().setRenalFailure("Yes");
		} else {
			HRASingleton.getInstance().setRenalFailure("No");
		}
		if (cb_GallBladderStone.isChecked()) {
			HRASingleton.getInstance().setBladderStone("Yes");
		} else {
			HRASingleton.getInstance().setBladderStone("No");
		}
		// Uses setHighBloodPressure, a separate setter from the setHighBloodPrssure call that
		// MedicalInformationFragment_3 makes for its blood pressure box.
		if (cb_HighBloodPressure.isChecked()) {
			HRASingleton.getInstance().setHighBloodPressure("Yes");
		} else {
			HRASingleton.getInstance().setHighBloodPressure("No");
		}
		if (cb_PeripheralVascularDisease.isChecked()) {
			HRASingleton.getInstance().setPeripheralVD("Yes");
		} else {
			HRASingleton.getInstance().setPeripheralVD("No");
		}
		if (cb_SeizureDisorder.isChecked()) {
			HRASingleton.getInstance().setSeizureDisorder("Yes");
		} else {
			HRASingleton.getInstance().setSeizureDisorder("No");
		}

		return true;
	}

	/**
	 * Left empty because answers are collected in isValidate instead of on each click.
	 */
	@Override
	public void onClick(View view) {

	}
}
