/*
 * Receives a Gson-decoded reply of Success, Message, Data and Status, matched by the
 * @SerializedName strings, which must equal the server's keys exactly, including case.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

public class InsertFeedbackResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Data")
    private String Data;
    /**
     * If the JSON has no Status key, Status reads as 0, the same as a sent 0.
     */
    @SerializedName("Status")
    private int Status;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
