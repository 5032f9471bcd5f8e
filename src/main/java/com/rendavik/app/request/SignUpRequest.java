/*
 * Shared body for the sign-up steps. Each step sets only the fields it needs, and the rest stay
 * null.
 */
package com.rendavik.app.request;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the sign-up requests (check user, insert user, insert user details).
 */
public class SignUpRequest {

    @SerializedName("NationalID")
    private String NationalID;
    @SerializedName("MobileNo")
    private String MobileNo;
    @SerializedName("EmailID")
    private String EmailID;
    /**
     * Holds the code exactly as the caller sets it, with no checks here.
     */
    @SerializedName("OTP")
    private String OTP;
    /**
     * Stored as given, with no trimming or encoding in this class.
     */
    @SerializedName("Password")
    private String Password;

    public void setNationalID(String NationalID) {
        this.NationalID = NationalID;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setEmailID(String EmailID) {
        this.EmailID = EmailID;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }
}
