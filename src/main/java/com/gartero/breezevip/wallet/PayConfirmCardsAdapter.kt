/*
 * Shows a list of cards as radio-button rows with a card-type icon, issuer name and masked number.
 * Tapping a row reports that row's CardInfo to the listener. It then sets selected on every entry
 * by comparing cardIds and rebinds all rows, so the radio buttons show the new choice. Callers
 * that replace items must notify the adapter themselves.
 */
package com.gartero.breezevip.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartero.breezevip.R
import com.gartero.breezevip.network.vo.CardInfo
import com.gartero.breezevip.wallet.vo.SimpleCardInfo

class PayConfirmCardsAdapter(val listener: OnItemClickedListener) : RecyclerView.Adapter<PayConfirmCardsAdapter.ViewHolder>() {

    /**
     * Each entry's selected flag decides its radio button; entries sharing the tapped cardId all
     * end up selected.
     */
    var items = mutableListOf<SimpleCardInfo>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickedListener {

        fun onItemsClicked(card: CardInfo)

    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.pay_confirm_card_info, parent, false)
    ) {

        /**
         * The click handler is set once per holder and reads the card from the tag written in
         * bind, so a recycled holder reports its current item.
         */
        init {
            itemView.setOnClickListener {
                val cardInfo = itemView.tag as SimpleCardInfo
                listener.onItemsClicked(cardInfo.cardInfo)
                for (c in items) {
                    c.selected = c.cardInfo.cardId == cardInfo.cardInfo.cardId
                }
                // Rebinds every row because the previously checked row could be at any position.
                notifyItemRangeChanged(0, itemCount)
            }
        }

        fun bind(item: SimpleCardInfo) {
            itemView.tag = item
            itemView.findViewById<RadioButton>(R.id.radio_button).isChecked = item.selected
            itemView.findViewById<ImageView>(R.id.imageview_card_type).setImageResource(
                when (item.cardInfo.cardType) {
                    CardInfo.CardType.VISA -> R.drawable.wallet_card_visa_36dp
                    CardInfo.CardType.JCB  -> R.drawable.wallet_card_jcb_36dp
                    else -> R.drawable.wallet_card_master_36dp
                }
            )
            itemView.findViewById<TextView>(R.id.textview_bank).text = item.cardInfo.issuerName
            itemView.findViewById<TextView>(R.id.textview_card_number).text = item.cardInfo.maskedPan
        }
    }

}
