package com.gartero.breezevip.wallet

import androidx.recyclerview.widget.DiffUtil

import com.gartero.breezevip.wallet.vo.SimpleCardInfo

/**
 * The pay-confirm card list counterpart of CardInfoDiffUtilCallback: rows match by cardId, and
 * full equality (card and selection) decides whether a row is rebound.
 */
class CardItemsDiff(private val oldItems: List<SimpleCardInfo>, private val newItems: List<SimpleCardInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].cardInfo.cardId == newItems[newItemPosition].cardInfo.cardId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
