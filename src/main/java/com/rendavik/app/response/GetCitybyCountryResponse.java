/*
 * Gson fills the Status, Message and Success header and a list of DataBean cities, each an int id
 * with a display name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the city list of a country.
 */
public class GetCitybyCountryResponse {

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
     * One city.
     */
    public static class DataBean {

        /**
         * This id is numeric, unlike the string MedCatID of GetCategoryResponse. A missing or null
         * key leaves it 0, which cannot be told apart from a real 0.
         */
        @SerializedName("CityID")
        private int CityID;
        @SerializedName("CityName")
        private String CityName;

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }
    }
}
