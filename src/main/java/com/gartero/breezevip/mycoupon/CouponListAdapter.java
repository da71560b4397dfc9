/*
 * RecyclerView adapter that shows coupons one row per entry, with title, total, quantity, photo
 * and an optional button. The caller supplies the list through setCouponDataList and toggles the
 * button with setShowButton; both redraw every row. Rows are inflated from item_coupon_list, and
 * their views are bound through ButterKnife. A tap passes that row's coupon to the listener set
 * with setOnItemClickedListener. Header support is stubbed out: no header holder is made and
 * header binding does nothing.
 */
package com.gartero.breezevip.mycoupon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.gartero.breezevip.R;
import com.gartero.breezevip.model.ECCouponData;
import com.gartero.breezevip.GlideApp;
import com.gartero.breezevip.util.ImageAdapter;

import java.util.List;

public class CouponListAdapter extends UltimateViewAdapter {
    private Activity activity;
    /**
     * Held by reference, not copied. Changes made to the list elsewhere show only after another
     * setCouponDataList call or a notify.
     */
    private List<ECCouponData> couponDataList;

    private OnItemClickedListener mOnItemClickedListener;

    /**
     * Starts false, so rows hide the button until setShowButton(true) is called.
     */
    private boolean showButton = false;

    public interface OnItemClickedListener {
        void OnClicked(ECCouponData eCouponData);
    }

    public CouponListAdapter(Activity activity) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as zero rows.
        return couponDataList == null ? 0 : couponDataList.size();
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (couponDataList != null) {
            if (couponDataList.size() > 0) {
                // Only NORMAL rows are filled; header and footer positions from the base adapter
                // are left untouched.
                if (getItemViewType(position) == VIEW_TYPES.NORMAL) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    ECCouponData eCouponData = couponDataList.get(position);
                    viewHolder.title.setText(eCouponData.getP_name());
                    viewHolder.total.setText(String.format(activity.getString(R.string.text_coupon_total),
                            eCouponData.getTotal()));
                    viewHolder.qty.setText(String.format(activity.getString(R.string.text_coupon_qty),
                            eCouponData.getQty()));

                    // With no URL the image view is cleared, so a recycled row shows no old photo.
                    if (!TextUtils.isEmpty(eCouponData.getP_image_url())) {
                        ImageAdapter.load(activity, eCouponData.getP_image_url(), viewHolder.photo);
                    } else {
                        GlideApp.with(activity).clear(viewHolder.photo);
                    }

                    // Visibility is set in both branches on every bind because holders are reused;
                    // setting it only when shown would leave a recycled row visible.
                    if (showButton) {
                        viewHolder.button.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.button.setVisibility(View.GONE);
                    }

                    // The lambda captures this row's eCouponData, so a reused holder gets a fresh
                    // listener that reports the coupon now shown.
                    viewHolder.itemView.setOnClickListener(v -> mOnItemClickedListener.OnClicked(eCouponData));
                }
            }
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public CouponListAdapter setCouponDataList(List<ECCouponData> couponDataList) {
        this.couponDataList = couponDataList;
        // Redraws all rows because the whole list may have been replaced.
        this.notifyDataSetChanged();
        return this;
    }

    public CouponListAdapter setShowButton(boolean showButton) {
        this.showButton = showButton;
        // Redraws all rows so every visible button picks up the new visibility.
        this.notifyDataSetChanged();
        return this;
    }

    public boolean isShowButton() {
        return showButton;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.button)
        TextView button;
        @BindView(R.id.photo)
        ImageView photo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
