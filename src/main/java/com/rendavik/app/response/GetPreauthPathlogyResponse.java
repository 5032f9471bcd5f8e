/*
 * Gson maps a JSON reply into the common envelope, and each element of the Data array becomes a
 * DataBean line carrying quantity, rate, amounts, status text, remarks and dates. Every value is
 * taken straight from the JSON: nothing here computes GrossAmount, NetApproved or any other amount
 * from the rest. Gson writes the fields by reflection and the accessors only read and write them.
 * Absent keys leave 0, false or null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPreauthPathlogyResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * The envelope Status is an int, while each DataBean has its own String Status. They are read
     * from different levels of the JSON, so neither overwrites the other.
     */
    @SerializedName("Status")
    private int Status;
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
     * Does not implement Serializable, unlike the detail and list records.
     */
    public static class DataBean {

        @SerializedName("PreauthID")
        private int PreauthID;
        @SerializedName("ServiceType")
        private String ServiceType;
        @SerializedName("InvestigationID")
        private int InvestigationID;
        @SerializedName("Investigation")
        private String Investigation;
        /**
         * An Object here, while the detail reply reads CurrencyID as an int. A numeric ID arrives
         * as a Double, so 2 becomes 2.0 and needs a null check and then a conversion such as
         * ((Number) value).intValue().
         */
        @SerializedName("CurrencyID")
        private Object CurrencyID;
        /**
         * Quantity is an int, so a fractional JSON value such as 1.5 makes Gson throw and fail the
         * whole reply.
         */
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * Rate and the amounts below are doubles, so sums can carry binary rounding error; round
         * them before display or equality checks.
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
         * The row-level status arrives as text, so it must be compared with equals rather than ==.
         */
        @SerializedName("Status")
        private String Status;
        @SerializedName("Remarks")
        private String Remarks;
        /**
         * An Object, so the JSON type decides what is stored: null, a String, a Double for a
         * number, or a map or list.
         */
        @SerializedName("Reason")
        private Object Reason;
        /**
         * ProcessDate and TPADate are kept as raw strings and are never parsed here.
         */
        @SerializedName("ProcessDate")
        private String ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        /**
         * The key is "Providerremarks" with a lowercase r, and only that exact spelling is read.
         */
        @SerializedName("Providerremarks")
        private String Providerremarks;
        /**
         * An Object, while the other dates are Strings: a JSON string arrives as a String and null
         * stays null, so read it with a type check rather than a direct cast.
         */
        @SerializedName("CancelledDate")
        private Object CancelledDate;
        @SerializedName("SerTransID")
        private int SerTransID;
        @SerializedName("ProviderID")
        private int ProviderID;
        @SerializedName("ProviderName")
        private String ProviderName;
        /**
         * The JSON key is the lowercase "rownumber"; any other casing leaves 0.
         */
        @SerializedName("rownumber")
        private int rownumber;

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

        /**
         * Returns this row's text status, which shares its name with the envelope's getStatus but
         * not its type.
         */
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

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object Reason) {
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

        public Object getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(Object CancelledDate) {
            this.CancelledDate = CancelledDate;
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

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }
    }
}
