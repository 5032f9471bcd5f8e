/*
 * A Dialog subclass whose static show builds the layout in code: a dark translucent rounded box
 * with a spinner and, when given, a white message, in a transparent, lightly dimmed window without
 * a title bar. The returned dialog is already showing; dismissing it is left to the caller.
 */
package com.rendavik.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small rounded progress box with a spinner and a message, shown over the screen while a request
 * runs.
 */
public class IOSProgress extends Dialog {

    public IOSProgress(Context context) {
        super(context);
    }

    /**
     * Builds and shows the box. An empty message shows the spinner alone; cancelable lets back
     * close it. indeterminate is kept for the callers: the spinner always turns.
     */
    public static IOSProgress show(Context context, CharSequence message, boolean indeterminate, boolean cancelable) {
        IOSProgress dialog = new IOSProgress(context);
        // Has to come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Padding and corner radius are given in dp and turned into pixels, e.g. 20 dp is 40 px at
        // density 2.
        int pad = dp(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        background.setColor(Color.argb(0xCC, 0, 0, 0));
        background.setCornerRadius(dp(context, 10));
        box.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(indeterminate);
        box.addView(progressBar);

        if (message != null && message.length() > 0) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, dp(context, 10), 0, 0);
            box.addView(text);
        }

        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        // Touching outside never closes the box, even when cancelable lets back close it.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // The transparent window background lets only the rounded box show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Darkens the screen behind by 20%.
            dialog.getWindow().setDimAmount(0.2f);
        }
        dialog.show();
        return dialog;
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float and the cast truncates, so 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
