package com.gartero.breezevip.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

import com.gartero.breezevip.database.entity.Inbox
import com.gartero.breezevip.database.entity.InboxWithInboxType

@Dao
interface InboxDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<Inbox>)

    /**
     * Marks one message read; a msgId with no matching row changes nothing.
     */
    @Query("UPDATE inbox " +
            "SET isRead = 1 " +
            "WHERE msgId = :msgId"
    )
    suspend fun read(msgId: String)

    @Update
    fun update(list: List<Inbox>)

    /**
     * An empty types list matches no rows.
     */
    @Query("SELECT * FROM inbox WHERE groupId = :groupId AND typeId IN (:types)")
    fun getInbox(groupId: Int, types: List<String>): LiveData<List<InboxWithInboxType>>

    /**
     * observedEntities makes the LiveData emit again whenever the inbox table changes.
     */
    @RawQuery(observedEntities = [Inbox::class])
    fun query(query: SupportSQLiteQuery) : LiveData<List<Inbox>>

    @Query("SELECT * FROM inbox WHERE msgId = :msgId")
    suspend fun getInbox(msgId: String) : Inbox

    @Query("SELECT * FROM inbox WHERE groupId = :groupId ORDER BY sendTime DESC")
    fun getAllInbox(groupId: Int): LiveData<List<InboxWithInboxType>>

    /**
     * Counts unread rows across all groups; the overload below limits the count to one group.
     */
    @Query("SELECT COUNT(*) FROM inbox WHERE isRead = 0")
    fun getUnreadCount(): LiveData<Int>

    @Query("SELECT COUNT(*) FROM inbox WHERE groupId = :groupId AND isRead = 0")
    fun getUnreadCount(groupId: Int): LiveData<Int>

    /**
     * Blocking call, so it must run off the main thread; sendTime is compared as the stored Long.
     */
    @Query("SELECT * FROM inbox WHERE sendTime > :syncTime AND isNotRead = 1")
    fun getNotUpdateRecord(syncTime: Long): List<Inbox>

    @Query("SELECT * FROM inbox WHERE typeId IN (:types) ORDER BY sendTime DESC")
    fun queryWithType(types: List<String>): LiveData<List<InboxWithInboxType>>

    @Query("DELETE FROM inbox")
    suspend fun deleteAll()
}
