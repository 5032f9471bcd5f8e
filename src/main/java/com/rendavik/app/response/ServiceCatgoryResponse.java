/*
 * Maps a reply whose Data key is an array of category entries into a List of nested DataBean
 * objects through Gson. Each entry holds a numeric CategoryID and a CategoryName. Success, Message
 * and Status sit beside the list at the top level, matched by their @SerializedName strings.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceCatgoryResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Null when Data is missing or null, and empty for an empty array, so callers handle both
     * before iterating. getData hands back this same list, not a copy.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Declared Serializable, unlike the outer response, so a single entry can go through Java
     * serialization on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * A missing CategoryID reads as 0, which cannot be told apart from a real 0.
         */
        @SerializedName("CategoryID")
        private int CategoryID;
        @SerializedName("CategoryName")
        private String CategoryName;

        public int getCategoryID() {
            return CategoryID;
        }

        public void setCategoryID(int CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }
    }
}
