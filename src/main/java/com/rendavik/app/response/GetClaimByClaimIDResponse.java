/*
 * Holds the parsed reply of a claim lookup as plain Gson-mapped objects: an outer envelope with a
 * success flag, a message, a numeric status and one DataBean, which carries seven JSON arrays
 * keyed Table through Table6. The @SerializedName string on each field decides which JSON key
 * fills it, so those strings must match the server's keys exactly, including case, while the Java
 * field names play no part in the mapping. Five arrays get typed row classes: a wide claim record,
 * diagnosis rows, two medication row shapes and a totals row; the last two arrays stay untyped. No
 * method computes, converts or validates anything: getters hand back the stored value and setters
 * overwrite it, so every rule about amounts, dates or statuses lives in the code that reads these
 * objects.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope read from the top-level JSON object. A key absent from the reply leaves its field at
 * the Java default, so Success reads false, Status reads 0, and Message and Data read null.
 * Nothing in this class ties Success to Status. Callers choose which one to trust and must check
 * getData() for null before asking it for any table.
 */
public class GetClaimByClaimIDResponse {

    /**
     * Parsed from a JSON boolean. Gson's boolean adapter also accepts the strings "true" and
     * "false", but a number such as 1 makes parsing fail.
     */
    @SerializedName("Success")
    private boolean Success;
    /**
     * Free text passed through unchanged; null when the key is missing or set to JSON null.
     */
    @SerializedName("Message")
    private String Message;
    /**
     * Must arrive as a JSON object. A JSON array or a plain string here makes Gson throw, because
     * DataBean is read field by field from an object.
     */
    @SerializedName("Data")
    private DataBean Data;
    /**
     * Whole-number code. Gson stores 200.0 as 200 but throws on 200.5. A JSON null leaves 0, which
     * cannot be told apart from a real status of 0.
     */
    @SerializedName("Status")
    private int Status;

    /**
     * Returns false both when the server sent false and when the key was absent.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so changes made through it show up in
     * this response.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores whatever reference is passed, including null; later getData() calls then return that
     * null.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * The parameter shares the field's name, so the this. qualifier is what reaches the field.
     * Without it, the parameter would be assigned to itself and Status would stay unchanged.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Payload holder. For each key from Table to Table6, Gson builds an ArrayList in array order,
     * gives an empty list for [], and leaves null when the key is absent or JSON null. DataBean
     * and its five row classes implement Serializable, so a filled payload can go through Java
     * object serialization on its own, provided the list contents are serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Rows of the wide claim record. A call such as get(0) needs a prior null check and
         * isEmpty check, since both an absent key and an empty array are possible.
         */
        @SerializedName("Table")
        private List<TableBean> Table;
        /**
         * Diagnosis rows, one per array element, kept in the order the server sent them.
         */
        @SerializedName("Table1")
        private List<Table1Bean> Table1;
        /**
         * Medication rows that carry a category ID and name alongside the amounts.
         */
        @SerializedName("Table2")
        private List<Table2Bean> Table2;
        /**
         * Medication rows that carry a unit price and quantity instead of a category.
         */
        @SerializedName("Table3")
        private List<Table3Bean> Table3;
        /**
         * Totals rows; the same null and empty checks apply before reading an element.
         */
        @SerializedName("Table4")
        private List<Table4Bean> Table4;
        /**
         * Untyped list. With a wildcard element type Gson falls back to Object, so each JSON
         * object element arrives as a LinkedTreeMap, each number as a Double and each string as a
         * String; readers must test and cast every element.
         */
        @SerializedName("Table5")
        private List<?> Table5;
        /**
         * Same untyped handling as Table5. Because the setter accepts a list of any element type,
         * the stored list may hold objects other than those Gson would produce.
         */
        @SerializedName("Table6")
        private List<?> Table6;

        /**
         * Returns the live list, not a copy. Adding or removing through the result changes what
         * later getTable() calls see.
         */
        public List<TableBean> getTable() {
            return Table;
        }

        /**
         * Replaces the whole list reference; the previous list is no longer reachable from this
         * bean.
         */
        public void setTable(List<TableBean> Table) {
            this.Table = Table;
        }

        public List<Table1Bean> getTable1() {
            return Table1;
        }

        public void setTable1(List<Table1Bean> Table1) {
            this.Table1 = Table1;
        }

        public List<Table2Bean> getTable2() {
            return Table2;
        }

