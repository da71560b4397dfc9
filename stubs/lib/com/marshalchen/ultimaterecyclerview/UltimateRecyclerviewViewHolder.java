// Stand-in for UltimateRecyclerviewViewHolder (com.marshalchen.ultimaterecyclerview:library:0.7.0
// is built on the old support library, which cannot sit beside AndroidX here): a plain view holder.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UltimateRecyclerviewViewHolder<T> extends RecyclerView.ViewHolder {

    public UltimateRecyclerviewViewHolder(View itemView) {
        super(itemView);
    }
}
