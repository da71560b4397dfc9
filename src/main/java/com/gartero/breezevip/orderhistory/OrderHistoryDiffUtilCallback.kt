/*
 * Tells DiffUtil how two booking history lists differ. Rows count as the same booking when their
 * link strings are equal, and as unchanged when estimated ready time, shop name, type, link and
 * serial number all match.
 */
package com.gartero.breezevip.orderhistory

import androidx.recyclerview.widget.DiffUtil
import com.gartero.breezevip.network.breeze.OrderHistoryData

class OrderHistoryDiffUtilCallback(private val oldItems: List<OrderHistoryData>,
                                   private val newsItems: List<OrderHistoryData>): DiffUtil.Callback() {

    override fun getNewListSize() = newsItems.size

    override fun getOldListSize() = oldItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].link ==
            newsItems[newItemPosition].link

    /**
     * People count and reservation time are not compared, so a change only in those fields is not
     * reported as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newsItems[newItemPosition]
        return oldItem.estimatedReadyTime == newItem.estimatedReadyTime &&
                oldItem.branchShop?.shopName == newItem.branchShop?.shopName &&
                oldItem.type == newItem.type &&
                oldItem.link == newItem.link &&
                oldItem.serialNumber == newItem.serialNumber
    }
}
