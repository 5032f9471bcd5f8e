package com.rendavik.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendavik.app.R;
import com.rendavik.app.response.GetCitybyCountryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * City list of the network search: one row per city name. filter(text) keeps the cities whose
 * name contains the text (ignoring case); tapping a row reports its name and city id through
 * ManageSelection.
 */
public class CityAdapter extends ArrayAdapter<GetCitybyCountryResponse.DataBean> {

    /**
     * Receives the tapped city: its name and its city id.
     */
    public interface ManageSelection {
        void onSelectItem(String CityName, int count);
    }

    private final LayoutInflater inflater;
    private final List<GetCitybyCountryResponse.DataBean> allItems;
    private final ManageSelection manageSelection;

    /**
     * resource is kept for the ArrayAdapter signature; rows use R.layout.row_city. The list is
     * copied, so filtering never changes the caller's list.
     */
    public CityAdapter(Context context, int resource, List<GetCitybyCountryResponse.DataBean> items,
                       ManageSelection manageSelection) {
        super(context, resource, new ArrayList<>(items));
        this.inflater = LayoutInflater.from(context);
        this.allItems = new ArrayList<>(items);
        this.manageSelection = manageSelection;
    }

    /**
     * Shows only the cities whose name contains text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        List<GetCitybyCountryResponse.DataBean> matched = new ArrayList<>();
        for (GetCitybyCountryResponse.DataBean item : allItems) {
            if (needle.isEmpty() || (item.getCityName() != null
                    && item.getCityName().toLowerCase(Locale.getDefault()).contains(needle))) {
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
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row_city, parent, false);
        TextView tvName = row.findViewById(R.id.tv_city_name);
        final GetCitybyCountryResponse.DataBean item = getItem(position);
        tvName.setText(item.getCityName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageSelection.onSelectItem(item.getCityName(), item.getCityID());
            }
        });
        return row;
    }
}
