/*
 * Binds HRAResponse.DataBean entries to row_hra_list cells by position in the constructor's list,
 * which is held by reference, not copied. Each bind sets three text fields from the item. It also
 * attaches a new click listener that captures that item, so a recycled cell always reports the
 * report it currently shows. The adapter keeps no selection state; the caller's SelectProfile
 * decides what a tap does.
 */
package com.rendavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.app.R;
import com.rendavik.app.response.HRAResponse;

import java.util.List;

/**
 * Grid of the member's HRA reports: each cell shows whose assessment it is, for whom and when.
 * Tapping a cell hands its report to SelectProfile.
 */
public class HRAListAdapter extends RecyclerView.Adapter<HRAListAdapter.ViewHolder> {

    /**
     * Receives the tapped report.
     */
    public interface SelectProfile {
        void profile(HRAResponse.DataBean DataBean);
    }

    private final Context context;
    private final List<HRAResponse.DataBean> data;
    private final SelectProfile selectProfile;

    public HRAListAdapter(Context context, List<HRAResponse.DataBean> data, SelectProfile selectProfile) {
        this.context = context;
        // Because the list is not copied, changes the caller makes to it show up only after this
        // adapter is notified.
        this.data = data;
        this.selectProfile = selectProfile;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_hra_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HRAResponse.DataBean item = data.get(position);
        holder.tvName.setText(item.getFullName());
        holder.tvAssessmentFor.setText(item.getAssessmentFor());
        holder.tvDate.setText(item.getStrAssessmentDate());
        // The listener is replaced on every bind; item is final so the anonymous class can capture
        // this row's current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProfile.profile(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the three text views once per cell, so each bind only sets text.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvAssessmentFor;
        private final TextView tvDate;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_hra_name);
            tvAssessmentFor = view.findViewById(R.id.tv_hra_assessment_for);
            tvDate = view.findViewById(R.id.tv_hra_date);
        }
    }
}
