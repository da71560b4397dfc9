/*
 * Adapter for a RecyclerView of EC coupons. Each row, inflated from item_wallet_coupon, shows the
 * product image, merchant name, product name and formatted price. A tap hands that row's
 * ECCouponInfo to the listener set through setOnItemClickedListener. The constructor keeps the
 * caller's list as given, so the caller must notify the adapter after changing it.
 */
package com.gartero.breezevip.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCouponInfo;
import com.gartero.breezevip.util.ImageAdapter;

import java.util.List;

/**
 * Horizontal list of EC product cards (image, merchant, name, price) for the recommendations.
 */
public class WalletCouponListAdapter extends RecyclerView.Adapter<WalletCouponListAdapter.ViewHolder> {

    public interface OnItemClickedListener {
        void onItemClicked(ECCouponInfo info);
    }

    private final Context context;
    private final List<ECCouponInfo> couponInfoList;
    /**
     * May stay null, and taps are then ignored.
     */
    private OnItemClickedListener onItemClickedListener;

    public WalletCouponListAdapter(Context context, List<ECCouponInfo> couponInfoList) {
        this.context = context;
        this.couponInfoList = couponInfoList;
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public WalletCouponListAdapter setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, because
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ECCouponInfo info = couponInfoList.get(position);
        ImageAdapter.load(context, info.getP_image_url(), holder.photo);
        holder.title.setText(info.getM_name());
        holder.name.setText(info.getP_name());
        // The price uses the same format string as transfer-log amounts, with getP_price() filling
        // its placeholder.
        holder.price.setText(context.getString(R.string.e_wallet_transfer_log_amount_format, info.getP_price()));
        // The listener field is read at click time, so a listener set after binding still gets
        // taps. The captured info is the item from this bind, and a recycled row's listener is
        // replaced on the next bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickedListener != null) {
                onItemClickedListener.onItemClicked(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponInfoList.size();
    }

    /**
     * Finds the four views once per row, so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView title;
        final TextView name;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            title = itemView.findViewById(R.id.title);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }
    }
}
