/*
 * Lazily creates one shared ConfigurationParameter and keeps it for the life of the process, so
 * screens can pass state to each other through its public fields instead of arguments. It holds
 * selected IDs and positions, arrays of policy, member and claim values, flags, current
 * coordinates, three cached response objects, and label strings. Nothing here fills, checks or
 * clears these values; callers set and read them directly.
 */
package com.rendavik.app.utils;

import com.rendavik.app.response.GetPreauthListResponse;
import com.rendavik.app.response.GetSortByResponse;
import com.rendavik.app.response.LanguageResponse;

public class ConfigurationParameter {

    /**
     * Package-private, so other classes reach it through getInstance; it stays null until the
     * first call, then keeps that one object.
     */
    static ConfigurationParameter m_instance;
    /**
     * Primitive int fields such as this start at 0, and String fields start at null, until some
     * caller assigns them.
     */
    public int hospback;
    public String flagForgot, txtNationalId;
    public int SelectedCorproateID, SelectedClientTypeID;
    public String SelectedFullName, SelectedEmailID, SelectedMobileNo, SelectedLanguage;
    /**
     * Array fields are never allocated here, so each stays null until a caller assigns one;
     * reading an element before that throws NullPointerException.
     */
    public String[] CPRNO;
    /**
     * Boxed Double, so both coordinates are null rather than 0.0 before being set, and unboxing
     * them in that state throws.
     */
    public Double current_latitude, current_longitude;

    public String[] Name, ProviderName, Type, PolicyNo, ClaimNo, TreatmentStartDate, ClaimStatus, FinalNetAmount, claim_ProviderName, claim_Type, claim_ClaimNo, claim_TotalGross,
            claim_TreatmentStartDate, claim_CPRNO, claim_Name, claim_ClaimStatus, claim_FinalNetAmount, claim_TotalRejected;
    public int selectedPosition;
    public int selectedClaimPostion, selectedBranch, selectedSpeciality, selectedProvider;
    public String backflag, claimBackFlag, openApprovalFlag, openOutnetworkFlag, openInNetworkFlag;
    public String claim_InsuranceName[], PolicyNumber[], PolicyName[], claim_CorporateName[];
    /**
     * Integer arrays may hold null elements; copying one into an int field such as
     * SelectedInsuranceID auto-unboxes it and throws NullPointerException on null.
     */
    public Integer[] InsuranceID, CorproateID, ClientTypeID, PlanId;
    public String[] MobileNo, CorporateName, PolicyStartDate, PolicyEndDate, EmailID, FullName;
    public String[] MemmberPolicyNo, MemberCode, Member_Class, ClassName, CoveredMember, MemmberPolicyID;
    public int SelectedRadioButton, SelectedPolicyID, SelectedFamilyID, SelectedPlanId, SelectedInsuranceID, SelectedMemberID;
    public String SelectedPolicy;
    public Integer[] MemberID, PolicyID, FamilyID;
    public String[] InsuranceName;
    public String[] MemmberPolicyStartDate, MemmberPolicyEndDate, MemmberFullName, MemmberGroupName, MemmberCPR;
    /**
     * Unlike the int selections above, these boxed values default to null, so an unset value can
     * be told apart from ID 0.
     */
    public Integer selected_providerID,selected_glID;
    public String selected_serviceType;
    public String NationalId, ProviderBackFlag;

    /**
     * Cached response objects, package-private and reached through the accessors below; each
     * setter replaces the stored reference, and each getter returns null until its setter is
     * called.
     */
    LanguageResponse languageResponse;
    GetSortByResponse getSortByResponse;
    GetPreauthListResponse getPreauthListResponse;

    public LanguageResponse getLanguageResponse() {
        return languageResponse;
    }

    public void setLanguageResponse(LanguageResponse languageResponse) {
        this.languageResponse = languageResponse;
    }

    public GetSortByResponse getGetSortByResponse() {
        return getSortByResponse;
    }

    public void setGetSortByResponse(GetSortByResponse getSortByResponse) {
        this.getSortByResponse=getSortByResponse;
    }

    public GetPreauthListResponse getGetPreauthListResponse() {
        return getPreauthListResponse;
    }

    public void setGetPreauthListResponse(GetPreauthListResponse getPreauthListResponse) {
        this.getPreauthListResponse=getPreauthListResponse;
    }

    /**
     * Synchronized on the class so two threads making the first call at once cannot both see null
     * and build separate instances; only this creation is guarded, not later field reads or
     * writes.
     */
    public synchronized static ConfigurationParameter getInstance(){
        if(m_instance == null){
            m_instance = new ConfigurationParameter();
        }
        return m_instance;
    }

    //LANGUAGE VARIABLES
    public String lbl_unit, lbl_orderunit, lbl_concernperson, lbl_orderquantity, lbl_currency, lbl_pathlogy, lbl_selectpolicy, lbl_providerremarks, lbl_medicine, lbl_physiology, lbl_labtestremarks,
    lbl_contactno, lbl_confirmpass, lbl_labtest, lbl_netapproved, lbl_preauth, lbl_member, lbl_entercityname, lbl_remarks, lbl_pharmacy, lbl_noofday, lbl_reason, lbl_service,
    lbl_selectspeciality, lbl_no, lbl_totalgross, lbl_coins, lbl_notpayable, lbl_price, lbl_ok, lbl_grossamount, lbl_nooftimes, lbl_diagnosis,
    lbl_icdcode, lbl_entercategoryname, lbl_category, lbl_didcreate, lbl_preauthno, lbl_netamount, lbl_treatmentdate, lbl_selectsortoption, lbl_sortby,
    lbl_provider, lbl_selectcategory, lbl_speciality, lbl_physician, lbl_batchno, lbl_yes, lbl_approvaldetails, lbl_discount, lbl_tooltip, lbl_deduction, lbl_approval, lbl_close, lbl_chronic,
    lbl_memberenrolled, lbl_outnetwork, lbl_primarycareprovider, lbl_innetwork, lbl_back, lbl_name, lbl_age, lbl_gender, lbl_emergency, lbl_doctor, lbl_hintemailid, lbl_hintmobileno, lbl_forgot,
    lblsignin, lblregister, lbl_heading, lbl_hintnationalid, lbl_mobileno, lbl_hintotp, lbl_email, lbl_nationalid, lbl_submit, lbl_hintpassword, lbl_contact,
    lbl_logout, lbl_menu1, lbl_menu2, lbl_menu3, lbl_menu4, lbl_menu5, lbl_menu6, lbl_menu7, lbl_menu8, lbl_patient, lbl_insuredname,
    lbl_patientname, lbl_status, lbl_providername, lbl_membername, lbl_healthtip1, lbl_healthtip2, lbl_healthtip3, lbl_healthtip4, lbl_healthtip5, lbl_insurancename,
    lbl_cardno, lbl_policynumber, lbl_policystartdate, lbl_policyenddate, lbl_corporatename, lbl_phoneno, lbl_employeecode, lbl_groupname, lbl_coveredmember,
    lbl_memberdetails, lbl_claimno, lbl_claimstatus, lbl_quantity, lbl_insuranceremarks, lbl_radiologyremarks, lbl_physiotherapyremarks, lbl_otherservies, lbl_other,
    lbl_branch, lbl_claimamount, lbl_que1, lbl_que2, lbl_que3, lbl_que4, lbl_que5,
    lbl_optical, lbl_radiology, lbl_branchaddress, lbl_admission, lbl_city, lbl_country, lbl_create, lbl_date, lbl_done,
    lbl_enterspecialityname, lbl_finalnetamount, lbl_suminsured, lbl_type;
}
