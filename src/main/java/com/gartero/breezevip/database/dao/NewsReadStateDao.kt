package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.NewsReadState

@Dao
interface NewsReadStateDao {
    @Query("SELECT COUNT(newsId) FROM news_read_state WHERE isRead > 0")
    fun getUnReadCount(): LiveData<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<NewsReadState>)

    /**
     * A stored row with a conflicting key is overwritten, so calling this again for the same news
     * is harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsReadState: NewsReadState)
}
