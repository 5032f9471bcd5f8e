/*
 * Registration body that Gson writes under the exact keys shown, including the capitalisation of
 * "EmailID" and "DOB".
 */
package com.rendavik.app.request;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the registration request.
 */
public class RegistrationRequest {

    @SerializedName("CPR")
    private String CPR;
    /**
     * Holds the password as given, with nothing here trimming or encoding it.
     */
    @SerializedName("Password")
    private String Password;
    /**
     * Takes the date as a string, so its format is up to the caller.
     */
    @SerializedName("DOB")
    private String DOB;
    @SerializedName("EmailID")
    private String EmailID;
    @SerializedName("Mobile")
    private String Mobile;

    public void setCPR(String CPR) {
        this.CPR = CPR;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
