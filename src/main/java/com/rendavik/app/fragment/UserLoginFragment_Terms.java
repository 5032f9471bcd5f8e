/*
 * Shows the terms of use as formatted text, with Agree and Disagree buttons that slide in from
 * off-screen. The text is one HTML string turned into styled text by Html.fromHtml. Agree pops the
 * back stack and opens the registration form; Disagree pops it and starts the pre-login activity.
 * On both paths the pop completes before the next screen opens.
 */
package com.rendavik.app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.activities.PreLoginActivity;
import com.rendavik.app.utils.Config;
import com.rendavik.app.utils.ConfigurationParameter;

public class UserLoginFragment_Terms extends Fragment {
    private static final String TAG = "UserLoginFragment_Terms";
    TextView tv_welcome;
    private TextView tv_terms, tv_btn_agree, tv_btn_disagree;
    ConfigurationParameter m_config;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View hView = inflater.inflate(R.layout.fragment_login_terms, container, false);
        // No field here takes input, so the keyboard is kept hidden whenever this window gains
        // focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        m_config = ConfigurationParameter.getInstance();
        tv_welcome = (TextView) hView.findViewById(R.id.tv_welcome);
        tv_terms = (TextView) hView.findViewById(R.id.tv_terms);
        tv_btn_agree = (TextView) hView.findViewById(R.id.tv_btn_agree);
        tv_btn_disagree = (TextView) hView.findViewById(R.id.tv_btn_disagree);

