/*
 * Gson fills the Status, Message and Success header and a list of DataBean health records. Each
 * row holds an int id, text fields, and the URL and name of an attachment, all kept exactly as the
 * JSON gives them.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the patient health record list.
 */
public class GetHealthRecordResponse {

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
     * One health record; FileURL/FileName name its attachment.
     */
    public static class DataBean {

        /**
         * This is an int id, so a missing key reads as 0, which a caller cannot tell from a real
         * 0.
         */
        @SerializedName("EPHRID")
        private int EPHRID;
        @SerializedName("FullName")
        private String FullName;
        @SerializedName("Categoryname")
        private String Categoryname;
        @SerializedName("HRdate")
        private String HRdate;
        @SerializedName("Description")
        private String Description;
        /**
         * The URL is kept as a string and is never opened or checked here. Either field may be
         * null when its key is absent.
         */
        @SerializedName("FileURL")
        private String FileURL;
        @SerializedName("FileName")
        private String FileName;

        public int getEPHRID() {
            return EPHRID;
        }

        public String getFullName() {
            return FullName;
        }

        public String getCategoryname() {
            return Categoryname;
        }

        public String getHRdate() {
            return HRdate;
        }

        public String getDescription() {
            return Description;
        }

        public String getFileURL() {
            return FileURL;
        }

        public String getFileName() {
            return FileName;
        }
    }
}
