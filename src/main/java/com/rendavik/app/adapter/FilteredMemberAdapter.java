package com.rendavik.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendavik.app.R;
import com.rendavik.app.response.GetFamilyDeatilsResponse;

import java.util.List;

/**
 * Member picker for the search dialog: each row shows a member's full name and, under it, the
 * member code of the family member with that name. Filtering works on the names, as in
 * FilteredArrayAdapter; getItem returns the name.
 */
public class FilteredMemberAdapter extends FilteredArrayAdapter {

    private final List<GetFamilyDeatilsResponse.DataBean> members;

    public FilteredMemberAdapter(Context context, int resource, List<String> names,
                                 List<GetFamilyDeatilsResponse.DataBean> members) {
        super(context, resource, names);
        // Held as given, not copied. Null is allowed, and then every row shows its name alone.
        this.members = members;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Uses its own row layout in place of the parent's, with a second line for the code.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.row_filtered_member, parent, false);
        TextView tvName = row.findViewById(R.id.tv_member_name);
        TextView tvCode = row.findViewById(R.id.tv_member_code);
        // The code is found by name; the first member whose full name equals the row's name wins.
        // Two members with the same name therefore show the same code.
        String name = getItem(position);
        tvName.setText(name);
        String code = "";
        if (members != null) {
            for (GetFamilyDeatilsResponse.DataBean member : members) {
                if (member.getFullName() != null && member.getFullName().equals(name)) {
                    code = member.getMemberCode();
                    break;
                }
            }
        }
        tvCode.setText(code);
        // The code line is hidden when no member matched or the code is empty.
        tvCode.setVisibility(code == null || code.isEmpty() ? View.GONE : View.VISIBLE);
        return row;
    }
}
