package com.rendavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendavik.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pick list of the network search (cities, categories): one row per item name. filter(text)
 * keeps the items whose name contains the text (ignoring case); tapping a row reports its name
 * and id through ManageSelection.
 */
public abstract class NameSelectionAdapter<T> extends ArrayAdapter<T> {

    /**
     * Receives the tapped item: its name and its id.
     */
    public interface ManageSelection {
        void onSelectItem(String name, int id);
    }

    private final LayoutInflater inflater;
    private final List<T> allItems;
    private final ManageSelection manageSelection;

    /**
     * resource is kept for the ArrayAdapter signature; rows use R.layout.row_name. The list is
     * copied, so filtering never changes the caller's list.
     */
    NameSelectionAdapter(Context context, int resource, List<T> items, ManageSelection manageSelection) {
        // ArrayAdapter gets its own copy as the shown list. allItems is a second copy: the full
        // set that filter always searches.
        super(context, resource, new ArrayList<>(items));
        this.inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<>(items);
        this.manageSelection = manageSelection;
    }

    abstract String nameOf(T item);

    abstract int idOf(T item);

    /**
     * Shows only the items whose name contains text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        // A null or blank text shows every item, for example "  ".
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        List<T> matched = new ArrayList<>();
        for (T item : allItems) {
            // An item with a null name is shown only while the text is empty.
            if (needle.isEmpty() || (nameOf(item) != null
                    && nameOf(item).toLowerCase(Locale.getDefault()).contains(needle))) {
                matched.add(item);
            }
        }
        // Notifications are off during clear and addAll, so the list redraws once after the swap,
        // not after each change. notifyDataSetChanged below turns them back on.
        setNotifyOnChange(false);
        clear();
        addAll(matched);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row_name, parent, false);
        TextView tvName = row.findViewById(R.id.tv_name);
        final T item = getItem(position);
        tvName.setText(nameOf(item));
        // Set again on every call because rows are recycled. It reports the item now at this
        // position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageSelection.onSelectItem(nameOf(item), idOf(item));
            }
        });
        return row;
    }
}
