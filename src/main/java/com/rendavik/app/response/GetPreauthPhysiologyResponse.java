/*
 * Holds the parsed result of a physiology preauthorization lookup in the same envelope shape as
 * the pharmacy response: Success, Message, a numeric Status and a Data array of DataBean lines,
 * all filled by Gson through the @SerializedName keys. Each accessor just reads or writes one
 * field, so nothing is computed, checked or ordered here.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A missing "Success" or "Data" key leaves false or null, so callers must check getData() for null
 * before iterating.
 */
public class GetPreauthPhysiologyResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Holds one DataBean per element in JSON order; an empty array gives an empty list.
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
     * Returns the stored list, not a copy, so edits made through it change this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static so Gson can build it without an outer instance. Unlike the pharmacy line,
     * ProviderName, Investigation and Providerremarks are Strings here, so a JSON number in them
     * is stored as its text; for example, 7 becomes "7".
     */
    public static class DataBean {

        @SerializedName("SerTransID")
        private int SerTransID;
        @SerializedName("ProviderID")
        private int ProviderID;
        @SerializedName("PreauthID")
        private int PreauthID;
        @SerializedName("ServiceType")
        private String ServiceType;
        @SerializedName("ProviderName")
        private String ProviderName;
        /**
         * InvestigationID is an int, so a missing or null value reads as 0. A non-whole number
         * such as 3.5 cannot be read into it and makes parsing of the response fail.
         */
        @SerializedName("InvestigationID")
        private int InvestigationID;
        @SerializedName("Investigation")
        private String Investigation;
        /**
         * CurrencyID is an Object, so with Gson's defaults a numeric ID arrives as a Double (1
         * reads back as 1.0) and a string arrives as a String; check the type before casting.
         */
        @SerializedName("CurrencyID")
        private Object CurrencyID;
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * Rate and the amounts below are primitive double, so null or absent values read as 0.0.
         * Each is stored as sent; no amount is derived from another in this class.
         */
        @SerializedName("Rate")
        private double Rate;
        @SerializedName("GrossAmount")
        private double GrossAmount;
        @SerializedName("Discount")
        private double Discount;
        @SerializedName("ClaimAmount")
        private double ClaimAmount;
        @SerializedName("DeductionAmt")
        private double DeductionAmt;
        @SerializedName("CoInsuranceAmt")
        private double CoInsuranceAmt;
        @SerializedName("ApprovedAmt")
        private double ApprovedAmt;
        @SerializedName("NetApproved")
        private double NetApproved;
        /**
         * This line Status is text, while the envelope Status is an int; a JSON number here is
         * kept as its string form.
         */
        @SerializedName("Status")
        private String Status;
        @SerializedName("Remarks")
        private String Remarks;
        @SerializedName("Reason")
        private String Reason;
        /**
         * Dates stay as the raw JSON text and are not parsed here.
         */
        @SerializedName("ProcessDate")
        private String ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        @SerializedName("Providerremarks")
        private String Providerremarks;
        /**
         * CancelledDate is an Object, not a String like the other dates, so its value may be any
         * type Gson maps to. After parsing, null means the key was null or absent.
         */
        @SerializedName("CancelledDate")
        private Object CancelledDate;
        /**
         * Filled only from the lower-case key "rownumber"; matching is case-sensitive, so any
         * other spelling leaves this at 0.
         */
        @SerializedName("rownumber")
        private int rownumber;

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public int getSerTransID() {
            return SerTransID;
        }

        public void setSerTransID(int SerTransID) {
            this.SerTransID = SerTransID;
        }

        public int getProviderID() {
            return ProviderID;
        }

        public void setProviderID(int ProviderID) {
            this.ProviderID = ProviderID;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public void setProviderName(String ProviderName) {
            this.ProviderName = ProviderName;
        }

        public int getPreauthID() {
            return PreauthID;
        }

        public void setPreauthID(int PreauthID) {
            this.PreauthID = PreauthID;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public int getInvestigationID() {
            return InvestigationID;
        }

        public void setInvestigationID(int InvestigationID) {
            this.InvestigationID = InvestigationID;
        }

        public String getInvestigation() {
            return Investigation;
        }

        public void setInvestigation(String Investigation) {
            this.Investigation = Investigation;
        }

        /**
         * Returns the raw Object; casting it to Integer fails, because Gson's default mapping
         * gives a Double for numbers.
         */
        public Object getCurrencyID() {
            return CurrencyID;
        }

        public void setCurrencyID(Object CurrencyID) {
            this.CurrencyID = CurrencyID;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double Rate) {
            this.Rate = Rate;
        }

        public double getGrossAmount() {
            return GrossAmount;
        }

        public void setGrossAmount(double GrossAmount) {
            this.GrossAmount = GrossAmount;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double Discount) {
            this.Discount = Discount;
        }

        public double getClaimAmount() {
            return ClaimAmount;
        }

        public void setClaimAmount(double ClaimAmount) {
            this.ClaimAmount = ClaimAmount;
        }

        public double getDeductionAmt() {
            return DeductionAmt;
        }

        public void setDeductionAmt(double DeductionAmt) {
            this.DeductionAmt = DeductionAmt;
        }

        public double getCoInsuranceAmt() {
            return CoInsuranceAmt;
        }

        public void setCoInsuranceAmt(double CoInsuranceAmt) {
            this.CoInsuranceAmt = CoInsuranceAmt;
        }

        public double getApprovedAmt() {
            return ApprovedAmt;
        }

        public void setApprovedAmt(double ApprovedAmt) {
            this.ApprovedAmt = ApprovedAmt;
        }

        public double getNetApproved() {
            return NetApproved;
        }

        public void setNetApproved(double NetApproved) {
            this.NetApproved = NetApproved;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getProcessDate() {
            return ProcessDate;
        }

        public void setProcessDate(String ProcessDate) {
            this.ProcessDate = ProcessDate;
        }

        public String getTPADate() {
            return TPADate;
        }

        public void setTPADate(String TPADate) {
            this.TPADate = TPADate;
        }

        public String getProviderremarks() {
            return Providerremarks;
        }

        public void setProviderremarks(String Providerremarks) {
            this.Providerremarks = Providerremarks;
        }

        /**
         * Returns whatever runtime type Gson produced, so test it with instanceof before use.
         */
        public Object getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(Object CancelledDate) {
            this.CancelledDate = CancelledDate;
        }
    }
}
