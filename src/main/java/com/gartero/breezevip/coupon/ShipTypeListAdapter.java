/*
 * Shows a caller-owned list of ShipInfo options as rows and marks the one that is the current
 * selection. Taps are passed out without changing the selection. The selection changes only
 * through setSelectShipInfo, which stores the option and redraws every row, so the old mark goes
 * away and the new one appears.
 */
package com.gartero.breezevip.coupon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartero.breezevip.databinding.ShipTypeInfoBinding;
import com.gartero.breezevip.model.ShipInfo;

import java.util.List;

/**
 * Radio-style list of shipping options. The selected option shows its select icon; a tap reports
 * the option to the listener, which decides whether to select it.
 */
public class ShipTypeListAdapter extends RecyclerView.Adapter<ShipTypeListAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * The list is held by reference, not copied. Changes the caller makes to it show only after a
     * notify call, and a null list gives zero rows.
     */
    private final List<ShipInfo> shipInfoList;
    private ShipInfo selectShipInfo;
    private OnItemClickedListener mOnItemClickedListener;

    public interface OnItemClickedListener {
        void OnClicked(ShipInfo shipInfo);
    }

    public ShipTypeListAdapter(Activity activity, List<ShipInfo> shipInfoList) {
        this.activity = activity;
        this.shipInfoList = shipInfoList;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setSelectShipInfo(ShipInfo shipInfo) {
        selectShipInfo = shipInfo;
        notifyDataSetChanged();
    }

    public ShipInfo getSelectShipInfo() {
        return selectShipInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ShipTypeInfoBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShipInfo shipInfo = shipInfoList.get(position);
        holder.binding.type.setText(shipInfo.getDisplayName());
        // The comparison is by identity, so the selection must be the very object held in the
        // list; an equal but separate ShipInfo marks no row. INVISIBLE keeps the icon's space, so
        // the text does not shift when the mark moves.
        holder.binding.selectIcon.setVisibility(shipInfo == selectShipInfo ? View.VISIBLE : View.INVISIBLE);
        // A tap does not select anything by itself. The listener receives the row's option and
        // decides whether to call setSelectShipInfo.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.OnClicked(shipInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shipInfoList == null ? 0 : shipInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ShipTypeInfoBinding binding;

        ViewHolder(ShipTypeInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
