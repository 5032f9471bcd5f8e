/*
 * Gson sets each of the four fields from its key, as in the other message replies. A reply without
 * Success reads as false, so callers that treat false as failure also catch a missing key.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the forget-password (OTP) reply. "Data" is a message string.
 */
public class ForgotResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Data")
    private String Data;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public String getData() {
        return Data;
    }
}
