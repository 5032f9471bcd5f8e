package com.rendavik.app.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.rendavik.app.R;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Synchronous JSON POSTs for the HRA screens; call it off the main thread.
 */
public class JsonApiCallH {

    private static final String TAG = "JsonApiCallH";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient client;

    /**
     * POSTs jsonObject (as JSON text, "null" when it is null) to url and waits for the answer.
     * Whatever scheme, host and port url names, the request goes to the server of the setting
     * R.string.hra_base_url, keeping url's path and query. The ResultVO holds the HTTP status and
     * the answer body, or -1 and the error text when no answer came.
     */
    public static ResultVO postJson(Context context, JSONObject jsonObject, String url) {
        try {
            // A null context falls back to AppController.mContext.
            Context appContext = context != null ? context.getApplicationContext() : AppController.mContext;
            String target = toHraServer(appContext.getString(R.string.hra_base_url), url);
            RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));
            Request request = new Request.Builder().url(target).post(body).build();
            // Blocks this thread until the answer or a timeout. On the main thread Android throws
            // NetworkOnMainThreadException, which becomes a -1 result.
            Response response = getClient().newCall(request).execute();
            try {
                String text = response.body() != null ? response.body().string() : "";
                // Any HTTP status, errors included, comes back with its body. Only a missing
                // answer gives -1.
                return new ResultVO(response.code(), text);
            } finally {
                // Closing releases the connection for reuse.
                response.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "postJson: " + e);
            // An exception without a message gives the text "null".
            return new ResultVO(-1, String.valueOf(e.getMessage()));
        }
    }

    /**
     * The setting's base URL followed by url's path and query, e.g. base "http://h:1/" and
     * "https://x.example:5503/api/HRA/SaveHRA?a=1" give "http://h:1/api/HRA/SaveHRA?a=1".
     */
    private static String toHraServer(String baseUrl, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getEncodedPath() != null ? uri.getEncodedPath() : "";
        // Leading slashes are dropped so the base's slash is not doubled: "//api" gives "api".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String query = uri.getEncodedQuery();
        // A base without a trailing slash gets one.
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + path + (query != null ? "?" + query : "");
    }

    /**
     * One client shared by all calls, built on first use. synchronized, so two threads cannot
     * build two clients.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }
}
