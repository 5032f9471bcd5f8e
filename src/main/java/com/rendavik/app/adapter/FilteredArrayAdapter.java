/*
 * Keeps two lists: allItems, fixed at construction, and shownItems, which the filter swaps out.
 * getCount, getItem and getView all read shownItems, so a row position is a position in the
 * filtered list, not the original one. The Filter is created lazily once and then reused.
 * performFiltering builds a new list from allItems; publishResults makes it the shown list and
 * notifies the view. The superclass's own item storage stays empty, since the constructor passes
 * it no items.
 */
package com.rendavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendavik.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter for the search dialogs: shows names, one per row, and its filter keeps the names
 * that contain the typed text, ignoring case. getItem returns the shown name.
 */
public class FilteredArrayAdapter extends ArrayAdapter<String> {

    protected final LayoutInflater inflater;
    /**
     * Every name given to the constructor, in order; the filter searches these.
     */
    protected final List<String> allItems;
    /**
     * The names currently shown.
     */
    protected List<String> shownItems;
    private Filter filter;

    /**
     * resource is kept for the ArrayAdapter signature; rows use R.layout.row_filtered_item.
     */
    public FilteredArrayAdapter(Context context, int resource, List<String> items) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        // Both lists are copies, so later changes to the caller's list are not seen and filtering
        // never touches it.
        allItems = new ArrayList<>(items);
        shownItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public String getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position in the filtered list, so it changes whenever the filter
        // does.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses a recycled row when one is given; only the text is rebound.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row_filtered_item, parent, false);
        TextView tvName = row.findViewById(R.id.tv_filtered_name);
        tvName.setText(getItem(position));
        return row;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> matched = new ArrayList<>();
                    // A null constraint and whitespace-only text both become "" and match every
                    // item; for example "  AL " becomes "al", which matches "Salt" and "Alpha".
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
                    for (String item : allItems) {
                        // Null names are kept only when the text is empty; otherwise they are
                        // skipped rather than lowercased.
                        if (text.isEmpty() || (item != null && item.toLowerCase(Locale.getDefault()).contains(text))) {
                            matched.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matched;
                    results.count = matched.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the shown list with the fresh one from performFiltering; allItems
                    // is never changed.
                    shownItems = (List<String>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
