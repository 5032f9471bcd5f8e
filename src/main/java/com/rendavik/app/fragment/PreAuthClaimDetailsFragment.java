/*
 * Shows the details of a pre-authorization as ten sections, where tapping a heading label makes
 * that heading's container visible and hides the other nine. The data list comes in through the
 * one-argument constructor and is stored in the fragment arguments. onCreate reads it back along
 * with the shared ConfigurationParameter instance, and onCreateView depends on both, which works
 * because the fragment lifecycle runs onCreate first. Every caption, heading and title text comes
 * from fields of that configuration object. Only the member section receives data values, all read
 * from the first list element, and the configuration's SelectedRadioButton value decides whether
 * nine of those values are aligned to the end edge.
 */
package com.rendavik.app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendavik.app.R;
import com.rendavik.app.response.GetPreauthDeatilsResponse;
import com.rendavik.app.utils.ConfigurationParameter;
import com.rendavik.app.utils.IOSProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that takes its data through a constructor argument, which also keeps it in the
 * arguments, so the framework can re-create it through the no-argument constructor. The lint
 * check for non-default constructors is suppressed on both the class and the constructor.
 */
@SuppressLint("ValidFragment")
public class PreAuthClaimDetailsFragment extends Fragment {
    /**
     * Records to display. The one-argument constructor sets this field, but onCreate replaces it
     * with the copy read back from the arguments, so from then on it may be null. onCreateView
     * reads only element 0.
     */
    private List<GetPreauthDeatilsResponse.DataBean> dataBeanList;
    /**
     * Layout inflated by onCreateView and returned to the framework; every view lookup in that
     * method goes through it, so it must be assigned before any lookup runs.
     */
    View rootView;
    /**
     * Shared configuration instance fetched in onCreate. It supplies every caption and heading
     * text and the SelectedRadioButton value that onCreateView checks to align the member values.
     */
    ConfigurationParameter m_config;
    /**
     * Second dialog handled by hideProgressDialog, which dismisses it only when it is non-null and
     * currently showing.
     */
    Dialog dialog;
    /**
     * Title view at the top of the layout; it gets the approval-details text from the
     * configuration.
     */
    TextView txthead;
    /**
     * Caption views for each field, grouped by section and mostly named with a section prefix
     * (Rad, Pharamacy, Ser, Phy, Lab, Opt, Oth). onCreateView looks each one up once and gives it
     * a text from the configuration object.
     */
    TextView lbl_PreauthNo, lbl_NationalID, lbl_CardNo, lbl_Name, lbl_Category, lbl_Corporate, lbl_PolicyNo, lbl_StartDate,
            lbl_EndDate, lbl_TreatmentDate, lbl_Currency, lbl_Provider, lbl_Physician, lbl_Speciality, lbl_Diagnosis, lbl_ICDCode, lbl_ProviderRemarks,
            lbl_RadProvider, lbl_Service, lbl_Quantity, lbl_RadProviderRemarks, lbl_Price, lbl_GrossAmount, lbl_CoIns,
            lbl_Discount, lbl_Deduction, lbl_ClaimAmount,lbl_RadiologyRemarks,
            lbl_Pharmacy, lbl_Medicine, lbl_OrderQuantity, lbl_PharamacyPrice, lbl_PharamacyGrossAmount, lbl_PharamacyCoIns,
            lbl_PharamacyDiscount, lbl_PharamacyDeduction, lbl_PharamacyStatus,
            lbl_SerProvider, lbl_SerServices, lbl_SerQuantity, lbl_SerPrice, lbl_SerGrossAmount, lbl_SerCoIns,
            lbl_SerDiscount, lbl_SerClaimAmount, lbl_SerProviderRemarks, lbl_SerDeduction, lbl_SerNetApproved, lbl_SerStatus, lbl_SerInsuranceRemarks,
            lbl_PhyProvider, lbl_PhyService, lbl_PhyQuantity, lbl_PhyProviderRemarks, lbl_PhyPrice, lbl_PhyGrossAmount, lbl_PhyCoIns,
            lbl_PhyDiscount, lbl_PhyClaimAmount, lbl_PhyPhysiotherapyRemarks, lbl_PhyDeduction, lbl_PhyNetApproved, lbl_PhyStatus, lbl_PhyInsuranceRemarks,
            lbl_LabProvider, lbl_LabService, lbl_LabQuantity, lbl_LabProviderRemarks, lbl_LabPrice, lbl_LabGrossAmount,
            lbl_LabCoIns, lbl_LabDiscount, lbl_LabClaimAmount, lbl_LabLabTestRemarks, lbl_LabDeduction, lbl_LabNetApproved, lbl_LabStatus, lbl_LabInsuranceRemarks,
            lbl_OptProvider, lbl_OptService, lbl_OptQuantity, lbl_OptProviderRemarks, lbl_OptPrice, lbl_OptGrossAmount, lbl_OptCoIns,
            lbl_OptDiscount, lbl_OptClaimAmount, lbl_OptTestRemarks, lbl_OptDeduction, lbl_OptNetApproved, lbl_OptStatus, lbl_OptInsuranceRemarks,
            lbl_OthProvider, lbl_OthService, lbl_OthQuantity, lbl_OthProviderRemarks, lbl_OthPrice, lbl_OthGrossAmount, lbl_OthCoIns,
            lbl_OthDiscount, lbl_OthClaimAmount, lbl_OthTestRemarks, lbl_OthDeduction, lbl_OthNetApproved, lbl_OthStatus, lbl_OthInsuranceRemarks;
    /**
     * Value views paired with the caption views of the same suffix. Only the member-section views
     * are looked up in onCreateView, and any value they show comes from the first list element.
     */
    TextView tv_PreauthNo, tv_NationalID, tv_CardNo, tv_Name, tv_Category, tv_Corporate, tv_PolicyNo, tv_StartDate,
            tv_EndDate, tv_TreatmentDate, tv_Currency, tv_Provider, tv_Physician, tv_Speciality, tv_Diagnosis, tv_ICDCode, tv_ProviderRemarks,
            tv_RadProvider, tv_Service, tv_Quantity, tv_RadProviderRemarks, tv_Price, tv_GrossAmount, tv_CoIns,
            tv_Discount, tv_Deduction, tv_ClaimAmount, tv_RadiologyRemarks,
            tv_Pharmacy, tv_Medicine, tv_OrderQuantity, tv_PharamacyPrice, tv_PharamacyGrossAmount, tv_PharamacyCoIns,
            tv_PharamacyDiscount, tv_PharamacyDeduction, tv_PharamacyStatus,
            tv_SerProvider, tv_SerServices, tv_SerQuantity, tv_SerPrice, tv_SerGrossAmount, tv_SerCoIns,
            tv_SerDiscount, tv_SerClaimAmount, tv_SerProviderRemarks, tv_SerDeduction, tv_SerNetApproved, tv_SerStatus, tv_SerInsuranceRemarks,
            tv_PhyProvider, tv_PhyService, tv_PhyQuantity, tv_PhyProviderRemarks, tv_PhyPrice, tv_PhyGrossAmount, tv_PhyCoIns,
            tv_PhyDiscount, tv_PhyClaimAmount, tv_PhyPhysiotherapyRemarks, tv_PhyDeduction, tv_PhyNetApproved, tv_PhyStatus, tv_PhyInsuranceRemarks,
            tv_LabProvider, tv_LabService, tv_LabQuantity, tv_LabProviderRemarks, tv_LabPrice, tv_LabGrossAmount, tv_LabCoIns,
            tv_LabDiscount, tv_LabClaimAmount, tv_LabLabTestRemarks, tv_LabDeduction, tv_LabNetApproved, tv_LabStatus, tv_LabInsuranceRemarks,
            tv_OptProvider, tv_OptService, tv_OptQuantity, tv_OptProviderRemarks, tv_OptPrice, tv_OptGrossAmount, tv_OptCoIns,
            tv_OptDiscount, tv_OptClaimAmount, tv_OptTestRemarks, tv_OptDeduction, tv_OptNetApproved, tv_OptStatus, tv_OptInsuranceRemarks,
            tv_OthProvider, tv_OthService, tv_OthQuantity, tv_OthProviderRemarks, tv_OthPrice, tv_OthGrossAmount, tv_OthCoIns,
            tv_OthDiscount, tv_OthClaimAmount, tv_OthTestRemarks, tv_OthDeduction, tv_OthNetApproved, tv_OthStatus, tv_OthInsuranceRemarks;
    /**
     * Section headings that act as tabs. onCreateView sets their texts and gives each a click
     * listener that shows one container; the member and primary headings get theirs only when the
     * list has data.
     */
    TextView lbl_headingPhysiology, lbl_headingServices, lbl_headingPharmacy, lbl_headingRadiology, lbl_headingDiagnosis,
            lbl_headingPrimary, lbl_headingMember, lbl_headingPathlogy, lbl_headingOptical, lbl_headingOther;
    /**
     * The ten section containers that the heading listeners switch between. At most one is visible
     * at a time: at first only ll_Member, and then each listener sets exactly one to VISIBLE and
     * the other nine to GONE.
     */
    LinearLayout ll_mainphysiologylist, ll_mainserviceslist, ll_mainpharmacylist, ll_mainradiolist, ll_Diagnosis,
            ll_Primary, ll_Member, ll_mainpathlogylist, ll_mainopticallist, ll_mainotherlist;
    /**
     * Progress indicator created by showProgressDialog and kept here so hideProgressDialog can
     * dismiss the same instance.
     */
    IOSProgress mProgressHUD;
    LinearLayout ll_physiologylist, ll_serviceslist, ll_pharmacylist, ll_radiolist, ll_pathlogylist,
            ll_opticallist, ll_otherlist;


