/*
 * Read-only holder that Gson fills from a JSON reply by key name: Status, Message, Success and
 * Data map to fields of the same names, and each Data entry becomes a DataBean with a sort id and
 * name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the sort options list.
 */
public class GetSortByResponse {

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
     * Null, not an empty list, when the reply has no Data key, so check for null before iterating.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One sort option.
     */
    public static class DataBean {

        @SerializedName("SortID")
        private int SortID;
        @SerializedName("SortName")
        private String SortName;

        public int getSortID() {
            return SortID;
        }

        public String getSortName() {
            return SortName;
        }
    }
}
