/*
 * Diffs two promotion lists for DiffUtil, with offer_name as identity and five other fields as
 * contents.
 */
package com.gartero.breezevip.store.diffutil

import androidx.recyclerview.widget.DiffUtil
import com.gartero.breezevip.model.PromotionInfo

/**
 * Promotions carry no id, so rows are matched by name and compared field by field.
 */
class PromotionDiffUtilCallback(private val oldItems: List<PromotionInfo.PromotionsBean>,
                                private val newsItems: List<PromotionInfo.PromotionsBean>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newsItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows sharing a name count as the same row, so duplicate names within a list can pair
        // unrelated promotions.
        return oldItems[oldItemPosition].offer_name == newsItems[newItemPosition].offer_name
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newsItems[newItemPosition]
        // offer_name is left out since areItemsTheSame already matched it. Kotlin == calls equals,
        // so each field is compared by value and two nulls are equal; a field not listed here can
        // change without the row being redrawn.
        return old.offer_img_url == new.offer_img_url && old.offer_start == new.offer_start &&
                old.offer_end == new.offer_end && old.offer_description == new.offer_description &&
                old.promotion_tags == new.promotion_tags
    }
}
