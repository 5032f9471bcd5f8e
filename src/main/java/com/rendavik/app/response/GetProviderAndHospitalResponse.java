/*
 * Gson fills the Status, Message and Success header and a list of DataBean providers. Rows are
 * plain data, with strings for name, address, place and phone and two doubles for the position.
 * Nothing is computed or checked here.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the provider / hospital list (network, nearby and search replies).
 */
public class GetProviderAndHospitalResponse {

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
     * One provider; Latitude/Longitude locate it on the map.
     */
    public static class DataBean {

        /**
         * The key is "Providername" with a lower-case n, unlike "ProviderName" in
         * GetClaimResponse, and the two are mapped separately.
         */
        @SerializedName("Providername")
        private String Providername;
        /**
         * There are two address lines, each null on its own when its key is absent.
         */
        @SerializedName("Address1")
        private String Address1;
        @SerializedName("Address2")
        private String Address2;
        @SerializedName("CityName")
        private String CityName;
        @SerializedName("CountryName")
        private String CountryName;
        @SerializedName("PhoneNo")
        private String PhoneNo;
        /**
         * Both coordinates are doubles, so a row missing either key reads as 0.0, which is a real
         * point, and a caller placing markers cannot tell it from a true value.
         */
        @SerializedName("Latitude")
        private double Latitude;
        @SerializedName("Longitude")
        private double Longitude;

        public String getProvidername() {
            return Providername;
        }

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCountryName() {
            return CountryName;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }
    }
}
