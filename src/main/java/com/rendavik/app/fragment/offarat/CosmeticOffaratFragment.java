/*
 * Shows a horizontal carousel of ten cards inflated from adapter_new. The adapter binds no data,
 * so each card shows only its layout's defaults. initRecyclerView gives the carousel its layout
 * manager, a zoom effect, at most two visible items, snapping to the centre and listeners for
 * centre-item taps and selection changes.
 */
package com.rendavik.app.fragment.offarat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.rendavik.app.R;

import java.util.Locale;

public class CosmeticOffaratFragment extends Fragment {
    View rootView;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wellness_offarat, container, false);


        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_vertical);

        final TestAdapter adapter = new TestAdapter(getActivity());

        // The false argument turns off circular layout, so scrolling stops at the first and last
        // card instead of wrapping around.
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false);
        initRecyclerView(recyclerView, layoutManager, adapter);


        return rootView;
    }

    /**
     * The layout manager must already have its post-layout listener and item limit set before it
     * is attached. The center-item listener is registered with the same recyclerView and
     * layoutManager instances, so taps are judged against this carousel.
     */
    private void initRecyclerView(
            @NonNull final RecyclerView recyclerView,
            @NonNull final CarouselLayoutManager layoutManager,
            @NonNull final TestAdapter adapter) {

        // Scales each card by its distance from the centre, so the centred card appears largest.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // At most two cards are laid out on each side of the centre card at once.
        layoutManager.setMaxVisibleItems(2);
        recyclerView.setLayoutManager(layoutManager);
        // we expect only fixed sized items
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // enable center post scrolling
        recyclerView.addOnScrollListener(new CenterScrollListener());

        // enable center post touching on item and item click listener
        DefaultChildSelectionListener.initCenterItemListener(
                new DefaultChildSelectionListener.OnCenterItemClickListener() {
                    @Override
                    public void onCenterItemClicked(
                            @NonNull final RecyclerView recyclerView,
                            @NonNull final CarouselLayoutManager carouselLayoutManager,
                            @NonNull final View v) {
                        final int position = recyclerView.getChildLayoutPosition(v);
                        final String msg = String.format(Locale.US, "Item %1$d was clicked", position);
                    }
                }, recyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
            }
        });
    }


    /**
     * The item count is fixed at ten no matter the context, and onBindViewHolder leaves each
     * inflated card unchanged.
     */
    private static final class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

        private Context mContext;


        public TestAdapter(Context mContext) {
            this.mContext = mContext;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false keeps the parent's layout params, while
            // RecyclerView still does the attaching itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 10;
        }

        protected class ViewHolder extends RecyclerView.ViewHolder {
            private CardView mainItem;
            private TextView mainItemName;
            private ImageView mainViewImg;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }

}
