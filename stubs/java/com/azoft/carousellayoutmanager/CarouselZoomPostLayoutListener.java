// Stand-in for the third-party library com.azoft.carousellayoutmanager (carousel layout manager),
// written for this project from the app's calls: shrinks each child the farther it is from the
// centre (full size in the centre, smaller beside it).
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.3f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
