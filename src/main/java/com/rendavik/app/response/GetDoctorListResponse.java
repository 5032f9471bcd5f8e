/*
 * Gson fills the Status, Message and Success header and a list of DataBean doctors. The rows are
 * Serializable and made only of Strings and one int, so a whole row can be written out with Java
 * serialization. The outer class itself is not Serializable.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the doctor list reply.
 */
public class GetDoctorListResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null when the key is absent, so callers check it before iterating.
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
     * One doctor; phone numbers are "-" when unknown.
     */
    public static class DataBean implements Serializable {

        @SerializedName("DoctorName")
        private String DoctorName;
        @SerializedName("Speciality")
        private String Speciality;
        @SerializedName("Gender")
        private String Gender;
        /**
         * This is an int, so a missing or null Age key reads as 0, and a fractional value in the
         * JSON fails parsing.
         */
        @SerializedName("Age")
        private int Age;
        @SerializedName("CityName")
        private String CityName;
        @SerializedName("CountryName")
        private String CountryName;
        /**
         * Both numbers stay strings, so a caller that dials one should test for the placeholder
         * before building the call.
         */
        @SerializedName("MobileNo")
        private String MobileNo;
        @SerializedName("PhoneNo")
        private String PhoneNo;

        public String getDoctorName() {
            return DoctorName;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public String getGender() {
            return Gender;
        }

        public int getAge() {
            return Age;
        }

        public String getCityName() {
            return CityName;
        }

        public String getCountryName() {
            return CountryName;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }
    }
}
