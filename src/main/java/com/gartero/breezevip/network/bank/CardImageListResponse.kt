/*
 * Holds the list of card images returned by the card image request.
 */
package com.gartero.breezevip.network.bank

import com.gartero.breezevip.model.wallet.CardImage

data class CardImageListResponse(
    val cardList: List<CardImage>
)
