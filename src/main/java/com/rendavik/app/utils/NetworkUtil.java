/*
 * Asks ConnectivityManager for the active network each time isConnected is called, holding only
 * the context.
 */
package com.rendavik.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device currently has a network connection.
 */
public class NetworkUtil {

    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as not connected.
        return info != null && info.isConnected();
    }
}
