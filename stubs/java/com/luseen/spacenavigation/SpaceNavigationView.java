// Stand-in for the third-party library com.luseen.spacenavigation (space navigation bar), written for
// this project from the app's calls. Plain Android views: a horizontal bar with the added items (icon
// above name) split around a round centre button. Item 0 starts selected and is drawn in the active
// colour; tapping another item selects it and reports onItemClick, tapping the selected one reports
// onItemReselected; the centre button reports onCentreButtonClick.
package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNavigationView extends LinearLayout {

    private static final String CURRENT_SELECTED_ITEM_BUNDLE_KEY = "currentItem";

    private final List<SpaceItem> spaceItems = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private final ImageButton centreButton;
    private SpaceOnClickListener spaceOnClickListener;
    private int currentSelectedItem = 0;
    private int activeSpaceItemColor = Color.WHITE;
    private int inactiveSpaceItemColor = 0x99FFFFFF;
    private boolean centreButtonIconColorFilterEnabled = true;
    private boolean shouldShowFullBadgeText;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(0xFF37474F);
        }
        centreButton = new ImageButton(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFFFF4081);
        centreButton.setBackground(circle);
        centreButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        centreButton.setContentDescription("centre");
        centreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceOnClickListener != null) {
                    spaceOnClickListener.onCentreButtonClick();
                }
            }
        });
        rebuild();
    }

    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        currentSelectedItem = savedInstanceState == null ? 0 : savedInstanceState.getInt(CURRENT_SELECTED_ITEM_BUNDLE_KEY, 0);
        updateColors();
    }

    public void addSpaceItem(SpaceItem spaceItem) {
        spaceItems.add(spaceItem);
        rebuild();
    }

    public void shouldShowFullBadgeText(boolean shouldShowFullBadgeText) {
        // No badges are shown by this stand-in; the flag is only kept.
        this.shouldShowFullBadgeText = shouldShowFullBadgeText;
    }

    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        this.centreButtonIconColorFilterEnabled = enabled;
        updateColors();
    }

    public void setActiveSpaceItemColor(int activeSpaceItemColor) {
        this.activeSpaceItemColor = activeSpaceItemColor;
        updateColors();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener spaceOnClickListener) {
        this.spaceOnClickListener = spaceOnClickListener;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Children in order: the first half of the items, the centre button, the other half. */
    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        int half = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            if (i == half) {
                addCentreButton();
            }
            addView(itemView(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (spaceItems.size() <= half) {
            addCentreButton();
        }
        updateColors();
    }

    private void addCentreButton() {
        LayoutParams lp = new LayoutParams(dp(56), dp(56));
        lp.setMargins(dp(8), 0, dp(8), 0);
        addView(centreButton, lp);
    }

    private TextView itemView(final int index) {
        final SpaceItem item = spaceItems.get(index);
        TextView view = new TextView(getContext());
        view.setText(item.itemName);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setContentDescription("item " + index);
        if (item.itemIcon != 0) {
            Drawable icon = getContext().getDrawable(item.itemIcon).mutate();
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == currentSelectedItem) {
                    if (spaceOnClickListener != null) {
                        spaceOnClickListener.onItemReselected(index, item.itemName);
                    }
                } else {
                    currentSelectedItem = index;
                    updateColors();
                    if (spaceOnClickListener != null) {
                        spaceOnClickListener.onItemClick(index, item.itemName);
                    }
                }
            }
        });
        itemViews.add(view);
        return view;
    }

    private void updateColors() {
        for (int i = 0; i < itemViews.size(); i++) {
            int color = i == currentSelectedItem ? activeSpaceItemColor : inactiveSpaceItemColor;
            TextView view = itemViews.get(i);
            view.setTextColor(color);
            Drawable icon = view.getCompoundDrawables()[1];
            if (icon != null) {
                icon.setTint(color);
            }
        }
        centreButton.setImageTintList(centreButtonIconColorFilterEnabled ? ColorStateList.valueOf(activeSpaceItemColor) : null);
    }
}
