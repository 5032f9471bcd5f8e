/*
 * Collects two cholesterol answers and writes them into the shared HRASingleton before moving on
 * to MedicalInformationFragment_3. Each answer is a TextView used as a picker. Tapping it opens
 * showDialogB, a wheel of month choices, and the pick is stored in the view's tag as
 * "index,value". doOnTrueResult then shows or hides that picker's lab-value fields. On Next,
 * isValidate reads the tags back, rejects an unanswered picker, and copies months and any typed
 * lab values into the singleton.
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

public class MedicalInformationFragment_22 extends Fragment {
	private static final String TAG = MedicalInformationFragment_22.class.getSimpleName();

	private TextView sp_CholesterolCheckup;
	private LinearLayout ll_CholesterolCheckup;
	private TextInputEditText et_CholesterolCheckup;

	private TextView sp_Cholesterollevels;
	private LinearLayout ll_Cholesterollevels;
	private TextInputEditText et_LDLCholesterol;
	private TextInputEditText et_HDLCholesterol;
	private TextInputEditText et_Triglycerides;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_medical_information_22, container, false);
		// Asks for the soft keyboard to stay hidden when this page takes focus.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		TextView tv_Cholesterol = (TextView) v.findViewById(R.id.tv_Cholesterol);
		TextView tv_levels = (TextView) v.findViewById(R.id.tv_levels);

		Utils.setVectorForPreLollipop_Text(tv_Cholesterol, R.drawable.ic_mandatory, getActivity(), 1);
		Utils.setVectorForPreLollipop_Text(tv_levels, R.drawable.ic_mandatory, getActivity(), 1);

		/**Animation**/
		final TextView login = (TextView) v.findViewById(R.id.login);
		// Slides the Next button up from 2000 px below its layout position to that position over
		// two seconds.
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

		sp_CholesterolCheckup = v.findViewById(R.id.sp_CholesterolCheckup);
		ll_CholesterolCheckup = v.findViewById(R.id.ll_CholesterolCheckup);
		et_CholesterolCheckup = v.findViewById(R.id.et_CholesterolCheckup);

		sp_Cholesterollevels = v.findViewById(R.id.sp_Cholesterollevels);
		ll_Cholesterollevels = v.findViewById(R.id.ll_Cholesterollevels);
		et_LDLCholesterol = v.findViewById(R.id.et_LDLCholesterol);
		et_HDLCholesterol = v.findViewById(R.id.et_HDLCholesterol);
		et_Triglycerides = v.findViewById(R.id.et_Triglycerides);

		// The wheel shows stringList_month. stringList is read only for its first entry, "NO",
		// which the dialog falls back to when OK is pressed with no wheel selection, so both lists
		// start with "NO".
		final List<String> stringList = new ArrayList();
		stringList.add("NO");
		stringList.add("1");
		stringList.add("3");
		stringList.add("6");
		stringList.add("9");
		stringList.add("12");
		stringList.add("24");
		final List<String> stringList_month = new ArrayList();
		stringList_month.add("NO");
		stringList_month.add("1 month");
		stringList_month.add("3 month");
		stringList_month.add("6 month");
		stringList_month.add("9 month");
		stringList_month.add("12 month");
		stringList_month.add("24 month");
		sp_CholesterolCheckup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialogB(sp_CholesterolCheckup, getActivity(), stringList, stringList_month, "Have you gone through the Total Cholesterol checkup");
			}
		});

		sp_Cholesterollevels.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showDialogB(sp_Cholesterollevels, getActivity(), stringList, stringList_month, "Have you gone through the Cholesterol levels checkup");
			}
		});

		// Tag format is "wheelIndex,value". The value "-1" marks a picker as unanswered, and
		// isValidate will not continue while it remains.
		sp_CholesterolCheckup.setTag("0,-1");
		sp_Cholesterollevels.setTag("0,-1");

		login.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (isValidate()) {
					Fragment fragment = new MedicalInformationFragment_3();
					Config.slideFragment(fragment, "", getFragmentManager(), R.id.content_frame, "2");
				}
			}
		});

		return v;
	}

	/**
	 * Checks and saves in order, so the checkup months are already written to the singleton before
	 * the levels picker is checked, even if that second check fails. A value of "NO" becomes 0
	 * months, and any other value is parsed as the month count: wheel item "6 month" is tagged
	 * "n,6" and saves 6.
	 */
	private boolean isValidate() {
		if (sp_CholesterolCheckup.getTag().toString().split(",")[1].equals("-1")) {
			Utils.customMessage(getActivity(), "Select Cholesterol Checkup");
			return false;
		} else if (sp_CholesterolCheckup.getTag().toString().split(",")[1].equalsIgnoreCase("no")) {
			HRASingleton.getInstance().setTotalCholesterolMonths(0);
		} else {
			HRASingleton.getInstance().setTotalCholesterolMonths(Integer.parseInt(sp_CholesterolCheckup.getTag().toString().split(",")[1]));
		}
		// The typed total is read only when the answer is not "NO", and an empty field leaves the
		// singleton value unchanged. The text goes through Integer.parseInt, so it must be a plain
		// integer.
		if (!sp_CholesterolCheckup.getTag().toString().split(",")[1].equalsIgnoreCase("no")) {
			if (et_CholesterolCheckup.getText().toString().length() != 0) {
				HRASingleton.getInstance().setTotalCholestrol(Integer.parseInt(et_CholesterolCheckup.getText().toString()));
			}
		}


		if (sp_Cholesterollevels.getTag().toString().split(",")[1].equals("-1")) {
			Utils.customMessage(getActivity(), "Select Cholesterol levels");
			return false;
		} else if (sp_Cholesterollevels.getTag().toString().split(",")[1].equalsIgnoreCase("no")) {
			HRASingleton.getInstance().setCholesterolLevelsMonths(0);
		} else {
			HRASingleton.getInstance().setCholesterolLevelsMonths(Integer.parseInt(sp_Cholesterollevels.getTag().toString().split(",")[1]));
		}
		// Each lab value is saved only when its field is non-empty.
		if (!sp_Cholesterollevels.getTag().toString().split(",")[1].equalsIgnoreCase("no")) {
			if (et_LDLCholesterol.getText().toString().length() != 0) {
				HRASingleton.getInstance().setLDLCholestrol(Integer.parseInt(et_LDLCholesterol.getText().toString()));
			}
			if (et_HDLCholesterol.getText().toString().length() != 0) {
				HRASingleton.getInstance().setHDLCholestrol(Integer.parseInt(et_HDLCholesterol.getText().toString()));
			}
			if (et_Triglycerides.getText().toString().length() != 0) {
				HRASingleton.getInstance().setTriglycerides(Integer.parseInt(et_Triglycerides.getText().toString()));
			}
		}

		return true;
	}

	/**
	 * Shows a non-cancellable wheel dialog for one picker. Every wheel change at once retags and
	 * relabels textView with the index and the first word of the item, so "12 month" gives value
	 * "12". On OK, the last pick is confirmed; if the wheel never reported a change, the picker
	 * becomes "1,NO". Either way, doOnTrueResult then updates the detail section.
	 */
	public void showDialogB(final TextView textView, final Context context, final List<String> stringList, List<String> stringList_month, final String label) {
		// A one-element array lets the anonymous listeners share and update the current pick. An
		// empty string means no selection has been reported yet.
		final String[] s = {""};
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.wheel_view, null);
		WheelView wv = (WheelView) view.findViewById(R.id.wheel_view_wv);
		wv.setOffset(1);
		wv.setItems(stringList_month);
		wv.setSeletion(0);
		wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@SuppressLint("SetTextI18n")
			public void onSelected(int selectedIndex, String item) {
				String[] stri = item.split(" ");
				s[0] = selectedIndex + "," + stri[0];
				textView.setTag(s[0]);
				textView.setText("" + item);
			}
		});
		new AlertDialog.Builder(context)
				.setTitle(label)
				.setView(view).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (s[0].length() == 0) {
							textView.setTag("1," + stringList.get(0));
							s[0] = "1," + stringList.get(0);
							textView.setText(stringList.get(0));
							doOnTrueResult(textView, s[0]);
						} else {
							textView.setTag(s[0]);
							doOnTrueResult(textView, s[0]);
						}
					}
				}).show();
	}

	/**
	 * Picks visibility from the wheel index before the comma. Index 1, the one the OK fallback
	 * pairs with "NO", hides the detail fields, and any other index shows them. Hiding does not
	 * clear the fields; isValidate decides whether to read them from the tag value, not from
	 * visibility.
	 */
	public void doOnTrueResult(TextView sp, String s) {
		Log.e(TAG, " :<--sp_Blood Pressure--> : " + s);
		if (sp == sp_CholesterolCheckup) {
			if (Integer.parseInt(s.split(",")[0]) == 1) {
				ll_CholesterolCheckup.setVisibility(View.GONE);
			} else {
				ll_CholesterolCheckup.setVisibility(View.VISIBLE);
			}
		} else if (sp == sp_Cholesterollevels) {
			if (Integer.parseInt(s.split(",")[0]) == 1) {
				ll_Cholesterollevels.setVisibility(View.GONE);
			} else {
				ll_Cholesterollevels.setVisibility(View.VISIBLE);
			}
		}
	}
}
