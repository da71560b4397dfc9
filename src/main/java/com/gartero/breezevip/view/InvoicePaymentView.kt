/*
 * Card showing a title, an optional subtitle and a formatted amount, inflated from a layout into
 * this FrameLayout. Each setter looks up its TextView by id on every call. The subtitle greys out
 * the stretch of text between its first and last '*', and it is hidden when empty.
 */
package com.gartero.breezevip.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.gartero.breezevip.R

class InvoicePaymentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    init {
        inflate(context, R.layout.view_invoice_payment, this)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.textview_invoice_payment_title).text = title
    }

    fun setSubTitle(subtitle: String?) {
        // A null subtitle becomes an empty string, so the span logic and the visibility check
        // below both see "".
        val spannableStr = SpannableString(subtitle ?: "")
        // left holds the last '*' and right holds the first; for "AB**CD**EF", right=2 and left=7,
        // so the span [2, 8) greys "**CD**".
        val left: Int = spannableStr.lastIndexOf("*")
        val right: Int = spannableStr.indexOf("*")
        // A '*' at index 0 makes the check fail, so nothing is greyed; with a single '*', only
        // that character is coloured.
        if (right > 0 && left > 0) {
            val colorSpan = ForegroundColorSpan(context.getColor(R.color.text_grey))
            spannableStr.setSpan(
                colorSpan,
                right,
                left + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.textview_invoice_payment_subtitle).text = spannableStr
        // Hidden (GONE, not INVISIBLE) when the subtitle is null or empty, so it takes no space.
        findViewById<TextView>(R.id.textview_invoice_payment_subtitle).visibility =
            if (!TextUtils.isEmpty(subtitle)) VISIBLE else GONE
    }

    fun setAmount(amount: Int) {
        // The amount is inserted as a plain decimal string with no grouping, e.g. 1500 becomes
        // "1500" in the resource format.
        findViewById<TextView>(R.id.textview_invoice_payment_amount).text =
            context.getString(R.string.e_wallet_transfer_log_amount_format, amount.toString())
    }

}
