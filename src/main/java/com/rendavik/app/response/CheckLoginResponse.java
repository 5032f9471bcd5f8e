/*
 * Gson model of the login reply. Status, Message and Success describe the call, and Data holds one
 * DataBean per policy row. The class has getters only, so Gson fills it through its fields.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the login reply: one row per policy the member can sign in with.
 */
public class CheckLoginResponse {

    /**
     * The server's own status, read separately from the HTTP code.
     */
    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * Null when the reply has no "Data" key. Otherwise it holds the rows in the server's order.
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
     * One policy of the signed-in member. The key "CorproateID" keeps the spelling of the callers' getter.
     */
    public static class DataBean {

        /**
         * Text fields are null when their key is missing from a row.
         */
        @SerializedName("PrimaryMember")
        private String PrimaryMember;
        @SerializedName("PolicyNo")
        private String PolicyNo;
        /**
         * The numeric IDs are plain ints, so a missing key leaves 0. A 0 cannot be told apart from
         * an ID that really is 0.
         */
        @SerializedName("PolicyID")
        private int PolicyID;
        @SerializedName("ClientTypeID")
        private int ClientTypeID;
        @SerializedName("MemberID")
        private int MemberID;
        @SerializedName("FamilyID")
        private int FamilyID;
        /**
         * Both the JSON key and the getter keep this exact spelling. Correcting either one would
         * stop this value from being read.
         */
        @SerializedName("CorproateID")
        private int CorproateID;
        @SerializedName("PlanId")
        private int PlanId;
        @SerializedName("InsuranceID")
        private int InsuranceID;
        /**
         * Contact details for this row, held as plain strings.
         */
        @SerializedName("MobileNo")
        private String MobileNo;
        @SerializedName("EmailID")
        private String EmailID;

        public String getPrimaryMember() {
            return PrimaryMember;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public int getPolicyID() {
            return PolicyID;
        }

        public int getClientTypeID() {
            return ClientTypeID;
        }

        public int getMemberID() {
            return MemberID;
        }

        public int getFamilyID() {
            return FamilyID;
        }

        public int getCorproateID() {
            return CorproateID;
        }

        public int getPlanId() {
            return PlanId;
        }

        public int getInsuranceID() {
            return InsuranceID;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getEmailID() {
            return EmailID;
        }
    }
}
