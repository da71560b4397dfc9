/*
 * Shows one coupon-gain history row in a RecyclerView, with campaign, validity range, threshold
 * and expiry state. bind sets every view from a CouponInfo and then applies expiry, which also
 * decides whether the next arrow shows. showNext and showThreshold only change visibility, so a
 * caller must call them after bind, or bind overwrites what they set.
 */
package com.gartero.breezevip.bankgif.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.gartero.breezevip.R
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.util.DateUtil

import kotlin.math.abs

/**
 * Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
 */
class GetCouponVH(val parent:ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_git_history_normal,parent,false)) {
    fun bind(item: CouponInfo) {
        itemView.apply {
            val isAdd = item.amount>=0
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).text = if(isAdd) "+" else "−"
            // The symbol and amount views are enabled only for zero or positive amounts, so -5
            // disables both.
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).isEnabled = isAdd
            findViewById<TextView>(R.id.textview_bank_gif_point).isEnabled = isAdd
            findViewById<TextView>(R.id.textview_bank_gif_point).text = "${context.getString(R.string.e_wallet_transfer_log_amount_format,"${abs(item.amount)}")} "
            findViewById<TextView>(R.id.textview_bank_gif_campaign_name).text = item.campaignName
            findViewById<TextView>(R.id.textview_bank_gif_desc_text).text = item.descText
            findViewById<TextView>(R.id.textview_bank_gif_transaction_date).text = DateUtil.transTimestampToDate(item.transactionTime)
            // Validity is shown as the start date, a spaced hyphen, then the expiry date.
            findViewById<TextView>(R.id.textview_bank_gif_use_date).text = "${DateUtil.transTimestampToDate(item.startTime)} - ${DateUtil.transTimestampToDate(item.expireTime)}"
            // A threshold of 0 or less hides the whole group, but the text below is still written,
            // so a later showThreshold(true) shows the current value.
            findViewById<Group>(R.id.group_bank_gif_threshold).visibility = if(item.campaignThreshold<=0) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.textview_bank_gif_amount).text = "${item.campaignThreshold}"
            // This must stay last in bind because it resets the next arrow, so an expired row
            // never shows it.
            isExpired(item.isExpired)
        }
    }

    fun showNext(show:Boolean){
        itemView.apply {
            findViewById<ImageView>(R.id.imageview_bank_gif_next).visibility = if(show) View.VISIBLE else View.GONE
        }
    }

    fun showThreshold(show:Boolean){
        itemView.apply {
            findViewById<Group>(R.id.group_bank_gif_threshold).visibility = if(show) View.VISIBLE else View.GONE
        }
    }

    // An expired coupon shows its label, disables the card and hides the next arrow.
    private fun isExpired(isExpired:Boolean){
        itemView.apply {
            findViewById<TextView>(R.id.textview_bank_gif_expired).visibility = if(isExpired) View.VISIBLE else View.GONE
            findViewById<CardView>(R.id.cardview_bank_gif_item).isEnabled = !isExpired
            findViewById<ImageView>(R.id.imageview_bank_gif_next).visibility = if(isExpired) View.GONE else View.VISIBLE
        }
    }
}
