/*
 * Application subclass that stores itself in static fields at startup so the process-wide instance
 * and context can be reached from anywhere.
 */
package com.rendavik.app.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class AppController extends MultiDexApplication {

    public static final String TAG = "AppController";

    public static AppController mInstance;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields stay null until onCreate runs.
        mInstance = this;
        mContext = this;
        MultiDex.install(this);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

}
