package com.rendavik.app.adapter;

import android.content.Context;

import com.rendavik.app.response.GetCitybyCountryResponse;

import java.util.List;

/**
 * City list of the network search; a tapped row reports the city's name and its city id.
 */
public class CityAdapter extends NameSelectionAdapter<GetCitybyCountryResponse.DataBean> {

    public CityAdapter(Context context, int resource, List<GetCitybyCountryResponse.DataBean> items,
                       ManageSelection manageSelection) {
        super(context, resource, items, manageSelection);
    }

    @Override
    String nameOf(GetCitybyCountryResponse.DataBean item) {
        return item.getCityName();
    }

    @Override
    int idOf(GetCitybyCountryResponse.DataBean item) {
        // Reported unchanged. Unlike the category id, nothing is parsed, so no format error can
        // come from here.
        return item.getCityID();
    }
}
