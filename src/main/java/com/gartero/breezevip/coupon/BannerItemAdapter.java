/*
 * Binds each BannerItem to an inflated banner layout and loads its image through ImageAdapter, or
 * clears the view when there is no URL. The list and click listener are set after construction;
 * until a list arrives the adapter reports no rows.
 */
package com.gartero.breezevip.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.databinding.BannerInfoItemBinding;
import com.gartero.breezevip.model.BannerItem;
import com.gartero.breezevip.GlideApp;
import com.gartero.breezevip.util.ImageAdapter;

import java.util.List;

/**
 * Vertical list of banner images; a tap reports the banner to the listener.
 */
public class BannerItemAdapter extends RecyclerView.Adapter<BannerItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * Null until setBannerItemList is called; getItemCount then reports 0, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<BannerItem> bannerItemList;
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void OnClicked(BannerItem bannerItem);
    }

    public BannerItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    /**
     * The list is kept by reference, and every row is rebound after it is replaced.
     */
    public void setBannerItemList(List<BannerItem> bannerItemList) {
        this.bannerItemList = bannerItemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the layout params apply while
        // RecyclerView does the attaching itself.
        return new ViewHolder(BannerInfoItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BannerItem item = bannerItemList.get(position);
        if (!TextUtils.isEmpty(item.getImage_url())) {
            ImageAdapter.load(context, item.getImage_url(), holder.binding.image);
        } else {
            // Rows are recycled, so an item without a URL has to clear its view; otherwise it
            // would keep showing the previous banner's image.
            GlideApp.with(context).clear(holder.binding.image);
        }
        // The lambda holds the item bound at this moment, and rebinding the holder replaces it
        // with the new item.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still gets the clicks.
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.OnClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bannerItemList == null ? 0 : bannerItemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BannerInfoItemBinding binding;

        ViewHolder(BannerInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
