package com.rendavik.app.utils;

import android.content.Context;

/**
 * Reads values from the user preferences kept by {@link Utils}.
 */
public class SharePrefUtil {

    private final Context context;

    /**
     * The given context is kept, and preferences are read through its application context on each
     * call.
     */
    public SharePrefUtil(Context context) {
        this.context = context;
    }

    /**
     * The stored value, or "" when nothing is stored under the key.
     */
    public String getValueFromSharePref(String key) {
        return Utils.getStringUserPreference(context, key);
    }
}
