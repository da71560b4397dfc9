/*
 * Holds the response to removing a card: a payload string and the card id.
 */
package com.gartero.breezevip.network.bank

data class RemoveCardResponse(
    val payload: String,
    val cardId: String
)
