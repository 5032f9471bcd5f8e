/*
 * Holds the parsed form of a JSON reply whose top level carries a success flag, a message, an
 * integer status and a "Data" array of offer records. Gson fills the fields by reflection,
 * matching each JSON key to the string in the field's @SerializedName, so callers only read
 * through the getters after parsing. Each array element becomes one DataBean, and neither class
 * keeps other state or runs any checks, so a key missing from the JSON leaves its field at the
 * Java default of false, 0, 0.0 or null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Mapping depends only on the annotation strings, not on the field names, so a field can be
 * renamed freely, but a changed annotation string silently stops that key from being read.
 */
public class GetOfferDetailsResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Null when the reply has no "Data" key or sends null for it, and an empty list when it sends
     * []; callers must check both cases before indexing.
     */
    @SerializedName("Data")
    private List<DataBean> Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it are seen by every holder
     * of this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Only this nested type implements Serializable, so single offers can be passed where
     * java.io.Serializable is required while the outer response cannot; every field is a primitive
     * or a String, which keeps default serialization working.
     */
    public static class DataBean implements Serializable {

        @SerializedName("OfferTransID")
        private int OfferTransID;
        @SerializedName("Insurance")
        private String Insurance;
        @SerializedName("CorporateName")
        private String CorporateName;
        @SerializedName("PolicyNo")
        private String PolicyNo;
        @SerializedName("Plan")
        private String Plan;
        @SerializedName("ProviderName")
        private String ProviderName;
        @SerializedName("PhoneNo")
        private String PhoneNo;
        @SerializedName("BusinessEmail")
        private String BusinessEmail;
        /**
         * The key is lowercase, unlike its neighbours; Gson matches key names case-sensitively, so
         * a JSON "Latitude" would leave this at 0.0.
         */
        @SerializedName("latitude")
        private double latitude;
        @SerializedName("longitude")
        private double longitude;
        @SerializedName("Address")
        private String Address;
        @SerializedName("ProviderLogo")
        private String ProviderLogo;
        @SerializedName("OfferServiceName")
        private String OfferServiceName;
        @SerializedName("CategoryName")
        private String CategoryName;
        /**
         * Kept as the raw JSON string; nothing here parses it into a date, so its format is
         * whatever the server sends.
         */
        @SerializedName("EffectiveDateTo")
        private String EffectiveDateTo;

        public int getOfferTransID() {
            return OfferTransID;
        }

        public void setOfferTransID(int OfferTransID) {
            this.OfferTransID = OfferTransID;
        }

        public String getInsurance() {
            return Insurance;
        }

        public void setInsurance(String Insurance) {
            this.Insurance = Insurance;
        }

        public String getCorporateName() {
            return CorporateName;
        }

        public void setCorporateName(String CorporateName) {
            this.CorporateName = CorporateName;
        }

        public String getPolicyNo() {
            return PolicyNo;
        }

        public void setPolicyNo(String PolicyNo) {
            this.PolicyNo = PolicyNo;
        }

        public String getPlan() {
            return Plan;
        }

        public void setPlan(String Plan) {
            this.Plan = Plan;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public void setProviderName(String ProviderName) {
            this.ProviderName = ProviderName;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public void setPhoneNo(String PhoneNo) {
            this.PhoneNo = PhoneNo;
        }

        public String getBusinessEmail() {
            return BusinessEmail;
        }

        public void setBusinessEmail(String BusinessEmail) {
            this.BusinessEmail = BusinessEmail;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getProviderLogo() {
            return ProviderLogo;
        }

        public void setProviderLogo(String ProviderLogo) {
            this.ProviderLogo = ProviderLogo;
        }

        public String getOfferServiceName() {
            return OfferServiceName;
        }

        public void setOfferServiceName(String OfferServiceName) {
            this.OfferServiceName = OfferServiceName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getEffectiveDateTo() {
            return EffectiveDateTo;
        }

        public void setEffectiveDateTo(String EffectiveDateTo) {
            this.EffectiveDateTo = EffectiveDateTo;
        }
    }
}
