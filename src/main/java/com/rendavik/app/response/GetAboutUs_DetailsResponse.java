/*
 * Gson fills a header of Status, Message and Success plus a list of DataBean rows, each carrying a
 * single Content string.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the about-us reply; "Content" holds HTML.
 */
public class GetAboutUs_DetailsResponse {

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
     * One block of about-us content.
     */
    public static class DataBean {

        /**
         * This is kept as the raw HTML text: nothing here escapes, strips or renders it, and it is
         * null when the key is absent.
         */
        @SerializedName("Content")
        private String Content;

        public String getContent() {
            return Content;
        }
    }
}