    /**
     * The framework calls this no-argument constructor when it re-creates the fragment. The data
     * then comes only from the restored arguments that onCreate reads.
     */
    public PreAuthClaimDetailsFragment() {
    }

    /**
     * Stores a copy of the list in the arguments, which onCreate reads back. The list may be null;
     * onCreateView checks for that before reading it.
     */
    @SuppressLint("ValidFragment")
    public PreAuthClaimDetailsFragment(List<GetPreauthDeatilsResponse.DataBean> dataBeanList) {
        // Assigned directly as well, but onCreate overwrites it with the copy from the arguments,
        // so code that runs after onCreate sees that copy.
        this.dataBeanList = dataBeanList;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value
        // and a List is not always one. The copy also means later changes to the caller's list do
        // not reach the stored argument. The elements must be Serializable too, or the arguments
        // cannot be written out when the fragment state is saved. A null list is stored as null.
        args.putSerializable("dataBeanList", dataBeanList == null ? null : new ArrayList<>(dataBeanList));
        // Unlike plain fields, the arguments bundle is kept and handed back when the framework
        // re-creates the fragment through the no-argument constructor.
        setArguments(args);
    }

    /**
     * Runs before onCreateView in the fragment lifecycle, so the configuration and the list read
     * here are ready when the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Fragment runs its own creation step first; the arguments read below are already
        // in place at this point.
        super.onCreate(savedInstanceState);
        // The configuration is fetched once per fragment instance and then used by onCreateView
        // and by every listener it attaches.
        m_config = ConfigurationParameter.getInstance();
        // Expects an arguments bundle, which the one-argument constructor always sets and the
        // framework restores on re-creation. The cast is unchecked because the stored value is the
        // ArrayList copy or null. A null value or a missing key leaves the list null, and
        // onCreateView then hides the member and primary containers.
        dataBeanList = (List<GetPreauthDeatilsResponse.DataBean>) getArguments().getSerializable("dataBeanList");
    }

    /**
     * Builds the screen in a fixed order: inflate the layout, set the heading texts, set the
     * initial visibility, set the captions for every section, fill the member values and attach
     * the member and primary listeners when there is data, then attach the remaining eight
     * listeners. The lookups are cast without null checks, so a missing id leaves a null field and
     * the first call on it throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout parameters from the XML be
        // resolved against it.
        rootView = inflater.inflate(R.layout.fragment_preauthclaim_details, container, false);

        /*****************************************Heading****************************************/

