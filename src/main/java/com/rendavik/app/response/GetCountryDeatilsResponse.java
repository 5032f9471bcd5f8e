/*
 * Gson fills the Status, Message and Success header and a list of DataBean countries, each an int
 * id with a name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the country list reply.
 */
public class GetCountryDeatilsResponse {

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
     * One country.
     */
    public static class DataBean implements Serializable {

        /**
         * The int id and String name are both serializable, as the Serializable rows need. A new
         * field of a non-serializable type would make writing a row throw.
         */
        @SerializedName("CountryID")
        private int CountryID;
        @SerializedName("CountryName")
        private String CountryName;

        public int getCountryID() {
            return CountryID;
        }

        public String getCountryName() {
            return CountryName;
        }
    }
}
