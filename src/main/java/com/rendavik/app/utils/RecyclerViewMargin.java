package com.rendavik.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of columns: margin pixels around every item, with the space between two
 * neighbouring items equal to the space at the edges.
 */
public class RecyclerViewMargin extends RecyclerView.ItemDecoration {

    private final int margin;
    private final int columns;

    public RecyclerViewMargin(int margin, int columns) {
        this.margin = margin;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % columns;
        // Each item gets a share of the edge margin on both sides, so neighbours together always
        // add up to margin. With margin 12 and 3 columns, left/right are 12/4, 8/8 and 4/12, and
        // every gap between two columns is 4 + 8 = 12.
        outRect.left = margin - column * margin / columns;
        outRect.right = (column + 1) * margin / columns;
        // Only the first row gets a top margin. Every item has a bottom margin, so the space
        // between rows is margin, not twice it.
        if (position < columns) {
            outRect.top = margin;
        }
        outRect.bottom = margin;
    }
}
