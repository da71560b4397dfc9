/*
 * Holds County items in an ArrayAdapter and inflates its own rows. The closed spinner shows
 * list_country_item and the open drop-down shows list_item_one_text. Both show countyName and put
 * the County on the row as its tag.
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

/**
 * Spinner adapter for counties, built like DistrictAdapter. Every row carries its County as the
 * tag, including the prompt entry, so picking the prompt clears the choice.
 */
public class CountyAdapter extends ArrayAdapter<County> {

    public CountyAdapter(Context context) {
        // The resource given to super is not used to build rows, since both getView and
        // getDropDownView inflate layouts of their own.
        super(context, R.layout.list_item_one_text);
    }

    /**
     * Clears the old counties and adds the new ones in order, so the positions follow the given
     * list.
     */
    public void setCountyData(ArrayList<County> counties) {
        clear();
        for (County county : counties) {
            add(county);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only a missing one is inflated.
        View countyView = convertView;
        if (countyView == null) {
            countyView = LayoutInflater.from(getContext()).inflate(R.layout.list_country_item, parent, false);
        }
        TextView primaryText = countyView.findViewById(R.id.primaryText);
        primaryText.setText(getItem(position).countyName);
        // The tag holds the County itself, so a reader of the selected view gets the whole object,
        // not just its name.
        countyView.setTag(getItem(position));
        return countyView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View countyView = convertView;
        if (countyView == null) {
            countyView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_one_text, parent, false);
        }
        TextView primaryText = countyView.findViewById(R.id.primaryText);
        primaryText.setText(getItem(position).countyName);
        countyView.setTag(getItem(position));
        return countyView;
    }
}
