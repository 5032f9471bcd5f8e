/*
 * JSON body of the feedback request. Gson writes each field under the name given in its
 * @SerializedName, and a field never set stays null.
 */
package com.rendavik.app.request;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the feedback request.
 */
public class InsertFeedbackRequest {

    /**
     * Has setters only, so the object is built field by field and then handed on to be serialized.
     */
    @SerializedName("MemberCode")
    private String MemberCode;
    @SerializedName("Name")
    private String Name;
    @SerializedName("MobileNo")
    private String MobileNo;
    @SerializedName("EmailId")
    private String EmailId;
    @SerializedName("Description")
    private String Description;

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public void setEmailId(String EmailId) {
        this.EmailId = EmailId;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
