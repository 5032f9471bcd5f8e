// Stand-in for the third-party library com.sa90.materialarcmenu (arc menu), written for this project
// from the app's calls. Plain Android views: a vertical column ending (bottom, end) in a round main
// button; the child views declared in XML are the menu items, hidden while the menu is closed and
// shown above the main button while it is open. A tap on the main button opens / closes the menu
// and tells the StateChangeListener.
package com.sa90.materialarcmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ArcMenu extends LinearLayout {

    private final List<View> items = new ArrayList<>();
    private final ImageButton mainButton;
    private StateChangeListener stateChangeListener;
    private boolean menuOpened;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
        mainButton = new ImageButton(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFF4081);
        mainButton.setBackground(circle);
        mainButton.setImageResource(android.R.drawable.ic_input_add);
        mainButton.setColorFilter(Color.WHITE);
        mainButton.setContentDescription("menu");
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu();
            }
        });
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.gravity = Gravity.END;
        addView(mainButton, lp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML children were added after the main button; they become the items, above it.
        removeView(mainButton);
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setVisibility(GONE);
            items.add(item);
        }
        addView(mainButton);
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    private void toggleMenu() {
        menuOpened = !menuOpened;
        for (View item : items) {
            item.setVisibility(menuOpened ? VISIBLE : GONE);
        }
        mainButton.setRotation(menuOpened ? 45 : 0);
        if (stateChangeListener != null) {
            if (menuOpened) {
                stateChangeListener.onMenuOpened();
            } else {
                stateChangeListener.onMenuClosed();
            }
        }
    }
}
