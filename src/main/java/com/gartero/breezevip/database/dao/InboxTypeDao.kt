/*
 * Room access to inbox_type rows, whose id matches an inbox msg_type and whose group_id ties them
 * to a group; reads are LiveData, writes block.
 */
package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.gartero.breezevip.database.entity.InboxType

@Dao
interface InboxTypeDao {

    @Query("DELETE FROM inbox_type")
    fun deleteAll()

    /**
     * Emits null while no type has this id.
     */
    @Query("SELECT * FROM inbox_type WHERE id = :type")
    fun getType(type: String): LiveData<InboxType?>

    @Query("SELECT * FROM inbox_type WHERE group_id = :groupId")
    fun getTypesByGroup(groupId: Int): LiveData<List<InboxType>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<InboxType>)

    @Query("SELECT * FROM inbox_type")
    fun getAll(): LiveData<List<InboxType>>
}
