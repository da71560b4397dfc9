/*
 * Shows a list of strings as tag rows, each an inflated item_tag_text view whose tv_branch text is
 * set on bind.
 */
package com.gartero.breezevip.store.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R

/**
 * Promotion tag chips. setItems does not redraw rows; the adapter must be notified afterwards.
 */
class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 before any setItems call.
     */
    private var items: List<String> = mutableListOf()

    fun setItems(items: List<String>?) {
        // A null list becomes empty; the list is kept by reference, not copied.
        this.items = items ?: emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the view itself.
     */
    inner class TagViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag_text, parent, false)) {

        fun bind(tag: String) {
            itemView.findViewById<TextView>(R.id.tv_branch).text = tag
        }
    }
}
