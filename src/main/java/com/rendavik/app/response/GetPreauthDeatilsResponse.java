/*
 * Gson maps a JSON reply into this envelope, reading the top-level Success, Message and Status
 * keys and turning each element of the Data array into a DataBean record. Each @SerializedName
 * fixes the exact, case-sensitive JSON key, so a Java field can be renamed without changing what
 * is read. Gson writes the fields directly by reflection, and callers then read them through the
 * getters. Keys absent from the JSON leave numbers at 0, booleans false, and String, Object and
 * List fields null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope itself does not implement Serializable, so only the individual DataBean records,
 * not the whole reply, can be written with Java serialization.
 */
public class GetPreauthDeatilsResponse {

    /**
     * A reply that omits this key, or sends null, leaves false, so a missing flag looks the same
     * as a reported failure.
     */
    @SerializedName("Success")
    private boolean Success;
    /**
     * Null when the key is absent; nothing here supplies a default text.
     */
    @SerializedName("Message")
    private String Message;
    /**
     * A missing or null key reads as 0, and a fractional value such as 1.5 makes Gson throw and
     * reject the whole reply rather than truncate it.
     */
    @SerializedName("Status")
    private int Status;
    /**
     * An empty JSON array gives an empty list, while a missing or null key gives null, so callers
     * must null-check before iterating.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it are seen by
     * every holder of this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here too.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each element of the Data array becomes one of these records. It implements Serializable, so
     * a single record can go through Java serialization apart from its envelope.
     */
    public static class DataBean implements Serializable {

        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: null, a String, a Double
         * for any number (so 3 becomes 3.0), a Boolean, or a map or list for nested JSON. Callers
         * must check the type before casting.
         */
        @SerializedName("SessionApproved")
        private Object SessionApproved;
        /**
         * Also an Object; a plain JSON string arrives as java.lang.String, and any other type must
         * be checked the same way.
         */
        @SerializedName("CancelRemarks")
        private Object CancelRemarks;
        @SerializedName("Flag")
        private String Flag;
        /**
         * Dates are kept as the raw JSON strings and are never parsed or validated here, so
         * sorting or comparing them needs parsing first.
         */
        @SerializedName("CreateDate")
        private String CreateDate;
        @SerializedName("ModifyDate")
        private String ModifyDate;
        @SerializedName("ModifyUserID")
        private int ModifyUserID;
        @SerializedName("Age")
        private int Age;
        /**
         * The numeric GLID and the text GLNo are read from separate keys, and nothing here checks
         * that they refer to the same record.
         */
        @SerializedName("GLID")
        private int GLID;
        @SerializedName("GLNo")
        private String GLNo;
        @SerializedName("ClassID")
        private int ClassID;
        @SerializedName("MemberID")
        private int MemberID;
        @SerializedName("SpecialityID")
        private int SpecialityID;
        @SerializedName("HospitalClass")
        private Object HospitalClass;
        @SerializedName("ArabHospitalClass")
        private Object ArabHospitalClass;
        @SerializedName("ProviderID")
        private int ProviderID;
        @SerializedName("ProviderName")
        private String ProviderName;
        /**
         * GLStatusId and GLStatus are separate keys, and neither is derived from the other.
         * Changing one through its setter leaves the other as it was.
         */
        @SerializedName("GLStatusId")
        private int GLStatusId;
        @SerializedName("GLStatus")
        private String GLStatus;
        @SerializedName("RelationID")
        private int RelationID;
        @SerializedName("OfferId")
        private int OfferId;
        @SerializedName("Remark")
        private Object Remark;
        @SerializedName("TreatmentDate")
        private String TreatmentDate;
        @SerializedName("TreatmentEndDate")
        private String TreatmentEndDate;
        @SerializedName("IcardID")
        private int IcardID;
        @SerializedName("LengthOfStay")
        private int LengthOfStay;
        @SerializedName("MemberStartDate")
        private String MemberStartDate;
        @SerializedName("PolicyID")
        private int PolicyID;
        @SerializedName("MemberEndDate")
        private String MemberEndDate;
        /**
         * For a String field Gson also accepts a JSON number and stores its text, so a numeric
         * policy number still reads without error.
         */
        @SerializedName("PolicyNo")
        private String PolicyNo;
        @SerializedName("PolicyStartDate")
        private String PolicyStartDate;
        @SerializedName("PolicyEndDate")
        private String PolicyEndDate;
        @SerializedName("CPRNO")
        private String CPRNO;
        @SerializedName("ClassName")
        private String ClassName;
        @SerializedName("BenefitId")
        private int BenefitId;
        @SerializedName("OtherBenefit")
        private Object OtherBenefit;
        @SerializedName("Name")
        private String Name;
        @SerializedName("Speciality")
        private String Speciality;
        /**
         * An int here, while the diagnosis reply reads a key of the same name into an Object; a
         * JSON null here reads as 0.
         */
        @SerializedName("DoctorID")
        private int DoctorID;
        @SerializedName("DoctorName")
        private String DoctorName;
        @SerializedName("CorporateId")
        private int CorporateId;
        @SerializedName("CorporateName")
        private String CorporateName;
        @SerializedName("BenefitClassID")
        private int BenefitClassID;
        /**
         * Money totals are doubles, so binary rounding applies: 0.1 + 0.2 gives
         * 0.30000000000000004. Round sums before display or equality checks.
         */
        @SerializedName("TotalGross")
        private double TotalGross;
        @SerializedName("TotalApproved")
        private double TotalApproved;
        @SerializedName("TotalDiscount")
        private double TotalDiscount;
        @SerializedName("TotalRejected")
        private double TotalRejected;
        /**
         * Unlike the neighbouring totals, this is an int. Gson accepts a whole-valued number such
         * as 12 or 12.0 but throws on 12.5, which fails the whole reply.
         */
        @SerializedName("TotalDeductibles")
        private int TotalDeductibles;
        @SerializedName("FinalCoinsurance")
        private double FinalCoinsurance;
        @SerializedName("FinalNetAmount")
        private double FinalNetAmount;
        @SerializedName("DeficiencyRemarks")
        private Object DeficiencyRemarks;
        @SerializedName("TotalPreAuthAmount")
        private double TotalPreAuthAmount;
        /**
         * An int here, but an Object in the pathology rows, where a numeric ID arrives as a
         * Double.
         */
        @SerializedName("CurrencyID")
        private int CurrencyID;
        @SerializedName("CurrencyName")
        private String CurrencyName;
        /**
         * SessionRequested is an int while SessionApproved is an Object, so comparing them first
         * needs a type check and a conversion of SessionApproved.
         */
        @SerializedName("SessionRequested")
        private int SessionRequested;
        @SerializedName("MedicalCardNo")
        private String MedicalCardNo;

