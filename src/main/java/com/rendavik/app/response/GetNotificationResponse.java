/*
 * Gson fills the Status, Message and Success header and a list of DataBean notifications, each
 * made of three strings.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notification list.
 */
public class GetNotificationResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null if the reply lacks the key, and Gson keeps the rows in the order of the JSON
     * array.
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
     * One notification.
     */
    public static class DataBean {

        @SerializedName("Title")
        private String Title;
        @SerializedName("Description")
        private String Description;
        /**
         * This is kept as the raw date string, so any sorting or formatting is up to the reader,
         * since string order need not match date order.
         */
        @SerializedName("NotificationDate")
        private String NotificationDate;

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getNotificationDate() {
            return NotificationDate;
        }
    }
}
