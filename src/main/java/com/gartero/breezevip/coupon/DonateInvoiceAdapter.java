/*
 * Fills an ArrayAdapter with DonateInvoiceInfo entries and binds them through one helper. The
 * closed spinner and the drop-down differ only in the layout they inflate, and each row shows the
 * name and carries the entry as its tag.
 */
package com.gartero.breezevip.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.DonateInvoiceInfo;

import java.util.List;

/**
 * Spinner adapter for the charities an invoice can be donated to. Rows carry their
 * DonateInvoiceInfo as the tag.
 */
public class DonateInvoiceAdapter extends ArrayAdapter<DonateInvoiceInfo> {

    public DonateInvoiceAdapter(Context context) {
        super(context, R.layout.list_item_one_text);
    }

    /**
     * The new list replaces the old one, and positions follow its order.
     */
    public void setInvoiceData(List<DonateInvoiceInfo> invoiceInfoList) {
        clear();
        addAll(invoiceInfoList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner uses the same row layout as the county spinner.
        return bindView(position, convertView, parent, R.layout.list_country_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, R.layout.list_item_one_text);
    }

    /**
     * Both layouts need a TextView with id primaryText; a convertView is reused only when the
     * spinner passes one back, otherwise the given layout is inflated.
     */
    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView primaryText = view.findViewById(R.id.primaryText);
        primaryText.setText(getItem(position).getName());
        view.setTag(getItem(position));
        return view;
    }
}
