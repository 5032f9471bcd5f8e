/*
 * Gson maps a coverage reply onto plain fields by reflection. The outer object holds the common
 * Status, Message and Success header and a list of DataBean rows, and each row holds only strings.
 * Nothing is computed here: callers read the getters after Gson has filled the fields. A key
 * missing from the JSON leaves its field at the Java default of 0, false or null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the coverage (benefit table) reply; the screen shows the first row.
 */
public class CoverageDetailsResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the key is absent or JSON null, and empty when the array is empty, so
     * callers must check both before reading the first row.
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

    /**
     * Returns the list Gson built itself, not a copy, so a change made by one caller is seen by
     * every other holder of this object.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Coverage texts of one plan. The key "Oupatient" keeps the spelling of the callers' getter.
     */
    public static class DataBean {

        @SerializedName("AreaOfCover")
        private String AreaOfCover;
        @SerializedName("OverallLimit")
        private String OverallLimit;
        @SerializedName("Inpatient")
        private String Inpatient;
        @SerializedName("Oupatient")
        private String Oupatient;
        @SerializedName("Optical")
        private String Optical;
        @SerializedName("Dental")
        private String Dental;
        @SerializedName("Maternity")
        private String Maternity;
        @SerializedName("DEDIP")
        private String DEDIP;
        @SerializedName("DEDOP")
        private String DEDOP;
        @SerializedName("NetworkCategory")
        private String NetworkCategory;

        public String getAreaOfCover() {
            return AreaOfCover;
        }

        public String getOverallLimit() {
            return OverallLimit;
        }

        public String getInpatient() {
            return Inpatient;
        }

        public String getOupatient() {
            return Oupatient;
        }

        public String getOptical() {
            return Optical;
        }

        public String getDental() {
            return Dental;
        }

        public String getMaternity() {
            return Maternity;
        }

        public String getDEDIP() {
            return DEDIP;
        }

        public String getDEDOP() {
            return DEDOP;
        }

        public String getNetworkCategory() {
            return NetworkCategory;
        }
    }
}
