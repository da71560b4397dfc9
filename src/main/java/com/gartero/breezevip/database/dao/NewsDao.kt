/*
 * Room access to news items. The reads take a time as a Long and return only items running at that
 * moment, with startDate strictly before it and endDate strictly after it.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.News
import com.gartero.breezevip.database.entity.NewsWithReadState

@Dao
interface NewsDao {
    @Query("DELETE FROM news")
    fun deleteAll()

    /**
     * Removes items whose endDate is before the given time; an item ending exactly then is kept.
     */
    @Query("DELETE FROM news WHERE endDate < :date")
    fun deleteExpire(date: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<News>)

    /**
     * isNew is true when no news_read_state row exists for the item. The music join adds musicUrl,
     * which is null when no music row has the same id.
     */
    @Query("SELECT DISTINCT news.id, title, docId, startDate, endDate, activity, kind, method, target, detail, summary, labelIcon, imageUrl, promoUrl, parameters, rewards, bcode, music.musicUrl, isRead IS NULL AS isNew " +
            "FROM news " +
            "LEFT JOIN news_read_state ON news.id = news_read_state.newsId " +
            "LEFT JOIN music ON news.id = music.id " +
            "WHERE startDate < :date AND endDate > :date")
    fun getNewsWithReadState(date: Long): LiveData<List<NewsWithReadState>>

    @Query("SELECT * FROM news WHERE startDate < :date AND endDate > :date")
    fun getAll(date: Long): LiveData<List<News>>
}
