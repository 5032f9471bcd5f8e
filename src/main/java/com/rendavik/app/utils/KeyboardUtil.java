package com.rendavik.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the content view usable while the soft keyboard is open: the part of the window the
 * keyboard covers is added as bottom padding to the content view, so it can be scrolled above the
 * keyboard, and removed again when the keyboard closes.
 */
public class KeyboardUtil {

    private final View decorView;
    private final View contentView;
    private final int initialBottomPadding;

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        // The padding at construction is the base. The keyboard height is added to it, never to
        // the current padding, so repeated layouts do not grow it.
        this.initialBottomPadding = contentView.getPaddingBottom();
        // Registered on the decor view, so every layout pass of the window checks the keyboard
        // again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            // Pixels between the visible frame's bottom and the screen's. On a 2400 px screen, a
            // keyboard top at 1400 gives 1000.
            int covered = height - visible.bottom;
            // Less than a sixth of the screen is the navigation bar, not the keyboard.
            int bottom = covered > height / 6 ? initialBottomPadding + covered : initialBottomPadding;
            // Set only on change, because setPadding requests a new layout that calls this
            // listener again.
            if (contentView.getPaddingBottom() != bottom) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                        contentView.getPaddingRight(), bottom);
            }
        }
    };
}
