/*
 * Gson fills the Status, Message and Success header and a list of DataBean rows, each a service
 * name and a phone string.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the emergency (SOS) contact list.
 */
public class GetSOSDetailsResponse {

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
     * One emergency service and its number ("-" when none).
     */
    public static class DataBean implements Serializable {

        /**
         * Both fields are Strings, so the Serializable row can be written with Java serialization
         * as it is.
         */
        @SerializedName("SOSName")
        private String SOSName;
        /**
         * This is a string, so a caller must check it against the placeholder before dialing.
         */
        @SerializedName("PhoneNo")
        private String PhoneNo;

        public String getSOSName() {
            return SOSName;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }
    }
}