        lbl_headingPhysiology = (TextView) rootView.findViewById(R.id.lbl_headingPhysiology);
        lbl_headingServices = (TextView) rootView.findViewById(R.id.lbl_headingServices);
        lbl_headingPharmacy = (TextView) rootView.findViewById(R.id.lbl_headingPharmacy);
        lbl_headingRadiology = (TextView) rootView.findViewById(R.id.lbl_headingRadiology);
        lbl_headingDiagnosis = (TextView) rootView.findViewById(R.id.lbl_headingDiagnosis);
        lbl_headingPrimary = (TextView) rootView.findViewById(R.id.lbl_headingPrimary);
        lbl_headingMember = (TextView) rootView.findViewById(R.id.lbl_headingMember);
        lbl_headingPathlogy = (TextView) rootView.findViewById(R.id.lbl_headingPathlogy);
        lbl_headingOptical = (TextView) rootView.findViewById(R.id.lbl_headingOptical);
        lbl_headingOther = (TextView) rootView.findViewById(R.id.lbl_headingOther);

        // Heading texts are copied from the configuration fields when the view is built. A later
        // change to those fields shows up only when onCreateView runs again.
        lbl_headingPhysiology.setText(m_config.lbl_physiology);
        lbl_headingServices.setText(m_config.lbl_service);
        lbl_headingPharmacy.setText(m_config.lbl_pharmacy);
        lbl_headingRadiology.setText(m_config.lbl_radiology);
        lbl_headingDiagnosis.setText(m_config.lbl_diagnosis);
        lbl_headingPrimary.setText(m_config.lbl_primarycareprovider);
        lbl_headingMember.setText(m_config.lbl_member);
        lbl_headingPathlogy.setText(m_config.lbl_pathlogy);
        lbl_headingOptical.setText(m_config.lbl_optical);
        lbl_headingOther.setText(m_config.lbl_otherservies);

        /*****************************************Linear Layout****************************************/

        ll_Member = (LinearLayout) rootView.findViewById(R.id.ll_Member);
        ll_Primary = (LinearLayout) rootView.findViewById(R.id.ll_Primary);
        ll_Diagnosis = (LinearLayout) rootView.findViewById(R.id.ll_Diagnosis);
        ll_mainradiolist = (LinearLayout) rootView.findViewById(R.id.ll_mainradiolist);
        ll_mainpharmacylist = (LinearLayout) rootView.findViewById(R.id.ll_mainpharmacylist);
        ll_mainserviceslist = (LinearLayout) rootView.findViewById(R.id.ll_mainserviceslist);
        ll_mainphysiologylist = (LinearLayout) rootView.findViewById(R.id.ll_mainphysiologylist);
        ll_mainpathlogylist = (LinearLayout) rootView.findViewById(R.id.ll_mainpathlogylist);
        ll_mainopticallist = (LinearLayout) rootView.findViewById(R.id.ll_mainopticallist);
        ll_mainotherlist = (LinearLayout) rootView.findViewById(R.id.ll_mainotherlist);

        // The starting state matches what tapping the member heading produces: only the member
        // container is visible. GONE rather than INVISIBLE means the hidden sections take no
        // layout space.
        ll_Member.setVisibility(View.VISIBLE);
        ll_Primary.setVisibility(View.GONE);
        ll_Diagnosis.setVisibility(View.GONE);
        ll_mainradiolist.setVisibility(View.GONE);
        ll_mainpharmacylist.setVisibility(View.GONE);
        ll_mainserviceslist.setVisibility(View.GONE);
        ll_mainphysiologylist.setVisibility(View.GONE);
        ll_mainpathlogylist.setVisibility(View.GONE);
        ll_mainopticallist.setVisibility(View.GONE);
        ll_mainotherlist.setVisibility(View.GONE);


        /*****************************************Member****************************************/

        txthead = (TextView) rootView.findViewById(R.id.txthead);
        // The title comes from the configuration object, just like the captions.
        txthead.setText(m_config.lbl_approvaldetails);

