/*
 * Fills an ArrayAdapter with InvoiceType values and draws both the closed spinner and the
 * drop-down from one layout. Each row's text is picked from the value, and the value itself is
 * kept as the row's tag.
 */
package com.gartero.breezevip.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.InvoiceType;

import java.util.ArrayList;

/**
 * Spinner adapter for the invoice types offered at checkout. Rows carry their InvoiceType as the
 * tag, which EcProductConfirmActivity reads on selection.
 */
public class InvoiceTypeAdapter extends ArrayAdapter<InvoiceType> {

    public InvoiceTypeAdapter(Context context) {
        // The same layout is inflated in getView, so the super resource and the rows agree.
        super(context, R.layout.list_item_invoice_type_spinner);
    }

    /**
     * Replaces the offered types, and positions follow the given list.
     */
    public void setInvoiceData(ArrayList<InvoiceType> invoiceTypes) {
        clear();
        addAll(invoiceTypes);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_invoice_type_spinner, parent, false);
        }
        InvoiceType type = getItem(position);
        TextView label = view.findViewById(R.id.label);
        // Donation, otherwise the member's own (personal) e-invoice.
        label.setText(type == InvoiceType.DONATE ? R.string.bo_shop_e_pay_order_invoice_type_donate : R.string.bo_shop_e_pay_order_invoice_type_personal);
        // The enum value is the tag, so readers compare tags against InvoiceType constants.
        view.setTag(type);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows look the same as the closed spinner, and convertView reuse works for
        // both.
        return getView(position, convertView, parent);
    }
}
