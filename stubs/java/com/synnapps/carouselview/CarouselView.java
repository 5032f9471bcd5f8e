// Stand-in for the third-party library com.synnapps.carouselview (carousel view), written for this
// project from the app's calls. Plain Android views: all pages are created at once from the
// ViewListener and stacked in a FrameLayout, only the current one visible; a row of dots (at the
// indicator gravity) shows the current page and a tap on a dot opens its page; a horizontal fling
// goes to the next / previous page, and every slide interval the next page (wrapping) is shown.
package com.synnapps.carouselview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CarouselView extends FrameLayout {

    private final FrameLayout pages;
    private final LinearLayout indicator;
    private final GestureDetector gestureDetector;
    private ViewListener viewListener;
    private int pageCount;
    private int currentPage;
    private int slideInterval = 3500;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            if (pageCount > 0) {
                showPage((currentPage + 1) % pageCount);
            }
            scheduleSlide();
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || pageCount == 0 || Math.abs(velocityX) < Math.abs(velocityY)
                        || Math.abs(e2.getX() - e1.getX()) < dp(48)) {
                    return false;
                }
                int next = velocityX < 0 ? currentPage + 1 : currentPage - 1;
                if (next >= 0 && next < pageCount) {
                    showPage(next);
                    scheduleSlide();
                }
                return true;
            }
        });
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        buildPages();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        buildPages();
    }

    public void setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = gravity;
        indicator.setLayoutParams(lp);
    }

    public void setSlideInterval(int slideInterval) {
        this.slideInterval = slideInterval;
        scheduleSlide();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void buildPages() {
        pages.removeAllViews();
        indicator.removeAllViews();
        if (viewListener == null) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            pages.addView(viewListener.setViewForPosition(i), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int page = i;
            View dot = new View(getContext());
            dot.setContentDescription("page " + i);
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(page);
                    scheduleSlide();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(dot, lp);
        }
        showPage(Math.min(currentPage, Math.max(pageCount - 1, 0)));
        scheduleSlide();
    }

    private void showPage(int page) {
        currentPage = page;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == page ? VISIBLE : GONE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.WHITE : 0x88FFFFFF);
            dot.setStroke(1, Color.GRAY);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void scheduleSlide() {
        removeCallbacks(slide);
        if (pageCount > 1 && isAttachedToWindow()) {
            postDelayed(slide, slideInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Keeps receiving the gesture when no page view takes it, so flings are seen. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
