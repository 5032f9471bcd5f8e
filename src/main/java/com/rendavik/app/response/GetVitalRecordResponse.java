/*
 * Gson maps the reply's Status, Message, Success and Data keys onto these fields, and each Data
 * entry onto a DataBean with the record id, member code and name, vital type id, and the date,
 * value and description as received.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a member's vital records of one vital type.
 */
public class GetVitalRecordResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * Null when the reply lacks Data; Gson leaves missing fields at their defaults, so absent ints
     * read 0 and absent flags false.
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
     * One vital record.
     */
    public static class DataBean {

        @SerializedName("VTRecordID")
        private int VTRecordID;
        @SerializedName("MemberCode")
        private String MemberCode;
        @SerializedName("FullName")
        private String FullName;
        @SerializedName("VitalTypeID")
        private int VitalTypeID;
        /**
         * Kept as the string the server sent; nothing here parses or checks the date format.
         */
        @SerializedName("Date")
        private String Date;
        /**
         * A string as well, so a reading is never turned into a number by this model.
         */
        @SerializedName("Value")
        private String Value;
        @SerializedName("Description")
        private String Description;

        public int getVTRecordID() {
            return VTRecordID;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public String getFullName() {
            return FullName;
        }

        public int getVitalTypeID() {
            return VitalTypeID;
        }

        public String getDate() {
            return Date;
        }

        public String getValue() {
            return Value;
        }

        public String getDescription() {
            return Description;
        }
    }
}
