package com.rendavik.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll-wheel picker: a vertical list of texts of which the middle one is selected. offset empty
 * rows are added above and below the items, so the wheel shows offset * 2 + 1 rows and every item
 * can reach the middle. The listener gets the index counted with those empty rows, i.e. the item's
 * position in the list plus offset, together with the item, each time the wheel comes to rest
 * after a drag or fling, or after an item is tapped.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#1565C0");
    private static final int COLOR_OTHER = Color.parseColor("#9E9E9E");
    private static final int SETTLE_CHECK_MS = 50;

    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * Empty rows above and below the items; 1 shows three rows.
     */
    private int offset = 1;
    private int itemHeight = 0;
    /**
     * Counted with the empty rows, like the index given to the listener.
     */
    private int selectedIndex = 1;
    /**
     * -1 means there is no earlier reading, so the settle check always needs two equal readings.
     */
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linePaint.setColor(COLOR_SELECTED);
        linePaint.setStrokeWidth(dp(1));
    }

    /**
     * Number of empty rows above and below the items; set it before setItems.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        // The empty rows let the first and last item scroll into the middle row.
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            views.addView(createView(i, items.get(i)));
        }
        // Only the colours follow this at once; the scroll position stays where it was.
        selectedIndex = offset;
        refreshItemViews(getScrollY());
        // The new itemHeight changes the wheel's height in onMeasure.
        requestLayout();
    }

    /**
     * Scrolls to the item at position in the list given to setItems, without calling the
     * listener.
     */
    public void setSeletion(final int position) {
        selectedIndex = position + offset;
        refreshItemViews(-1);
        // Posted so that the scroll happens after layout; a ScrollView cannot scroll before its
        // child has a height.
        post(new Runnable() {
            @Override
            public void run() {
                // Scrolling by position rows puts the item in the middle. With offset 1,
                // itemHeight 60 and position 2, y is 120 and the middle row is 120 / 60 + 1 = 3.
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createView(final int index, String item) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setText(item);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(12);
        textView.setPadding(padding, padding, padding, padding);
        // The first row's height is used for every row; all rows share one line, text size and
        // padding.
        if (itemHeight == 0) {
            textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = textView.getMeasuredHeight();
        }
        // The empty rows do not react to taps.
        if (index >= offset && index < items.size() - offset) {
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps without animation; the settle check then snaps and reports as after a
                    // drag.
                    scrollTo(0, (index - offset) * itemHeight);
                    startSettleCheck();
                }
            });
        }
        return textView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Exactly offset * 2 + 1 rows tall. With offset 1 and itemHeight 60 that is 180 px.
            // The given height spec is ignored once a row has been measured.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemViews(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A fling keeps scrolling after the finger lifts, so the position is polled until it
        // stops.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startSettleCheck();
        }
        return super.onTouchEvent(ev);
    }

    private void startSettleCheck() {
        lastScrollY = -1;
        // Removing the pending check first keeps only one polling chain running.
        removeCallbacks(settleCheck);
        postDelayed(settleCheck, SETTLE_CHECK_MS);
    }

    /**
     * Waits until the scroll position stops changing, then snaps to the nearest item and reports
     * it.
     */
    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Two equal readings SETTLE_CHECK_MS apart mean the scroll has stopped.
            if (y != lastScrollY || itemHeight == 0) {
                lastScrollY = y;
                postDelayed(this, SETTLE_CHECK_MS);
                return;
            }
            // Nearest row. For example, y 95 with itemHeight 60 gives 1.58, which rounds to 2, so
            // the target is 120.
            int row = Math.round(y / (float) itemHeight);
            int target = row * itemHeight;
            if (target != y) {
                smoothScrollTo(0, target);
                // Reset so that polling waits until the smooth scroll has finished.
                lastScrollY = -1;
                postDelayed(this, SETTLE_CHECK_MS);
                return;
            }
            selectedIndex = row + offset;
            refreshItemViews(-1);
            // Keeps the listener from being told about a lower empty row.
            if (onWheelViewListener != null && selectedIndex < items.size() - offset) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    /**
     * Highlights the row in the middle for scrollY, or the selected row when scrollY is -1.
     */
    private void refreshItemViews(int scrollY) {
        int middle = selectedIndex;
        if (scrollY >= 0 && itemHeight > 0) {
            // Same rounding as the settle check, so the highlight shows the row the wheel will
            // snap to.
            middle = Math.round(scrollY / (float) itemHeight) + offset;
        }
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == middle ? COLOR_SELECTED : COLOR_OTHER);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (itemHeight > 0) {
            // Lines above and below the middle row, fixed on screen while the items scroll.
            int top = getScrollY() + itemHeight * offset;
            int bottom = top + itemHeight;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
