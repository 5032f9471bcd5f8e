/*
 * Gson fills the Status, Message and Success header and a list of DataBean members, each a code
 * and a full name, both strings.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the member list under a primary member.
 */
public class GetMemberResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the reply has no Data key.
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
     * One member.
     */
    public static class DataBean {

        /**
         * The code is a string, not a number, so any leading zeros in it are kept.
         */
        @SerializedName("MemberCode")
        private String MemberCode;
        @SerializedName("FullName")
        private String FullName;

        public String getMemberCode() {
            return MemberCode;
        }

        public String getFullName() {
            return FullName;
        }
    }
}
