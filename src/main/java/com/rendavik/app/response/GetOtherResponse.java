/*
 * Holds the parsed JSON reply whose top level has a success flag, a message, an integer status and
 * a "Data" array of line records carrying provider, investigation, date and amount fields. Gson
 * fills each field through the key named in its @SerializedName, and the getters and setters only
 * pass values in and out. The bean has the same keys as GetOpticalResponse.DataBean but swaps two
 * types: here ProcessDate is Object and CancelledDate is String. Nothing is validated or computed,
 * so missing keys leave Java defaults.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed independently of the other response classes; a reply read into the wrong class does not
 * fail on unknown keys, because Gson ignores them and leaves the unmatched fields at their
 * defaults.
 */
public class GetOtherResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Null when "Data" is absent or null, so callers should check before iterating; an empty JSON
     * array gives an empty list.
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
     * Hands back the list Gson created itself, so editing it alters this response's data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each element of "Data" becomes one of these; the class has no Serializable marker and no
     * equals or hashCode, so two beans with the same values compare unequal.
     */
    public static class DataBean {

        @SerializedName("NetApproved")
        private double NetApproved;
        @SerializedName("Status")
        private String Status;
        @SerializedName("Remarks")
        private String Remarks;
        @SerializedName("Reason")
        private String Reason;
        /**
         * Object rather than String: a JSON string arrives as a String, a number as a Double, and
         * null stays null, so code reading it must test the runtime type.
         */
        @SerializedName("ProcessDate")
        private Object ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        @SerializedName("Providerremarks")
        private String Providerremarks;
        /**
         * A String here, so a JSON object or array under this key makes Gson reject the whole
         * reply with a parse error.
         */
        @SerializedName("CancelledDate")
        private String CancelledDate;
        @SerializedName("PreauthID")
        private int PreauthID;
        @SerializedName("SerTransID")
        private int SerTransID;
        @SerializedName("ProviderID")
        private int ProviderID;
        @SerializedName("ProviderName")
        private String ProviderName;
        @SerializedName("ServiceType")
        private String ServiceType;
        @SerializedName("InvestigationID")
        private int InvestigationID;
        @SerializedName("Investigation")
        private String Investigation;
        /**
         * A JSON value of 5 is stored as the Double 5.0, not an Integer, because the field is
         * Object.
         */
        @SerializedName("CurrencyID")
        private Object CurrencyID;
        /**
         * An int, so JSON null and a missing key both give 0, and 0 cannot tell an absent quantity
         * from a real zero.
         */
        @SerializedName("Quantity")
        private int Quantity;
        @SerializedName("Rate")
        private double Rate;
        @SerializedName("GrossAmount")
        private double GrossAmount;
        @SerializedName("Discount")
        private double Discount;
        @SerializedName("ClaimAmount")
        private double ClaimAmount;
        /**
         * The amount fields are independent doubles set only from the JSON; no method in this
         * class sums them or checks them against each other.
         */
        @SerializedName("DeductionAmt")
        private double DeductionAmt;
        @SerializedName("CoInsuranceAmt")
        private double CoInsuranceAmt;
        @SerializedName("ApprovedAmt")
        private double ApprovedAmt;
        /**
         * Lowercase key, matched exactly, unlike the capitalised keys above.
         */
        @SerializedName("rownumber")
        private int rownumber;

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

        /**
         * Callers get the runtime type Gson chose and must cast accordingly, for example to String
         * for a text date.
         */
        public Object getProcessDate() {
            return ProcessDate;
        }

        public void setProcessDate(Object ProcessDate) {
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
         * May be null when the key is missing or is JSON null.
         */
        public String getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(String CancelledDate) {
            this.CancelledDate = CancelledDate;
        }

        public int getPreauthID() {
            return PreauthID;
        }

        public void setPreauthID(int PreauthID) {
            this.PreauthID = PreauthID;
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

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }
    }
}
