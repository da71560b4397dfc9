/*
 * Tells DiffUtil how two BranchTag lists differ: rows are matched by id, and matched rows are then
 * compared whole to decide whether they need rebinding.
 */
package com.gartero.breezevip.news.diffutil

import androidx.recyclerview.widget.DiffUtil

import com.gartero.breezevip.news.vo.BranchTag

class BranchTagDiffUtilCallback(private val oldItems: List<BranchTag>,
                                private val newsItems: List<BranchTag>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newsItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newsItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses BranchTag's equals, so a row with the same id but unequal data is rebound.
        return oldItems[oldItemPosition] == newsItems[newItemPosition]
    }
}
