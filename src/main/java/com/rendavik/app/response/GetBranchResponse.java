package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the branch list reply. The contact screen receives the rows but reads no key
 * from them, so no row key is mapped.
 */
public class GetBranchResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * Each row becomes an empty DataBean, so the list size still equals the number of rows in the
     * reply.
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
     * One branch row; unmapped keys are ignored by Gson.
     */
    public static class DataBean {
    }
}
