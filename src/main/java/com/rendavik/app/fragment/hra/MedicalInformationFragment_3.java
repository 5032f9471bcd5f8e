/*
 * Records which conditions the user takes medication for as "Yes"/"No" strings in HRASingleton,
 * then moves on to MedicalInformationFragment_33. Each checkbox writes its answer the moment it is
 * clicked, through the shared onClick. The Others box only toggles the specify field, and
 * isValidate saves that field's text when Next is pressed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.rendavik.app.R;
import com.rendavik.app.singleton.HRASingleton;
import com.rendavik.app.utils.Config;

public class MedicalInformationFragment_3 extends Fragment implements View.OnClickListener {
	private static final String TAG = MedicalInformationFragment_3.class.getSimpleName();

	CheckBox cb_BloodPressure, cb_Cholesterol, cb_BloodSugar, cb_Thyroid, cb_Asthama, cb_Others;
	LinearLayout ll_other;
	private TextInputEditText et_Specify;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_medical_information_3, container, false);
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

		cb_BloodPressure = v.findViewById(R.id.cb_BloodPressure);
		cb_Cholesterol = v.findViewById(R.id.cb_Cholesterol);
		cb_BloodSugar = v.findViewById(R.id.cb_BloodSugar);
		cb_Thyroid = v.findViewById(R.id.cb_Thyroid);
		cb_Asthama = v.findViewById(R.id.cb_Asthama);
		cb_Others = v.findViewById(R.id.cb_Others);
		ll_other = v.findViewById(R.id.ll_other);
		et_Specify = v.findViewById(R.id.et_Specify);

		// All six boxes route to this fragment's onClick, which tells them apart by view id.
		cb_BloodPressure.setOnClickListener(this);
		cb_Cholesterol.setOnClickListener(this);
		cb_BloodSugar.setOnClickListener(this);
		cb_Thyroid.setOnClickListener(this);
		cb_Asthama.setOnClickListener(this);
		cb_Others.setOnClickListener(this);

		// isValidate never returns false, so Next always navigates after storing the specify text.
		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isValidate()) {
					Fragment fragment = new MedicalInformationFragment_33();
					Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
				}
			}
		});
		return v;
	}

	/**
	 * Always passes. It stores the text of the specify field while Others is checked; the boxes'
	 * answers were already saved by their clicks, so a box that was never tapped leaves its
	 * singleton field unchanged.
	 */
	private boolean isValidate() {
		if (cb_Others.isChecked()) {
			HRASingleton.getInstance().setOtherMedications(et_Specify.getText().toString());
		}
		return true;
	}

	/**
	 * Runs after the box has already toggled, so isChecked() gives the new state. Unchecking
	 * writes "No" rather than clearing the stored value.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cb_BloodPressure:
				if (cb_BloodPressure.isChecked()) {
					HRASingleton.getInstance().setHighBloodPrssure("Yes");
				} else {
					HRASingleton.getInstance().setHighBloodPrssure("No");
				}
				break;
			case R.id.cb_Cholesterol:
				if (cb_Cholesterol.isChecked()) {
					HRASingleton.getInstance().setHighCholestrol("Yes");
				} else {
					HRASingleton.getInstance().setHighCholestrol("No");
				}
				break;
			case R.id.cb_BloodSugar:
				if (cb_BloodSugar.isChecked()) {
					HRASingleton.getInstance().setHighBloodSugar("Yes");
				} else {
					HRASingleton.getInstance().setHighBloodSugar("No");
				}
				break;
			case R.id.cb_Thyroid:
				if (cb_Thyroid.isChecked()) {
					HRASingleton.getInstance().setMedicationsThyroid("Yes");
				} else {
					HRASingleton.getInstance().setMedicationsThyroid("No");
				}
				break;
			case R.id.cb_Asthama:
				if (cb_Asthama.isChecked()) {
					HRASingleton.getInstance().setMedicationsAsthma("Yes");
				} else {
					HRASingleton.getInstance().setMedicationsAsthma("No");
				}
				break;
			// Others stores nothing here and only changes the specify field's visibility.
			// Unchecking hides the field but leaves any text saved by an earlier Next in the
			// singleton, because isValidate writes it only while the box is checked.
			case R.id.cb_Others:
				if (cb_Others.isChecked()) {
					ll_other.setVisibility(View.VISIBLE);
				} else {
					ll_other.setVisibility(View.GONE);
				}
				break;
		}
	}
}
