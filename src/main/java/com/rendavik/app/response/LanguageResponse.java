/*
 * Gson fills this from the language reply by key name; each Data entry becomes a DataBean with a
 * language id and a display name.
 */
package com.rendavik.app.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the language list.
 */
public class LanguageResponse {

    @SerializedName("Status")
    private int Status;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Success")
    private boolean Success;
    @SerializedName("Data")
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    /**
     * Null when Data is missing from the reply.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One language: its id and its shown name.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable, so a single language row can be put into an Intent extra or
         * Bundle; the outer response class is not.
         */
        @SerializedName("LangId")
        private int LangId;
        @SerializedName("LangName")
        private String LangName;

        public int getLangId() {
            return LangId;
        }

        public String getLangName() {
            return LangName;
        }
    }
}
