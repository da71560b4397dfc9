/*
 * Binds a fixed ECCatalogInfo list to chip layouts, showing each name and choosing the background
 * by comparing its cid with the stored selection. setSelectId rebinds every row so the old
 * highlight goes, and a chip tap only reports its ECCatalogInfo; the listener decides whether to
 * call setSelectId.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.R;
import com.gartero.breezevip.databinding.ListItemFilterTypeBinding;
import com.gartero.breezevip.model.ECCatalogInfo;

import java.util.List;

/**
 * Horizontal row of category chips. The chip whose cid was set last is highlighted the same way
 * as the spec chips of SelectSpecDialog.
 */
public class CategoryLabelAdapter extends RecyclerView.Adapter<CategoryLabelAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Given once at construction and never replaced; changes made to it show only once the adapter
     * is told to refresh.
     */
    private final List<ECCatalogInfo> catalogInfoList;
    /**
     * Starts null. TextUtils.equals treats two nulls as equal, so until a cid is set, a category
     * with a null cid is shown as selected.
     */
    private String selectId;
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void OnClicked(ECCatalogInfo catalogInfo);
    }

    public CategoryLabelAdapter(Activity activity, List<ECCatalogInfo> catalogInfoList) {
        this.activity = activity;
        this.catalogInfoList = catalogInfoList;
    }

    /**
     * Returns this so the listener can be set in the same expression as the constructor.
     */
    public CategoryLabelAdapter setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
        return this;
    }

    /**
     * Rebinding every row is what clears the background of the chip selected before.
     */
    public void setSelectId(String cid) {
        selectId = cid;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemFilterTypeBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ECCatalogInfo info = catalogInfoList.get(position);
        holder.binding.label.setText(info.getC_name());
        // Both branches set a background, so a recycled chip never keeps the previous row's
        // highlight.
        holder.binding.label.setBackgroundResource(TextUtils.equals(selectId, info.getCid())
                ? R.drawable.bg_fill_white_light_gold_r8 : R.drawable.bg_fill_white_r8);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.OnClicked(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty row instead of a crash.
        return catalogInfoList == null ? 0 : catalogInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemFilterTypeBinding binding;

        ViewHolder(ListItemFilterTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
