/*
 * Turns a list of ECCouponInfo into product cards for an UltimateViewAdapter grid and passes taps
 * on a card to one optional listener. The adapter owns the list. setCouponInfoList clears the list
 * and then runs through addAll, so both ways of loading end in the same full notifyDataSetChanged.
 * onBindViewHolder reads the item at the given position, loads or clears its image, fills three
 * texts and sets a click handler that holds that row's item. Header and footer rows get the
 * library's plain holder and carry no product data.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCouponInfo;
import com.gartero.breezevip.GlideApp;
import com.gartero.breezevip.util.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product cards (image, merchant, name, price) for the catalog grids. addAll appends a loaded
 * page; setCouponInfoList replaces the list.
 */
public class ProductItemAdapter extends UltimateViewAdapter {

    private final Activity activity;
    /**
     * The reference never changes and items enter only through addAll, so the adapter never keeps
     * the caller's list object itself.
     */
    private final List<ECCouponInfo> couponInfoList = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void OnClicked(ECCouponInfo couponInfo);
    }

    public ProductItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * A null page adds nothing but still triggers a full redraw. A null from a failed load
     * therefore leaves the grid as it was.
     */
    public void addAll(List<ECCouponInfo> list) {
        if (list != null) {
            couponInfoList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setCouponInfoList(List<ECCouponInfo> list) {
        // Because the list is cleared before addAll runs, setCouponInfoList(null) empties the
        // grid: addAll skips the null but still notifies.
        couponInfoList.clear();
        addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder<>(view);
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder<>(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ec_product, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts product rows only, and the position passed to onBindViewHolder indexes this same
        // list.
        return couponInfoList.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ECCouponInfo info = couponInfoList.get(position);
        // When there is no URL, the pending image request on the view is cleared instead, so a
        // recycled card does not keep the picture of the item it showed before.
        if (!TextUtils.isEmpty(info.getP_image_url())) {
            ImageAdapter.load(activity, info.getP_image_url(), viewHolder.photo);
        } else {
            GlideApp.with(activity).clear(viewHolder.photo);
        }
        viewHolder.title.setText(info.getM_name());
        viewHolder.name.setText(info.getP_name());
        // The price passes through a format string resource as its single argument.
        viewHolder.price.setText(activity.getString(R.string.e_wallet_transfer_log_amount_format, info.getP_price()));
        // Each bind sets a new listener that holds this position's item, so a recycled view
        // reports the item it shows now. mOnItemClickedListener is read at click time, so a
        // listener set later still applies.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.OnClicked(info);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Finds the four card views once per inflated view, so each bind only sets content.
     */
    static class ViewHolder extends UltimateRecyclerviewViewHolder {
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
