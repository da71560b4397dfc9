/*
 * Room row of news_read_state holding one read flag per news id, with CREATE_TABLE giving the
 * matching SQL.
 */
package com.gartero.breezevip.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isRead is nullable and stored as a nullable INTEGER, so null, false and true are kept apart, and
 * equals and hashCode both distinguish them.
 */
@Entity(tableName = "news_read_state")
data class NewsReadState(
    @PrimaryKey
    @ColumnInfo(name = "news_id")
    val newsId: Int,
    @ColumnInfo(name = "is_read")
    var isRead: Boolean? = null,
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NewsReadState) {
            other.newsId == newsId && other.isRead == isRead
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result = newsId.hashCode()
        result = 31 * result + (isRead?.hashCode() ?: 0)
        return result
    }

    companion object {
        const val CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS `news_read_state` " +
                    "(`news_id` INTEGER NOT NULL, " +
                    "`is_read` INTEGER, " +
                    "PRIMARY KEY(`news_id`))"
    }
}
