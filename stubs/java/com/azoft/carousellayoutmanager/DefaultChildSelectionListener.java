// Stand-in for the third-party library com.azoft.carousellayoutmanager (carousel layout manager),
// written for this project from the app's calls: sets a click listener on every item view the list
// attaches; a click on the centre item is reported to the listener, a click on another item scrolls
// that item to the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);
    }

    private final OnCenterItemClickListener listener;
    private final RecyclerView recyclerView;
    private final CarouselLayoutManager layoutManager;

    private DefaultChildSelectionListener(OnCenterItemClickListener listener, RecyclerView recyclerView, CarouselLayoutManager layoutManager) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        final View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static DefaultChildSelectionListener initCenterItemListener(@NonNull OnCenterItemClickListener listener,
                                                                       @NonNull RecyclerView recyclerView,
                                                                       @NonNull CarouselLayoutManager layoutManager) {
        return new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
    }

    private void onItemClick(View v) {
        int position = recyclerView.getChildLayoutPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == layoutManager.getCenterItemPosition()) {
            listener.onCenterItemClicked(recyclerView, layoutManager, v);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
