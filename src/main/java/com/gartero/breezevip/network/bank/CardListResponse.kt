/*
 * Holds the card list response: a payload string plus the card entries.
 */
package com.gartero.breezevip.network.bank

import com.gartero.breezevip.network.vo.CardInfo

data class CardListResponse(
    val payload: String,
    val cardList: List<CardInfo>
)
