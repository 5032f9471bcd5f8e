/*
 * Gson target for a reply with four keys: Success, Message, Status, and a Data value read as a
 * single string. Each key maps through its @SerializedName string, and a missing key leaves false,
 * null or 0.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

public class HealthRecordResponse {

    @SerializedName("Status")
    private int Status;
    /**
     * A JSON object or array under Data cannot fill this String field and makes the parse fail.
     */
    @SerializedName("Data")
    private String Data;
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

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
}
