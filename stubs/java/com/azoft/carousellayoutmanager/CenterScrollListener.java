// Stand-in for the third-party library com.azoft.carousellayoutmanager (carousel layout manager),
// written for this project from the app's calls: when a scroll comes to rest, scrolls the nearest
// item into the centre (as far as the list can scroll that way).
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        View center = layoutManager.findCenterChild();
        if (center == null) {
            return;
        }
        int offset = -layoutManager.offsetToCenter(center);
        if (offset == 0) {
            return;
        }
        if (layoutManager.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
            if (recyclerView.canScrollHorizontally(offset)) {
                recyclerView.smoothScrollBy(offset, 0);
            }
        } else if (recyclerView.canScrollVertically(offset)) {
            recyclerView.smoothScrollBy(0, offset);
        }
    }
}
