/*
 * Gson fills the common Status, Message and Success header and a list of DataBean rows, one per
 * card, each made only of strings. The class only stores what the JSON holds: keys it does not
 * name are skipped, and keys it names but the JSON lacks stay null or at their primitive defaults.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the e-card reply: one card per row.
 */
public class EcardResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This may be null or empty, so a caller that shows a card must check the size before taking a
     * row.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Returns the stored list itself, unchanged and uncopied.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * The fields printed on a member's e-card.
     */
    public static class DataBean {

        @SerializedName("MemberName")
        private String MemberName;
        @SerializedName("CPR")
        private String CPR;
        @SerializedName("PolicyNo")
        private String PolicyNo;
        @SerializedName("MemberID")
        private String MemberID;
        @SerializedName("CorporateName")
        private String CorporateName;
        @SerializedName("InsuranceName")
        private String InsuranceName;
        @SerializedName("ClassName")
        private String ClassName;
        /**
         * The start and end dates stay the raw JSON strings, so any ordering or formatting is up
         * to the reader.
         */
        @SerializedName("PolicyStartDate")
        private String PolicyStartDate;
        @SerializedName("PolicyEndDate")
        private String PolicyEndDate;

        public String getMemberName() {
            return MemberName;
        }

        public String getCPR() {
            return CPR;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public String getMemberID() {
            return MemberID;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public String getInsuranceName() {
            return InsuranceName;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getPolicyStartDate() {
            return PolicyStartDate;
        }

        public String getPolicyEndDate() {
            return PolicyEndDate;
        }
    }
}
