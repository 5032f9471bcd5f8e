/*
 * Models a JSON reply for Gson: the top-level Success, Message and Status keys sit beside a Data
 * array, and Gson reads each array element into a nested DataBean. Gson matches keys through the
 * @SerializedName strings, not the field names, so those strings must match the server's keys
 * exactly, including case. A key missing from the JSON leaves its field at the Java default of
 * false, 0 or null. Nothing here validates or converts values, and callers read them back through
 * the getters.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HRAResponse {

    /**
     * Success and Status are filled independently, and the class never checks one against the
     * other.
     */
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;
    /**
     * Null when the JSON has no Data key or holds null there, and an empty list for an empty
     * array, so callers must handle both before iterating.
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
     * Returns the field's own list rather than a copy, so changes made through it alter this
     * response.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One element of the Data array, filled field by field from that element's keys; keys it does
     * not declare are ignored.
     */
    public static class DataBean {

        @SerializedName("HRANo")
        private int HRANo;
        @SerializedName("Age")
        private int Age;
        @SerializedName("Gender")
        private String Gender;
        @SerializedName("BloodGroup")
        private String BloodGroup;
        /**
         * Height, Weight and Waist are ints, so the JSON must send whole numbers; a value such as
         * 72.5 under these keys makes Gson's integer read fail instead of rounding.
         */
        @SerializedName("Height")
        private int Height;
        @SerializedName("Weight")
        private int Weight;
        @SerializedName("Waist")
        private int Waist;
        @SerializedName("MemberCode")
        private String MemberCode;
        @SerializedName("AssessmentFor")
        private String AssessmentFor;
        /**
         * Kept as the raw date text; no parsing or format check happens here.
         */
        @SerializedName("strAssessmentDate")
        private String strAssessmentDate;
        /**
         * FileURL and FileName are stored exactly as sent, and are null when absent.
         */
        @SerializedName("FileURL")
        private String FileURL;
        @SerializedName("FileName")
        private String FileName;
        @SerializedName("FullName")
        private String FullName;

        public int getHRANo() {
            return HRANo;
        }

        public void setHRANo(int HRANo) {
            this.HRANo = HRANo;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getBloodGroup() {
            return BloodGroup;
        }

        public void setBloodGroup(String BloodGroup) {
            this.BloodGroup = BloodGroup;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public int getWeight() {
            return Weight;
        }

        public void setWeight(int Weight) {
            this.Weight = Weight;
        }

        public int getWaist() {
            return Waist;
        }

        public void setWaist(int Waist) {
            this.Waist = Waist;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode) {
            this.MemberCode = MemberCode;
        }

        public String getAssessmentFor() {
            return AssessmentFor;
        }

        public void setAssessmentFor(String AssessmentFor) {
            this.AssessmentFor = AssessmentFor;
        }

        public String getFileURL() {
            return FileURL;
        }

        public void setFileURL(String FileURL) {
            this.FileURL = FileURL;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public String getStrAssessmentDate() {
            return strAssessmentDate;
        }

        public void setStrAssessmentDate(String strAssessmentDate) {
            this.strAssessmentDate = strAssessmentDate;
        }
    }
}
