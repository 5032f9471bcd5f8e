package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the provider category list reply.
 */
public class GetCategoryResponse {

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
     * One category: its shown name and its id (sent back as a string query value).
     */
    public static class DataBean implements Serializable {

        /**
         * Name is the text shown for the category, and a missing key gives null.
         */
        @SerializedName("Name")
        private String Name;
        /**
         * MedCatID is mapped as a String; Gson still accepts a numeric JSON value here and keeps
         * it as its text.
         */
        @SerializedName("MedCatID")
        private String MedCatID;

        public String getName() {
            return Name;
        }

        public String getMedCatID() {
            return MedCatID;
        }
    }
}
