/*
 * Feeds refund reasons to a spinner. The closed view and each drop-down row go through bindView,
 * which differs only in layout and shows the reason's description in primaryText. setRefundReason
 * replaces the whole list.
 */
package com.gartero.breezevip.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.RefundReason;

import java.util.List;

/**
 * Spinner adapter for refund reasons, showing each description. Rows carry their RefundReason as
 * the tag, which RefundActivity reads on selection.
 */
public class RefundReasonAdapter extends ArrayAdapter<RefundReason> {

    public RefundReasonAdapter(Context context) {
        super(context, R.layout.list_item_one_text);
    }

    public void setRefundReason(List<RefundReason> refundReasonList) {
        clear();
        // ArrayAdapter's clear and addAll already notify while notifyOnChange is on; the last call
        // notifies once more.
        addAll(refundReasonList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view uses list_country_item, which also needs a primaryText view or setText
        // fails.
        return bindView(position, convertView, parent, R.layout.list_country_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, R.layout.list_item_one_text);
    }

    /**
     * A recycled convertView is reused as given, so it must come from the same layout; the tag is
     * set on every bind so it always names the row's current reason.
     */
    private View bindView(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView primaryText = view.findViewById(R.id.primaryText);
        primaryText.setText(getItem(position).getDesc());
        view.setTag(getItem(position));
        return view;
    }
}
