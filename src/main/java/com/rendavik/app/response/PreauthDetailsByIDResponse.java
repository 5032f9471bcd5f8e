/*
 * Maps a JSON reply whose Data key holds one object with three arrays, Table, Table1 and Table2,
 * into nested beans through Gson. Success, Message and Status sit at the top level. DataBean
 * gathers the three lists: TableBean rows hold identifiers, names, dates and money totals,
 * Table1Bean rows hold diagnosis entries, and Table2Bean rows hold per-item amounts and statuses.
 * The beans under Data are declared Serializable and the outer class is not. No value is computed
 * or validated here; each is what the server sent, or a Java default when a key is missing.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PreauthDetailsByIDResponse {

    /**
     * Success and Status arrive as separate keys, and nothing in this class reads either one to
     * decide anything.
     */
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * Unlike the list-shaped replies, Data here is a single object; a JSON array under this key
     * does not fit DataBean and makes Gson's parse fail.
     */
    @SerializedName("Data")
    private DataBean Data;
    @SerializedName("Status")
    private int Status;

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

    /**
     * Null when the reply has no Data key, so callers check it before asking for any of the
     * tables.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Holds the three row lists, each read from its own key; each list may be null, empty or any
     * length independently, and this class links no row in one list to a row in another.
     */
    public static class DataBean implements Serializable {
        /**
         * Returns the held list itself, so edits made through it change this bean.
         */
        public List<TableBean> getTable() {
            return Table;
        }

        /**
         * The parameter differs from the field only in case, so the bare name on the left is the
         * field. Renaming the parameter to Table would turn this line into a self-assignment that
         * leaves the field unchanged.
         */
        public void setTable(List<TableBean> table) {
            Table = table;
        }

        public List<Table1Bean> getTable1() {
            return Table1;
        }

        /**
         * Uses the same case-only difference between parameter and field as setTable, so the same
         * renaming hazard applies.
         */
        public void setTable1(List<Table1Bean> table1) {
            Table1 = table1;
        }

        public List<Table2Bean> getTable2() {
            return Table2;
        }

        /**
         * Same case-only naming as the two setters above; keep the parameter name distinct from
         * Table2.
         */
        public void setTable2(List<Table2Bean> table2) {
            Table2 = table2;
        }

        /**
         * Gson reads the field annotations, not the accessors, so where these fields sit in the
         * class does not affect parsing.
         */
        @SerializedName("Table")
        private List<TableBean> Table;
        @SerializedName("Table1")
        private List<Table1Bean> Table1;
        @SerializedName("Table2")
        private List<Table2Bean> Table2;

        /**
         * One row of Table. Int fields read as 0 and String and Object fields as null when their
         * key is absent, so a 0 ID may mean either "missing" or "sent as 0".
         */
        public static class TableBean implements Serializable {
            @SerializedName("PreauthID")
            private int PreauthID;
            /**
             * PreauthNo is text while PreauthID is an int; they are separate keys and neither is
             * derived from the other here.
             */
            @SerializedName("PreauthNo")
            private String PreauthNo;
            /**
             * TreatmentDate is kept as raw text with no parsing, so comparing or sorting by date
             * needs conversion first.
             */
            @SerializedName("TreatmentDate")
            private String TreatmentDate;
            @SerializedName("ProviderID")
            private int ProviderID;
            @SerializedName("ProviderName")
            private String ProviderName;
            @SerializedName("DoctorID")
            private int DoctorID;
            @SerializedName("DoctorName")
            private String DoctorName;
            /**
             * CPRNO and EmpCode are held as strings, so any leading zeros they carry survive,
             * which an int field would drop.
             */
            @SerializedName("CPRNO")
            private String CPRNO;
            @SerializedName("EmpCode")
            private String EmpCode;
            /**
             * The money values are doubles, so arithmetic on them can carry binary rounding error;
             * for example, 0.1 + 0.2 gives 0.30000000000000004. Compare with a tolerance, or
             * convert to BigDecimal, before summing or checking totals.
             */
            @SerializedName("FinalNetAmount")
            private double FinalNetAmount;
            @SerializedName("TotalGross")
            private double TotalGross;
            /**
             * TotalApproved, TotalDiscount, TotalRejected and TotalDeductibles are each read as
             * sent; no total here is calculated from the others, so any consistency among them
             * depends on the server.
             */
            @SerializedName("TotalApproved")
            private double TotalApproved;
            @SerializedName("TotalDiscount")
            private double TotalDiscount;
            @SerializedName("TotalRejected")
            private double TotalRejected;
            @SerializedName("TotalDeductibles")
            private double TotalDeductibles;
            /**
             * FinalCoinsurance is an int, unlike the double totals beside it, so a fractional
             * value under this key makes Gson's read fail instead of rounding.
             */
            @SerializedName("FinalCoinsurance")
            private int FinalCoinsurance;
            /**
             * InsurerID, MemberID, BenefitID and PolicyID are ints that default to 0 when absent.
             */
            @SerializedName("InsurerID")
            private int InsurerID;
            @SerializedName("MemberID")
            private int MemberID;
            @SerializedName("BenefitID")
            private int BenefitID;
            @SerializedName("PolicyID")
            private int PolicyID;
            @SerializedName("PolicyNO")
            private String PolicyNO;
            /**
             * PolicyStartDate and PolicyEndDate stay as raw text, and nothing here checks that the
             * start comes before the end.
             */
            @SerializedName("PolicyStartDate")
            private String PolicyStartDate;
            @SerializedName("PolicyEndDate")
            private String PolicyEndDate;
            @SerializedName("Age")
            private int Age;
            @SerializedName("ModifyUserID")
            private int ModifyUserID;
            /**
             * Remark, Network and ClaimStatusID are typed Object, so Gson fills them by the JSON
             * value's own kind: a string becomes a String, any number a Double, an object a map,
             * an array a list, and null stays null. Callers must check the runtime type before
             * casting.
             */
            @SerializedName("Remark")
            private Object Remark;
            @SerializedName("RelationID")
            private int RelationID;
            @SerializedName("Network")
            private Object Network;
            /**
             * Name, InsuranceName and CorporateName are plain strings taken as given, and null
             * when absent.
             */
            @SerializedName("Name")
            private String Name;
            @SerializedName("InsuranceName")
            private String InsuranceName;
            @SerializedName("CorporateName")
            private String CorporateName;
            /**
             * GLStatus is free text; this class defines no set of allowed values.
             */
            @SerializedName("GLStatus")
            private String GLStatus;
            @SerializedName("ClaimStatusID")
            private Object ClaimStatusID;
            @SerializedName("ClassName")
            private String ClassName;
            @SerializedName("MedicalCardNo")
            private String MedicalCardNo;
            /**
             * Memberid1 is a separate key from MemberID, filled independently; the class neither
             * compares nor merges them.
             */
            @SerializedName("Memberid1")
            private int Memberid1;
            @SerializedName("CorporateID")
            private int CorporateID;
            /**
             * CorporateName1 is likewise distinct from CorporateName, and both are kept as
             * received.
             */
            @SerializedName("CorporateName1")
            private String CorporateName1;
            /**
             * BenefitClassID and BenefitID come from different keys and are not related to each
             * other in this code.
             */
            @SerializedName("BenefitClassID")
            private int BenefitClassID;
            @SerializedName("BenefitName")
            private String BenefitName;
            @SerializedName("BenefitClassName")
            private String BenefitClassName;

            public int getPreauthID() {
                return PreauthID;
            }

            public void setPreauthID(int PreauthID) {
                this.PreauthID = PreauthID;
            }

            public String getPreauthNo() {
                return PreauthNo;
            }

            public void setPreauthNo(String PreauthNo) {
                this.PreauthNo = PreauthNo;
            }

            public String getTreatmentDate() {
                return TreatmentDate;
            }

            public void setTreatmentDate(String TreatmentDate) {
                this.TreatmentDate = TreatmentDate;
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

            public String getCPRNO() {
                return CPRNO;
            }

            public void setCPRNO(String CPRNO) {
                this.CPRNO = CPRNO;
            }

            public String getEmpCode() {
                return EmpCode;
            }

            public void setEmpCode(String EmpCode) {
                this.EmpCode = EmpCode;
            }

            public double getFinalNetAmount() {
                return FinalNetAmount;
            }

            public void setFinalNetAmount(double FinalNetAmount) {
                this.FinalNetAmount = FinalNetAmount;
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

            public int getFinalCoinsurance() {
                return FinalCoinsurance;
            }

            public void setFinalCoinsurance(int FinalCoinsurance) {
                this.FinalCoinsurance = FinalCoinsurance;
            }

            public int getInsurerID() {
                return InsurerID;
            }

            public void setInsurerID(int InsurerID) {
                this.InsurerID = InsurerID;
            }

            public int getMemberID() {
                return MemberID;
            }

            public void setMemberID(int MemberID) {
                this.MemberID = MemberID;
            }

            public int getBenefitID() {
                return BenefitID;
            }

            public void setBenefitID(int BenefitID) {
                this.BenefitID = BenefitID;
            }

            public int getPolicyID() {
                return PolicyID;
            }

            public void setPolicyID(int PolicyID) {
                this.PolicyID = PolicyID;
            }

            public String getPolicyNO() {
                return PolicyNO;
            }

            public void setPolicyNO(String PolicyNO) {
                this.PolicyNO = PolicyNO;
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

            public int getAge() {
                return Age;
            }

            public void setAge(int Age) {
                this.Age = Age;
            }

            public int getModifyUserID() {
                return ModifyUserID;
            }

            public void setModifyUserID(int ModifyUserID) {
                this.ModifyUserID = ModifyUserID;
            }

            /**
             * Returns whatever Gson built for Remark, possibly null, and the declared Object type
             * gives no hint which kind it is.
             */
            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public int getRelationID() {
                return RelationID;
            }

            public void setRelationID(int RelationID) {
                this.RelationID = RelationID;
            }

            /**
             * As with Remark, the runtime type of Network depends on the JSON value that was sent.
             */
            public Object getNetwork() {
                return Network;
            }

            public void setNetwork(Object Network) {
                this.Network = Network;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getInsuranceName() {
                return InsuranceName;
            }

            public void setInsuranceName(String InsuranceName) {
                this.InsuranceName = InsuranceName;
            }

            public String getCorporateName() {
                return CorporateName;
            }

            public void setCorporateName(String CorporateName) {
                this.CorporateName = CorporateName;
            }

            public String getGLStatus() {
                return GLStatus;
            }

            public void setGLStatus(String GLStatus) {
                this.GLStatus = GLStatus;
            }

            /**
             * A ClaimStatusID sent as 3 arrives as the Double 3.0, so a direct cast to Integer
             * fails. Check instanceof Number and call intValue() instead.
             */
            public Object getClaimStatusID() {
                return ClaimStatusID;
            }

            public void setClaimStatusID(Object ClaimStatusID) {
                this.ClaimStatusID = ClaimStatusID;
            }

            public String getClassName() {
                return ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }

            public String getMedicalCardNo() {
                return MedicalCardNo;
            }

            public void setMedicalCardNo(String MedicalCardNo) {
                this.MedicalCardNo = MedicalCardNo;
            }

            public int getMemberid1() {
                return Memberid1;
            }

            public void setMemberid1(int Memberid1) {
                this.Memberid1 = Memberid1;
            }

            public int getCorporateID() {
                return CorporateID;
            }

            public void setCorporateID(int CorporateID) {
                this.CorporateID = CorporateID;
            }

            public String getCorporateName1() {
                return CorporateName1;
            }

            public void setCorporateName1(String CorporateName1) {
                this.CorporateName1 = CorporateName1;
            }

            public int getBenefitClassID() {
                return BenefitClassID;
            }

            public void setBenefitClassID(int BenefitClassID) {
                this.BenefitClassID = BenefitClassID;
            }

            public String getBenefitName() {
                return BenefitName;
            }

            public void setBenefitName(String BenefitName) {
                this.BenefitName = BenefitName;
            }

            public String getBenefitClassName() {
                return BenefitClassName;
            }

            public void setBenefitClassName(String BenefitClassName) {
                this.BenefitClassName = BenefitClassName;
            }
        }

        /**
         * One row of Table1, holding a diagnosis entry; GLID is just another int key, and this
         * class keeps no reference to any TableBean row.
         */
        public static class Table1Bean implements Serializable {

            @SerializedName("DiagnosisID")
            private int DiagnosisID;
            @SerializedName("DiagnosisName")
            private String DiagnosisName;
            @SerializedName("DiagnosisCode")
            private String DiagnosisCode;
            /**
             * GLID, CreateUserID and ModifyUserID default to 0 when missing.
             */
            @SerializedName("GLID")
            private int GLID;
            @SerializedName("CreateUserID")
            private int CreateUserID;
            @SerializedName("ModifyUserID")
            private int ModifyUserID;
            /**
             * Typed Object like the Remark in TableBean, so it may hold a String, Double, map,
             * list or null depending on the JSON.
             */
            @SerializedName("Remark")
            private Object Remark;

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

            public int getGLID() {
                return GLID;
            }

            public void setGLID(int GLID) {
                this.GLID = GLID;
            }

            public int getCreateUserID() {
                return CreateUserID;
            }

            public void setCreateUserID(int CreateUserID) {
                this.CreateUserID = CreateUserID;
            }

            public int getModifyUserID() {
                return ModifyUserID;
            }

            public void setModifyUserID(int ModifyUserID) {
                this.ModifyUserID = ModifyUserID;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }
        }

        /**
         * One row of Table2 with per-item amounts. Its Status key is text, unlike the int Status
         * on the outer response.
         */
        public static class Table2Bean implements Serializable {

            /**
             * AutoID, MedCatId and MedicationID are ints that default to 0 when absent.
             */
            @SerializedName("AutoID")
            private int AutoID;
            @SerializedName("MedCatId")
            private int MedCatId;
            @SerializedName("MedCatName")
            private String MedCatName;
            @SerializedName("MedicationID")
            private int MedicationID;
            /**
             * The key string is spelled Medecdescription, and Gson matches it exactly, so the
             * annotation must keep that spelling for the value to be read.
             */
            @SerializedName("Medecdescription")
            private String Medecdescription;
            /**
             * Amount, ApprovedAmount, Discount and TotalAmount are stored as sent; TotalAmount is
             * not derived from the others here, so a total like 100.0 - 10.0 = 90.0 holds only if
             * the server sent it that way.
             */
            @SerializedName("Amount")
            private double Amount;
            @SerializedName("ApprovedAmount")
            private double ApprovedAmount;
            @SerializedName("Discount")
            private double Discount;
            @SerializedName("TotalAmount")
            private double TotalAmount;
            /**
             * ClaimStatus and Remarks are free text with no fixed set of values.
             */
            @SerializedName("ClaimStatus")
            private String ClaimStatus;
            @SerializedName("Remarks")
            private String Remarks;
            /**
             * Shares the name Status with the outer response's int field, but it is a separate
             * String field in a separate class.
             */
            @SerializedName("Status")
            private String Status;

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

            /**
             * Returns the row's text status; code wanting the reply-level int must call the outer
             * response's getStatus instead.
             */
            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }
        }
    }
}
