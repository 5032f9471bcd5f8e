/*
 * Gson fills the Status, Message and Success header and a list of DataBean claims. Each row mixes
 * strings, an int id and a double amount. No logic lives here: unnamed JSON keys are dropped, and
 * absent ones leave null, 0 or 0.0.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the claim list reply.
 */
public class GetClaimResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the key is absent, so callers check it before iterating.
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

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One claim row.
     */
    public static class DataBean {

        /**
         * The int ClaimID and the string ClaimNo come from separate keys, and a missing ClaimID
         * reads as 0.
         */
        @SerializedName("ClaimID")
        private int ClaimID;
        @SerializedName("ClaimNo")
        private String ClaimNo;
        @SerializedName("Type")
        private String Type;
        /**
         * This is kept as the raw date string from the JSON.
         */
        @SerializedName("TreatmentStartDate")
        private String TreatmentStartDate;
        /**
         * This is parsed as a double, so a value such as 12.345 keeps binary rounding error and
         * display code should round it. A missing key reads as 0.0.
         */
        @SerializedName("FinalPayableAmount")
        private double FinalPayableAmount;
        /**
         * This is free-form status text, and nothing here restricts it to known values.
         */
        @SerializedName("ClaimStatus")
        private String ClaimStatus;
        @SerializedName("Name")
        private String Name;
        @SerializedName("CPRNO")
        private String CPRNO;
        @SerializedName("ProviderName")
        private String ProviderName;

        public int getClaimID() {
            return ClaimID;
        }

        public String getClaimNo() {
            return ClaimNo;
        }

        public String getType() {
            return Type;
        }

        public String getTreatmentStartDate() {
            return TreatmentStartDate;
        }

        public double getFinalPayableAmount() {
            return FinalPayableAmount;
        }

        public String getClaimStatus() {
            return ClaimStatus;
        }

        public String getName() {
            return Name;
        }

        public String getCPRNO() {
            return CPRNO;
        }

        public String getProviderName() {
            return ProviderName;
        }
    }
}
