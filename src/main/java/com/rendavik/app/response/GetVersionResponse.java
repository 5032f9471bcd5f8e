/*
 * Gson fills this from the version reply by key name: a status code, message and success flag at
 * the top, and a Data list whose rows carry only a version string; without setters, values come
 * only from parsing.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the app version reply; the first row holds the current version.
 */
public class GetVersionResponse {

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
     * Null when Data is absent and possibly empty, so check both before reading the first row.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One version row.
     */
    public static class DataBean {

        @SerializedName("Version")
        private String Version;

        public String getVersion() {
            return Version;
        }
    }
}