        public void setTable2(List<Table2Bean> Table2) {
            this.Table2 = Table2;
        }

        public List<Table3Bean> getTable3() {
            return Table3;
        }

        public void setTable3(List<Table3Bean> Table3) {
            this.Table3 = Table3;
        }

        public List<Table4Bean> getTable4() {
            return Table4;
        }

        public void setTable4(List<Table4Bean> Table4) {
            this.Table4 = Table4;
        }

        /**
         * Elements come back as Object. For a Gson-built list, a JSON object element must be cast
         * to Map, not to one of the row classes.
         */
        public List<?> getTable5() {
            return Table5;
        }

        public void setTable5(List<?> Table5) {
            this.Table5 = Table5;
        }

        public List<?> getTable6() {
            return Table6;
        }

        public void setTable6(List<?> Table6) {
            this.Table6 = Table6;
        }

        /**
         * One claim record. It holds identifiers as ints, names and dates as raw strings, amounts
         * as doubles, and a few Object fields whose JSON type is left open. No getter formats or
         * converts, so date parsing, currency display and rounding belong to the caller.
         */
        public static class TableBean implements Serializable {

            /**
             * A missing or null key leaves 0, so a claim ID of 0 cannot be told apart from an
             * absent one.
             */
            @SerializedName("ClaimID")
            private int ClaimID;
            @SerializedName("BenefitClassID")
            private int BenefitClassID;
            @SerializedName("BenefitClassName")
            private String BenefitClassName;
            @SerializedName("ClaimNo")
            private String ClaimNo;
            /**
             * The key is spelled TreatmentstartDate with a lowercase s. Gson matches keys
             * case-sensitively, so changing that spelling would leave the field null.
             */
            @SerializedName("TreatmentstartDate")
            private String TreatmentstartDate;
            @SerializedName("TreatmentEndDate")
            private String TreatmentEndDate;
            @SerializedName("ProviderID")
            private int ProviderID;
            @SerializedName("ProviderName")
            private String ProviderName;
            @SerializedName("GLID")
            private int GLID;
            /**
             * ClaimStatus (text) and ClaimStatusID (number) come from separate keys and are not
             * kept in step here; setting one leaves the other as it was.
             */
            @SerializedName("ClaimStatus")
            private String ClaimStatus;
            @SerializedName("ClaimStatusID")
            private int ClaimStatusID;
            @SerializedName("BatchNo")
            private int BatchNo;
            @SerializedName("Name")
            private String Name;
            @SerializedName("CPRNO")
            private String CPRNO;
            /**
             * The JSON key Class maps to a field named ClassName. That naming gives the getter the
             * name getClassName instead of getClass, which would collide with the final
             * Object.getClass() that returns the runtime type.
             */
            @SerializedName("Class")
            private String ClassName;
            @SerializedName("CorporateId")
            private int CorporateId;
            @SerializedName("CorporateName")
            private String CorporateName;
            @SerializedName("PolicyID")
            private int PolicyID;
            @SerializedName("PolicyNo")
            private String PolicyNo;
            @SerializedName("PolicyStartDate")
            private String PolicyStartDate;
            @SerializedName("PolicyEndDate")
            private String PolicyEndDate;
            @SerializedName("BenefitId")
            private int BenefitId;
            @SerializedName("BenefitName")
            private String BenefitName;
            @SerializedName("InvoiceNo")
            private String InvoiceNo;
            @SerializedName("Remarks")
            private String Remarks;
            /**
             * Deductible, DeductiblePercentage, ActualDeductible and CoInsurance are ints, so
             * their JSON values must be whole. For example, 10 or 10.0 is stored as 10, while 12.5
             * makes Gson throw and the whole reply fail to parse.
             */
            @SerializedName("Deductible")
            private int Deductible;
            @SerializedName("DeductiblePercentage")
            private int DeductiblePercentage;
            @SerializedName("ActualDeductible")
            private int ActualDeductible;
            @SerializedName("CoInsurance")
            private int CoInsurance;
            /**
             * The amounts from here to FinalPayableAmount are doubles. Binary floating point holds
             * most decimal fractions only approximately (0.1 + 0.2 gives 0.30000000000000004), so
             * sums of these values should be rounded before display or equality tests.
             */
            @SerializedName("NetAmount")
            private double NetAmount;
            @SerializedName("TotalGross")
            private double TotalGross;
            @SerializedName("TotalApproved")
            private double TotalApproved;
            @SerializedName("TotalDiscount")
            private double TotalDiscount;
            @SerializedName("TotalRejected")
            private double TotalRejected;
            @SerializedName("TotalDeductibles")
            private double TotalDeductibles;
            @SerializedName("FinalCoinsurance")
            private double FinalCoinsurance;
            @SerializedName("FinalNetAmount")
            private double FinalNetAmount;
            @SerializedName("Limit")
            private double Limit;
            @SerializedName("CoInsuranceAmount")
            private double CoInsuranceAmount;
            @SerializedName("FinalPayableAmount")
            private double FinalPayableAmount;
            /**
             * The key is spelled RecivedDate; the annotation must keep that exact spelling for the
             * value to arrive.
             */
            @SerializedName("RecivedDate")
            private String RecivedDate;
            @SerializedName("PrimaryMemberName")
            private String PrimaryMemberName;
            @SerializedName("EmployeeNo")
            private String EmployeeNo;
            @SerializedName("RandCCharges")
            private int RandCCharges;
            @SerializedName("ReferenceNo")
            private String ReferenceNo;
            /**
             * IsNetworkProvider is read as a JSON number, while ExGratia below must be a JSON true
             * or false. A 0 or 1 sent for ExGratia, or true sent for IsNetworkProvider, makes Gson
             * throw.
             */
            @SerializedName("IsNetworkProvider")
            private int IsNetworkProvider;
            @SerializedName("ExGratia")
            private boolean ExGratia;
            /**
             * IsExGratiaApproved, ExGratiaRemarks, ExGratiaApprovedRemarks and Flag are typed
             * Object, so Gson keeps whatever JSON type arrives. Text becomes a String, any number
             * a Double (1 becomes 1.0), true or false a Boolean, objects a LinkedTreeMap, and JSON
             * null becomes null.
             */
            @SerializedName("IsExGratiaApproved")
            private Object IsExGratiaApproved;
            @SerializedName("ExGratiaRemarks")
            private Object ExGratiaRemarks;
            @SerializedName("ExGratiaApprovedRemarks")
            private Object ExGratiaApprovedRemarks;
            @SerializedName("Flag")
            private Object Flag;
            /**
             * SessionBalance and NoofSession are whole-number ints; a null or absent key leaves
             * each at 0.
             */
            @SerializedName("SessionBalance")
            private int SessionBalance;
            @SerializedName("NoofSession")
            private int NoofSession;
            @SerializedName("ModifyUserID")
            private int ModifyUserID;
            /**
             * Typed Object like the ex gratia fields, so its runtime type depends on what the
             * server sends.
             */
            @SerializedName("CancelRemarks")
            private Object CancelRemarks;
            @SerializedName("InternalRemarks")
            private String InternalRemarks;
            @SerializedName("OnlineClaimNo")
            private String OnlineClaimNo;
            @SerializedName("PlanID")
            private int PlanID;
            @SerializedName("InsurerID")
            private int InsurerID;
            /**
             * Stored as received text; nothing checks that it forms a loadable address.
             */
            @SerializedName("LogoUrl")
            private String LogoUrl;
            /**
             * Must be a JSON boolean; an absent key reads as false, the same as an explicit false.
             */
            @SerializedName("IsMaternityCovered")
            private boolean IsMaternityCovered;
            /**
             * MemberStartDate and MemberEndDate are raw strings. Any comparison with the policy or
             * treatment dates needs parsing by the caller, which must also handle null.
             */
            @SerializedName("MemberStartDate")
            private String MemberStartDate;
            @SerializedName("MemberEndDate")
            private String MemberEndDate;
            /**
             * Held as text. Any numeric use needs parsing by the caller, and that parsing must
             * cope with null or non-numeric content.
             */
            @SerializedName("WaitingPeriodDiff")
            private String WaitingPeriodDiff;
            /**
             * OnlineClaimIntimationDate and OriginalDocumentRcvDate are typed Object, unlike the
             * String date fields above, so a caller may receive a String, null or another JSON
             * type and must check before treating either as text.
             */
            @SerializedName("OnlineClaimIntimationDate")
            private Object OnlineClaimIntimationDate;
            @SerializedName("OriginalDocumentRcvDate")
            private Object OriginalDocumentRcvDate;
            @SerializedName("PlanNo")
            private String PlanNo;
            @SerializedName("InsuranceCompany")
            private String InsuranceCompany;
            /**
             * The key is all lowercase. Gson's case-sensitive matching means the annotation
             * string, not the getter's capitalised name, decides the mapping.
             */
            @SerializedName("chkunwantedcase")
            private int chkunwantedcase;
            @SerializedName("savingnoteremarks")
            private String savingnoteremarks;
            /**
             * An int, so the server's value must be a whole number; absent reads 0.
             */
            @SerializedName("BackChargeClaim")
            private int BackChargeClaim;
            @SerializedName("AuditRemarks")
            private String AuditRemarks;
            @SerializedName("DateOfJoining")
            private String DateOfJoining;
            /**
             * Typed Object, so numeric IDs come back as Double (for example 15 arrives as 15.0).
             * Comparing it with the int ClaimID needs a conversion first.
             */
            @SerializedName("batClaimID")
            private Object batClaimID;
            @SerializedName("PolicyTypeId")
            private int PolicyTypeId;

