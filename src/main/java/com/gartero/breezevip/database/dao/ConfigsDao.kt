/*
 * Room access to the configs table: blocking delete and insert calls, and an observable read of
 * every row.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.Configs

@Dao
interface ConfigsDao {
    /**
     * Blocking call, so it must run off the main thread unless the database allows main-thread
     * queries.
     */
    @Query("DELETE FROM configs")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Configs>)

    @Query("SELECT * FROM configs")
    fun getHomeConfigs(): LiveData<List<Configs>>
}
