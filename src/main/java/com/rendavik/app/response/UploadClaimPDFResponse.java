/*
 * Decoded reply of WebService.UploadClaimPDF: the Success, Message and Status fields plus a list
 * of DataBean entries, each describing one file by CPR, FileName and FileURL, all kept as Strings.
 * @SerializedName pins every JSON key, so renaming a Java field leaves the mapping unchanged, but
 * each annotation value must match the key the server sends.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadClaimPDFResponse {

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
     * All three fields are Strings that default to null, so an entry without a FileURL key gives
     * null from getFileURL rather than an empty string.
     */
    public static class DataBean {

        @SerializedName("CPR")
        private String CPR;
        @SerializedName("FileName")
        private String FileName;
        @SerializedName("FileURL")
        private String FileURL;

        public String getCPR() {
            return CPR;
        }

        public void setCPR(String CPR) {
            this.CPR = CPR;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public String getFileURL() {
            return FileURL;
        }

        public void setFileURL(String FileURL) {
            this.FileURL = FileURL;
        }
    }
}