            public int getClaimID() {
                return ClaimID;
            }

            /**
             * Setters overwrite only their own field; for example, changing ClaimID leaves ClaimNo
             * and OnlineClaimNo untouched.
             */
            public void setClaimID(int ClaimID) {
                this.ClaimID = ClaimID;
            }

            public int getBenefitClassID() {
                return BenefitClassID;
            }

            /**
             * The parameter is lowercase and differs from the capitalised field, so the plain
             * assignment reaches the field without a this. qualifier.
             */
            public void setBenefitClassID(int benefitClassID) {
                BenefitClassID = benefitClassID;
            }

            public String getBenefitClassName() {
                return BenefitClassName;
            }

            public void setBenefitClassName(String benefitClassName) {
                BenefitClassName = benefitClassName;
            }

            public String getClaimNo() {
                return ClaimNo;
            }

            /**
             * Here the parameter matches the field name, so this. is required for the value to be
             * stored.
             */
            public void setClaimNo(String ClaimNo) {
                this.ClaimNo = ClaimNo;
            }

            /**
             * Returns the date text exactly as sent, in whatever format the server used.
             */
            public String getTreatmentstartDate() {
                return TreatmentstartDate;
            }

            public void setTreatmentstartDate(String TreatmentstartDate) {
                this.TreatmentstartDate = TreatmentstartDate;
            }

