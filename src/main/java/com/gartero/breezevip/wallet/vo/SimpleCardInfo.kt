/*
 * Wraps a CardInfo with a mutable selection flag that starts from whether the card is default.
 */
package com.gartero.breezevip.wallet.vo

import com.gartero.breezevip.network.vo.CardInfo

data class SimpleCardInfo(val cardInfo: CardInfo) {
    var selected = cardInfo.isDefault()

    override fun equals(other: Any?): Boolean {
        if (other !is SimpleCardInfo) return false
        // Equality includes selected, so toggling the flag makes otherwise identical wrappers
        // unequal.
        return cardInfo == other.cardInfo && selected == other.selected
    }
}
