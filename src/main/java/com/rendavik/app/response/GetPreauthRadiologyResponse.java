/*
 * Holds the parsed result of a radiology preauthorization lookup, using the same Success, Message,
 * Status and Data envelope as the other preauthorization responses. Gson fills the fields through
 * their @SerializedName keys, and each Data element becomes a DataBean line. Each accessor reads
 * or writes a single field, so there is no computation, validation or required call order.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Missing "Success" or "Data" keys leave false and null, so getData() must be null-checked before
 * iterating.
 */
public class GetPreauthRadiologyResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * The envelope Status is an int, separate from the String Status on each DataBean.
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

    /**
     * Returns the stored list itself, so changes made through it change this response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One radiology line item. The amount fields are primitive double, as in the other
     * preauthorization line models, so a JSON null or missing amount reads as 0.0.
     */
    public static class DataBean {

        /**
         * The int IDs read as 0 when absent or null, so a 0 cannot tell a missing ID from a real
         * zero.
         */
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
        @SerializedName("InvestigationID")
        private int InvestigationID;
        /**
         * Investigation is an Object here, while ProviderName and Speciality are Strings. With
         * Gson's defaults a text value comes back as a String, a number as a Double and null as
         * null, so check the type before casting.
         */
        @SerializedName("Investigation")
        private Object Investigation;
        @SerializedName("CurrencyID")
        private Object CurrencyID;
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * Rate is an int here, not a double like the amounts below, so the JSON value must be
         * whole. A value of 150 or 150.0 reads as 150, while 150.5 cannot be read into it and
         * makes Gson's parse of the whole response fail.
         */
        @SerializedName("Rate")
        private int Rate;
        /**
         * Each amount is stored as sent; nothing here derives one from another, so GrossAmount is
         * not recomputed from Quantity and Rate.
         */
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
         * The line Status is text, so a JSON number is stored as its string form; for example, 1
         * becomes "1".
         */
        @SerializedName("Status")
        private String Status;
        @SerializedName("Remarks")
        private String Remarks;
        @SerializedName("Reason")
        private String Reason;
        /**
         * ProcessDate and TPADate stay as the raw JSON text and are not parsed here.
         */
        @SerializedName("ProcessDate")
        private String ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        /**
         * Speciality is a String, so a JSON number or boolean arrives as its text and null stays
         * null.
         */
        @SerializedName("Speciality")
        private String Speciality;
        /**
         * Providerremarks and CancelledDate are Objects. After parsing, null means a null or
         * absent key, and any other value keeps the runtime type Gson chose.
         */
        @SerializedName("Providerremarks")
        private Object Providerremarks;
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

        /**
         * Returns the raw Object; code that expects text should check instanceof String first,
         * since a number arrives as a Double.
         */
        public Object getInvestigation() {
            return Investigation;
        }

        public void setInvestigation(Object Investigation) {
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

        /**
         * Returns the whole-number rate; widening it to double for arithmetic with the amounts is
         * exact for every int value.
         */
        public int getRate() {
            return Rate;
        }

        public void setRate(int Rate) {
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

        public String getSpeciality() {
            return Speciality;
        }

        public void setSpeciality(String Speciality) {
            this.Speciality = Speciality;
        }

        /**
         * Returns whatever runtime type Gson produced for this key, so test it before casting.
         */
        public Object getProviderremarks() {
            return Providerremarks;
        }

        public void setProviderremarks(Object Providerremarks) {
            this.Providerremarks = Providerremarks;
        }

        public Object getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(Object CancelledDate) {
            this.CancelledDate = CancelledDate;
        }
    }
}
