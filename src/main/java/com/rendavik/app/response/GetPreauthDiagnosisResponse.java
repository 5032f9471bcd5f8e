/*
 * Gson maps a JSON reply into the same Success, Message, Status and Data envelope used by the
 * other replies, and each Data element becomes a DataBean. Gson writes the fields by reflection
 * and the accessors only expose them; absent keys leave 0, false or null.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPreauthDiagnosisResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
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
     * Does not implement Serializable, unlike the detail and list records, so these rows cannot go
     * through Java serialization as they stand.
     */
    public static class DataBean {

        @SerializedName("DiagnosisID")
        private int DiagnosisID;
        /**
         * The JSON key is the lowercase "rownumber". Gson matches keys exactly, so a reply sending
         * "RowNumber" would leave this at 0.
         */
        @SerializedName("rownumber")
        private int rownumber;
        @SerializedName("DiagnosisName")
        private String DiagnosisName;
        /**
         * An Object, unlike the int DoctorID in the detail reply: a JSON null stays null, and a
         * number arrives as a Double, so 7 reads as 7.0.
         */
        @SerializedName("DoctorID")
        private Object DoctorID;
        /**
         * Also an Object, so a text value must be checked and then cast to String before use.
         */
        @SerializedName("DoctorName")
        private Object DoctorName;
        @SerializedName("DiagnosisCode")
        private String DiagnosisCode;
        @SerializedName("Remarks")
        private String Remarks;

        public int getRownumber() {
            return rownumber;
        }

        public void setRownumber(int rownumber) {
            this.rownumber = rownumber;
        }

        public int getDiagnosisID() {
            return DiagnosisID;
        }

        public void setDiagnosisID(int DiagnosisID) {
            this.DiagnosisID = DiagnosisID;
        }

        public String getDiagnosisName() {
            return DiagnosisName;
        }

        public void setDiagnosisName(String DiagnosisName) {
            this.DiagnosisName = DiagnosisName;
        }

        public Object getDoctorID() {
            return DoctorID;
        }

        public void setDoctorID(Object DoctorID) {
            this.DoctorID = DoctorID;
        }

        public Object getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(Object DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getDiagnosisCode() {
            return DiagnosisCode;
        }

        public void setDiagnosisCode(String DiagnosisCode) {
            this.DiagnosisCode = DiagnosisCode;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }
    }
}