        CharSequence charSequence = "\tMedora Group(medora) is pleased to provide you, an individual customer of certain services and/or policies (\u201cyou\u201d) with the products, services, content, tools, and the provision of internet-based management of your policies (each a \u201cPolicy\u201d) through the provision of a personalized account . Your account is subject to the following terms of use (\u201cTerms\u201d).\n"
                + "<br>"
                + "\tThese Terms are a binding contract between you and Medora. By using or accessing the mobile app, you accept and agree to be bound by these Terms. Medora may at any time and in its sole discretion vary the Terms for security, legal or regulatory reasons, or to reflect updates or changes to the services or functionality of the Medora APP, by publishing the varied Terms on the Medora APP. Medora will indicate on the Medora APP that these Terms have changed. You accept that by doing this, Medora has provided you with sufficient notice of the variation. However, Medora is under no obligation to specifically contact or notify you of any variation to these Terms. By using the Medora APP after any variation, you have indicated your acceptance of the new Terms.\u00a0"
                + "<br>"
                + "<br><b>USE OF MEDORA APPS</b><br>"
                + "<br>\tThe Medora APP contains both information of a general nature about Medora and Medora\u2019s products and services and enables you to access your My Medora account, The Medora APP is intended only for your personal, non-commercial use, unless you and Medora have agreed otherwise in writing.\u00a0"
                + "<br><br><b>DISCLAIMER</b><br>"
                + "<br>\tThe information contained in the Medora APP is necessarily generalised.\u00a0 The insurance cover described is in summary form only, and is subject to the terms of the policy wording and schedules.\u00a0 You are advised to read the policy wording and schedules.\u00a0 While every effort has been made to ensure accuracy of the information contained in the Medora APP, no liability is accepted by Medora for any errors.\u00a0 Medora will endeavour to ensure that the Medora APP is available to you when you need it, and is free from viruses and unauthorised access.\u00a0 Medora cannot and does not accept responsibility for any consequences if this is not the case. If you use the Medora APP inappropriately or maliciously you agree that you will indemnify Medora against any losses suffered by Medora as a result of or in connection with your actions."
                + "<br><br><b>INFORMATION FOR FOREIGN VISITORS</b>"
                + "<br>"
                + "<br>\tThe Medora APP is intended to be made available only to persons residing in kingdom of Bahrain, and the information on the Medora APP is only applicable to such persons.\u00a0"
                + "<br><br><b>THIRD PARTY CONTENT AND APPS</b><br>"
                + "<br>\tThe Medora APP may contain links to web which are owned or operated by third parties independent of Medora (\u201cThird Party Web\u201d) or material (including services, information, graphics, or data) which is located on such Third Party Web (\u201cThird Party Material\u201d). Medora does not guarantee the accuracy, timeliness, completeness or usefulness of any Third Party Web or Third Party Material, and is not responsible or liable for the same. Your use of Third Party Web and Third Party Material is entirely at your own risk."
                + "<br>"
                + "<br>\tThe Medora APP may contain or link to information about special offers, deals or promotions by persons not related to or part of Medora (\u201cThird Party Offers\u201d). The inclusion of any Third Party Offer on the Medora APP does not imply any sponsorship, endorsement, or approval of any Third Party Offers, or Third Party Material associated with these offers."
                + "<br>"
                + "<br>\tSubject to any applicable law which cannot be excluded, Medora makes no warranties or representations:"
                + "<br><br>\tRegarding the quality, accuracy, merchantability or fitness for purpose of Third Party Material, or products or services available through Third Party Web or that Third Party Material does not infringe the intellectual property rights of any person."
                + "<br><br>\tMedora is not authorising the reproduction of Third Party Material by providing links on the Medora APP to Third Party Material."
                + "<br><br><b>TIMELINESS OF CONTENT</b><br>"
                + "<br>\tMedora will use its best efforts to ensure that the content on the Medora APP is correct as of the date published or indicated, although this content may be superseded by any change in circumstances or for other reasons. In addition, you are responsible for setting the cache settings on your browser to ensure you are receiving the most recent data."
                + "<br><br><b>MEANS OF ACCESS</b><br>"
                + "<br>\tCertain parts of the Medora APP are protected by passwords or require a login. You must not obtain or attempt to obtain unauthorized access to such parts of the Medora APP, or to any other protected materials or information, through any means not intentionally made available by Medora for your specific use."
                + "<br><br><b>VALUATION TOOLS, CALCULATORS, GAMES AND OTHER FEATURES</b><br>"
                + "<br>\tThe Medora APP may contain or make available various tools, calculation devices, software programs, or other features."
                + "<br>"
                + "<br>\tWhilst Medora has undertaken reasonable steps to ensure that any such features or information as described above are accurate and free from defect, Medora does not warrant the availability, accuracy, adequacy, correctness or completeness of these features. These features are provided on an \u201cas is\u201d basis. The monetary figures used by these features in any calculations are estimates only and do not take account of your particular circumstances."
                + "<br><br><b>LIMITATION OF LIABILITY</b><br>"
                + "<br>\tSubject to any responsibilities implied by law and which can not be excluded, Medora and its directors, employees, agents and contractors, are not liable to you for any losses, damages, liabilities, claims and expenses (including but not limited to legal costs and defence or settlement costs) whatsoever, whether direct, indirect or consequential, arising out of or referable to the content on the Medora APP, Third Party Material, Third Party Offers, third party services, or to access to the Medora APP by you, however caused, whether in contract, tort (including negligence), statute or otherwise."
                + "<br>"
                + "<br>\tMedora will not be liable to you or anyone else for any loss resulting from a cause over which Medora does not have direct control. This includes failure of electronic or mechanical equipment or communications lines (including telephone, cable and Internet), unauthorized access, viruses, theft, operator errors, severe or extraordinary weather (including flood, earthquake, or other act of God), fire, war, insurrection, terrorist act, riot, labour dispute or other labour problems, accident, emergency, Royal demise or action of government."
                + "<br><br><b>Access to and correction of your information</b><br>"
                + "<br>\tYou have the right to access and request correction of information held about you by contacting Medora directly using the contact details given. You may request that Medora correct any erroneous personal information that Medora holds about you."
                + "<br><br><b>Changes to this Privacy Policy</b><br>"
                + "<br>\tAny changes Medora may make to this Privacy Policy in the future will be posted on the Medora APP. Your continued use of the Medora APP will be deemed to be your acceptance of any changes to this Privacy Policy.";

        tv_terms.setText(Html.fromHtml(charSequence.toString()));

        // Disagree starts 2000 pixels below its laid-out place and Agree starts 2000 pixels to its
        // right; each moves to offset 0 over 2000 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tv_btn_disagree, "translationY", 2000, 0);
        animator1.setDuration(2000);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tv_btn_agree, "translationX", 2000, 0);
        animator2.setDuration(2000);
        AnimatorSet animatorSet = new AnimatorSet();
        // animator1 is added by playTogether and animator2 by play with no ordering set, so both
        // start when the set starts and run side by side.
        animatorSet.playTogether(animator1);
        animatorSet.play(animator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animatorSet.start();

        tv_btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterFragment rg = new RegisterFragment();
                // popBackStackImmediate finishes the pop at once, so the top back-stack entry is
                // already gone before slideFragment adds the form.
                getFragmentManager().popBackStackImmediate();
                Config.slideFragment(rg, "", getFragmentManager(), R.id.content_frame, "2");

            }
        });
        tv_btn_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this screen at once, then starts the pre-login activity over the current
                // one. The current activity is not finished here.
                getFragmentManager().popBackStackImmediate();
                Intent intent = new Intent(getActivity(), PreLoginActivity.class);
                startActivity(intent);
            }
        });
        return hView;
    }
}
