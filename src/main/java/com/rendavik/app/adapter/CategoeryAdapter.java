package com.rendavik.app.adapter;

import android.content.Context;

import com.rendavik.app.response.GetCategoryResponse;

import java.util.List;

/**
 * Category list of the network search; a tapped row reports the category's name and its id.
 */
public class CategoeryAdapter extends NameSelectionAdapter<GetCategoryResponse.DataBean> {

    public CategoeryAdapter(Context context, int resource, List<GetCategoryResponse.DataBean> items,
                            ManageSelection manageSelection) {
        super(context, resource, items, manageSelection);
    }

    @Override
    String nameOf(GetCategoryResponse.DataBean item) {
        return item.getName();
    }

    @Override
    int idOf(GetCategoryResponse.DataBean item) {
        // The id arrives as text. It is trimmed because surrounding spaces would make parseInt
        // throw. A non-numeric id throws NumberFormatException when the row is tapped.
        return Integer.parseInt(item.getMedCatID().trim());
    }
}
