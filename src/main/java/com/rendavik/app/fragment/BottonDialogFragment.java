/*
 * Builds a bottom-sheet picker that shows one radio button per language passed in and, when OK is
 * tapped, loads that language's UI labels from the server. Checking a button stores the language
 * name and id on the ConfigurationParameter instance and in user preferences. The OK handler then
 * calls getLabel, which shows a progress indicator and sends an asynchronous Retrofit request
 * keyed by the stored id. On a successful response it copies each returned label, by list
 * position, into a field on that shared instance, then opens either the home or the pre-login
 * activity. The order that must hold is: a language is stored, then getLabel runs, then the
 * response callback fills the labels and navigates.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.activities.HomeActivity;
import com.rendavik.app.activities.PreLoginActivity;
import com.rendavik.app.response.GetLabelResponse;
import com.rendavik.app.response.LanguageResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;
import com.rendavik.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class BottonDialogFragment extends BottomSheetDialogFragment {
    /**
     * Languages shown as radio buttons. The constructor sets it and onCreate sets it again from
     * the arguments, so onCreateView can rely on it even after the fragment is recreated.
     */
    private List<LanguageResponse.DataBean> data;
    RadioGroup rg_language;
    Integer lang_Id;
    /**
     * Set in onCreateView. Both listeners and the response callback read and write labels and the
     * current selection through this object rather than through fields of the fragment.
     */
    ConfigurationParameter m_config;
    /**
     * Picks the screen opened after labels load: exactly "Yes" leads to HomeActivity, and any
     * other string leads to PreLoginActivity.
     */
    String flag;
    /**
     * Progress indicator created by showProgressDialog and dismissed by hideProgressDialog once
     * the label request ends.
     */
    IOSProgress mProgressHUD;
    Dialog dialog;

    /**
     * Empty constructor that the framework uses when it recreates the fragment. Data and flag then
     * come only from the arguments read in onCreate.
     */
    public BottonDialogFragment() {
    }

    /**
     * The language list and the flag are kept in the fragment arguments too, so an instance that
     * the framework recreates has them.
     */
    public BottonDialogFragment(List<LanguageResponse.DataBean> data, String flag) {
        this.data = data;
        this.flag = flag;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList before it is stored, because putSerializable needs
        // a Serializable value. A copy keeps later changes to the caller's list out of the
        // arguments.
        args.putSerializable("data", new ArrayList<>(data));
        args.putString("flag", flag);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields with the argument values. After a recreation through the empty
        // constructor, this is the only place they are set, so onCreateView depends on this step
        // having run.
        data = (List<LanguageResponse.DataBean>) getArguments().getSerializable("data");
        // Reads back the same flag string the constructor stored under the key "flag".
        flag = getArguments().getString("flag");
    }

    /**
     * Static factory that forwards both values to the two-argument constructor. The arguments
     * bundle is therefore set up the same way on either path.
     */
    public static BottonDialogFragment newInstance(List<LanguageResponse.DataBean> data, String flag) {
        return new BottonDialogFragment(data, flag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the bottom sheet can attach the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_selectlanguage, container, false);
        rg_language = view.findViewById(R.id.rg_language);
        TextView tvOk = view.findViewById(R.id.tv_btn_ok);
        // Gets the shared configuration object before the listeners are registered. Both listeners
        // use this field when they fire later.
        m_config = ConfigurationParameter.getInstance();
        // Adds one radio button per language, in list order, so the button's child index equals
        // the language's position in data.
        for (int i = 0; i < data.size(); i++) {
            RadioButton rb = new RadioButton(getActivity());
            rb.setText(data.get(i).getLangName());
            rb.setTag(Integer.valueOf(data.get(i).getLangId()));
            rb.setTextSize(15);
            rb.setMaxHeight(30);
            // Buttons are added to the RadioGroup rather than to a plain layout. That way checking
            // one unchecks the others and fires the group's change listener.
            rg_language.addView(rb);
        }
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group reports -1 when nothing is checked. This guard skips the lookup in
                // that case, so only a real selection is stored.
                if (group.getCheckedRadioButtonId() != -1) {
                    RadioButton checkedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                    int index = group.indexOfChild(checkedRadioButton);
                    RadioButton myRadio = (RadioButton) group.getChildAt(index);
                    String text = myRadio.getText().toString();
                    // The language's display name is stored as text. For example, checking a
                    // button with text "English" and tag 2 sets SelectedLanguage to "English" and,
                    // two lines down, SelectedRadioButton to 2.
                    m_config.SelectedLanguage = (String) myRadio.getText();
                    // The name is also saved under the preference key "language", alongside the
                    // in-memory value on m_config.
                    Utils.saveUserPreference(getActivity(), "language", m_config.SelectedLanguage);
                    m_config.SelectedRadioButton = (Integer) myRadio.getTag();
                    // The numeric id is saved under the preference key "language_id". The same id
                    // is the one getLabel sends to the server.
                    Utils.saveUserPreference(getActivity(), "language_id", m_config.SelectedRadioButton);
                    // Echoes the chosen language name back to the user as a message each time the
                    // selection changes.
                    Utils.customMessage(getActivity(), text);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the shared configuration object, not this dialog's RadioGroup. A
                // language stored there before the sheet opened therefore lets OK go ahead without
                // a new pick.
                if (m_config.SelectedLanguage == null) {
                    Utils.customMessage(getActivity(), "Blank value not allowed");
                } else {
                    // Starts the label download; navigation happens only inside its response
                    // callback, not here.
                    getLabel();
                }
            }
        });
        return view;
    }

    private void showProgressDialog() {
        // Keeps the indicator in mProgressHUD so hideProgressDialog can dismiss this same instance
        // once the request finishes.
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    private void hideProgressDialog() {
        // Dismisses only when the indicator exists and is still showing, so calling this twice, or
        // before any show, does nothing.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the progress indicator first so it is visible while the request runs. Every response
     * and failure path ends by hiding it.
     */
    private void getLabel() {
        showProgressDialog();
        // The request is keyed by the language id the change listener stored, read when OK is
        // tapped.
        Call<GetLabelResponse> call = Utils.getWebService(getActivity()).getLabel(m_config.SelectedRadioButton);
        // Logs the full request URL, including the language id, for debugging.
        Log.e("115 ", ": :" + call.request().url().toString());

        // enqueue runs the request off the main thread. Retrofit on Android delivers both
        // callbacks on the main thread, so they can update views and start activities.
        call.enqueue(new Callback<GetLabelResponse>() {
            @Override
            public void onResponse(Call<GetLabelResponse> call, Response<GetLabelResponse> response) {
                // Gson writes a null body as the text "null". Retrofit leaves body null for
                // non-2xx codes, so the log line still prints in that case.
                Log.e("Language", "onResponse: " + new GsonBuilder().create().toJson(response.body()));
                Log.e("Language", "onResponse code: " + response.code());
                // Only HTTP 200 goes on to read the body. Code 404 shows "Data not found", and
                // any other code a generic message.
                if (response.code() != 500) {
                    // Only this branch reads the body. The server's own status field inside the
                    // body must also be 200 before any label is used.
                    if (response.code() == 200) {
                        if (response.body().getStatus() == 200) {
                            // Labels are matched purely by position in the returned list, from
                            // index 0 up to 138, so the server must return at least 139 entries in
                            // this fixed order. Each value has every CRLF pair removed, so for
                            // example "Sign\r\nIn" is stored as "SignIn".
                            m_config.lblsignin = response.body().getData().get(0).getLabelName().replace("\r\n", "");
                            m_config.lblregister = response.body().getData().get(1).getLabelName().replace("\r\n", "");
                            // Indexes 2 to 6 fill the five health-tip labels, in order.
                            m_config.lbl_healthtip1 = response.body().getData().get(2).getLabelName().replace("\r\n", "");
                            m_config.lbl_healthtip2 = response.body().getData().get(3).getLabelName().replace("\r\n", "");
                            m_config.lbl_healthtip3 = response.body().getData().get(4).getLabelName().replace("\r\n", "");
                            m_config.lbl_healthtip4 = response.body().getData().get(5).getLabelName().replace("\r\n", "");
                            m_config.lbl_healthtip5 = response.body().getData().get(6).getLabelName().replace("\r\n", "");
                            m_config.lbl_ok = response.body().getData().get(7).getLabelName().replace("\r\n", "");
                            m_config.lbl_que1 = response.body().getData().get(8).getLabelName().replace("\r\n", "");
                            m_config.lbl_que2 = response.body().getData().get(9).getLabelName().replace("\r\n", "");
                            // Indexes 10 to 12 hold the input hints for national id, mobile number
                            // and email.
                            m_config.lbl_hintnationalid = response.body().getData().get(10).getLabelName().replace("\r\n", "");
                            m_config.lbl_hintmobileno = response.body().getData().get(11).getLabelName().replace("\r\n", "");
                            m_config.lbl_hintemailid = response.body().getData().get(12).getLabelName().replace("\r\n", "");
                            m_config.lbl_create = response.body().getData().get(13).getLabelName().replace("\r\n", "");
                            m_config.lbl_didcreate = response.body().getData().get(14).getLabelName().replace("\r\n", "");
                            m_config.lbl_que3 = response.body().getData().get(15).getLabelName().replace("\r\n", "");
                            m_config.lbl_hintotp = response.body().getData().get(16).getLabelName().replace("\r\n", "");
                            m_config.lbl_hintpassword = response.body().getData().get(17).getLabelName().replace("\r\n", "");
                            m_config.lbl_confirmpass = response.body().getData().get(18).getLabelName().replace("\r\n", "");
                            m_config.lbl_done = response.body().getData().get(19).getLabelName().replace("\r\n", "");
                            m_config.lbl_back = response.body().getData().get(20).getLabelName().replace("\r\n", "");
                            m_config.lbl_heading = response.body().getData().get(21).getLabelName().replace("\r\n", "");
                            // Indexes 22 to 27 fill menu labels 1 to 6. Menu labels 7 and 8 come
                            // later, from indexes 103 and 104.
                            m_config.lbl_menu1 = response.body().getData().get(22).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu2 = response.body().getData().get(23).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu3 = response.body().getData().get(24).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu4 = response.body().getData().get(25).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu5 = response.body().getData().get(26).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu6 = response.body().getData().get(27).getLabelName().replace("\r\n", "");
                            m_config.lbl_que4 = response.body().getData().get(28).getLabelName().replace("\r\n", "");
                            m_config.lbl_yes = response.body().getData().get(29).getLabelName().replace("\r\n", "");
                            m_config.lbl_no = response.body().getData().get(30).getLabelName().replace("\r\n", "");
                            m_config.lbl_forgot = response.body().getData().get(31).getLabelName().replace("\r\n", "");
                            m_config.lbl_que5 = response.body().getData().get(32).getLabelName().replace("\r\n", "");
                            m_config.lbl_submit = response.body().getData().get(33).getLabelName().replace("\r\n", "");
                            // From here to index 70 the labels cover policy, member and claim
                            // fields. Each keeps its position-to-field pairing, so changing the
                            // order here without changing the server's list would show wrong text.
                            m_config.lbl_corporatename = response.body().getData().get(34).getLabelName().replace("\r\n", "");
                            m_config.lbl_membername = response.body().getData().get(35).getLabelName().replace("\r\n", "");
                            m_config.lbl_nationalid = response.body().getData().get(36).getLabelName().replace("\r\n", "");
                            m_config.lbl_employeecode = response.body().getData().get(37).getLabelName().replace("\r\n", "");
                            m_config.lbl_insuredname = response.body().getData().get(38).getLabelName().replace("\r\n", "");
                            m_config.lbl_policynumber = response.body().getData().get(39).getLabelName().replace("\r\n", "");
                            m_config.lbl_policystartdate = response.body().getData().get(40).getLabelName().replace("\r\n", "");
                            m_config.lbl_policyenddate = response.body().getData().get(41).getLabelName().replace("\r\n", "");
                            m_config.lbl_coveredmember = response.body().getData().get(42).getLabelName().replace("\r\n", "");
                            m_config.lbl_suminsured = response.body().getData().get(43).getLabelName().replace("\r\n", "");
                            m_config.lbl_memberenrolled = response.body().getData().get(44).getLabelName().replace("\r\n", "");
                            m_config.lbl_tooltip = response.body().getData().get(45).getLabelName().replace("\r\n", "");
                            m_config.lbl_selectpolicy = response.body().getData().get(46).getLabelName().replace("\r\n", "");
                            m_config.lbl_memberdetails = response.body().getData().get(47).getLabelName().replace("\r\n", "");
                            m_config.lbl_groupname = response.body().getData().get(48).getLabelName().replace("\r\n", "");
                            m_config.lbl_date = response.body().getData().get(49).getLabelName().replace("\r\n", "");
                            m_config.lbl_patient = response.body().getData().get(50).getLabelName().replace("\r\n", "");
                            m_config.lbl_netamount = response.body().getData().get(51).getLabelName().replace("\r\n", "");
                            m_config.lbl_status = response.body().getData().get(52).getLabelName().replace("\r\n", "");
                            m_config.lbl_provider = response.body().getData().get(53).getLabelName().replace("\r\n", "");
                            m_config.lbl_claimno = response.body().getData().get(54).getLabelName().replace("\r\n", "");
                            m_config.lbl_patientname = response.body().getData().get(55).getLabelName().replace("\r\n", "");
                            m_config.lbl_providername = response.body().getData().get(56).getLabelName().replace("\r\n", "");
                            m_config.lbl_insurancename = response.body().getData().get(57).getLabelName().replace("\r\n", "");
                            m_config.lbl_type = response.body().getData().get(58).getLabelName().replace("\r\n", "");
                            m_config.lbl_claimstatus = response.body().getData().get(59).getLabelName().replace("\r\n", "");
                            m_config.lbl_admission = response.body().getData().get(60).getLabelName().replace("\r\n", "");
                            m_config.lbl_finalnetamount = response.body().getData().get(61).getLabelName().replace("\r\n", "");
                            m_config.lbl_totalgross = response.body().getData().get(62).getLabelName().replace("\r\n", "");
                            m_config.lbl_notpayable = response.body().getData().get(63).getLabelName().replace("\r\n", "");
                            m_config.lbl_member = response.body().getData().get(64).getLabelName().replace("\r\n", "");
                            m_config.lbl_preauthno = response.body().getData().get(65).getLabelName().replace("\r\n", "");
                            m_config.lbl_cardno = response.body().getData().get(66).getLabelName().replace("\r\n", "");
                            m_config.lbl_name = response.body().getData().get(67).getLabelName().replace("\r\n", "");
                            m_config.lbl_treatmentdate = response.body().getData().get(68).getLabelName().replace("\r\n", "");
                            m_config.lbl_currency = response.body().getData().get(69).getLabelName().replace("\r\n", "");
                            m_config.lbl_primarycareprovider = response.body().getData().get(70).getLabelName().replace("\r\n", "");

                            // Index 71 onward continues the same positional mapping for treatment,
                            // service and amount labels.
                            m_config.lbl_physician = response.body().getData().get(71).getLabelName().replace("\r\n", "");
                            m_config.lbl_speciality = response.body().getData().get(72).getLabelName().replace("\r\n", "");
                            m_config.lbl_diagnosis = response.body().getData().get(73).getLabelName().replace("\r\n", "");
                            m_config.lbl_icdcode = response.body().getData().get(74).getLabelName().replace("\r\n", "");
                            m_config.lbl_providerremarks = response.body().getData().get(75).getLabelName().replace("\r\n", "");
                            m_config.lbl_labtest = response.body().getData().get(76).getLabelName().replace("\r\n", "");
                            m_config.lbl_service = response.body().getData().get(77).getLabelName().replace("\r\n", "");
                            m_config.lbl_quantity = response.body().getData().get(78).getLabelName().replace("\r\n", "");
                            m_config.lbl_price = response.body().getData().get(79).getLabelName().replace("\r\n", "");
                            m_config.lbl_grossamount = response.body().getData().get(80).getLabelName().replace("\r\n", "");
                            m_config.lbl_coins = response.body().getData().get(81).getLabelName().replace("\r\n", "");
                            m_config.lbl_discount = response.body().getData().get(82).getLabelName().replace("\r\n", "");
                            m_config.lbl_claimamount = response.body().getData().get(83).getLabelName().replace("\r\n", "");
                            m_config.lbl_labtestremarks = response.body().getData().get(84).getLabelName().replace("\r\n", "");
                            m_config.lbl_deduction = response.body().getData().get(85).getLabelName().replace("\r\n", "");
                            m_config.lbl_netapproved = response.body().getData().get(86).getLabelName().replace("\r\n", "");
                            m_config.lbl_insuranceremarks = response.body().getData().get(87).getLabelName().replace("\r\n", "");
                            // Indexes 88 to 100 cover radiology, pharmacy and optical labels.
                            m_config.lbl_radiology = response.body().getData().get(88).getLabelName().replace("\r\n", "");
                            m_config.lbl_radiologyremarks = response.body().getData().get(89).getLabelName().replace("\r\n", "");
                            m_config.lbl_pharmacy = response.body().getData().get(90).getLabelName().replace("\r\n", "");
                            m_config.lbl_medicine = response.body().getData().get(91).getLabelName().replace("\r\n", "");
                            m_config.lbl_unit = response.body().getData().get(92).getLabelName().replace("\r\n", "");
                            m_config.lbl_chronic = response.body().getData().get(93).getLabelName().replace("\r\n", "");
                            m_config.lbl_nooftimes = response.body().getData().get(94).getLabelName().replace("\r\n", "");
                            m_config.lbl_noofday = response.body().getData().get(95).getLabelName().replace("\r\n", "");
                            m_config.lbl_orderquantity = response.body().getData().get(96).getLabelName().replace("\r\n", "");
                            m_config.lbl_orderunit = response.body().getData().get(97).getLabelName().replace("\r\n", "");
                            m_config.lbl_remarks = response.body().getData().get(98).getLabelName().replace("\r\n", "");
                            m_config.lbl_reason = response.body().getData().get(99).getLabelName().replace("\r\n", "");
                            m_config.lbl_optical = response.body().getData().get(100).getLabelName().replace("\r\n", "");
                            m_config.lbl_approval = response.body().getData().get(101).getLabelName().replace("\r\n", "");
                            m_config.lbl_approvaldetails = response.body().getData().get(102).getLabelName().replace("\r\n", "");
                            // Menu labels 7 and 8 take indexes 103 and 104.
                            m_config.lbl_menu7 = response.body().getData().get(103).getLabelName().replace("\r\n", "");
                            m_config.lbl_menu8 = response.body().getData().get(104).getLabelName().replace("\r\n", "");
                            // Indexes 105 to 112 hold provider-branch and contact labels.
                            m_config.lbl_branch = response.body().getData().get(105).getLabelName().replace("\r\n", "");
                            m_config.lbl_branchaddress = response.body().getData().get(106).getLabelName().replace("\r\n", "");
                            m_config.lbl_contactno = response.body().getData().get(107).getLabelName().replace("\r\n", "");
                            m_config.lbl_email = response.body().getData().get(108).getLabelName().replace("\r\n", "");
                            m_config.lbl_concernperson = response.body().getData().get(109).getLabelName().replace("\r\n", "");
                            m_config.lbl_contact = response.body().getData().get(110).getLabelName().replace("\r\n", "");
                            m_config.lbl_category = response.body().getData().get(111).getLabelName().replace("\r\n", "");
                            m_config.lbl_otherservies = response.body().getData().get(112).getLabelName().replace("\r\n", "");
                            m_config.lbl_physiology = response.body().getData().get(113).getLabelName().replace("\r\n", "");
                            m_config.lbl_other = response.body().getData().get(114).getLabelName().replace("\r\n", "");
                            m_config.lbl_physiotherapyremarks = response.body().getData().get(115).getLabelName().replace("\r\n", "");
                            m_config.lbl_labtestremarks = response.body().getData().get(116).getLabelName().replace("\r\n", "");
                            // Index 117 is the logout label. Indexes 118 to 128 cover sorting,
                            // network and search-prompt labels.
                            m_config.lbl_logout = response.body().getData().get(117).getLabelName().replace("\r\n", "");
                            m_config.lbl_sortby = response.body().getData().get(118).getLabelName().replace("\r\n", "");
                            m_config.lbl_selectsortoption = response.body().getData().get(119).getLabelName().replace("\r\n", "");
                            m_config.lbl_innetwork = response.body().getData().get(120).getLabelName().replace("\r\n", "");
                            m_config.lbl_outnetwork = response.body().getData().get(121).getLabelName().replace("\r\n", "");
                            m_config.lbl_preauth = response.body().getData().get(122).getLabelName().replace("\r\n", "");
                            m_config.lbl_doctor = response.body().getData().get(123).getLabelName().replace("\r\n", "");
                            m_config.lbl_entercityname = response.body().getData().get(124).getLabelName().replace("\r\n", "");
                            m_config.lbl_selectcategory = response.body().getData().get(125).getLabelName().replace("\r\n", "");
                            m_config.lbl_entercategoryname = response.body().getData().get(126).getLabelName().replace("\r\n", "");
                            m_config.lbl_selectspeciality = response.body().getData().get(127).getLabelName().replace("\r\n", "");
                            m_config.lbl_enterspecialityname = response.body().getData().get(128).getLabelName().replace("\r\n", "");
                            // Indexes 129 to 138 fill demographic and contact labels plus the last
                            // few labels. Index 138 is the highest position read, so the list must
                            // hold at least 139 entries.
                            m_config.lbl_gender = response.body().getData().get(129).getLabelName().replace("\r\n", "");
                            m_config.lbl_age = response.body().getData().get(130).getLabelName().replace("\r\n", "");
                            m_config.lbl_mobileno = response.body().getData().get(131).getLabelName().replace("\r\n", "");
                            m_config.lbl_phoneno = response.body().getData().get(132).getLabelName().replace("\r\n", "");
                            m_config.lbl_country = response.body().getData().get(133).getLabelName().replace("\r\n", "");
                            m_config.lbl_city = response.body().getData().get(134).getLabelName().replace("\r\n", "");
                            m_config.lbl_close = response.body().getData().get(135).getLabelName().replace("\r\n", "");
                            m_config.lbl_pathlogy = response.body().getData().get(136).getLabelName().replace("\r\n", "");
                            m_config.lbl_emergency = response.body().getData().get(137).getLabelName().replace("\r\n", "");
                            m_config.lbl_batchno = response.body().getData().get(138).getLabelName().replace("\r\n", "");

                            // Navigation happens only after every label above is assigned, so the
                            // screen that opens reads the new language's text. String.equals is
                            // case-sensitive: "yes" or "YES" also leads to PreLoginActivity.
                            if (flag.equals("Yes")) {
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                startActivity(intent);
                                // Finishing the host activity removes it from the back stack, so
                                // Back from the new screen does not return to it.
                                getActivity().finish();
                            } else {
                                Intent intent = new Intent(getActivity(), PreLoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        } else {
                            // The HTTP call succeeded but the body's own status was not 200. The
                            // server's message is shown, no labels change and no screen opens.
                            Utils.customMessage(getActivity(), response.body().getMessage());
                        }
                    } else if (response.code() == 404) {
                        // Only code 404 reaches this message. Other non-200, non-500 codes fall to
                        // the generic message below.
                        Utils.customMessage(getActivity(), "Data not found");
                    } else {
                        Utils.customMessage(getActivity(), "Something went wrong.");
                    }
                } else if (response.code() == 500) {
                    // Code 500 gets the same generic message as other unexpected codes. It has its
                    // own branch only because the outer check tests for 500 first.
                    Utils.customMessage(getActivity(), "Something went wrong.");
                }
                // Runs after every branch above, including after startActivity and finish on
                // success. The indicator is cleared no matter which message was shown.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<GetLabelResponse> call, Throwable t) {
                // Hides the indicator before showing the timeout dialog, so the two do not stack.
                // onFailure covers network errors and unparsable responses, not HTTP error codes.
                hideProgressDialog();
                // Shows the shared timeout dialog with false as its second argument. No labels are
                // changed and no navigation happens on this path.
                Utils.timeOutDialog(getActivity(), false);
            }
        });
    }
}