        /**
         * Gson never calls these accessors when parsing, so any logic added to a getter or setter
         * would not run for values read from JSON.
         */
        public int getGLID() {
            return GLID;
        }

        public void setGLID(int GLID) {
            this.GLID = GLID;
        }

        public String getGLNo() {
            return GLNo;
        }

        public void setGLNo(String GLNo) {
            this.GLNo = GLNo;
        }

        public int getProviderID() {
            return ProviderID;
        }

        /**
         * The parameter is lower camel case, so the bare assignment reaches the field. Renaming it
         * to ProviderID without adding this. would assign the parameter to itself and leave the
         * field unchanged.
         */
        public void setProviderID(int providerID) {
            ProviderID = providerID;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public void setProviderName(String providerName) {
            ProviderName = providerName;
        }

        public String getGLStatus() {
            return GLStatus;
        }

        public void setGLStatus(String GLStatus) {
            this.GLStatus = GLStatus;
        }

        public int getOfferId() {
            return OfferId;
        }

        /**
         * Same bare assignment as setProviderID, so the parameter name must stay distinct from the
         * field name.
         */
        public void setOfferId(int offerId) {
            OfferId = offerId;
        }

        /**
         * Returns the raw Object. A numeric JSON value comes back as a Double here, so an
         * (Integer) cast throws ClassCastException.
         */
        public Object getSessionApproved() {
            return SessionApproved;
        }

        public void setSessionApproved(Object SessionApproved) {
            this.SessionApproved = SessionApproved;
        }

        public Object getCancelRemarks() {
            return CancelRemarks;
        }

        public void setCancelRemarks(Object CancelRemarks) {
            this.CancelRemarks = CancelRemarks;
        }

        public String getFlag() {
            return Flag;
        }

        public void setFlag(String Flag) {
            this.Flag = Flag;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public int getModifyUserID() {
            return ModifyUserID;
        }

        public void setModifyUserID(int ModifyUserID) {
            this.ModifyUserID = ModifyUserID;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public int getClassID() {
            return ClassID;
        }

        public void setClassID(int ClassID) {
            this.ClassID = ClassID;
        }

        public int getRelationID() {
            return RelationID;
        }

        public void setRelationID(int RelationID) {
            this.RelationID = RelationID;
        }

        public int getMemberID() {
            return MemberID;
        }

        public void setMemberID(int MemberID) {
            this.MemberID = MemberID;
        }

        public int getSpecialityID() {
            return SpecialityID;
        }

        public void setSpecialityID(int SpecialityID) {
            this.SpecialityID = SpecialityID;
        }

        public Object getHospitalClass() {
            return HospitalClass;
        }

        public void setHospitalClass(Object HospitalClass) {
            this.HospitalClass = HospitalClass;
        }

        public Object getArabHospitalClass() {
            return ArabHospitalClass;
        }

        public void setArabHospitalClass(Object ArabHospitalClass) {
            this.ArabHospitalClass = ArabHospitalClass;
        }

        public int getGLStatusId() {
            return GLStatusId;
        }

        public void setGLStatusId(int GLStatusId) {
            this.GLStatusId = GLStatusId;
        }

        public int getBenefitClassID() {
            return BenefitClassID;
        }

        /**
         * Same bare-assignment pattern: the lower-case parameter name is what keeps this from
         * being a self-assignment.
         */
        public void setBenefitClassID(int benefitClassID) {
            BenefitClassID = benefitClassID;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getTreatmentDate() {
            return TreatmentDate;
        }

        public void setTreatmentDate(String TreatmentDate) {
            this.TreatmentDate = TreatmentDate;
        }

        public String getTreatmentEndDate() {
            return TreatmentEndDate;
        }

        public void setTreatmentEndDate(String TreatmentEndDate) {
            this.TreatmentEndDate = TreatmentEndDate;
        }

        public double getTotalPreAuthAmount() {
            return TotalPreAuthAmount;
        }

        /**
         * Same bare-assignment pattern as the other lower-case setters.
         */
        public void setTotalPreAuthAmount(double totalPreAuthAmount) {
            TotalPreAuthAmount = totalPreAuthAmount;
        }

        public int getIcardID() {
            return IcardID;
        }

        public void setIcardID(int IcardID) {
            this.IcardID = IcardID;
        }

        /**
         * A missing or null key reads as 0, which cannot be told apart from a stay of zero.
         */
        public int getLengthOfStay() {
            return LengthOfStay;
        }

        public void setLengthOfStay(int LengthOfStay) {
            this.LengthOfStay = LengthOfStay;
        }

        public String getMemberStartDate() {
            return MemberStartDate;
        }

        public void setMemberStartDate(String MemberStartDate) {
            this.MemberStartDate = MemberStartDate;
        }

        public String getMemberEndDate() {
            return MemberEndDate;
        }

        public void setMemberEndDate(String MemberEndDate) {
            this.MemberEndDate = MemberEndDate;
        }

        public String getCPRNO() {
            return CPRNO;
        }

        public void setCPRNO(String CPRNO) {
            this.CPRNO = CPRNO;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public int getCorporateId() {
            return CorporateId;
        }

        public void setCorporateId(int CorporateId) {
            this.CorporateId = CorporateId;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public void setCorporateName(String CorporateName) {
            this.CorporateName = CorporateName;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public void setPolicyNo(String PolicyNo) {
            this.PolicyNo = PolicyNo;
        }

        public int getPolicyID() {
            return PolicyID;
        }

        public void setPolicyID(int PolicyID) {
            this.PolicyID = PolicyID;
        }

        public String getPolicyStartDate() {
            return PolicyStartDate;
        }

        public void setPolicyStartDate(String PolicyStartDate) {
            this.PolicyStartDate = PolicyStartDate;
        }

        public String getPolicyEndDate() {
            return PolicyEndDate;
        }

        public void setPolicyEndDate(String PolicyEndDate) {
            this.PolicyEndDate = PolicyEndDate;
        }

        public int getBenefitId() {
            return BenefitId;
        }

        public void setBenefitId(int BenefitId) {
            this.BenefitId = BenefitId;
        }

        public Object getOtherBenefit() {
            return OtherBenefit;
        }

        public void setOtherBenefit(Object OtherBenefit) {
            this.OtherBenefit = OtherBenefit;
        }

        public int getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(int DoctorID) {
            this.DoctorID = DoctorID;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public double getTotalGross() {
            return TotalGross;
        }

        public void setTotalGross(double TotalGross) {
            this.TotalGross = TotalGross;
        }

        public double getTotalApproved() {
            return TotalApproved;
        }

        public void setTotalApproved(double TotalApproved) {
            this.TotalApproved = TotalApproved;
        }

        public double getTotalDiscount() {
            return TotalDiscount;
        }

        public void setTotalDiscount(double TotalDiscount) {
            this.TotalDiscount = TotalDiscount;
        }

        public double getTotalRejected() {
            return TotalRejected;
        }

        public void setTotalRejected(double TotalRejected) {
            this.TotalRejected = TotalRejected;
        }

        public int getTotalDeductibles() {
            return TotalDeductibles;
        }

        public void setTotalDeductibles(int TotalDeductibles) {
            this.TotalDeductibles = TotalDeductibles;
        }

        public double getFinalCoinsurance() {
            return FinalCoinsurance;
        }

        public void setFinalCoinsurance(double FinalCoinsurance) {
            this.FinalCoinsurance = FinalCoinsurance;
        }

        public double getFinalNetAmount() {
            return FinalNetAmount;
        }

        public void setFinalNetAmount(double FinalNetAmount) {
            this.FinalNetAmount = FinalNetAmount;
        }

        public Object getDeficiencyRemarks() {
            return DeficiencyRemarks;
        }

        public void setDeficiencyRemarks(Object DeficiencyRemarks) {
            this.DeficiencyRemarks = DeficiencyRemarks;
        }

        public int getSessionRequested() {
            return SessionRequested;
        }

        public void setSessionRequested(int SessionRequested) {
            this.SessionRequested = SessionRequested;
        }

        public int getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(int CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public String getCurrencyName() {
            return CurrencyName;
        }

        public void setCurrencyName(String CurrencyName) {
            this.CurrencyName = CurrencyName;
        }

        public String getMedicalCardNo() {
            return MedicalCardNo;
        }

        public void setMedicalCardNo(String MedicalCardNo) {
            this.MedicalCardNo = MedicalCardNo;
        }

        /**
         * The Speciality text and SpecialityID come from separate keys, and nothing here keeps
         * them consistent.
         */
        public String getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(String Speciality) {
            this.Speciality = Speciality;
        }
    }
}
