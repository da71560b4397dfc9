/*
 * Shows one used-coupon history row in a RecyclerView, filling the sign, amount, transaction date,
 * description, shop name and invoice number from a CouponInfo on each bind. It has no expiry or
 * visibility toggles, so every bind sets the same fixed set of views.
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

class UsedCouponVH(val parent:ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_git_history_used_coupon,parent,false)) {
    fun bind(item:CouponInfo) {
        itemView.apply {
            val isAdd = item.amount>=0
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).text = if(isAdd) "+" else "−"
            findViewById<TextView>(R.id.textview_bank_gif_point_symbol).isEnabled = isAdd
            findViewById<TextView>(R.id.textview_bank_gif_point).isEnabled = isAdd
            // Unlike the other coupon holders, no trailing space is appended here. The sign lives
            // in its own view, so -8 shows "−" and "8".
            findViewById<TextView>(R.id.textview_bank_gif_point).text = context.getString(R.string.e_wallet_transfer_log_amount_format,"${abs(item.amount)}")
            findViewById<TextView>(R.id.textview_bank_gif_transaction_date).text = DateUtil.transTimestampToDate(item.transactionTime)
            findViewById<TextView>(R.id.textview_bank_gif_desc_text).text = item.descText
            findViewById<TextView>(R.id.textview_bank_gif_shop_name).text = item.shopName
            findViewById<TextView>(R.id.textview_bank_gif_invoice).text = item.invoiceNumber
        }
    }
}
