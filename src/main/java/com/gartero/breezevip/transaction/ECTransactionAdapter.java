/*
 * Feeds a list of online order records into an UltimateViewAdapter-based list, inflating one row
 * layout per item and filling its six text fields from each record. setOnlineOrderDataList swaps
 * in the whole list and refreshes the view; until it is called the item count is zero. Header and
 * footer holders are plain library holders. A row tap hands the bound record to the registered
 * listener.
 */
package com.gartero.breezevip.transaction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.gartero.breezevip.R;
import com.gartero.breezevip.model.OnlineOrderData;

import java.util.List;

public class ECTransactionAdapter extends UltimateViewAdapter {


    /**
     * Used only to read the amount format string while binding rows.
     */
    private Activity activity;

    /**
     * Null until setOnlineOrderDataList is called; getAdapterItemCount treats null as an empty
     * list.
     */
    private List<OnlineOrderData> onlineOrderDataList;

    public ECTransactionAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    /**
     * Returns null, so this adapter supplies no header holder of its own; onBindHeaderViewHolder
     * and generateHeaderId are likewise inert, the latter returning -1 for every position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_transcation_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getAdapterItemCount() {
        return onlineOrderDataList == null ? 0 : onlineOrderDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only view type 0 is bound as a data row; holders of any other type are left untouched.
        // The position is used directly as the list index.
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            OnlineOrderData data = onlineOrderDataList.get(position);
            // Both amounts go through the same format string, each number turned into text with
            // String.valueOf first.
            viewHolder.invoicePrice.setText(String.format(activity.getString(R.string.e_wallet_transfer_log_amount_format),
                    String.valueOf(data.getInvoice_amount())));
            viewHolder.payPrice.setText(String.format(activity.getString(R.string.e_wallet_transfer_log_amount_format),
                    String.valueOf(data.getPay())));
            viewHolder.orderTime.setText(data.getTx_date());
            viewHolder.orderNumber.setText(data.getOrder_no());
            viewHolder.transactionType.setText(data.getTx_status());
            viewHolder.title.setText(data.getPrd_name());
            // The lambda reads mOnItemClickedListener at tap time, not at bind time, so whichever
            // listener is set then receives the record bound at this position.
            holder.itemView.setOnClickListener(view -> {
                mOnItemClickedListener.OnClicked(data);
            });


        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.invoicePrice)
        TextView invoicePrice;
        @BindView(R.id.payPrice)
        TextView payPrice;
        @BindView(R.id.transactionType)
        TextView transactionType;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated
            // ECTransactionAdapter$ViewHolder_ViewBinding; a missing or wrongly typed view throws
            // here, during onCreateViewHolder.
            ButterKnife.bind(this, view);
        }

    }

    private OnItemClickedListener mOnItemClickedListener;


    public interface OnItemClickedListener {
        void OnClicked(OnlineOrderData onlineOrderData);
    }

    /**
     * Returns this, so the call can be chained with setOnlineOrderDataList.
     */
    public ECTransactionAdapter setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
        return this;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound.
     * Passing null makes the list empty.
     */
    public ECTransactionAdapter setOnlineOrderDataList(List<OnlineOrderData> onlineOrderDataList) {
        this.onlineOrderDataList = onlineOrderDataList;
        notifyDataSetChanged();
        return this;
    }
}
