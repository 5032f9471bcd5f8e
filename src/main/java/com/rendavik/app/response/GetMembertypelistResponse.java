/*
 * Gson fills the usual header and a list of DataBean rows, each an int type id with its display
 * name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the member type list.
 */
public class GetMembertypelistResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the key is absent, so check it before iterating.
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
     * Returns the list Gson built, not a copy.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One member type.
     */
    public static class DataBean {

        /**
         * This is an int, so a missing or null key reads as 0, and 0 cannot mark a real type
         * without ambiguity.
         */
        @SerializedName("MemberTypeID")
        private int MemberTypeID;
        @SerializedName("MemberTypeName")
        private String MemberTypeName;

        public int getMemberTypeID() {
            return MemberTypeID;
        }

        public String getMemberTypeName() {
            return MemberTypeName;
        }
    }
}
