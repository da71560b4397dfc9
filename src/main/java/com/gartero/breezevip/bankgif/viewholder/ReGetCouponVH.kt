/*
 * Shows one coupon history row from the reget_coupon layout in a RecyclerView: signed amount,
 * campaign, description, transaction date and validity range from a CouponInfo. bind ends with
 * isExpired, which toggles only the expired label and the card's enabled state. Unlike
 * GetCouponVH, this holder touches no next arrow or threshold.
 */
package com.gartero.breezevip.bankgif.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.gartero.breezevip.R
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.util.DateUtil

import kotlin.math.abs

class ReGetCouponVH(val parent:ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_git_history_reget_coupon,parent,false)) {
    fun bind(item:CouponInfo) {
        itemView.apply {
            val isAdd = item.amount>=0
            // Zero counts as an addition. For -12 the symbol is "−", both views are disabled and
            // "12" is formatted below.
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).text = if(isAdd) "+" else "−"
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).isEnabled = isAdd
            findViewById<TextView>(R.id.textview_bank_gif_point).isEnabled = isAdd
            // The trailing space after the formatted amount is part of the text shown.
            findViewById<TextView>(R.id.textview_bank_gif_point).text = "${context.getString(R.string.e_wallet_transfer_log_amount_format,"${abs(item.amount)}")} "
            findViewById<TextView>(R.id.textview_bank_gif_campaign_name).text = item.campaignName
            findViewById<TextView>(R.id.textview_bank_gif_desc_text).text = item.descText
            findViewById<TextView>(R.id.textview_bank_gif_transaction_date).text = DateUtil.transTimestampToDate(item.transactionTime)
            findViewById<TextView>(R.id.textview_bank_gif_use_date).text = "${DateUtil.transTimestampToDate(item.startTime)} - ${DateUtil.transTimestampToDate(item.expireTime)}"
            isExpired(item.isExpired)
        }
    }

    /**
     * An expired item shows the label and disables the card. Otherwise the label is gone and the
     * card is enabled, so a recycled row never keeps the previous item's state.
     */
    private fun isExpired(isExpired:Boolean){
        itemView.apply {
            findViewById<TextView>(R.id.textview_bank_gif_expired).visibility = if(isExpired) View.VISIBLE else View.GONE
            findViewById<CardView>(R.id.cardview_bank_gif_item).isEnabled = !isExpired
        }
    }
}
