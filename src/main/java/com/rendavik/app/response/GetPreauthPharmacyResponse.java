/*
 * Holds the parsed result of a pharmacy preauthorization lookup, which Gson fills from a JSON
 * object whose keys match the @SerializedName values exactly. The outer class carries the
 * envelope: a success flag, a message, a numeric status and the Data array. Each element of that
 * array becomes one DataBean. No method computes or checks anything: each getter returns the
 * stored value and each setter overwrites it, so no call order is needed and all validation is
 * left to the caller.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A key left out of the JSON keeps its Java default after parsing, so a response without "Success"
 * reads as false and one without "Data" leaves the list null.
 */
public  class GetPreauthPharmacyResponse {

    /**
     * Gson matches the annotation string, not the field name, and the match is case-sensitive.
     * Renaming the field is harmless while the annotation stays, but changing the annotation
     * changes which key fills the field.
     */
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * The envelope Status is an int while DataBean.Status is a String; they come from different
     * JSON objects and do not share a type.
     */
    @SerializedName("Status")
    private int Status;
    /**
     * Holds one DataBean per array element, in JSON order; an empty array gives an empty list, and
     * a missing or null "Data" gives null.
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
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static so Gson can create it without an enclosing GetPreauthPharmacyResponse instance; the
     * implicit no-argument constructor is what Gson calls.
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
        @SerializedName("ServiceID")
        private int ServiceID;
        @SerializedName("Quantity")
        private int Quantity;
        /**
         * The amount fields are primitive double, so a missing or null value reads as 0.0 and a
         * zero cannot tell absent from real. None is derived from another here; each is the number
         * the server sent.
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
         * A String, so a JSON string is kept as is and a JSON number or boolean is stored as its
         * text; for example, 2 becomes "2".
         */
        @SerializedName("Status")
        private String Status;
        @SerializedName("Remarks")
        private String Remarks;
        @SerializedName("Reason")
        private String Reason;
        /**
         * Dates are kept as the raw JSON text; nothing here parses them, so any format check or
         * comparison happens in the caller.
         */
        @SerializedName("ProcessDate")
        private String ProcessDate;
        @SerializedName("TPADate")
        private String TPADate;
        @SerializedName("CreateDate")
        private String CreateDate;
        /**
         * Object-typed fields take whatever JSON shape arrives. With Gson's defaults a string
         * stays a String, a number becomes a Double (an ID sent as 12 reads back as 12.0), an
         * object becomes a map, an array becomes a list, and null stays null. Test the runtime
         * type before casting.
         */
        @SerializedName("ProviderName")
        private Object ProviderName;
        @SerializedName("PharmacyID")
        private Object PharmacyID;
        @SerializedName("MedMastID")
        private Object MedMastID;
        /**
         * IsChronic is a String, so a JSON true is stored as "true" and a 1 as "1"; compare
         * against the text, not a boolean.
         */
        @SerializedName("IsChronic")
        private String IsChronic;
        @SerializedName("MedicineName")
        private Object MedicineName;
        @SerializedName("Dosage")
        private Object Dosage;
        @SerializedName("NoofDay")
        private Object NoofDay;
        /**
         * OrderQuantity is text, unlike the int Quantity above, so a JSON 10 is stored as "10" and
         * needs parsing before arithmetic.
         */
        @SerializedName("OrderQuantity")
        private String OrderQuantity;
        @SerializedName("OrderUnit")
        private Object OrderUnit;
        @SerializedName("OrderUnitID")
        private Object OrderUnitID;
        @SerializedName("Unit")
        private Object Unit;
        @SerializedName("UnitID")
        private Object UnitID;
        @SerializedName("NoofTimes")
        private Object NoofTimes;
        @SerializedName("Formulary")
        private Object Formulary;
        @SerializedName("Providerremarks")
        private Object Providerremarks;
        @SerializedName("CancelledDate")
        private Object CancelledDate;
        /**
         * The key is lower-case "rownumber"; since matching is case-sensitive, a JSON key spelled
         * "RowNumber" would leave this at 0.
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

        public int getServiceID() {
            return ServiceID;
        }

        public void setServiceID(int ServiceID) {
            this.ServiceID = ServiceID;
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

        /**
         * The runtime type of the result depends on the JSON, as set out at the ProviderName
         * field; casting straight to String fails with ClassCastException when a number arrived.
         */
        public Object getProviderName() {
            return ProviderName;
        }

        public void setProviderName(Object ProviderName) {
            this.ProviderName = ProviderName;
        }

        public Object getPharmacyID() {
            return PharmacyID;
        }

        public void setPharmacyID(Object PharmacyID) {
            this.PharmacyID = PharmacyID;
        }

        public Object getMedMastID() {
            return MedMastID;
        }

        public void setMedMastID(Object MedMastID) {
            this.MedMastID = MedMastID;
        }

        public String getIsChronic() {
            return IsChronic;
        }

        public void setIsChronic(String IsChronic) {
            this.IsChronic = IsChronic;
        }

        public Object getMedicineName() {
            return MedicineName;
        }

        public void setMedicineName(Object MedicineName) {
            this.MedicineName = MedicineName;
        }

        public Object getDosage() {
            return Dosage;
        }

        public void setDosage(Object Dosage) {
            this.Dosage = Dosage;
        }

        public Object getNoofDay() {
            return NoofDay;
        }

        public void setNoofDay(Object NoofDay) {
            this.NoofDay = NoofDay;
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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        /**
         * Returns the text form, so a caller needing a count must parse it, as
         * Integer.parseInt("10") gives 10, and must handle null or blank first.
         */
        public String getOrderQuantity() {
            return OrderQuantity;
        }

        public void setOrderQuantity(String OrderQuantity) {
            this.OrderQuantity = OrderQuantity;
        }

        public Object getOrderUnit() {
            return OrderUnit;
        }

        public void setOrderUnit(Object OrderUnit) {
            this.OrderUnit = OrderUnit;
        }

        public Object getOrderUnitID() {
            return OrderUnitID;
        }

        public void setOrderUnitID(Object OrderUnitID) {
            this.OrderUnitID = OrderUnitID;
        }

        public Object getUnit() {
            return Unit;
        }

        public void setUnit(Object Unit) {
            this.Unit = Unit;
        }

        public Object getUnitID() {
            return UnitID;
        }

        public void setUnitID(Object UnitID) {
            this.UnitID = UnitID;
        }

        public Object getFormulary() {
            return Formulary;
        }

        public void setFormulary(Object Formulary) {
            this.Formulary = Formulary;
        }

        public Object getNoofTimes() {
            return NoofTimes;
        }

        public void setNoofTimes(Object NoofTimes) {
            this.NoofTimes = NoofTimes;
        }

        public Object getProviderremarks() {
            return Providerremarks;
        }

        public void setProviderremarks(Object Providerremarks) {
            this.Providerremarks = Providerremarks;
        }

        /**
         * After parsing, null here means the key was null or absent; any other value comes back
         * with the runtime type Gson chose.
         */
        public Object getCancelledDate() {
            return CancelledDate;
        }

        public void setCancelledDate(Object CancelledDate) {
            this.CancelledDate = CancelledDate;
        }
    }
}
