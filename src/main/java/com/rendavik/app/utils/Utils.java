package com.rendavik.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rendavik.app.R;
import com.rendavik.app.services.WebService;
import com.yalantis.contextmenu.lib.MenuObject;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helpers: the Retrofit service, the user preferences, messages and dialogs, drawables set
 * from code and unit conversions.
 */
public class Utils {

    /**
     * Path of the HRA save service; callers put a host in front of it.
     */
    public static final String service_hra_save = "api/HRA/SaveHRA";

    /**
     * All user preferences live in this one file, under the keys of {@link Constants}.
     */
    private static final String PREFERENCE_FILE = "rendavik_user_preferences";

    /**
     * One Retrofit service per base URL. Replies are delivered on the main thread, where the
     * screens' callbacks update their views.
     */
    private static final Map<String, WebService> webServices = new HashMap<>();

    public static WebService getWebService() {
        // Uses the application instance when there is one, and otherwise the context it keeps
        // statically.
        Context context = AppController.getInstance() != null ? AppController.getInstance() : AppController.mContext;
        return getWebService(context);
    }

    /**
     * Synchronized because webServices is a plain HashMap shared by every caller.
     */
    public static synchronized WebService getWebService(Context context) {
        // The map is keyed by the base_url setting, so a different value gets its own service with
        // its own client.
        String baseUrl = context.getApplicationContext().getString(R.string.base_url);
        WebService webService = webServices.get(baseUrl);
        if (webService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // A lenient Gson also accepts JSON that strict parsing would reject.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            webService = retrofit.create(WebService.class);
            webServices.put(baseUrl, webService);
        }
        return webService;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public static void saveUserPreference(Context context, String key, String value) {
        // apply() writes to disk in the background; a read right after it already sees the new
        // value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Stores the number as its text, so getStringUserPreference reads it back.
     */
    public static void saveUserPreference(Context context, String key, int value) {
        saveUserPreference(context, key, String.valueOf(value));
    }

    /**
     * Returns the stored value, or "" when nothing is stored under the key.
     */
    public static String getStringUserPreference(Context context, String key) {
        // A value stored as "" and a missing key both come back as "".
        return getPreferences(context).getString(key, "");
    }

    public static void clearAllPreference(Context context) {
        // Removes every key in the preference file, not only those of one screen.
        getPreferences(context).edit().clear().apply();
    }

    public static void customMessage(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user the server could not be reached. When cancelable is true the dialog can also
     * be closed with back or a touch outside it; otherwise only its OK button closes it.
     */
    public static void timeOutDialog(Context context, boolean cancelable) {
        // A dialog is not shown for an activity that is finishing, whose window may already be
        // going away.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Connection problem")
                .setMessage("The server could not be reached. Please check your connection and try again.")
                .setCancelable(cancelable)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Wheel picker dialog over items. Choosing writes "wheelIndex,item" to the target's tag and
     * the item to its text; OK without scrolling takes the first item.
     */
    public static void showDialogB(final TextView target, Context context, final List<String> items, String title) {
        showDialogBox(target, context, items, items, title);
    }

    /**
     * Wheel picker dialog that shows labels and stores the value at the same position:
     * "wheelIndex,value" goes to the target's tag and the label to its text; OK without scrolling
     * takes the first entry.
     */
    public static void showDialogBox(final TextView target, Context context, final List<String> values, final List<String> labels, String title) {
        // An array, so the anonymous listeners below can change the value. It stays "" until the
        // wheel reports a choice.
        final String[] result = {""};
        View view = LayoutInflater.from(context).inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view_wv);
        // With offset 1 the wheel's index is the list position plus 1, which the "- 1" below and
        // the "1," in the OK button rely on.
        wheelView.setOffset(1);
        wheelView.setItems(labels);
        // Scrolls to the first item without calling the listener, so the OK button fills in that
        // choice itself.
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                result[0] = selectedIndex + "," + values.get(selectedIndex - 1);
                target.setTag(result[0]);
                target.setText(item);
            }
        });
        new AlertDialog.Builder(context).setTitle(title).setView(view).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (result[0].length() == 0) {
                            // "1" is the wheel index of the first item with offset 1.
                            target.setTag("1," + values.get(0));
                            target.setText(labels.get(0));
                        }
                    }
                }).show();
    }

    /**
     * The value of key as text; "" when the key is missing or its value is JSON null.
     */
    public static String getMessageFromServer(JSONObject jsonObject, String key) {
        // isNull is true both for a missing key and for JSON null, so neither gives the text
        // "null".
        if (jsonObject == null || jsonObject.isNull(key)) {
            return "";
        }
        // optString turns numbers and booleans into their text.
        return jsonObject.optString(key, "");
    }

    /**
     * Colours a claim or approval status: rejected red, approved/paid green, pending orange.
     */
    public static void setStatusColor(Context context, TextView textView, String status) {
        // The first group that matches wins. "pending approval" is green because "approv" is
        // tested before "pending".
        String s = status == null ? "" : status.toLowerCase();
        int color;
        if (s.contains("reject") || s.contains("denied") || s.contains("declin") || s.contains("cancel")) {
            color = R.color.remboy1;
        } else if (s.contains("approv") || s.contains("settle") || s.contains("paid") || s.contains("accept")) {
            color = R.color.remboy6;
        } else if (s.contains("pending") || s.contains("process") || s.contains("review") || s.contains("hold")) {
            color = R.color.remboy8;
        } else {
            color = R.color.txt_color;
        }
        textView.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Sets a (vector) drawable beside the text: position 0 left, 1 right, 2 top, 3 bottom.
     */
    public static void setVectorForPreLollipop_Text(TextView textView, int resourceId, Context context, int position) {
        Drawable icon = AppCompatResources.getDrawable(context, resourceId);
        // Any other position leaves the view's drawables unchanged.
        switch (position) {
            case 0:
                textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                break;
            case 1:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                break;
            case 2:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                break;
            case 3:
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
                break;
        }
    }

    public static void setVectorForPreLollipop_LinearLayout(LinearLayout linearLayout, int resourceId, Context context) {
        linearLayout.setBackground(AppCompatResources.getDrawable(context, resourceId));
    }

    public static void setVectorForPreLollipop_MenuObject(MenuObject menuObject, int resourceId, Context context) {
        menuObject.setDrawable(AppCompatResources.getDrawable(context, resourceId));
    }

    public static double CMToInch(double cm) {
        return cm / 2.54;
    }

    public static double inchToCm(double inch) {
        return inch * 2.54;
    }

    public static double kgToLbConverter(double kg) {
        return kg * 2.20462262;
    }

    public static double lbToKgConverter(double lb) {
        return lb / 2.20462262;
    }

    /**
     * Whole feet and whole inches as "feet inches", e.g. 180 cm gives "5 11".
     */
    public static String convertCentimeterToHeight(double cm) {
        // Rounds to whole inches before splitting. For example, 180 cm is 70.87 in, which rounds
        // to 71 and gives "5 11"; 182.88 cm gives "6 0".
        long totalInches = Math.round(cm / 2.54);
        return (totalInches / 12) + " " + (totalInches % 12);
    }

    /**
     * Centimetres for a height given as feet and inches text; an empty text counts as 0.
     */
    public static double convertFeetandInchesToCentimeter(String feet, String inches) {
        // Text that is not a number makes parseDouble throw NumberFormatException.
        double ft = feet == null || feet.trim().length() == 0 ? 0 : Double.parseDouble(feet.trim());
        double in = inches == null || inches.trim().length() == 0 ? 0 : Double.parseDouble(inches.trim());
        // For example, "5" and "11" give 71 in × 2.54 = 180.34 cm.
        return (ft * 12 + in) * 2.54;
    }
}
