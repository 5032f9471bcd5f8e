/*
 * Decoded reply of WebService.GetMobileSpecialityReportType, a call with no arguments: the
 * Success, Message and Status fields plus a list of DataBean rows, each an int ID and a Type
 * string. The Gson @SerializedName annotations pin the JSON keys, so renaming a field leaves the
 * mapping intact, while changing an annotation value changes which key is read.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialityReportTypeResponse {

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
     * One report type; because ID is a primitive int, a reply without an ID key leaves it at 0
     * rather than null.
     */
    public static class DataBean {

        @SerializedName("ID")
        private int ID;
        @SerializedName("Type")
        private String Type;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }
    }
}
