/*
 * Shows one coupon-purchase history row in a RecyclerView. The constructor inflates the row layout
 * once, and bind fills the sign, amount, description and date from a CouponInfo each time the
 * holder is reused.
 */
package com.gartero.breezevip.bankgif.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gartero.breezevip.R
import com.gartero.breezevip.bankgif.vo.CouponInfo
import com.gartero.breezevip.util.DateUtil

import kotlin.math.abs

class BuyCouponVH(val parent:ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_git_history_buy_coupon,parent,false)) {
    fun bind(item: CouponInfo) {
        itemView.apply {
            // Sign and magnitude are set in separate views: an amount of -30 gives "−" here and
            // "30" below, and zero counts as an addition.
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).text = if(item.amount>=0) "+" else "−"
            findViewById<TextView>(R.id.textview_bank_gif_point).text = "${context.getString(R.string.e_wallet_transfer_log_amount_format,"${abs(item.amount)}")} "
            findViewById<TextView>(R.id.textview_bank_gif_desc_text).text = item.descText
            findViewById<TextView>(R.id.textview_bank_gif_transaction_date).text = DateUtil.transTimestampToDate(item.transactionTime)
        }
    }
}
