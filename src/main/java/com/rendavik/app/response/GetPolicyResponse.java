/*
 * Holds the parsed JSON reply whose "Data" array lists policy records with ids, names, a member
 * code, a policy number, and start and end values. Gson sets each field by reflection from the key
 * in its @SerializedName, and the getters and setters just move values in and out. The top level
 * repeats the success flag, message and integer status of the other replies here.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Missing keys are left at false, 0 or null and unknown keys are ignored, so a successful parse
 * does not prove the reply had every field.
 */
public class GetPolicyResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Null if the reply omits "Data" or sends null, and an empty list for []; callers must handle
     * both.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each "Data" element maps to one bean; the int ids read 0 whenever their key is absent or
     * null.
     */
    public static class DataBean {

        @SerializedName("PolicyID")
        private int PolicyID;
        @SerializedName("InsuranceID")
        private int InsuranceID;
        @SerializedName("InsuranceName")
        private String InsuranceName;
        @SerializedName("CorporateID")
        private int CorporateID;
        @SerializedName("CorporateName")
        private String CorporateName;
        @SerializedName("FullName")
        private String FullName;
        @SerializedName("MemberCode")
        private String MemberCode;
        @SerializedName("PolicyTypeID")
        private int PolicyTypeID;
        @SerializedName("BranchID")
        private int BranchID;
        /**
         * The JSON key is "class", a reserved word in Java, so the field is named classX and only
         * the annotation links the two; removing the annotation would make Gson look for a
         * "classX" key instead.
         */
        @SerializedName("class")
        private String classX;
        @SerializedName("PolicyNo")
        private String PolicyNo;
        /**
         * Start and end stay raw strings; no parsing or ordering check between them happens here.
         */
        @SerializedName("PolicyStart")
        private String PolicyStart;
        @SerializedName("PolicyEnd")
        private String PolicyEnd;

        public int getPolicyID() {
            return PolicyID;
        }

        public void setPolicyID(int PolicyID) {
            this.PolicyID = PolicyID;
        }

        public int getInsuranceID() {
            return InsuranceID;
        }

        public void setInsuranceID(int InsuranceID) {
            this.InsuranceID = InsuranceID;
        }

        public String getInsuranceName() {
            return InsuranceName;
        }

        public void setInsuranceName(String InsuranceName) {
            this.InsuranceName = InsuranceName;
        }

        public int getCorporateID() {
            return CorporateID;
        }

        public void setCorporateID(int CorporateID) {
            this.CorporateID = CorporateID;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public void setCorporateName(String CorporateName) {
            this.CorporateName = CorporateName;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode) {
            this.MemberCode = MemberCode;
        }

        public int getPolicyTypeID() {
            return PolicyTypeID;
        }

        public void setPolicyTypeID(int PolicyTypeID) {
            this.PolicyTypeID = PolicyTypeID;
        }

        public int getBranchID() {
            return BranchID;
        }

        public void setBranchID(int BranchID) {
            this.BranchID = BranchID;
        }

        /**
         * Returns the value read from the "class" key.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public void setPolicyNo(String PolicyNo) {
            this.PolicyNo = PolicyNo;
        }

        public String getPolicyStart() {
            return PolicyStart;
        }

        public void setPolicyStart(String PolicyStart) {
            this.PolicyStart = PolicyStart;
        }

        public String getPolicyEnd() {
            return PolicyEnd;
        }

        public void setPolicyEnd(String PolicyEnd) {
            this.PolicyEnd = PolicyEnd;
        }
    }
}
