/*
 * TextView that paints its text with a linear gradient running diagonally from its top-left to its
 * bottom-right corner, between two color resources. The shader is rebuilt after each layout pass
 * that changes the view's bounds.
 */
package com.rendavik.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rendavik.app.R;

/**
 * Lint is suppressed because this extends the platform TextView rather than the AppCompat one.
 */
@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt only when the bounds change, so the gradient tracks the current size; for a
        // 200x50 view it runs from (0,0) to (200,50). CLAMP repeats the end colors beyond those
        // points.
        if (changed) {
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), getHeight(),
                    ContextCompat.getColor(getContext(), R.color.gradient_st),
                    ContextCompat.getColor(getContext(), R.color.gradient_ed), Shader.TileMode.CLAMP));
        }
    }
}
