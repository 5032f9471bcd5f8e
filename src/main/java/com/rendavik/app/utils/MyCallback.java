package com.rendavik.app.utils;

import android.net.Uri;

/**
 * Result of a file download: exactly one of the two methods is called.
 */
public interface MyCallback {

    /**
     * Called with the saved file's location and name.
     */
    void onSuccess(Uri path, String name);

    /**
     * Carries no cause; the caller learns only that the download failed.
     */
    void onError();
}
