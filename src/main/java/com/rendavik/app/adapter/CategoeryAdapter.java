package com.rendavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendavik.app.R;
import com.rendavik.app.response.GetCategoryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Category list of the network search: one row per category name. filter(text) keeps the
 * categories whose name contains the text (ignoring case); tapping a row reports its name and id
 * through ManageSelection.
 */
public class CategoeryAdapter extends ArrayAdapter<GetCategoryResponse.DataBean> {

    /**
     * Receives the tapped category: its name and its id.
     */
    public interface ManageSelection {
        void onSelectItem(String Category, int categoryID);
    }

    private final LayoutInflater inflater;
    private final List<GetCategoryResponse.DataBean> allItems;
    private final ManageSelection manageSelection;

    /**
     * resource is kept for the ArrayAdapter signature; rows use R.layout.row_categoery. The list
     * is copied, so filtering never changes the caller's list.
     */
    public CategoeryAdapter(Context context, int resource, List<GetCategoryResponse.DataBean> items,
                            ManageSelection manageSelection) {
        super(context, resource, new ArrayList<>(items));
        this.inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<>(items);
        this.manageSelection = manageSelection;
    }

    /**
     * Shows only the categories whose name contains text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        List<GetCategoryResponse.DataBean> matched = new ArrayList<>();
        for (GetCategoryResponse.DataBean item : allItems) {
            if (needle.isEmpty() || (item.getName() != null
                    && item.getName().toLowerCase(Locale.getDefault()).contains(needle))) {
                matched.add(item);
            }
        }
        setNotifyOnChange(false);
        clear();
        addAll(matched);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row_categoery, parent, false);
        TextView tvName = row.findViewById(R.id.tv_categoery_name);
        final GetCategoryResponse.DataBean item = getItem(position);
        tvName.setText(item.getName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageSelection.onSelectItem(item.getName(), Integer.parseInt(item.getMedCatID().trim()));
            }
        });
        return row;
    }
}