            public String getTreatmentEndDate() {
                return TreatmentEndDate;
            }

            public void setTreatmentEndDate(String TreatmentEndDate) {
                this.TreatmentEndDate = TreatmentEndDate;
            }

            public int getProviderID() {
                return ProviderID;
            }

            public void setProviderID(int ProviderID) {
                this.ProviderID = ProviderID;
            }

            public String getProviderName() {
                return ProviderName;
            }

            public void setProviderName(String ProviderName) {
                this.ProviderName = ProviderName;
            }

            public int getGLID() {
                return GLID;
            }

            public void setGLID(int GLID) {
                this.GLID = GLID;
            }

            public String getClaimStatus() {
                return ClaimStatus;
            }

            public void setClaimStatus(String ClaimStatus) {
                this.ClaimStatus = ClaimStatus;
            }

            /**
             * Returns 0 when the key was missing, which callers must not mistake for a real status
             * ID.
             */
            public int getClaimStatusID() {
                return ClaimStatusID;
            }

            public void setClaimStatusID(int ClaimStatusID) {
                this.ClaimStatusID = ClaimStatusID;
            }

            public int getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(int BatchNo) {
                this.BatchNo = BatchNo;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCPRNO() {
                return CPRNO;
            }

            public void setCPRNO(String CPRNO) {
                this.CPRNO = CPRNO;
            }

            /**
             * Returns the value of the JSON key Class (see the field note on the naming).
             */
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

            public int getPolicyID() {
                return PolicyID;
            }

            public void setPolicyID(int PolicyID) {
                this.PolicyID = PolicyID;
            }

            public String getPolicyNo() {
                return PolicyNo;
            }

            public void setPolicyNo(String PolicyNo) {
                this.PolicyNo = PolicyNo;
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

            public String getBenefitName() {
                return BenefitName;
            }

            public void setBenefitName(String BenefitName) {
                this.BenefitName = BenefitName;
            }

            public String getInvoiceNo() {
                return InvoiceNo;
            }

            public void setInvoiceNo(String InvoiceNo) {
                this.InvoiceNo = InvoiceNo;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            /**
             * Whole-number deductible, as parsed from the int field.
             */
            public int getDeductible() {
                return Deductible;
            }

            public void setDeductible(int Deductible) {
                this.Deductible = Deductible;
            }

            public int getDeductiblePercentage() {
                return DeductiblePercentage;
            }

            public void setDeductiblePercentage(int DeductiblePercentage) {
                this.DeductiblePercentage = DeductiblePercentage;
            }

            public int getActualDeductible() {
                return ActualDeductible;
            }

            public void setActualDeductible(int ActualDeductible) {
                this.ActualDeductible = ActualDeductible;
            }

            public int getCoInsurance() {
                return CoInsurance;
            }

            public void setCoInsurance(int CoInsurance) {
                this.CoInsurance = CoInsurance;
            }

            public double getNetAmount() {
                return NetAmount;
            }

            public void setNetAmount(double NetAmount) {
                this.NetAmount = NetAmount;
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

            public double getTotalDeductibles() {
                return TotalDeductibles;
            }

            public void setTotalDeductibles(double TotalDeductibles) {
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

            public double getLimit() {
                return Limit;
            }

            public void setLimit(double Limit) {
                this.Limit = Limit;
            }

            public double getCoInsuranceAmount() {
                return CoInsuranceAmount;
            }

            public void setCoInsuranceAmount(double CoInsuranceAmount) {
                this.CoInsuranceAmount = CoInsuranceAmount;
            }

            /**
             * Returned as stored; this class never derives it from the other totals.
             */
            public double getFinalPayableAmount() {
                return FinalPayableAmount;
            }

            public void setFinalPayableAmount(double FinalPayableAmount) {
                this.FinalPayableAmount = FinalPayableAmount;
            }

            public String getRecivedDate() {
                return RecivedDate;
            }

            public void setRecivedDate(String RecivedDate) {
                this.RecivedDate = RecivedDate;
            }

            public String getPrimaryMemberName() {
                return PrimaryMemberName;
            }

            public void setPrimaryMemberName(String PrimaryMemberName) {
                this.PrimaryMemberName = PrimaryMemberName;
            }

            public String getEmployeeNo() {
                return EmployeeNo;
            }

            public void setEmployeeNo(String EmployeeNo) {
                this.EmployeeNo = EmployeeNo;
            }

            public int getRandCCharges() {
                return RandCCharges;
            }

            public void setRandCCharges(int RandCCharges) {
                this.RandCCharges = RandCCharges;
            }

            public String getReferenceNo() {
                return ReferenceNo;
            }

            public void setReferenceNo(String ReferenceNo) {
                this.ReferenceNo = ReferenceNo;
            }

            public int getIsNetworkProvider() {
                return IsNetworkProvider;
            }

            public void setIsNetworkProvider(int IsNetworkProvider) {
                this.IsNetworkProvider = IsNetworkProvider;
            }

            /**
             * Bean-style is-prefix for the primitive boolean.
             */
            public boolean isExGratia() {
                return ExGratia;
            }

            public void setExGratia(boolean ExGratia) {
                this.ExGratia = ExGratia;
            }

            /**
             * Returns the raw Object. A JSON true arrives as Boolean.TRUE and a JSON 1 as a Double
             * of 1.0, so a direct cast to Boolean fails on numeric input.
             */
            public Object getIsExGratiaApproved() {
                return IsExGratiaApproved;
            }

            public void setIsExGratiaApproved(Object IsExGratiaApproved) {
                this.IsExGratiaApproved = IsExGratiaApproved;
            }

            public Object getExGratiaRemarks() {
                return ExGratiaRemarks;
            }

            public void setExGratiaRemarks(Object ExGratiaRemarks) {
                this.ExGratiaRemarks = ExGratiaRemarks;
            }

            public Object getExGratiaApprovedRemarks() {
                return ExGratiaApprovedRemarks;
            }

            public void setExGratiaApprovedRemarks(Object ExGratiaApprovedRemarks) {
                this.ExGratiaApprovedRemarks = ExGratiaApprovedRemarks;
            }

            /**
             * Returns the raw Object. Its runtime type follows the JSON sent, so callers must test
             * with instanceof before casting.
             */
            public Object getFlag() {
                return Flag;
            }

            public void setFlag(Object Flag) {
                this.Flag = Flag;
            }

            public int getSessionBalance() {
                return SessionBalance;
            }

            public void setSessionBalance(int SessionBalance) {
                this.SessionBalance = SessionBalance;
            }

            public int getNoofSession() {
                return NoofSession;
            }

            public void setNoofSession(int NoofSession) {
                this.NoofSession = NoofSession;
            }

            public int getModifyUserID() {
                return ModifyUserID;
            }

            public void setModifyUserID(int ModifyUserID) {
                this.ModifyUserID = ModifyUserID;
            }

            public Object getCancelRemarks() {
                return CancelRemarks;
            }

            public void setCancelRemarks(Object CancelRemarks) {
                this.CancelRemarks = CancelRemarks;
            }

            public String getInternalRemarks() {
                return InternalRemarks;
            }

            public void setInternalRemarks(String InternalRemarks) {
                this.InternalRemarks = InternalRemarks;
            }

            public String getOnlineClaimNo() {
                return OnlineClaimNo;
            }

            public void setOnlineClaimNo(String OnlineClaimNo) {
                this.OnlineClaimNo = OnlineClaimNo;
            }

            public int getPlanID() {
                return PlanID;
            }

            public void setPlanID(int PlanID) {
                this.PlanID = PlanID;
            }

            public int getInsurerID() {
                return InsurerID;
            }

            public void setInsurerID(int InsurerID) {
                this.InsurerID = InsurerID;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public void setLogoUrl(String LogoUrl) {
                this.LogoUrl = LogoUrl;
            }

            /**
             * The is-prefix is added before the field's own Is, giving this doubled name.
             * JavaBeans introspection derives the property name isMaternityCovered from it.
             */
            public boolean isIsMaternityCovered() {
                return IsMaternityCovered;
            }

            public void setIsMaternityCovered(boolean IsMaternityCovered) {
                this.IsMaternityCovered = IsMaternityCovered;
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

            /**
             * Returns text even where the content is numeric; parsing is left to the caller.
             */
            public String getWaitingPeriodDiff() {
                return WaitingPeriodDiff;
            }

            public void setWaitingPeriodDiff(String WaitingPeriodDiff) {
                this.WaitingPeriodDiff = WaitingPeriodDiff;
            }

            public Object getOnlineClaimIntimationDate() {
                return OnlineClaimIntimationDate;
            }

            public void setOnlineClaimIntimationDate(Object OnlineClaimIntimationDate) {
                this.OnlineClaimIntimationDate = OnlineClaimIntimationDate;
            }

            public Object getOriginalDocumentRcvDate() {
                return OriginalDocumentRcvDate;
            }

            public void setOriginalDocumentRcvDate(Object OriginalDocumentRcvDate) {
                this.OriginalDocumentRcvDate = OriginalDocumentRcvDate;
            }

            public String getPlanNo() {
                return PlanNo;
            }

            public void setPlanNo(String PlanNo) {
                this.PlanNo = PlanNo;
            }

            public String getInsuranceCompany() {
                return InsuranceCompany;
            }

            public void setInsuranceCompany(String InsuranceCompany) {
                this.InsuranceCompany = InsuranceCompany;
            }

            /**
             * The getter capitalises the first letter, while the field and JSON key stay
             * lowercase.
             */
            public int getChkunwantedcase() {
                return chkunwantedcase;
            }

            public void setChkunwantedcase(int chkunwantedcase) {
                this.chkunwantedcase = chkunwantedcase;
            }

            public String getSavingnoteremarks() {
                return savingnoteremarks;
            }

            public void setSavingnoteremarks(String savingnoteremarks) {
                this.savingnoteremarks = savingnoteremarks;
            }

            public int getBackChargeClaim() {
                return BackChargeClaim;
            }

            public void setBackChargeClaim(int BackChargeClaim) {
                this.BackChargeClaim = BackChargeClaim;
            }

            public String getAuditRemarks() {
                return AuditRemarks;
            }

            public void setAuditRemarks(String AuditRemarks) {
                this.AuditRemarks = AuditRemarks;
            }

            public String getDateOfJoining() {
                return DateOfJoining;
            }

            public void setDateOfJoining(String DateOfJoining) {
                this.DateOfJoining = DateOfJoining;
            }

            /**
             * Returns Object; see the field note on numbers arriving as Double.
             */
            public Object getBatClaimID() {
                return batClaimID;
            }

            public void setBatClaimID(Object batClaimID) {
                this.batClaimID = batClaimID;
            }

            public int getPolicyTypeId() {
                return PolicyTypeId;
            }

            public void setPolicyTypeId(int PolicyTypeId) {
                this.PolicyTypeId = PolicyTypeId;
            }
        }

        /**
         * One diagnosis row: an int row key, an int diagnosis ID, and the name and code as text.
         * An absent ID reads 0 and absent text reads null.
         */
        public static class Table1Bean implements Serializable {

            /**
             * AutoID appears separately in Table1Bean, Table2Bean and Table3Bean. Nothing in code
             * links a value in one list to the same number in another.
             */
            @SerializedName("AutoID")
            private int AutoID;
            @SerializedName("DiagnosisID")
            private int DiagnosisID;
            @SerializedName("DiagnosisName")
            private String DiagnosisName;
            @SerializedName("DiagnosisCode")
            private String DiagnosisCode;

            public int getAutoID() {
                return AutoID;
            }

            public void setAutoID(int AutoID) {
                this.AutoID = AutoID;
            }

            public int getDiagnosisID() {
                return DiagnosisID;
            }

            public void setDiagnosisID(int DiagnosisID) {
                this.DiagnosisID = DiagnosisID;
            }

            public String getDiagnosisName() {
                return DiagnosisName;
            }

            public void setDiagnosisName(String DiagnosisName) {
                this.DiagnosisName = DiagnosisName;
            }

            public String getDiagnosisCode() {
                return DiagnosisCode;
            }

            public void setDiagnosisCode(String DiagnosisCode) {
                this.DiagnosisCode = DiagnosisCode;
            }
        }

        /**
         * One medication row with category. Amount, ApprovedAmount, Discount, TotalAmount and
         * DiscountPercentage are doubles stored as received, and no method derives one from
         * another.
         */
        public static class Table2Bean implements Serializable {

            @SerializedName("AutoID")
            private int AutoID;
            @SerializedName("MedCatId")
            private int MedCatId;
            @SerializedName("MedCatName")
            private String MedCatName;
            @SerializedName("MedicationID")
            private int MedicationID;
            /**
             * The key is spelled Medecdescription; the annotation must match it exactly.
             */
            @SerializedName("Medecdescription")
            private String Medecdescription;
            @SerializedName("Amount")
            private double Amount;
            @SerializedName("ApprovedAmount")
            private double ApprovedAmount;
            @SerializedName("Discount")
            private double Discount;
            @SerializedName("TotalAmount")
            private double TotalAmount;
            /**
             * ClaimStatus and Status are separate keys, each kept as its own string; this class
             * neither compares nor merges them.
             */
            @SerializedName("ClaimStatus")
            private String ClaimStatus;
            @SerializedName("Remarks")
            private String Remarks;
            @SerializedName("Status")
            private String Status;
            @SerializedName("DiscountPercentage")
            private double DiscountPercentage;

            public int getAutoID() {
                return AutoID;
            }

            public void setAutoID(int AutoID) {
                this.AutoID = AutoID;
            }

            public int getMedCatId() {
                return MedCatId;
            }

            public void setMedCatId(int MedCatId) {
                this.MedCatId = MedCatId;
            }

            public String getMedCatName() {
                return MedCatName;
            }

            public void setMedCatName(String MedCatName) {
                this.MedCatName = MedCatName;
            }

            public int getMedicationID() {
                return MedicationID;
            }

            public void setMedicationID(int MedicationID) {
                this.MedicationID = MedicationID;
            }

            public String getMedecdescription() {
                return Medecdescription;
            }

            public void setMedecdescription(String Medecdescription) {
                this.Medecdescription = Medecdescription;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public double getApprovedAmount() {
                return ApprovedAmount;
            }

            public void setApprovedAmount(double ApprovedAmount) {
                this.ApprovedAmount = ApprovedAmount;
            }

            public double getDiscount() {
                return Discount;
            }

            public void setDiscount(double Discount) {
                this.Discount = Discount;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public String getClaimStatus() {
                return ClaimStatus;
            }

            public void setClaimStatus(String ClaimStatus) {
                this.ClaimStatus = ClaimStatus;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public double getDiscountPercentage() {
                return DiscountPercentage;
            }

            public void setDiscountPercentage(double DiscountPercentage) {
                this.DiscountPercentage = DiscountPercentage;
            }
        }

        /**
         * One medication row priced by unit. Nothing computes Amount from UnitPrice and Qty; all
         * three are stored as received, so any agreement between them is up to the server.
         */
        public static class Table3Bean implements Serializable {

            @SerializedName("AutoID")
            private int AutoID;
            @SerializedName("MedicationID")
            private int MedicationID;
            @SerializedName("Medecdescription")
            private String Medecdescription;
            /**
             * A double, so fractional prices such as 12.75 are kept, approximately, in binary
             * floating point.
             */
            @SerializedName("UnitPrice")
            private double UnitPrice;
            /**
             * A whole-number count. Gson stores 3.0 as 3 but throws on 2.5; an absent key reads 0.
             */
            @SerializedName("Qty")
            private int Qty;
            @SerializedName("Amount")
            private double Amount;
            @SerializedName("ApprovedAmount")
            private double ApprovedAmount;
            @SerializedName("Discount")
            private double Discount;
            @SerializedName("TotalAmount")
            private double TotalAmount;
            @SerializedName("ClaimStatus")
            private String ClaimStatus;
            @SerializedName("Remarks")
            private String Remarks;
            @SerializedName("Status")
            private String Status;
            @SerializedName("DiscountPercentage")
            private double DiscountPercentage;

            public int getAutoID() {
                return AutoID;
            }

            public void setAutoID(int AutoID) {
                this.AutoID = AutoID;
            }

            public int getMedicationID() {
                return MedicationID;
            }

            public void setMedicationID(int MedicationID) {
                this.MedicationID = MedicationID;
            }

            public String getMedecdescription() {
                return Medecdescription;
            }

            public void setMedecdescription(String Medecdescription) {
                this.Medecdescription = Medecdescription;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public int getQty() {
                return Qty;
            }

            public void setQty(int Qty) {
                this.Qty = Qty;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public double getApprovedAmount() {
                return ApprovedAmount;
            }

            public void setApprovedAmount(double ApprovedAmount) {
                this.ApprovedAmount = ApprovedAmount;
            }

            public double getDiscount() {
                return Discount;
            }

            public void setDiscount(double Discount) {
                this.Discount = Discount;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public String getClaimStatus() {
                return ClaimStatus;
            }

            public void setClaimStatus(String ClaimStatus) {
                this.ClaimStatus = ClaimStatus;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public double getDiscountPercentage() {
                return DiscountPercentage;
            }

            public void setDiscountPercentage(double DiscountPercentage) {
                this.DiscountPercentage = DiscountPercentage;
            }
        }

        /**
         * One totals row. Its keys are TotalGrossAmount and TotalDiscountAmount, while TableBean
         * uses TotalGross and TotalDiscount, so the two classes need their own annotations. Values
         * are stored as received; nothing here sums the Table2 or Table3 rows into them.
         */
        public static class Table4Bean implements Serializable {

            /**
             * Absent keys leave each total at 0.0, the same value as a real zero total.
             */
            @SerializedName("TotalGrossAmount")
            private double TotalGrossAmount;
            @SerializedName("TotalApproved")
            private double TotalApproved;
            @SerializedName("TotalDiscountAmount")
            private double TotalDiscountAmount;
            @SerializedName("TotalRejected")
            private double TotalRejected;
            @SerializedName("NetAmount")
            private double NetAmount;

            public double getTotalGrossAmount() {
                return TotalGrossAmount;
            }

            public void setTotalGrossAmount(double TotalGrossAmount) {
                this.TotalGrossAmount = TotalGrossAmount;
            }

            public double getTotalApproved() {
                return TotalApproved;
            }

            public void setTotalApproved(double TotalApproved) {
                this.TotalApproved = TotalApproved;
            }

            public double getTotalDiscountAmount() {
                return TotalDiscountAmount;
            }

            public void setTotalDiscountAmount(double TotalDiscountAmount) {
                this.TotalDiscountAmount = TotalDiscountAmount;
            }

            public double getTotalRejected() {
                return TotalRejected;
            }

            public void setTotalRejected(double TotalRejected) {
                this.TotalRejected = TotalRejected;
            }

            /**
             * Returns the stored double unchanged; no rounding is applied here.
             */
            public double getNetAmount() {
                return NetAmount;
            }

            public void setNetAmount(double NetAmount) {
                this.NetAmount = NetAmount;
            }
        }
    }
}
