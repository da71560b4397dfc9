/*
 * Shows one invoice in a RecyclerView: shop, branch, number, time, amount, price, a list of
 * payment rows and a returned state. bind writes the text views, then empties the payment
 * container and refills it through setupPaymentList, adding one InvoicePaymentView per Payments
 * entry. The container is cleared on every bind because a recycled holder keeps the rows it added
 * for an earlier invoice.
 */
package com.gartero.breezevip.bankgif.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.gartero.breezevip.R
import com.gartero.breezevip.bankgif.vo.InvoiceInfo
import com.gartero.breezevip.bankgif.vo.Payments
import com.gartero.breezevip.util.DateUtil
import com.gartero.breezevip.view.InvoicePaymentView

class InvoiceViewHolder(val parent:ViewGroup):RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_gif_detail_invoice,parent,false)) {
    fun bind(invoiceInfo: InvoiceInfo) {
        itemView.apply {
            findViewById<TextView>(R.id.textview_invoice_title).text = invoiceInfo.shopName
            findViewById<TextView>(R.id.textview_invoice_branch_name).text = invoiceInfo.branchName
            findViewById<TextView>(R.id.textview_invoice_number).text = invoiceInfo.number
            // A zero or negative time clears this view's text.
            if(invoiceInfo.transactionTime > 0L)
                findViewById<TextView>(R.id.textview_invoice_transaction_time).text = DateUtil.transTimestampToDate(invoiceInfo.transactionTime)
            else
                findViewById<TextView>(R.id.textview_invoice_transaction_time).text = ""
            // Amount and price pass through the same format string unchanged, with no sign or
            // absolute value applied.
            findViewById<TextView>(R.id.textview_invoice_transaction_amount).text = context.getString(R.string.e_wallet_transfer_log_amount_format,invoiceInfo.transactionAmount.toString())
            findViewById<TextView>(R.id.textview_invoice_price).text = context.getString(R.string.e_wallet_transfer_log_amount_format,invoiceInfo.price.toString())
            // Without this clear, a reused holder would show the earlier invoice's payments
            // followed by the new ones.
            findViewById<LinearLayout>(R.id.layout_invoice_payment).removeAllViews()
            setupPaymentList(invoiceInfo.payments)
            // A returned invoice disables the card and shows the return label.
            findViewById<CardView>(R.id.cardview_bank_gif_invoice).isEnabled = invoiceInfo.transactionStatus_2
            // When the flag is true, the card stays enabled and the label is hidden. When it is
            // false, the card is disabled and the label is shown.
            findViewById<TextView>(R.id.textview_invoice_return).visibility = if(invoiceInfo.transactionStatus_2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Adds rows in list order, and an empty list leaves the cleared container empty. Each view is
     * built with the parent's context and given the entry's name, card and amount.
     */
    private fun setupPaymentList(list:List<Payments>){
        list.forEach {
            itemView.apply {
                findViewById<LinearLayout>(R.id.layout_invoice_payment).addView(InvoicePaymentView(this@InvoiceViewHolder.parent.context).apply { setTitle(it.payName);setSubTitle(it.payCard);setAmount(it.payAmount) })
            }
        }
    }
}
