/*
 * Diffs two lists of strings for DiffUtil. Identity and contents are both plain string equality,
 * so a changed string shows up as a removal plus an insertion, never as an in-place change.
 */
package com.gartero.breezevip.store.diffutil

import androidx.recyclerview.widget.DiffUtil

/**
 * Menu images are matched and compared by their URL.
 */
class MenuDiffUtilCallback(private val oldItems: List<String>,
                           private val newsItems: List<String>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newsItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newsItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newsItems[newItemPosition]
    }
}
