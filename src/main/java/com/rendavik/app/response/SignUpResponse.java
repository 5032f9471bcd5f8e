/*
 * Decoded reply of WebService.insertUser and insertUserDetails: the shared Success, Message and
 * Status fields plus Data, which here is a single String rather than a list. Each @SerializedName
 * fixes its JSON key, so renaming a Java field leaves what is read unchanged.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

public class SignUpResponse {
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Data")
    private String Data;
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
