/*
 * Gson fills the common header and a list of DataBean rows, one per covered member. Each row joins
 * member fields with the fields of its policy. The class holds data only: absent keys leave
 * strings null and ints 0.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the family (covered members) reply.
 */
public class GetFamilyDeatilsResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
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
     * One covered member of the policy.
     */
    public static class DataBean {

        @SerializedName("FullName")
        private String FullName;
        /**
         * MemberCode is a string and MemberID is an int, read from two separate keys.
         */
        @SerializedName("MemberCode")
        private String MemberCode;
        @SerializedName("MemberID")
        private int MemberID;
        /**
         * PolicyID is an int and PolicyNo is a string, read separately, and a missing PolicyID
         * reads as 0.
         */
        @SerializedName("PolicyID")
        private int PolicyID;
        @SerializedName("PolicyNo")
        private String PolicyNo;
        /**
         * The start and end stay raw strings, and nothing here parses them or checks their order.
         */
        @SerializedName("PolicyStart")
        private String PolicyStart;
        @SerializedName("PolicyEnd")
        private String PolicyEnd;
        @SerializedName("CorporateName")
        private String CorporateName;
        /**
         * The key and getter keep the underscore, so getClass_Name differs from the getClassName
         * of EcardResponse.
         */
        @SerializedName("Class_Name")
        private String Class_Name;

        public String getFullName() {
            return FullName;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public int getMemberID() {
            return MemberID;
        }

        public int getPolicyID() {
            return PolicyID;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public String getPolicyStart() {
            return PolicyStart;
        }

        public String getPolicyEnd() {
            return PolicyEnd;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public String getClass_Name() {
            return Class_Name;
        }
    }
}
