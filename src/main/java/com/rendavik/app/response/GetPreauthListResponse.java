/*
 * Gson maps a JSON reply whose Data is an object rather than an array. Data holds a Table key, and
 * each element of that array becomes a TableBean. A caller reaches the rows through
 * getData().getTable(), and either step returns null when its key is absent, so both need a check.
 * Gson writes the fields by reflection and the accessors only read and write them.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Data is declared before Status, but Gson matches by key name, so neither the order of these
 * fields nor the order of keys in the JSON matters.
 */
public class GetPreauthListResponse {
    @SerializedName("Success")
    private boolean Success;

    @SerializedName("Message")
    private String Message;

    /**
     * A single object, unlike the lists in the other replies; a JSON array under this key makes
     * Gson throw and fail the whole parse.
     */
    @SerializedName("Data")
    private DataBean Data;

    @SerializedName("Status")
    private int Status;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Wraps the Table array and has no other fields, so Gson ignores any other keys inside Data.
     */
    public static class DataBean {
        @SerializedName("Table")
        private List<TableBean> Table;

        public List<TableBean> getTable() {
            return Table;
        }

        public void setTable(List<TableBean> table) {
            Table = table;
        }

        /**
         * Each row implements Serializable, so a single row can go through Java serialization
         * without its enclosing envelope.
         */
        public static class TableBean implements Serializable {

            @SerializedName("GLID")
            private int GLID;
            /**
             * The JSON key is "GLNo", but the field and its accessors are named PrevGLNo. Renaming
             * the field has no effect on parsing, but changing the annotation changes which key is
             * read.
             */
            @SerializedName("GLNo")
            private String PrevGLNo;
            @SerializedName("MemberID")
            private int MemberID;
            /**
             * An Object, so Gson stores whatever JSON type arrives: null stays null, and a number
             * comes in as a Double.
             */
            @SerializedName("Mode")
            private Object Mode;
            @SerializedName("Name")
            private String Name;
            @SerializedName("ProviderID")
            private int ProviderID;
            @SerializedName("PolicyNo")
            private String PolicyNo;
            @SerializedName("GLStatus")
            private String GLStatus;
            @SerializedName("ProviderName")
            private String ProviderName;
            @SerializedName("CPRNO")
            private String CPRNO;
            @SerializedName("DoctorName")
            private String DoctorName;
            @SerializedName("TreatmentDate")
            private String TreatmentDate;
            /**
             * The key is the lowercase "benefitclassid", unlike "BenefitClassID" in the detail
             * reply. The match is exact, so the casing must follow what the server sends.
             */
            @SerializedName("benefitclassid")
            private int benefitclassid;
            @SerializedName("SubBenefit")
            private String SubBenefit;
            /**
             * ReceivedDate, like TreatmentDate, is kept as the raw JSON string and is never parsed
             * here.
             */
            @SerializedName("ReceivedDate")
            private String ReceivedDate;

            public int getGLID() {
                return GLID;
            }

            public void setGLID(int GLID) {
                this.GLID = GLID;
            }

            public String getPrevGLNo() {
                return PrevGLNo;
            }

            public void setPrevGLNo(String PrevGLNo) {
                this.PrevGLNo = PrevGLNo;
            }

            public int getMemberID() {
                return MemberID;
            }

            public void setMemberID(int MemberID) {
                this.MemberID = MemberID;
            }

            public Object getMode() {
                return Mode;
            }

            /**
             * The parameter is lower camel case, so the bare assignment reaches the field. If it
             * were named Mode, the line would assign the parameter to itself.
             */
            public void setMode(Object mode) {
                Mode = mode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getProviderID() {
                return ProviderID;
            }

            public void setProviderID(int ProviderID) {
                this.ProviderID = ProviderID;
            }

            public String getPolicyNo() {
                return PolicyNo;
            }

            public void setPolicyNo(String PolicyNo) {
                this.PolicyNo = PolicyNo;
            }

            public String getGLStatus() {
                return GLStatus;
            }

            public void setGLStatus(String GLStatus) {
                this.GLStatus = GLStatus;
            }

            public String getProviderName() {
                return ProviderName;
            }

            public void setProviderName(String ProviderName) {
                this.ProviderName = ProviderName;
            }

            public String getCPRNO() {
                return CPRNO;
            }

            public void setCPRNO(String CPRNO) {
                this.CPRNO = CPRNO;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public String getTreatmentDate() {
                return TreatmentDate;
            }

            public void setTreatmentDate(String TreatmentDate) {
                this.TreatmentDate = TreatmentDate;
            }

            public int getBenefitclassid() {
                return benefitclassid;
            }

            public void setBenefitclassid(int benefitclassid) {
                this.benefitclassid = benefitclassid;
            }

            public String getSubBenefit() {
                return SubBenefit;
            }

            public void setSubBenefit(String SubBenefit) {
                this.SubBenefit = SubBenefit;
            }

            public String getReceivedDate() {
                return ReceivedDate;
            }

            public void setReceivedDate(String ReceivedDate) {
                this.ReceivedDate = ReceivedDate;
            }
        }
    }
}
