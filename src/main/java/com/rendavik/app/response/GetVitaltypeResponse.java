/*
 * Gson fills these fields from the vital type reply by key name; each Data entry becomes a
 * DataBean pairing a numeric VitalTypeID with its shown name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the vital type list.
 */
public class GetVitaltypeResponse {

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

    /**
     * Null when the reply has no Data key, so check before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One vital type.
     */
    public static class DataBean {

        /**
         * Reads 0 when the entry has no VitalTypeID key, since Gson leaves the int at its default.
         */
        @SerializedName("VitalTypeID")
        private int VitalTypeID;
        @SerializedName("VitalTypeName")
        private String VitalTypeName;

        public int getVitalTypeID() {
            return VitalTypeID;
        }

        public String getVitalTypeName() {
            return VitalTypeName;
        }
    }
}
