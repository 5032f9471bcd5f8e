/*
 * Gson fills the usual Status, Message and Success header and a list of DataBean pairs, each a
 * benefit name with its text. The class stores them and adds no logic.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the benefit-details reply for a policy class.
 */
public class GetBenefitDeatilsResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    /**
     * This is null if the reply has no Data key, so check it before iterating.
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
     * One benefit of the class and its description.
     */
    public static class DataBean {

        @SerializedName("BenefitName")
        private String BenefitName;
        /**
         * This is paired with the name in the same row, and either may be null on its own.
         */
        @SerializedName("Details")
        private String Details;

        public String getBenefitName() {
            return BenefitName;
        }

        public String getDetails() {
            return Details;
        }
    }
}