        // Member captions are looked up and set even when the list is empty, although the member
        // container is then hidden.
        lbl_PreauthNo = (TextView) rootView.findViewById(R.id.lbl_PreauthNo);
        lbl_NationalID = (TextView) rootView.findViewById(R.id.lbl_NationalID);
        lbl_CardNo = (TextView) rootView.findViewById(R.id.lbl_CardNo);
        lbl_Name = (TextView) rootView.findViewById(R.id.lbl_Name);
        lbl_Category = (TextView) rootView.findViewById(R.id.lbl_Category);
        lbl_Corporate = (TextView) rootView.findViewById(R.id.lbl_Corporate);
        lbl_PolicyNo = (TextView) rootView.findViewById(R.id.lbl_PolicyNo);
        lbl_StartDate = (TextView) rootView.findViewById(R.id.lbl_StartDate);
        lbl_EndDate = (TextView) rootView.findViewById(R.id.lbl_EndDate);
        lbl_TreatmentDate = (TextView) rootView.findViewById(R.id.lbl_TreatmentDate);
        lbl_Currency = (TextView) rootView.findViewById(R.id.lbl_Currency);
        lbl_Provider = (TextView) rootView.findViewById(R.id.lbl_Provider);
        lbl_Physician = (TextView) rootView.findViewById(R.id.lbl_Physician);
        lbl_Speciality = (TextView) rootView.findViewById(R.id.lbl_Speciality);
        lbl_Diagnosis = (TextView) rootView.findViewById(R.id.lbl_Diagnosis);
        lbl_ICDCode = (TextView) rootView.findViewById(R.id.lbl_ICDCode);
        lbl_ProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_ProviderRemarks);

        lbl_PreauthNo.setText(m_config.lbl_preauthno);
        lbl_NationalID.setText(m_config.lbl_nationalid);
        lbl_CardNo.setText(m_config.lbl_cardno);
        lbl_Name.setText(m_config.lbl_name);
        lbl_Category.setText(m_config.lbl_category);
        lbl_Corporate.setText(m_config.lbl_corporatename);
        lbl_PolicyNo.setText(m_config.lbl_policynumber);
        lbl_StartDate.setText(m_config.lbl_policystartdate);
        lbl_EndDate.setText(m_config.lbl_policyenddate);
        lbl_TreatmentDate.setText(m_config.lbl_treatmentdate);
        lbl_Currency.setText(m_config.lbl_currency);
        lbl_Provider.setText(m_config.lbl_provider);
        lbl_Physician.setText(m_config.lbl_physician);
        lbl_Speciality.setText(m_config.lbl_speciality);
        // The diagnosis caption reuses the same configuration text as the diagnosis heading.
        lbl_Diagnosis.setText(m_config.lbl_diagnosis);
        lbl_ICDCode.setText(m_config.lbl_icdcode);
        lbl_ProviderRemarks.setText(m_config.lbl_providerremarks);

        /***************************Radiology************************************/

        lbl_RadProvider = (TextView) rootView.findViewById(R.id.lbl_RadProvider);
        lbl_Service = (TextView) rootView.findViewById(R.id.lbl_Service);
        lbl_Quantity = (TextView) rootView.findViewById(R.id.lbl_Quantity);
        lbl_RadProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_RadProviderRemarks);
        lbl_Price = (TextView) rootView.findViewById(R.id.lbl_Price);
        lbl_GrossAmount = (TextView) rootView.findViewById(R.id.lbl_GrossAmount);
        lbl_CoIns = (TextView) rootView.findViewById(R.id.lbl_CoIns);
        lbl_Discount = (TextView) rootView.findViewById(R.id.lbl_Discount);
        lbl_ClaimAmount = (TextView) rootView.findViewById(R.id.lbl_ClaimAmount);
        lbl_RadiologyRemarks = (TextView) rootView.findViewById(R.id.lbl_RadiologyRemarks);
        lbl_Deduction = (TextView) rootView.findViewById(R.id.lbl_Deduction);

        // Radiology captions share their texts with the other sections (provider, service,
        // quantity, price and so on). Its remarks caption uses the generic lbl_remarks text.
        lbl_RadProvider.setText(m_config.lbl_provider);
        lbl_Service.setText(m_config.lbl_service);
        lbl_Quantity.setText(m_config.lbl_quantity);
        lbl_RadProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_Price.setText(m_config.lbl_price);
        lbl_GrossAmount.setText(m_config.lbl_grossamount);
        lbl_CoIns.setText(m_config.lbl_coins);
        lbl_Discount.setText(m_config.lbl_discount);
        lbl_ClaimAmount.setText(m_config.lbl_claimamount);
        lbl_RadiologyRemarks.setText(m_config.lbl_remarks);
        lbl_Deduction.setText(m_config.lbl_deduction);

        /***************************Pharmacy************************************/

        lbl_Pharmacy = (TextView) rootView.findViewById(R.id.lbl_Pharmacy);
        lbl_Medicine = (TextView) rootView.findViewById(R.id.lbl_Medicine);
        lbl_OrderQuantity = (TextView) rootView.findViewById(R.id.lbl_OrderQuantity);
        lbl_PharamacyPrice = (TextView) rootView.findViewById(R.id.lbl_PharamacyPrice);
        lbl_PharamacyGrossAmount = (TextView) rootView.findViewById(R.id.lbl_PharamacyGrossAmount);
        lbl_PharamacyCoIns = (TextView) rootView.findViewById(R.id.lbl_PharamacyCoIns);
        lbl_PharamacyDiscount = (TextView) rootView.findViewById(R.id.lbl_PharamacyDiscount);
        lbl_PharamacyDeduction = (TextView) rootView.findViewById(R.id.lbl_PharamacyDeduction);
        lbl_PharamacyStatus = (TextView) rootView.findViewById(R.id.lbl_PharamacyStatus);

        lbl_Pharmacy.setText(m_config.lbl_pharmacy);
        // The pharmacy caption gets its text but is then set to GONE, so it takes no space inside
        // the pharmacy section.
        lbl_Pharmacy.setVisibility(View.GONE);
        lbl_Medicine.setText(m_config.lbl_medicine);
        lbl_OrderQuantity.setText(m_config.lbl_quantity);
        lbl_PharamacyPrice.setText(m_config.lbl_price);
        lbl_PharamacyGrossAmount.setText(m_config.lbl_grossamount);
        lbl_PharamacyCoIns.setText(m_config.lbl_coins);
        lbl_PharamacyDiscount.setText(m_config.lbl_discount);
        lbl_PharamacyDeduction.setText(m_config.lbl_deduction);
        lbl_PharamacyStatus.setText(m_config.lbl_status);

        /*****************************Services************************************/

        lbl_SerProvider = (TextView) rootView.findViewById(R.id.lbl_SerProvider);
        lbl_SerServices = (TextView) rootView.findViewById(R.id.lbl_SerServices);
        lbl_SerQuantity = (TextView) rootView.findViewById(R.id.lbl_SerQuantity);
        lbl_SerPrice = (TextView) rootView.findViewById(R.id.lbl_SerPrice);
        lbl_SerGrossAmount = (TextView) rootView.findViewById(R.id.lbl_SerGrossAmount);
        lbl_SerCoIns = (TextView) rootView.findViewById(R.id.lbl_SerCoIns);
        lbl_SerDiscount = (TextView) rootView.findViewById(R.id.lbl_SerDiscount);
        lbl_SerClaimAmount = (TextView) rootView.findViewById(R.id.lbl_SerClaimAmount);
        lbl_SerProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_SerProviderRemarks);
        lbl_SerDeduction = (TextView) rootView.findViewById(R.id.lbl_SerDeduction);
        lbl_SerNetApproved = (TextView) rootView.findViewById(R.id.lbl_SerNetApproved);
        lbl_SerStatus = (TextView) rootView.findViewById(R.id.lbl_SerStatus);
        lbl_SerInsuranceRemarks = (TextView) rootView.findViewById(R.id.lbl_SerInsuranceRemarks);

        // Services adds the net-approved, status and insurance-remarks captions that radiology
        // lacks. The physiotherapy, laboratory, optical and other sections use these same thirteen
        // texts plus one remarks caption each.
        lbl_SerProvider.setText(m_config.lbl_provider);
        lbl_SerServices.setText(m_config.lbl_service);
        lbl_SerQuantity.setText(m_config.lbl_quantity);
        lbl_SerPrice.setText(m_config.lbl_price);
        lbl_SerGrossAmount.setText(m_config.lbl_grossamount);
        lbl_SerCoIns.setText(m_config.lbl_coins);
        lbl_SerDiscount.setText(m_config.lbl_discount);
        lbl_SerClaimAmount.setText(m_config.lbl_claimamount);
        lbl_SerProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_SerDeduction.setText(m_config.lbl_deduction);
        lbl_SerNetApproved.setText(m_config.lbl_netapproved);
        lbl_SerStatus.setText(m_config.lbl_status);
        lbl_SerInsuranceRemarks.setText(m_config.lbl_insuranceremarks);

         /***************************Physiotherapy*******************************/

        lbl_PhyProvider = (TextView) rootView.findViewById(R.id.lbl_PhyProvider);
        lbl_PhyService = (TextView) rootView.findViewById(R.id.lbl_PhyService);
        lbl_PhyQuantity = (TextView) rootView.findViewById(R.id.lbl_PhyQuantity);
        lbl_PhyProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_PhyProviderRemarks);
        lbl_PhyPrice = (TextView) rootView.findViewById(R.id.lbl_PhyPrice);
        lbl_PhyGrossAmount = (TextView) rootView.findViewById(R.id.lbl_PhyGrossAmount);
        lbl_PhyCoIns = (TextView) rootView.findViewById(R.id.lbl_PhyCoIns);
        lbl_PhyDiscount = (TextView) rootView.findViewById(R.id.lbl_PhyDiscount);
        lbl_PhyClaimAmount = (TextView) rootView.findViewById(R.id.lbl_PhyClaimAmount);
        lbl_PhyPhysiotherapyRemarks = (TextView) rootView.findViewById(R.id.lbl_PhyPhysiotherapyRemarks);
        lbl_PhyDeduction = (TextView) rootView.findViewById(R.id.lbl_PhyDeduction);
        lbl_PhyNetApproved = (TextView) rootView.findViewById(R.id.lbl_PhyNetApproved);
        lbl_PhyStatus = (TextView) rootView.findViewById(R.id.lbl_PhyStatus);
        lbl_PhyInsuranceRemarks = (TextView) rootView.findViewById(R.id.lbl_PhyInsuranceRemarks);

        lbl_PhyProvider.setText(m_config.lbl_provider);
        lbl_PhyService.setText(m_config.lbl_service);
        lbl_PhyQuantity.setText(m_config.lbl_quantity);
        lbl_PhyProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_PhyPrice.setText(m_config.lbl_price);
        lbl_PhyGrossAmount.setText(m_config.lbl_grossamount);
        lbl_PhyCoIns.setText(m_config.lbl_coins);
        lbl_PhyDiscount.setText(m_config.lbl_discount);
        lbl_PhyClaimAmount.setText(m_config.lbl_claimamount);
        // Physiotherapy is the only section with its own physiotherapy-remarks text.
        lbl_PhyPhysiotherapyRemarks.setText(m_config.lbl_physiotherapyremarks);
        lbl_PhyDeduction.setText(m_config.lbl_deduction);
        lbl_PhyNetApproved.setText(m_config.lbl_netapproved);
        lbl_PhyStatus.setText(m_config.lbl_status);
        lbl_PhyInsuranceRemarks.setText(m_config.lbl_insuranceremarks);

        /***************************Laboratory***************.*******************/

        lbl_LabProvider = (TextView) rootView.findViewById(R.id.lbl_LabProvider);
        lbl_LabService = (TextView) rootView.findViewById(R.id.lbl_LabService);
        lbl_LabQuantity = (TextView) rootView.findViewById(R.id.lbl_LabQuantity);
        lbl_LabProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_LabProviderRemarks);
        lbl_LabPrice = (TextView) rootView.findViewById(R.id.lbl_LabPrice);
        lbl_LabGrossAmount = (TextView) rootView.findViewById(R.id.lbl_LabGrossAmount);
        lbl_LabCoIns = (TextView) rootView.findViewById(R.id.lbl_LabCoIns);
        lbl_LabDiscount = (TextView) rootView.findViewById(R.id.lbl_LabDiscount);
        lbl_LabClaimAmount = (TextView) rootView.findViewById(R.id.lbl_LabClaimAmount);
        lbl_LabLabTestRemarks = (TextView) rootView.findViewById(R.id.lbl_LabLabTestRemarks);
        lbl_LabDeduction = (TextView) rootView.findViewById(R.id.lbl_LabDeduction);
        lbl_LabNetApproved = (TextView) rootView.findViewById(R.id.lbl_LabNetApproved);
        lbl_LabStatus = (TextView) rootView.findViewById(R.id.lbl_LabStatus);
        lbl_LabInsuranceRemarks = (TextView) rootView.findViewById(R.id.lbl_LabInsuranceRemarks);

        lbl_LabProvider.setText(m_config.lbl_provider);
        lbl_LabService.setText(m_config.lbl_service);
        lbl_LabQuantity.setText(m_config.lbl_quantity);
        lbl_LabProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_LabPrice.setText(m_config.lbl_price);
        lbl_LabGrossAmount.setText(m_config.lbl_grossamount);
        lbl_LabCoIns.setText(m_config.lbl_coins);
        lbl_LabDiscount.setText(m_config.lbl_discount);
        lbl_LabClaimAmount.setText(m_config.lbl_claimamount);
        // Laboratory uses a dedicated lab-test remarks text, while the optical and other sections
        // use the generic lbl_remarks.
        lbl_LabLabTestRemarks.setText(m_config.lbl_labtestremarks);
        lbl_LabDeduction.setText(m_config.lbl_deduction);
        lbl_LabNetApproved.setText(m_config.lbl_netapproved);
        lbl_LabStatus.setText(m_config.lbl_status);
        lbl_LabInsuranceRemarks.setText(m_config.lbl_insuranceremarks);

           /*************************************Optical**************************/

        lbl_OptProvider = (TextView) rootView.findViewById(R.id.lbl_OptProvider);
        lbl_OptService = (TextView) rootView.findViewById(R.id.lbl_OptService);
        lbl_OptQuantity = (TextView) rootView.findViewById(R.id.lbl_OptQuantity);
        lbl_OptProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_OptProviderRemarks);
        lbl_OptPrice = (TextView) rootView.findViewById(R.id.lbl_OptPrice);
        lbl_OptGrossAmount = (TextView) rootView.findViewById(R.id.lbl_OptGrossAmount);
        lbl_OptCoIns = (TextView) rootView.findViewById(R.id.lbl_OptCoIns);
        lbl_OptDiscount = (TextView) rootView.findViewById(R.id.lbl_OptDiscount);
        lbl_OptClaimAmount = (TextView) rootView.findViewById(R.id.lbl_OptClaimAmount);
        lbl_OptTestRemarks = (TextView) rootView.findViewById(R.id.lbl_OptTestRemarks);
        lbl_OptDeduction = (TextView) rootView.findViewById(R.id.lbl_OptDeduction);
        lbl_OptNetApproved = (TextView) rootView.findViewById(R.id.lbl_OptNetApproved);
        lbl_OptStatus = (TextView) rootView.findViewById(R.id.lbl_OptStatus);
        lbl_OptInsuranceRemarks = (TextView) rootView.findViewById(R.id.lbl_OptInsuranceRemarks);

        lbl_OptProvider.setText(m_config.lbl_provider);
        lbl_OptService.setText(m_config.lbl_service);
        lbl_OptQuantity.setText(m_config.lbl_quantity);
        lbl_OptProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_OptPrice.setText(m_config.lbl_price);
        lbl_OptGrossAmount.setText(m_config.lbl_grossamount);
        lbl_OptCoIns.setText(m_config.lbl_coins);
        lbl_OptDiscount.setText(m_config.lbl_discount);
        lbl_OptClaimAmount.setText(m_config.lbl_claimamount);
        // This is the same generic remarks text that radiology and the other-services section use.
        lbl_OptTestRemarks.setText(m_config.lbl_remarks);
        lbl_OptDeduction.setText(m_config.lbl_deduction);
        lbl_OptNetApproved.setText(m_config.lbl_netapproved);
        lbl_OptStatus.setText(m_config.lbl_status);
        lbl_OptInsuranceRemarks.setText(m_config.lbl_insuranceremarks);

          /************************Other*********************************************/

        lbl_OthProvider = (TextView) rootView.findViewById(R.id.lbl_OthProvider);
        lbl_OthService = (TextView) rootView.findViewById(R.id.lbl_OthService);
        lbl_OthQuantity = (TextView) rootView.findViewById(R.id.lbl_OthQuantity);
        lbl_OthProviderRemarks = (TextView) rootView.findViewById(R.id.lbl_OthProviderRemarks);
        lbl_OthPrice = (TextView) rootView.findViewById(R.id.lbl_OthPrice);
        lbl_OthGrossAmount = (TextView) rootView.findViewById(R.id.lbl_OthGrossAmount);
        lbl_OthCoIns = (TextView) rootView.findViewById(R.id.lbl_OthCoIns);
        lbl_OthDiscount = (TextView) rootView.findViewById(R.id.lbl_OthDiscount);
        lbl_OthClaimAmount = (TextView) rootView.findViewById(R.id.lbl_OthClaimAmount);
        lbl_OthTestRemarks = (TextView) rootView.findViewById(R.id.lbl_OthTestRemarks);
        lbl_OthDeduction = (TextView) rootView.findViewById(R.id.lbl_OthDeduction);
        lbl_OthNetApproved = (TextView) rootView.findViewById(R.id.lbl_OthNetApproved);
        lbl_OthStatus = (TextView) rootView.findViewById(R.id.lbl_OthStatus);
        lbl_OthInsuranceRemarks = (TextView) rootView.findViewById(R.id.lbl_OthInsuranceRemarks);

        lbl_OthProvider.setText(m_config.lbl_provider);
        lbl_OthService.setText(m_config.lbl_service);
        lbl_OthQuantity.setText(m_config.lbl_quantity);
        lbl_OthProviderRemarks.setText(m_config.lbl_providerremarks);
        lbl_OthPrice.setText(m_config.lbl_price);
        lbl_OthGrossAmount.setText(m_config.lbl_grossamount);
        lbl_OthCoIns.setText(m_config.lbl_coins);
        lbl_OthDiscount.setText(m_config.lbl_discount);
        lbl_OthClaimAmount.setText(m_config.lbl_claimamount);
        lbl_OthTestRemarks.setText(m_config.lbl_remarks);
        lbl_OthDeduction.setText(m_config.lbl_deduction);
        lbl_OthNetApproved.setText(m_config.lbl_netapproved);
        lbl_OthStatus.setText(m_config.lbl_status);
        lbl_OthInsuranceRemarks.setText(m_config.lbl_insuranceremarks);

        /**************************set Value*******************************/

        /***************************member********************************/

        tv_PreauthNo = (TextView) rootView.findViewById(R.id.tv_PreauthNo);
        tv_NationalID = (TextView) rootView.findViewById(R.id.tv_NationalID);
        tv_CardNo = (TextView) rootView.findViewById(R.id.tv_CardNo);
        tv_Name = (TextView) rootView.findViewById(R.id.tv_Name);
        tv_Category = (TextView) rootView.findViewById(R.id.tv_Category);
        tv_Corporate = (TextView) rootView.findViewById(R.id.tv_Corporate);
        tv_PolicyNo = (TextView) rootView.findViewById(R.id.tv_PolicyNo);
        tv_StartDate = (TextView) rootView.findViewById(R.id.tv_StartDate);
        tv_EndDate = (TextView) rootView.findViewById(R.id.tv_EndDate);
        tv_TreatmentDate = (TextView) rootView.findViewById(R.id.tv_TreatmentDate);
        tv_Currency = (TextView) rootView.findViewById(R.id.tv_Currency);
        tv_Provider = (TextView) rootView.findViewById(R.id.tv_Provider);
        tv_Physician = (TextView) rootView.findViewById(R.id.tv_Physician);
        tv_Speciality = (TextView) rootView.findViewById(R.id.tv_Speciality);
        tv_Diagnosis = (TextView) rootView.findViewById(R.id.tv_Diagnosis);
        tv_ICDCode = (TextView) rootView.findViewById(R.id.tv_ICDCode);
        tv_ProviderRemarks = (TextView) rootView.findViewById(R.id.tv_ProviderRemarks);

        // Values are filled only when the list exists and has at least one element; with null or
        // an empty list, the else branch hides the member and primary containers. Only element 0
        // is read, so with three records the second and third never appear on this screen.
        if (dataBeanList != null && dataBeanList.size() != 0) {

            tv_PreauthNo.setText(dataBeanList.get(0).getGLNo());
            tv_NationalID.setText(dataBeanList.get(0).getCPRNO());
            // String.valueOf turns the card number and the name into text first, so these two
            // setText calls receive a String whatever type the getters return. The other getters
            // are passed to setText as they are.
            tv_CardNo.setText(String.valueOf(dataBeanList.get(0).getMedicalCardNo()));
            tv_Name.setText(String.valueOf(dataBeanList.get(0).getName()));
            tv_Category.setText(dataBeanList.get(0).getClassName());
            tv_Corporate.setText(dataBeanList.get(0).getCorporateName());
            tv_PolicyNo.setText(dataBeanList.get(0).getPolicyNo());
            tv_StartDate.setText(dataBeanList.get(0).getPolicyStartDate());
            tv_EndDate.setText(dataBeanList.get(0).getPolicyEndDate());
            tv_TreatmentDate.setText(dataBeanList.get(0).getTreatmentDate());
            tv_Currency.setText(dataBeanList.get(0).getCurrencyName());
            tv_Provider.setText(dataBeanList.get(0).getProviderName());
            tv_Physician.setText(dataBeanList.get(0).getDoctorName());
            tv_Speciality.setText(dataBeanList.get(0).getSpeciality());

            // When SelectedRadioButton equals 2, nine member values are aligned to the end edge.
            // END follows the layout direction: the right edge in left-to-right layouts, the left
            // edge in right-to-left ones. National ID, name and the three dates keep the layout's
            // gravity, and for any other value nothing here changes gravity.
            if (m_config.SelectedRadioButton == 2) {
                tv_PreauthNo.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_CardNo.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Category.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Corporate.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_PolicyNo.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Currency.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Provider.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Physician.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                tv_Speciality.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }

            // The member and primary listeners are attached only in this branch, so with an empty
            // list this method gives those two headings no click handler.
            lbl_headingMember.setOnClickListener(new View.OnClickListener() {
                // Brings back the starting state: member visible and all nine other containers
                // GONE.
                @Override
                public void onClick(View view) {
                    ll_Member.setVisibility(View.VISIBLE);
                    ll_Primary.setVisibility(View.GONE);
                    ll_Diagnosis.setVisibility(View.GONE);
                    ll_mainradiolist.setVisibility(View.GONE);
                    ll_mainpharmacylist.setVisibility(View.GONE);
                    ll_mainserviceslist.setVisibility(View.GONE);
                    ll_mainphysiologylist.setVisibility(View.GONE);
                    ll_mainpathlogylist.setVisibility(View.GONE);
                    ll_mainopticallist.setVisibility(View.GONE);
                    ll_mainotherlist.setVisibility(View.GONE);
                }
            });

            lbl_headingPrimary.setOnClickListener(new View.OnClickListener() {
                // Shows the primary container alone. Each listener repeats all ten setVisibility
                // calls, so the result does not depend on which section was open before. Adding an
                // eleventh container means adding it to every listener and to the starting block.
                @Override
                public void onClick(View view) {
                    ll_Member.setVisibility(View.GONE);
                    ll_Primary.setVisibility(View.VISIBLE);
                    ll_Diagnosis.setVisibility(View.GONE);
                    ll_mainradiolist.setVisibility(View.GONE);
                    ll_mainpharmacylist.setVisibility(View.GONE);
                    ll_mainserviceslist.setVisibility(View.GONE);
                    ll_mainphysiologylist.setVisibility(View.GONE);
                    ll_mainpathlogylist.setVisibility(View.GONE);
                    ll_mainopticallist.setVisibility(View.GONE);
                    ll_mainotherlist.setVisibility(View.GONE);
                }
            });

        } else {
            // With no data the member section starts hidden as well, so no container is visible
            // until the user taps one of the eight headings that still get listeners.
            ll_Member.setVisibility(View.GONE);
            ll_Primary.setVisibility(View.GONE);
        }


        /**************************Diagnosis****************************************/

        lbl_headingDiagnosis.setOnClickListener(new View.OnClickListener() {
            // Diagnosis and every section below get their listeners whether or not the list has
            // data.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.VISIBLE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });

    /*******************************Radiology***************************************/

        lbl_headingRadiology.setOnClickListener(new View.OnClickListener() {
            // Tapping the radiology heading leaves ll_mainradiolist VISIBLE and the other nine
            // GONE. Tapping it again changes nothing, because the listeners set a state rather
            // than toggle one.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.VISIBLE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });


    /******************************Pharmacy**********************************************/

        lbl_headingPharmacy.setOnClickListener(new View.OnClickListener() {
            // Shows only the pharmacy container. The order of the calls does not matter, since the
            // layout pass runs only after the listener returns on the main thread.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.VISIBLE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });


     /********************************Services*******************************************/

        lbl_headingServices.setOnClickListener(new View.OnClickListener() {
            // Shows only the services container; this heading uses the same lbl_service text as
            // the service captions.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.VISIBLE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });


      /*******************************Physiology****************************************/

        lbl_headingPhysiology.setOnClickListener(new View.OnClickListener() {
            // Shows only the physiology container. Like every listener here, it reads the outer
            // fields rather than local copies, so it acts on whichever views onCreateView assigned
            // most recently.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.VISIBLE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });

         /*******************************Pathology*****************************************/

        lbl_headingPathlogy.setOnClickListener(new View.OnClickListener() {
            // Shows only the pathology container, whose heading text comes from lbl_pathlogy.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.VISIBLE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });


          /*******************************Optical******************************************/

        lbl_headingOptical.setOnClickListener(new View.OnClickListener() {
            // Shows only the optical container, whose heading text comes from lbl_optical.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.VISIBLE);
                ll_mainotherlist.setVisibility(View.GONE);
            }
        });

         /******************************OtherService**************************************/

        lbl_headingOther.setOnClickListener(new View.OnClickListener() {
            // Last of the ten listeners; it shows only the other-services container.
            @Override
            public void onClick(View view) {
                ll_Member.setVisibility(View.GONE);
                ll_Primary.setVisibility(View.GONE);
                ll_Diagnosis.setVisibility(View.GONE);
                ll_mainradiolist.setVisibility(View.GONE);
                ll_mainpharmacylist.setVisibility(View.GONE);
                ll_mainserviceslist.setVisibility(View.GONE);
                ll_mainphysiologylist.setVisibility(View.GONE);
                ll_mainpathlogylist.setVisibility(View.GONE);
                ll_mainopticallist.setVisibility(View.GONE);
                ll_mainotherlist.setVisibility(View.VISIBLE);
            }
        });

        // The fragment manager places this view into the container passed to onCreateView, because
        // the inflate call above did not attach it.
        return rootView;
    }


    /**
     * Shows the progress indicator over the host activity with a fixed wait message and keeps the
     * instance so hideProgressDialog can dismiss it. It needs the fragment to be attached, since
     * getActivity() returns null otherwise.
     */
    private void showProgressDialog() {
        mProgressHUD = IOSProgress.show(getActivity(), "Please wait...", true, false);
    }

    /**
     * Dismisses whichever of the two dialogs exists and is showing. The null and isShowing checks
     * let it be called at any time, even before anything was shown or twice in a row.
     */
    private void hideProgressDialog() {
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
