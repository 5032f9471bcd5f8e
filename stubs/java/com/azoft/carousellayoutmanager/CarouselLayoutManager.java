// Stand-in for the third-party library com.azoft.carousellayoutmanager (carousel layout manager),
// written for this project from the app's calls. A plain LinearLayoutManager that after each layout
// and scroll finds the item whose centre is nearest the RecyclerView's centre, hands every child's
// distance from the centre (in item sizes) to the post-layout listener, and tells the selection
// listeners when that centre item changes. Smooth scrolling to a position brings it to the centre.
// The circle (endless) layout of the library is not done here: the flag is only kept.
package com.azoft.carousellayoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayoutManager extends LinearLayoutManager {

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    /** Gets each child after layout / scroll with its distance from the centre in item sizes. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final boolean circleLayout;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int centerItemPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** Kept only: how many items beside the centre one are shown is left to the item sizes. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getCenterItemPosition() {
        View center = findCenterChild();
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    /** Signed distance in pixels the child must move to sit in the centre. */
    int offsetToCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            int parentCenter = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
            return parentCenter - (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
        }
        int parentCenter = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        return parentCenter - (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
    }

    View findCenterChild() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(offsetToCenter(child));
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private void afterMove() {
        if (postLayoutListener != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int size = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
                float diff = size == 0 ? 0 : -offsetToCenter(child) / (float) size;
                postLayoutListener.transformChild(child, diff, getOrientation());
            }
        }
        int center = getCenterItemPosition();
        if (center != centerItemPosition) {
            centerItemPosition = center;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(center);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        afterMove();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        afterMove();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        afterMove();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
