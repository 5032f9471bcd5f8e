/*
 * Holds the parsed JSON reply whose top level has a success flag, a message and an integer status,
 * plus a "Data" array of line records with amount, date, provider and investigation fields. Gson
 * writes every field by reflection through the key in its @SerializedName, and the getters hand
 * the values back unchanged. No method computes or checks anything, so the amount fields hold
 * exactly the numbers received and are never derived from one another here. Keys absent from the
 * JSON leave their fields at false, 0, 0.0 or null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has the same top-level shape as the other response classes here but its own nested DataBean, so
 * records from this reply cannot be passed where another response's DataBean is expected.
 */
public class GetOpticalResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * This integer "Status" is the reply's top-level one; each DataBean has its own String
     * "Status" read from inside the array elements, and the two never overwrite each other.
     */
    @SerializedName("Status")
    private int Status;
    /**
     * Null if the key is missing or null, and an empty list if the reply sends [].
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Unlike the offer details bean, this one does not implement Serializable, so it cannot be
     * passed where java.io.Serializable is required.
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
         * ProcessDate is a String here, whereas the matching bean in GetOtherResponse declares it
         * Object; code that handles both replies must not assume the same type.
         */
        @SerializedName("ProcessDate")
        private String ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        @SerializedName("Providerremarks")
        private String Providerremarks;
        /**
         * Declared Object, so Gson picks the Java type from the JSON value: a string gives String,
         * a number gives Double, an object gives a map and null gives null, so callers must check
         * the type before casting.
         */
        @SerializedName("CancelledDate")
        private Object CancelledDate;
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
         * Also Object, so a JSON value of 3 arrives as the Double 3.0, and casting the result
         * straight to Integer throws ClassCastException.
         */
        @SerializedName("CurrencyID")
        private Object CurrencyID;
        /**
         * Quantity and the id fields are int, so a JSON value with a fraction such as 1.5 makes
         * Gson fail the whole parse rather than round it.
         */
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * Amounts are doubles stored as received; for example, Rate 12.5 with Quantity 2 is not
         * turned into a GrossAmount of 25.0 anywhere in this class.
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
        /**
         * This is the only lowercase key in the bean; Gson matching is case-sensitive, so a JSON
         * "RowNumber" would leave this at 0.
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
         * Returns whatever runtime type Gson chose, possibly null.
         */
        public Object getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(Object CancelledDate) {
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
