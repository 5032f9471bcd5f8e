/*
 * Gson target for a reply that carries three extra string keys, MemberCode, FCMID and AppType,
 * next to the usual Success, Message, Data and Status. Every field maps through its
 * @SerializedName string, so renaming a Java field is harmless, but changing an annotation value
 * breaks the match.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

public class InsertFCMResponse {

    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Message")
    private String Message;
    /**
     * MemberCode, FCMID and AppType are filled only if the JSON includes them; otherwise they stay
     * null, and nothing here requires them.
     */
    @SerializedName("MemberCode")
    private String MemberCode;
    @SerializedName("FCMID")
    private String FCMID;
    @SerializedName("AppType")
    private String AppType;
    @SerializedName("Data")
    private String Data;
    /**
     * A missing Status key reads as 0, which callers cannot tell apart from a real 0.
     */
    @SerializedName("Status")
    private int Status;

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String MemberCode) {
        this.MemberCode = MemberCode;
    }

    public String getFCMID() {
        return FCMID;
    }

    public void setFCMID(String FCMID) {
        this.FCMID = FCMID;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String AppType) {
        this.AppType = AppType;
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
