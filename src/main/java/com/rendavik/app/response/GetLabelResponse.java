package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the UI label list of a language; labels are read by position.
 */
public class GetLabelResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * Labels are taken by index, so the reply order is the contract, and an added or dropped row
     * shifts every label after it.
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
     * One label text.
     */
    public static class DataBean {

        @SerializedName("LabelName")
        private String LabelName;

        public String getLabelName() {
            return LabelName;
        }
    }
}
