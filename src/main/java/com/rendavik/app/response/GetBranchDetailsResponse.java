/*
 * Gson fills the Status, Message and Success header and a list of DataBean rows, each holding a
 * branch name, three address lines, an email and two phone numbers, all as strings. Keys not named
 * here are dropped, and named keys the JSON lacks stay null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branch-details reply. The contact screen fills its fields from the first row.
 */
public class GetBranchDetailsResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the reply lacks the key, so check the size before reading a row.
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
     * One branch-details row; unmapped keys are ignored by Gson.
     */
    public static class DataBean {

        @SerializedName("BranchName")
        private String BranchName;
        /**
         * The three address lines are separate keys, and each is null on its own if the JSON lacks
         * it, so joining them must skip nulls.
         */
        @SerializedName("Address1")
        private String Address1;
        @SerializedName("Address2")
        private String Address2;
        @SerializedName("Address3")
        private String Address3;
        @SerializedName("Email")
        private String Email;
        /**
         * Both phone numbers are strings, so any leading zeros or plus sign survive as sent.
         */
        @SerializedName("PhoneInside")
        private String PhoneInside;
        @SerializedName("PhoneOutside")
        private String PhoneOutside;

        public String getBranchName() {
            return BranchName;
        }

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getAddress3() {
            return Address3;
        }

        public String getEmail() {
            return Email;
        }

        public String getPhoneInside() {
            return PhoneInside;
        }

        public String getPhoneOutside() {
            return PhoneOutside;
        }
    }
}
