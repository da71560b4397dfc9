/*
 * BranchTagAdapter shows a list of BranchTag values in a RecyclerView, one row per tag, each row
 * inflated from branch_text and showing only the tag's name.
 */
package com.gartero.breezevip.news.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.news.vo.BranchTag

class BranchTagAdapter : RecyclerView.Adapter<BranchTagAdapter.BranchTagViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must trigger a refresh
     * after setting items.
     */
    var items: List<BranchTag> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchTagViewHolder {
        return BranchTagViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BranchTagViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView add the row itself while parent
     * still supplies the layout params.
     */
    inner class BranchTagViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.branch_text, parent, false)) {

        fun bind(branchTag: BranchTag) {
            itemView.findViewById<TextView>(R.id.tv_branch).text = branchTag.name
        }
    }
}
