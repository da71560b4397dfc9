/*
 * Lets DiffUtil compare old and new CardInfo lists, matching rows by cardId and detecting changed
 * rows by equality.
 */
package com.gartero.breezevip.wallet.card

import androidx.recyclerview.widget.DiffUtil

import com.gartero.breezevip.network.vo.CardInfo

class CardInfoDiffUtilCallback(private val oldItems: List<CardInfo>, private val newsItems: List<CardInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newsItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].cardId == newsItems[newItemPosition].cardId

    /**
     * Called only for pairs already matched by cardId, so equality here just decides whether to
     * rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newsItems[newItemPosition]
}
