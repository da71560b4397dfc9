/*
 * Adapter for County.District entries: the closed view shows each district's name using
 * list_country_item, and drop-down rows use list_item_one_text. setDistrictData replaces the
 * contents with a given list. In the drop-down, the entry whose name equals the choose-district
 * prompt string shows a warning text and carries no tag, while every other row carries its
 * District as the view tag.
 */
package com.gartero.breezevip.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.County;

import java.util.ArrayList;

public class DistrictAdapter extends ArrayAdapter<County.District> {

    public DistrictAdapter(Context context) {
        super(context, R.layout.list_item_one_text);
    }

    /**
     * Clears first, so the adapter then holds exactly the given districts in order; a null list
     * throws when iterated, after the contents are already cleared.
     */
    public void setDistrictData(ArrayList<County.District> districts) {
        clear();
        for (County.District country : districts) {
            add(country);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View countryView = convertView;
        if (countryView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            countryView = inflater.inflate(R.layout.list_country_item, parent, false);
        }

        // Recycled views are reused, so the text and tag are rewritten on every call for the
        // current position.
        String districtName = getItem(position).districtName;

        TextView primaryText = (TextView) countryView.findViewById(R.id.primaryText);
        primaryText.setText(districtName);

        countryView.setTag(getItem(position));

        return countryView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View countryView = convertView;
        if (countryView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            countryView = inflater.inflate(R.layout.list_item_one_text, parent, false);
        }
        // The prompt test compares the district name with the localized prompt string, so the
        // prompt entry must be added with exactly that text as its name.
        String countryCode = getItem(position).districtName;
        TextView primaryText = (TextView) countryView.findViewById(R.id.primaryText);

        // The prompt entry shows a warning text and carries no tag
        if (countryCode.equals(getContext().getString(R.string.prompt_choose_district))) {
            primaryText.setText(R.string.prompt_choose_district_warning);
            countryView.setTag(null);
        } else {
            primaryText.setText(countryCode);
            countryView.setTag(getItem(position));
        }
        return countryView;
    }
}
