/*
 * Holds the decoded reply of WebService.GetServiceSubCatgoryDetails: the Success, Message and
 * Status fields plus a list of DataBean entries, each an int CategoryID and a CategoryName. No
 * field carries @SerializedName, so a converter that maps by field name binds each JSON key to
 * these exact capitalised field names.
 */
package com.rendavik.app.response;

import java.util.List;

public class ServiceSubCatgoryResponse {

    private boolean Success;
    private String Message;
    private int Status;
    /**
     * Null until setData runs or a decoder fills it, so code that reads it must allow for null as
     * well as an empty list.
     */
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

    public static class DataBean {

        private int CategoryID;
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
