/*
 * Pairs a news row with the news_read_state row whose news_id equals news.id; readState is null
 * when no such row exists, and equality and hashing cover both parts.
 */
package com.gartero.breezevip.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class NewsWithReadState(
    @Embedded
    val news: News,
    @Relation(
        parentColumn = "id",
        entityColumn = "news_id"
    )
    val readState: NewsReadState?
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NewsWithReadState) {
            news == other.news && other.readState == readState
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = news.hashCode()
        result = 31 * result + (readState?.hashCode() ?: 0)
        return result
    }
}
